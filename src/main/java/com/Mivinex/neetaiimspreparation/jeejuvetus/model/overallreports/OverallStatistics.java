/*
 * Holds four summary figures of a user's test history, each bound by Gson to a snake_case JSON key
 * and kept as a String, so any arithmetic on them needs the caller to parse the text first.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model.overallreports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OverallStatistics {

    /**
     * Read from total_attempted_tests; as a String it keeps whatever text the JSON carries, and
     * stays null if the key is absent from the reply.
     */
    @SerializedName("total_attempted_tests")
    @Expose
    private String totalAttemptedTests;

    @SerializedName("overall_performance_percentage")
    @Expose
    private String overallPerformancePercentage;

    public String getAccuracyPercentage() {
        return accuracyPercentage;
    }

    public void setAccuracyPercentage(String accuracyPercentage) {
        this.accuracyPercentage = accuracyPercentage;
    }

    public String getAverageTimePerQuestionSec() {
        return averageTimePerQuestionSec;
    }

    public void setAverageTimePerQuestionSec(String averageTimePerQuestionSec) {
        this.averageTimePerQuestionSec = averageTimePerQuestionSec;
    }


    /**
     * These two fields are declared after the accessors that use them; Gson maps by the serialized
     * name, so field order has no effect on parsing or on the getters.
     */
    @SerializedName("accuracy_percentage")
    @Expose
    private String accuracyPercentage;

    @SerializedName("average_time_per_question_sec")
    @Expose
    private String averageTimePerQuestionSec;

    public String getTotalAttemptedTests() {
        return totalAttemptedTests;
    }

    public void setTotalAttemptedTests(String totalAttemptedTests) {
        this.totalAttemptedTests = totalAttemptedTests;
    }

    public String getOverallPerformancePercentage() {
        return overallPerformancePercentage;
    }

    public void setOverallPerformancePercentage(String overallPerformancePercentage) {
        this.overallPerformancePercentage = overallPerformancePercentage;
    }


}

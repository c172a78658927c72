/*
 * Carries four aggregate figures bound by Gson: the attempted test count, the overall performance
 * and accuracy percentages, and the average seconds per question.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OverallStatistics {
    /**
     * Even the test count is a String, so a caller wanting a number must parse it. For example,
     * Integer.parseInt("12") gives 12, while a missing key gives null.
     */
    @SerializedName("total_attempted_tests")
    @Expose
    private String totalAttemptedTests;

    @SerializedName("overall_performance_percentage")
    @Expose
    private String overallPerformancePercentage;

    @SerializedName("accuracy_percentage")
    @Expose
    private String accuracyPercentage;

    /**
     * Holds seconds per question as text. A value such as "45.3" needs Double.parseDouble, since
     * Integer.parseInt throws NumberFormatException on the decimal point.
     */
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
}

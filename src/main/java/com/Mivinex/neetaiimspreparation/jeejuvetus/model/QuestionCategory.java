/*
 * Carries two string values that Gson fills from the JSON keys average_time_min and
 * total_questions, with plain getters and setters and no parsing or checks.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionCategory {

    /**
     * Kept as text even where the content is numeric, so a caller must parse it and handle null
     * when the key is absent.
     */
    @SerializedName("average_time_min")
    @Expose
    private String averageTimeMin;
    @SerializedName("total_questions")
    @Expose
    private String totalQuestions;

    public String getAverageTimeMin() {
        return averageTimeMin;
    }

    public void setAverageTimeMin(String averageTimeMin) {
        this.averageTimeMin = averageTimeMin;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(String totalQuestions) {
        this.totalQuestions = totalQuestions;
    }
}

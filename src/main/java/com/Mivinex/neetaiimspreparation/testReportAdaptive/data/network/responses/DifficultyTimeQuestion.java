/*
 * Holds one difficulty-and-outcome bucket: its questions as a single String and their total time
 * as a Double. Both are null when their keys are absent.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

public class DifficultyTimeQuestion {
    @SerializedName("questions")
    private String questions;
    @SerializedName("total_time")
    private Double totalTime;

    public Double getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Double totalTime) {
        this.totalTime = totalTime;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }
}

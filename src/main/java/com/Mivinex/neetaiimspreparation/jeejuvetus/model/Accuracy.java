/*
 * Holds one accuracy block that Gson fills from JSON: a subtitle plus the total, correct and
 * attempted question counts, each read from the snake_case key named in its @SerializedName and
 * reached through plain getters and setters.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Accuracy {
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    /**
     * Counts arrive and stay as strings, such as "20", so any percentage needs parsing first; a
     * missing key leaves the field null.
     */
    @SerializedName("total_questions")
    @Expose
    private String totalQuestions;
    @SerializedName("correct")
    @Expose
    private String correct;
    @SerializedName("attempted")
    @Expose
    private String attempted;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(String totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getAttempted() {
        return attempted;
    }

    public void setAttempted(String attempted) {
        this.attempted = attempted;
    }

}

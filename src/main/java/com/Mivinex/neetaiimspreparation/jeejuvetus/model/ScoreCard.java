/*
 * Gson-filled score summary read from the keys total_marks, obtained and suggestion, all stored as
 * strings.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreCard {

    /**
     * Both marks fields are text, so a ratio such as obtained 45 of total 90 giving 50% needs both
     * parsed first, with a guard against null or non-numeric values.
     */
    @SerializedName("total_marks")
    @Expose
    private String totalMarks;
    @SerializedName("obtained")
    @Expose
    private String obtained;
    @SerializedName("suggestion")
    @Expose
    private String suggestion;

    public String getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }

    public String getObtained() {
        return obtained;
    }

    public void setObtained(String obtained) {
        this.obtained = obtained;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}

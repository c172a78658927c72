/*
 * Wraps one response carrying a numeric status, a message, an OverallStatistics block and a
 * SuggestionMeter block, all bound by Gson from their JSON keys.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OverallStatisticsResponseModel {
    /**
     * Boxed, so an absent status reads as null. Comparing it with == against an int literal then
     * unboxes the null and throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("overall_statistics")
    @Expose
    private OverallStatistics overallStatistics;

    /**
     * Both nested blocks stay null when their keys are missing, so check them before reading their
     * fields.
     */
    @SerializedName("suggestion_meter")
    @Expose
    private SuggestionMeter suggestionMeter;


    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public OverallStatistics getOverallStatistics() {
        return overallStatistics;
    }

    public void setOverallStatistics(OverallStatistics overallStatistics) {
        this.overallStatistics = overallStatistics;
    }

    public SuggestionMeter getSuggestionMeter() {
        return suggestionMeter;
    }

    public void setSuggestionMeter(SuggestionMeter suggestionMeter) {
        this.suggestionMeter = suggestionMeter;
    }

}

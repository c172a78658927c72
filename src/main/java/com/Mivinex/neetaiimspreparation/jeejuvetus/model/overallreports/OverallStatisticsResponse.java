/*
 * Wraps one server reply about overall statistics: Gson fills a status code, a message, an
 * OverallStatistics object and a SuggestionMeter object from the matching JSON keys, and callers
 * read them through the getters.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model.overallreports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OverallStatisticsResponse {

    /**
     * Kept as a primitive int, so a reply without a status key leaves it at 0 rather than null.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Stays null when the reply has no overall_statistics key, so callers must check it before
     * reading the figures inside.
     */
    @SerializedName("overall_statistics")
    @Expose
    private OverallStatistics overallStatistics;

    @SerializedName("suggestion_meter")
    @Expose
    private SuggestionMeter suggestionMeter;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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

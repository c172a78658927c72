/*
 * Gson-filled suggestion meter of the overall report: the percentage, a subtitle, a tag and a list
 * of suggestion lines.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Suggestion meter of the overall report: the percentage, a tag for it and suggestions.
 */
public class SuggestionMeter {

    /**
     * Kept as text, so a meter view must parse it to a number before drawing.
     */
    @SerializedName("percentage")
    @Expose
    private String percentage;

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("tag")
    @Expose
    private String tag;

    /**
     * Stays null when "suggestions_data" is absent from the reply.
     */
    @SerializedName("suggestions_data")
    @Expose
    private List<SuggestionsData> suggestionsData;

    public String getPercentage() {
        return percentage;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    public List<SuggestionsData> getSuggestionsData() {
        return suggestionsData;
    }
}

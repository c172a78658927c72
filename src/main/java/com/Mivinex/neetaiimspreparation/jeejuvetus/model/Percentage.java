/*
 * Binds the percentage section of a report through Gson: the cutoff percentage, the scored
 * percentage, a subtitle and a list of SuggestionsData entries.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Percentage {

    /**
     * Both percentages are strings, and comparing them as text misorders values. For example,
     * "9.5" sorts after "10.0", so parse both to numbers before any comparison.
     */
    @SerializedName("cutoff_percentage")
    @Expose
    private String cutoffPercentage;
    @SerializedName("your_percentage")
    @Expose
    private String yourPercentage;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    /**
     * Null when the suggestions_data key is absent.
     */
    @SerializedName("suggestions_data")
    @Expose
    private List<SuggestionsData> suggestionsData = null;

    public String getCutoffPercentage() {
        return cutoffPercentage;
    }

    public void setCutoffPercentage(String cutoffPercentage) {
        this.cutoffPercentage = cutoffPercentage;
    }

    public String getYourPercentage() {
        return yourPercentage;
    }

    public void setYourPercentage(String yourPercentage) {
        this.yourPercentage = yourPercentage;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<SuggestionsData> getSuggestionsData() {
        return suggestionsData;
    }

    public void setSuggestionsData(List<SuggestionsData> suggestionsData) {
        this.suggestionsData = suggestionsData;
    }

}

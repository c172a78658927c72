/*
 * Holds a subtitle, a numeric percentile and a suggestion string, bound by Gson from subtitle,
 * percentile_percentage and suggestion.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Percentile {

    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    /**
     * Unlike most report values, this one is a Double, so Gson parses it directly. A missing key
     * leaves null, which throws if unboxed into a double.
     */
    @SerializedName("percentile_percentage")
    @Expose
    private Double percentilePercentage;
    @SerializedName("suggestion")
    @Expose
    private String suggestion;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Double getPercentilePercentage() {
        return percentilePercentage;
    }

    public void setPercentilePercentage(Double percentilePercentage) {
        this.percentilePercentage = percentilePercentage;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

}

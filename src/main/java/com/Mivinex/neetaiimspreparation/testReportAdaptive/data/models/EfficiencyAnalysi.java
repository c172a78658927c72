/*
 * Gson model for one efficiency category: its numeric id and name, a list of suggestions, and
 * per-chapter data as ChapterwiseDatum items, each mapped from the JSON key in its annotation.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EfficiencyAnalysi {

    @SerializedName("efficiency_category_id")
    @Expose
    private Integer efficiencyCategoryId;
    @SerializedName("efficiency_category_name")
    @Expose
    private String efficiency_category_name;
    @SerializedName("suggestions")
    @Expose
    private List<Suggestion> suggestions;
    @SerializedName("chapterwise_data")
    @Expose
    private List<ChapterwiseDatum> chapterwiseData = null;

    public Integer getEfficiencyCategoryId() {
        return efficiencyCategoryId;
    }

    public void setEfficiencyCategoryId(Integer efficiencyCategoryId) {
        this.efficiencyCategoryId = efficiencyCategoryId;
    }

    public List<Suggestion> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(List<Suggestion> suggestions) {
        this.suggestions = suggestions;
    }

    public List<ChapterwiseDatum> getChapterwiseData() {
        return chapterwiseData;
    }

    public void setChapterwiseData(List<ChapterwiseDatum> chapterwiseData) {
        this.chapterwiseData = chapterwiseData;
    }

}

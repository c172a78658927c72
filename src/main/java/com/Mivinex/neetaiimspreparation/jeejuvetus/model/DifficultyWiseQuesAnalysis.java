package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Difficulty-wise split of a report: a subtitle and one row per difficulty category.
 */
public class DifficultyWiseQuesAnalysis {

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("data")
    @Expose
    private List<DifficultyWiseQuesAnalysisData> data;

    public String getSubtitle() {
        return subtitle;
    }

    public List<DifficultyWiseQuesAnalysisData> getData() {
        return data;
    }
}

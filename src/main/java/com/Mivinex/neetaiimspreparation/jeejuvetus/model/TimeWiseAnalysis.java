package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Time-wise split of a report: a subtitle and one row per quickness category.
 */
public class TimeWiseAnalysis {

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("data")
    @Expose
    private List<TimeWiseAnalysisData> data;

    public String getSubtitle() {
        return subtitle;
    }

    public List<TimeWiseAnalysisData> getData() {
        return data;
    }
}

package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Subject-wise split of a report: a subtitle and one row per category with its subject details.
 */
public class SubjectWiseAnalysis {

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("data")
    @Expose
    private List<SubjectWiseAnalysisData> data;

    public String getSubtitle() {
        return subtitle;
    }

    public List<SubjectWiseAnalysisData> getData() {
        return data;
    }
}

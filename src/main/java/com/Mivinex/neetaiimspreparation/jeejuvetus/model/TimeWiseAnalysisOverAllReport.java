package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Time-wise split over all tests: a subtitle and one row per quickness category.
 */
public class TimeWiseAnalysisOverAllReport {

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("data")
    @Expose
    private List<TimeWiseAnalysisOverAllReportData> data;

    public String getSubtitle() {
        return subtitle;
    }

    public List<TimeWiseAnalysisOverAllReportData> getData() {
        return data;
    }
}

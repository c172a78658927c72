/*
 * Gson-filled reply of the overall report's week-wise average section, holding a status code, a
 * subtitle and one WeeklyPerformance entry per week, read back through getters only.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Week-wise average performance of the overall report.
 */
public class AverageWeeklyPerformanceResponceModel {

    /**
     * Held as int here, so an absent "status" key leaves 0 rather than null.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    /**
     * Stays null when the reply has no "weekly_performance" key, so callers must check before
     * iterating.
     */
    @SerializedName("weekly_performance")
    @Expose
    private List<WeeklyPerformance> weeklyPerformance;

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<WeeklyPerformance> getWeeklyPerformance() {
        return weeklyPerformance;
    }
}

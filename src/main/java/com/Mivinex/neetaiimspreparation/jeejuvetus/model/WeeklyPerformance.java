/*
 * Gson-mapped weekly summary read from six keys: the test count, average percentage, week start
 * and end, month and an index. Of these, only week_index is held as a number.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeeklyPerformance {

    @SerializedName("total_tests")
    @Expose
    private String totalTests;
    @SerializedName("average_percentage")
    @Expose
    private String averagePercentage;
    /**
     * The start date, end date and month are kept as the raw strings from the reply; no format is
     * parsed or checked here, so ordering or comparing weeks requires parsing them first.
     */
    @SerializedName("week_start_date")
    @Expose
    private String weekStartDate;
    @SerializedName("week_end_date")
    @Expose
    private String weekEndDate;
    /**
     * A boxed Integer, so it is null when the key is absent; unboxing it into an int, for instance
     * to sort weeks, then throws NullPointerException.
     */
    @SerializedName("week_index")
    @Expose
    private Integer weekIndex;
    @SerializedName("month")
    @Expose
    private String month;

    public String getTotalTests() {
        return totalTests;
    }

    public void setTotalTests(String totalTests) {
        this.totalTests = totalTests;
    }

    public String getAveragePercentage() {
        return averagePercentage;
    }

    public void setAveragePercentage(String averagePercentage) {
        this.averagePercentage = averagePercentage;
    }

    public String getWeekStartDate() {
        return weekStartDate;
    }

    public void setWeekStartDate(String weekStartDate) {
        this.weekStartDate = weekStartDate;
    }

    public String getWeekEndDate() {
        return weekEndDate;
    }

    public void setWeekEndDate(String weekEndDate) {
        this.weekEndDate = weekEndDate;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public Integer getWeekIndex() {
        return weekIndex;
    }

    public void setWeekIndex(Integer weekIndex) {
        this.weekIndex = weekIndex;
    }
}

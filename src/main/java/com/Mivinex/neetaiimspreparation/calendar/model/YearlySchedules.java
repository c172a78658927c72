/*
 * Groups a year label with its list of MonthlySchedules and forms the top level of the year, month
 * and day tree that BatchScheduleResponse carries in its yearly list. Gson fills both fields from
 * JSON. The Parcelable methods write the year string before the month list.
 */
package com.Mivinex.neetaiimspreparation.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YearlySchedules implements Parcelable{
    public YearlySchedules() {

    }

    protected YearlySchedules(Parcel in) {
        year = in.readString();
        // Rebuilding each month here also rebuilds its Schedules, so one call restores the whole
        // year. The read order must match writeToParcel.
        monthlySchedulesList = in.createTypedArrayList(MonthlySchedules.CREATOR);
    }

    public static final Creator<YearlySchedules> CREATOR = new Creator<YearlySchedules>() {
        @Override
        public YearlySchedules createFromParcel(Parcel in) {
            return new YearlySchedules(in);
        }

        @Override
        public YearlySchedules[] newArray(int size) {
            return new YearlySchedules[size];
        }
    };

    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("monthly_schedules")
    @Expose
    private List<MonthlySchedules> monthlySchedulesList;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<MonthlySchedules> getMonthlySchedulesList() {
        return monthlySchedulesList;
    }

    public void setMonthlySchedulesList(List<MonthlySchedules> monthlySchedulesList) {
        this.monthlySchedulesList = monthlySchedulesList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(year);
        dest.writeTypedList(monthlySchedulesList);
    }
}

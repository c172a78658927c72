/*
 * Groups one month's Schedules entries under a month label, read by Gson from the month and
 * schedules keys, and sits in a list inside YearlySchedules. When parcelled, it writes the month
 * string first and then the typed list.
 */
package com.Mivinex.neetaiimspreparation.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthlySchedules implements Parcelable{
    /**
     * Lets an instance be built empty and then filled through the setters.
     */
    public MonthlySchedules() {

    }

    protected MonthlySchedules(Parcel in) {
        month = in.readString();
        // Schedules.CREATOR rebuilds each entry. A list written as null by writeTypedList is read
        // back as null.
        schedulesList = in.createTypedArrayList(Schedules.CREATOR);
    }

    public static final Creator<MonthlySchedules> CREATOR = new Creator<MonthlySchedules>() {
        @Override
        public MonthlySchedules createFromParcel(Parcel in) {
            return new MonthlySchedules(in);
        }

        @Override
        public MonthlySchedules[] newArray(int size) {
            return new MonthlySchedules[size];
        }
    };

    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("schedules")
    @Expose
    private List<Schedules> schedulesList;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<Schedules> getSchedulesList() {
        return schedulesList;
    }

    public void setSchedulesList(List<Schedules> schedulesList) {
        this.schedulesList = schedulesList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(month);
        dest.writeTypedList(schedulesList);
    }
}

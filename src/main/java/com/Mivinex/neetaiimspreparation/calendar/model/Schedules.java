/*
 * Describes one calendar day: its day-in-month and day-in-week labels as strings, the list of
 * LectureData for that day, and an integer status. Instances arrive through Gson inside
 * MonthlySchedules and can be parcelled along with the rest of the tree.
 */
package com.Mivinex.neetaiimspreparation.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Schedules implements Parcelable{
    /**
     * Reads in write order: two strings, then the typed lecture list via LectureData.CREATOR, then
     * the status int. The int must stay last on both sides.
     */
    protected Schedules(Parcel in) {
        dayIndexMonth = in.readString();
        dayIndexWeek = in.readString();
        lectureData = in.createTypedArrayList(LectureData.CREATOR);
        scheduleStatus = in.readInt();
    }

    public static final Creator<Schedules> CREATOR = new Creator<Schedules>() {
        @Override
        public Schedules createFromParcel(Parcel in) {
            return new Schedules(in);
        }

        @Override
        public Schedules[] newArray(int size) {
            return new Schedules[size];
        }
    };

    @SerializedName("day_index_month")
    @Expose
    private String dayIndexMonth;
    @SerializedName("day_index_week")
    @Expose
    private String dayIndexWeek;
    @SerializedName("lecture_data")
    @Expose
    private List<LectureData> lectureData = null;
    /**
     * Carries no Gson annotations, so unlike its neighbours it is not bound to a snake_case JSON
     * key. It keeps its value through a Parcel round trip and otherwise starts at 0.
     */
    private int scheduleStatus;

    public String getDayIndexMonth() {
        return dayIndexMonth;
    }

    public void setDayIndexMonth(String dayIndexMonth) {
        this.dayIndexMonth = dayIndexMonth;
    }

    public String getDayIndexWeek() {
        return dayIndexWeek;
    }

    public void setDayIndexWeek(String dayIndexWeek) {
        this.dayIndexWeek = dayIndexWeek;
    }

    public List<LectureData> getLectureData() {
        return lectureData;
    }

    public void setLectureData(List<LectureData> lectureData) {
        this.lectureData = lectureData;
    }

    public int getScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(int scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dayIndexMonth);
        dest.writeString(dayIndexWeek);
        dest.writeTypedList(lectureData);
        dest.writeInt(scheduleStatus);
    }
}

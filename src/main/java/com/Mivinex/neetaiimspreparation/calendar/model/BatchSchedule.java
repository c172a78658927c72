/*
 * Carries one batch's weekly class plan as five strings. Gson fills it from snake_case JSON keys,
 * and as a Parcelable it can be passed between Android components. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, because a Parcel stores values by
 * position, not by name. BatchScheduleResponse nests one instance of it.
 */
package com.Mivinex.neetaiimspreparation.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatchSchedule implements Parcelable{
    /**
     * Reads the five strings in exactly the order writeToParcel wrote them. Swapping two reads
     * would silently put, for example, the days text into the subjects field.
     */
    protected BatchSchedule(Parcel in) {
        subjects = in.readString();
        frequencyOfClasses = in.readString();
        days = in.readString();
        totalSessionsPerWeek = in.readString();
        perSessionDurationMins = in.readString();
    }

    /**
     * Parcel.readParcelable in BatchScheduleResponse uses this to rebuild the nested schedule.
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<BatchSchedule> CREATOR = new Creator<BatchSchedule>() {
        @Override
        public BatchSchedule createFromParcel(Parcel in) {
            return new BatchSchedule(in);
        }

        @Override
        public BatchSchedule[] newArray(int size) {
            return new BatchSchedule[size];
        }
    };

    @SerializedName("subjects")
    @Expose
    private String subjects;
    @SerializedName("frequency_of_classes")
    @Expose
    private String frequencyOfClasses;
    @SerializedName("days")
    @Expose
    private String days;
    /**
     * Kept as text rather than a number, so a caller that needs arithmetic on it must parse it
     * first.
     */
    @SerializedName("total_sessions_per_week")
    @Expose
    private String totalSessionsPerWeek;
    @SerializedName("per_session_duration_mins")
    @Expose
    private String perSessionDurationMins;

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public String getFrequencyOfClasses() {
        return frequencyOfClasses;
    }

    public void setFrequencyOfClasses(String frequencyOfClasses) {
        this.frequencyOfClasses = frequencyOfClasses;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getTotalSessionsPerWeek() {
        return totalSessionsPerWeek;
    }

    public void setTotalSessionsPerWeek(String totalSessionsPerWeek) {
        this.totalSessionsPerWeek = totalSessionsPerWeek;
    }

    public String getPerSessionDurationMins() {
        return perSessionDurationMins;
    }

    public void setPerSessionDurationMins(String perSessionDurationMins) {
        this.perSessionDurationMins = perSessionDurationMins;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjects);
        dest.writeString(frequencyOfClasses);
        dest.writeString(days);
        dest.writeString(totalSessionsPerWeek);
        dest.writeString(perSessionDurationMins);
    }
}

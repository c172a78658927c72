/*
 * Lecture entry that Gson reads from JSON and that is passed between Android components as a
 * Parcelable. The parcel constructor reads the six strings in exactly the order writeToParcel
 * writes them. Changing one order without the other shifts every later field into the wrong slot.
 */
package com.Mivinex.neetaiimspreparation.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One lecture of a scheduled day (lecture_data item): subject and its start and end times.
 */
public class LectureData implements Parcelable {

    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("subject_color")
    @Expose
    private String subjectColor;
    @SerializedName("subject_icon")
    @Expose
    private String subjectIcon;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;

    /**
     * Protected, so outside this package and its subclasses the object is rebuilt only through
     * CREATOR; it expects a parcel written by writeToParcel.
     */
    protected LectureData(Parcel in) {
        subjectId = in.readString();
        subjectName = in.readString();
        subjectColor = in.readString();
        subjectIcon = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    /**
     * Required by the Parcelable contract: Android looks up this exact field name to rebuild
     * instances and typed arrays.
     */
    public static final Creator<LectureData> CREATOR = new Creator<LectureData>() {
        @Override
        public LectureData createFromParcel(Parcel in) {
            return new LectureData(in);
        }

        @Override
        public LectureData[] newArray(int size) {
            return new LectureData[size];
        }
    };

    /**
     * Only name and times have getters; id, colour and icon are carried through the parcel but
     * cannot be read from outside.
     */
    public String getSubjectName() {
        return subjectName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjectId);
        dest.writeString(subjectName);
        dest.writeString(subjectColor);
        dest.writeString(subjectIcon);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }
}

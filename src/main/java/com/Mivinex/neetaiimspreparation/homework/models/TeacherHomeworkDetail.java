/*
 * Gson fills it from the JSON keys named in each @SerializedName, and the Parcelable methods copy
 * it across screens. writeToParcel and the Parcel constructor must handle the same nine values in
 * the same order, since a Parcel holds no field names. Getters return the stored values, including
 * the attachments list itself.
 */
package com.Mivinex.neetaiimspreparation.homework.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The homework as the teacher set it: dates ("yyyy-MM-dd HH:mm:ss"), subject, title, HTML content,
 * teacher and attached file names. Handed to ReplyActivity in a Bundle.
 */
public class TeacherHomeworkDetail implements Parcelable {
    @Expose
    @SerializedName("creation_date")
    private String creationDate;
    @Expose
    @SerializedName("target_date")
    private String targetDate;
    /**
     * Begins as an empty list; the Parcel constructor replaces it with the list read from the
     * Parcel.
     */
    @Expose
    @SerializedName("attachments")
    private List<String> attachments = new ArrayList<>();
    @Expose
    @SerializedName("subject_name")
    private String subjectName;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("teacher_name")
    private String teacherName;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("teacher_image")
    private String teacherImage;
    @Expose
    @SerializedName("user_id")
    private String userId;

    protected TeacherHomeworkDetail(Parcel in) {
        creationDate = in.readString();
        targetDate = in.readString();
        // Reads the list written by writeStringList in the third slot, matching the order in
        // writeToParcel.
        attachments = in.createStringArrayList();
        subjectName = in.readString();
        title = in.readString();
        teacherName = in.readString();
        content = in.readString();
        teacherImage = in.readString();
        userId = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, one at a time or as an array.
     */
    public static final Creator<TeacherHomeworkDetail> CREATOR = new Creator<TeacherHomeworkDetail>() {
        @Override
        public TeacherHomeworkDetail createFromParcel(Parcel in) {
            return new TeacherHomeworkDetail(in);
        }

        @Override
        public TeacherHomeworkDetail[] newArray(int size) {
            return new TeacherHomeworkDetail[size];
        }
    };

    /**
     * The order here is the contract: a new field must be written at the same position the
     * constructor reads it, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(creationDate);
        dest.writeString(targetDate);
        dest.writeStringList(attachments);
        dest.writeString(subjectName);
        dest.writeString(title);
        dest.writeString(teacherName);
        dest.writeString(content);
        dest.writeString(teacherImage);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getContent() {
        return content;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public String getUserId() {
        return userId;
    }
}

/*
 * Carries a chapter's id and name, filled by Gson from the JSON keys in the annotations and passed
 * between Android components as a Parcelable that writes and reads both strings.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChapterDetail implements Parcelable {
    @SerializedName("chapte_id")
    @Expose
    private String chapteId;
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;

    public String getChapteId() {
        return chapteId;
    }

    public void setChapteId(String chapteId) {
        this.chapteId = chapteId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    /**
     * Reads the id first and the name second, the order writeToParcel writes them; swapping either
     * side would swap the two values.
     */
    protected ChapterDetail(Parcel in) {
        chapteId = in.readString();
        chapterName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chapteId);
        dest.writeString(chapterName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray gives an array of nulls of
     * the requested size.
     */
    public static final Creator<ChapterDetail> CREATOR = new Creator<ChapterDetail>() {
        @Override
        public ChapterDetail createFromParcel(Parcel in) {
            return new ChapterDetail(in);
        }

        @Override
        public ChapterDetail[] newArray(int size) {
            return new ChapterDetail[size];
        }
    };
}

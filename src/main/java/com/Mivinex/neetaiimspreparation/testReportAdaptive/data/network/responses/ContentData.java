/*
 * Carries one piece of content (id, title, type, thumbnail and file path) as Gson reads it from
 * JSON. As a Parcelable, it can also travel between Android components. writeToParcel and the
 * Parcel constructor move the five strings in one fixed order. CREATOR is the entry point Android
 * uses to rebuild objects from a Parcel.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContentData implements Parcelable {

    /**
     * Read from the key lecture_id, though the field and its accessors are named contentId.
     */
    @SerializedName("lecture_id")
    private String contentId;

    @SerializedName("content_title")
    private String contentTitle;

    @SerializedName("content_type")
    private String contentType;

    @SerializedName("content_thumb")
    private String contentThumb;

    @SerializedName("file_path")
    private String filePath;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later value into the wrong field.
     */
    protected ContentData(Parcel in) {
        contentId = in.readString();
        contentTitle = in.readString();
        contentType = in.readString();
        contentThumb = in.readString();
        filePath = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate arrays of
     * them. The field must stay public static and be named CREATOR for Parcelable lookup to find
     * it.
     */
    public static final Creator<ContentData> CREATOR = new Creator<ContentData>() {
        @Override
        public ContentData createFromParcel(Parcel in) {
            return new ContentData(in);
        }

        @Override
        public ContentData[] newArray(int size) {
            return new ContentData[size];
        }
    };

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentThumb() {
        return contentThumb;
    }

    public void setContentThumb(String contentThumb) {
        this.contentThumb = contentThumb;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Returns zero because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeString(contentTitle);
        dest.writeString(contentType);
        dest.writeString(contentThumb);
        dest.writeString(filePath);
    }
}

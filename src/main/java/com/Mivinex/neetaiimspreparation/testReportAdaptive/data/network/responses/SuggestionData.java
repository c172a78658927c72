/*
 * Describes one suggested chapter or topic, with a thumbnail reference and a list of ContentData
 * items, read by Gson and passed between Android components as a Parcelable. The Parcel
 * constructor reads the five strings and then the list in the same order writeToParcel writes
 * them, so both must change together. The list travels through the generic writeList and
 * readArrayList pair rather than a typed creator.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SuggestionData implements Parcelable {

    @SerializedName("chapter_id")
    private String chapterId;

    @SerializedName("chapter_name")
    private String chapterName;

    @SerializedName("topic_id")
    private String topicId;

    /**
     * The JSON key is spelled tpoic_name; Gson fills topicName only when the response uses that
     * exact key.
     */
    @SerializedName("tpoic_name")
    private String topicName;

    @SerializedName("chapter_topic_thumb")
    private String chapterTopicThumb;

    @SerializedName("content_data")
    private ArrayList<ContentData> contentDataList;

    /**
     * Called by CREATOR.createFromParcel; reads exactly six values in write order.
     */
    protected SuggestionData(Parcel in) {
        chapterId = in.readString();
        chapterName = in.readString();
        topicId = in.readString();
        topicName = in.readString();
        chapterTopicThumb = in.readString();
        // ContentData's class loader lets the generic reader resolve the element class when
        // unparcelling; the raw result is assigned to ArrayList<ContentData> unchecked.
        contentDataList = in.readArrayList(ContentData.class.getClassLoader());
    }

    public static final Creator<SuggestionData> CREATOR = new Creator<SuggestionData>() {
        @Override
        public SuggestionData createFromParcel(Parcel in) {
            return new SuggestionData(in);
        }

        @Override
        public SuggestionData[] newArray(int size) {
            return new SuggestionData[size];
        }
    };

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getChapterTopicThumb() {
        return chapterTopicThumb;
    }

    public void setChapterTopicThumb(String chapterTopicThumb) {
        this.chapterTopicThumb = chapterTopicThumb;
    }

    public ArrayList<ContentData> getContentDataList() {
        return contentDataList;
    }

    public void setContentDataList(ArrayList<ContentData> contentDataList) {
        this.contentDataList = contentDataList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(chapterId);
        parcel.writeString(chapterName);
        parcel.writeString(topicId);
        parcel.writeString(topicName);
        parcel.writeString(chapterTopicThumb);
        // writeList stores each element as a generic value, which is why the reader needs a class
        // loader.
        parcel.writeList(contentDataList);
    }
}

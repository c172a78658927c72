/*
 * Parcelable top level of a weekly test paper, holding id, name, start and end times and duration,
 * all as strings, plus the list of WeeklYTestInfoSubjectModel. Parcelling cascades down the tree.
 * The subject list is written with writeTypedList, and each subject writes its chapters the same
 * way, which in turn write their topics.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class WeeklYTestInfoModel implements Parcelable {

    private String paperId;
    private String paperName;


    private String paper_start_time;
    private String paper_end_time;
    /**
     * Held as a String here, while the upcoming and previous paper models keep duration as an int.
     */
    private String paper_duration;

    private List<WeeklYTestInfoSubjectModel> list;

    public WeeklYTestInfoModel() {
    }

    /**
     * Reads five strings and then the subject list, in the order writeToParcel writes them. Since
     * every field read here is a string, swapping two reads would exchange those values without
     * any error.
     */
    protected WeeklYTestInfoModel(Parcel in) {
        paperId = in.readString();
        paperName = in.readString();
        paper_start_time = in.readString();
        paper_end_time = in.readString();
        paper_duration = in.readString();
        // createTypedArrayList rebuilds each element through WeeklYTestInfoSubjectModel.CREATOR
        // and returns null when a null list was written.
        list = in.createTypedArrayList(WeeklYTestInfoSubjectModel.CREATOR);
    }

    public static final Creator<WeeklYTestInfoModel> CREATOR = new Creator<WeeklYTestInfoModel>() {
        @Override
        public WeeklYTestInfoModel createFromParcel(Parcel in) {
            return new WeeklYTestInfoModel(in);
        }

        @Override
        public WeeklYTestInfoModel[] newArray(int size) {
            return new WeeklYTestInfoModel[size];
        }
    };

    public List<WeeklYTestInfoSubjectModel> getList() {
        return list;
    }

    public void setList(List<WeeklYTestInfoSubjectModel> list) {
        this.list = list;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaper_start_time() {
        return paper_start_time;
    }

    public void setPaper_start_time(String paper_start_time) {
        this.paper_start_time = paper_start_time;
    }

    public String getPaper_end_time() {
        return paper_end_time;
    }

    public void setPaper_end_time(String paper_end_time) {
        this.paper_end_time = paper_end_time;
    }

    public String getPaper_duration() {
        return paper_duration;
    }

    public void setPaper_duration(String paper_duration) {
        this.paper_duration = paper_duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Must stay in step with the Parcel constructor, field for field and in the same order.
        parcel.writeString(paperId);
        parcel.writeString(paperName);
        parcel.writeString(paper_start_time);
        parcel.writeString(paper_end_time);
        parcel.writeString(paper_duration);
        parcel.writeTypedList(list);
    }
}

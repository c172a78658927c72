package com.Mivinex.neetaiimspreparation.weeklytestseries.models;

import android.os.Parcel;

/**
 * Topic entry of a chapter in a weekly test's syllabus; the same four fields (container id and
 * name, rack type id and name) as a chapter entry.
 */
public class WeeklYTestInfoTopicModel extends WeeklYTestInfoChapterModel {

    public WeeklYTestInfoTopicModel() {
    }

    protected WeeklYTestInfoTopicModel(Parcel in) {
        super(in);
    }

    /**
     * Own creator, so topics come back from a parcel as topics and not as chapters.
     */
    public static final Creator<WeeklYTestInfoTopicModel> CREATOR = new Creator<WeeklYTestInfoTopicModel>() {
        @Override
        public WeeklYTestInfoTopicModel createFromParcel(Parcel in) {
            return new WeeklYTestInfoTopicModel(in);
        }

        @Override
        public WeeklYTestInfoTopicModel[] newArray(int size) {
            return new WeeklYTestInfoTopicModel[size];
        }
    };
}

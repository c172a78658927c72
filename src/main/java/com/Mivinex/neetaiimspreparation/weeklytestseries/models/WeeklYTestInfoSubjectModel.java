/*
 * Parcelable subject within a weekly test paper, holding container and rack-type ids and names, a
 * subjectOrder string and the chapter list. It sits between WeeklYTestInfoModel, which parcels a
 * list of subjects, and WeeklYTestInfoChapterModel. WeeklyTestScheduleFragment receives a list of
 * these under its data key and shows the chapters of the first one.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class WeeklYTestInfoSubjectModel implements Parcelable {

    private String containerId;
    private String containerName;
    private String rackTypeID;
    private String rackTypeName;
    /**
     * Held as a String and only stored; nothing here sorts by it.
     */
    private String subjectOrder;

    public WeeklYTestInfoSubjectModel() {
    }

    /**
     * Reads in write order: five strings, then the chapter list.
     */
    protected WeeklYTestInfoSubjectModel(Parcel in) {
        containerId = in.readString();
        containerName = in.readString();
        rackTypeID = in.readString();
        rackTypeName = in.readString();
        subjectOrder = in.readString();
        // Each chapter is rebuilt through WeeklYTestInfoChapterModel.CREATOR, which in turn reads
        // that chapter's topic list.
        list = in.createTypedArrayList(WeeklYTestInfoChapterModel.CREATOR);
    }

    public static final Creator<WeeklYTestInfoSubjectModel> CREATOR = new Creator<WeeklYTestInfoSubjectModel>() {
        @Override
        public WeeklYTestInfoSubjectModel createFromParcel(Parcel in) {
            return new WeeklYTestInfoSubjectModel(in);
        }

        @Override
        public WeeklYTestInfoSubjectModel[] newArray(int size) {
            return new WeeklYTestInfoSubjectModel[size];
        }
    };

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public String getRackTypeID() {
        return rackTypeID;
    }

    public void setRackTypeID(String rackTypeID) {
        this.rackTypeID = rackTypeID;
    }

    public String getRackTypeName() {
        return rackTypeName;
    }

    public void setRackTypeName(String rackTypeName) {
        this.rackTypeName = rackTypeName;
    }

    public String getSubjectOrder() {
        return subjectOrder;
    }

    public void setSubjectOrder(String subjectOrder) {
        this.subjectOrder = subjectOrder;
    }

    public List<WeeklYTestInfoChapterModel> getList() {
        return list;
    }

    public void setList(List<WeeklYTestInfoChapterModel> list) {
        this.list = list;
    }

    /**
     * Declared after the methods, which Java allows; its position in the parcel is fixed by
     * writeToParcel, where it comes last.
     */
    private List<WeeklYTestInfoChapterModel> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The order here and in the Parcel constructor must match; a new field has to go in at the
        // same position in both.
        parcel.writeString(containerId);
        parcel.writeString(containerName);
        parcel.writeString(rackTypeID);
        parcel.writeString(rackTypeName);
        parcel.writeString(subjectOrder);
        parcel.writeTypedList(list);
    }
}

/*
 * Parcelable chapter entry within a weekly test subject, holding container and rack-type id and
 * name strings plus a nested list of WeeklYTestInfoTopicModel. WeeklYTestInfoSubjectModel parcels
 * a list of these through CREATOR. WeeklyTestScheduleFragment passes the first subject's chapters
 * to its adapter.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class WeeklYTestInfoChapterModel implements Parcelable {

    private String containerId;
    private String containerName;
    private String rackTypeID;
    private String rackTypeName;
    /**
     * Parcelled with writeTypedList and rebuilt with createTypedArrayList, so a null list comes
     * back as null and an empty one as an empty ArrayList.
     */
    private List<WeeklYTestInfoTopicModel> list;

    public WeeklYTestInfoChapterModel() {
    }

    /**
     * Reads the four strings and the topic list in the same order writeToParcel writes them. Changing either method
     * alone shifts every field.
     */
    protected WeeklYTestInfoChapterModel(Parcel in) {
        containerId = in.readString();
        containerName = in.readString();
        rackTypeID = in.readString();
        rackTypeName = in.readString();
        list = in.createTypedArrayList(WeeklYTestInfoTopicModel.CREATOR);
    }

    /**
     * Android looks up this static field named CREATOR to rebuild the object from a Parcel, and
     * the subject model passes it to createTypedArrayList for each chapter.
     */
    public static final Creator<WeeklYTestInfoChapterModel> CREATOR = new Creator<WeeklYTestInfoChapterModel>() {
        @Override
        public WeeklYTestInfoChapterModel createFromParcel(Parcel in) {
            return new WeeklYTestInfoChapterModel(in);
        }

        @Override
        public WeeklYTestInfoChapterModel[] newArray(int size) {
            return new WeeklYTestInfoChapterModel[size];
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

    public List<WeeklYTestInfoTopicModel> getList() {
        return list;
    }

    public void setList(List<WeeklYTestInfoTopicModel> list) {
        this.list = list;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Write order must match the Parcel constructor: the four strings first, then the topic
        // list.
        parcel.writeString(containerId);
        parcel.writeString(containerName);
        parcel.writeString(rackTypeID);
        parcel.writeString(rackTypeName);
        parcel.writeTypedList(list);
    }
}

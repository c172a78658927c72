/*
 * Models one subject with its name, rack id and topic list, filled by Gson from JSON and passed
 * between Android components as a Parcelable. writeToParcel and the parcel constructor form a
 * matched pair. Both handle the two strings first, then a presence byte and the topic list, then
 * the selection byte, and the reader must take them in that order.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Analysis implements Parcelable
{

    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("rack_id")
    @Expose
    private String rackId;
    @SerializedName("topics")
    @Expose
    private List<Topic> topics = null;
    private boolean isSelected;

    public Analysis()
    {
    }

    protected Analysis(Parcel in)
    {
        subjectName = in.readString();
        rackId = in.readString();
        // A leading byte of 0x01 means a list follows. A byte of 0x00 restores a null topics field
        // rather than an empty list, so null and empty stay distinct after a round trip.
        if (in.readByte() == 0x01)
        {
            topics = new ArrayList<Topic>();
            in.readList(topics, Topic.class.getClassLoader());
        } else
        {
            topics = null;
        }
        isSelected = in.readByte() != 0;
    }

    public static final Creator<Analysis> CREATOR = new Creator<Analysis>()
    {
        @Override
        public Analysis createFromParcel(Parcel in)
        {
            return new Analysis(in);
        }

        @Override
        public Analysis[] newArray(int size)
        {
            return new Analysis[size];
        }
    };

    public String getSubjectName()
    {
        return subjectName;
    }

    public void setSubjectName(String subjectName)
    {
        this.subjectName = subjectName;
    }

    public String getRackId()
    {
        return rackId;
    }

    public void setRackId(String rackId)
    {
        this.rackId = rackId;
    }

    public List<Topic> getTopics()
    {
        return topics;
    }

    public void setTopics(List<Topic> topics)
    {
        this.topics = topics;
    }


    public boolean isSelected()
    {
        return isSelected;
    }

    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(subjectName);
        dest.writeString(rackId);
        if (topics == null)
        {
            dest.writeByte((byte) 0x00);
        } else
        {
            dest.writeByte((byte) 0x01);
            dest.writeList(topics);
        }
        dest.writeByte((byte) (isSelected ? 0x01 : 0x00));
    }
}

/*
 * Holds one topic's rack id, type id, type name and name, and implements Parcelable so instances
 * can be written to and rebuilt from an Android Parcel. writeToParcel writes the four strings, and
 * CREATOR rebuilds an object by calling the Parcel constructor, which reads them back.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QuizTopicModel implements Parcelable
{
    /**
     * Android's Parcelable mechanism looks up this static field by name to recreate QuizTopicModel
     * objects and arrays from a Parcel.
     */
    public static final Creator<QuizTopicModel> CREATOR = new Creator<QuizTopicModel>()
    {
        @Override
        public QuizTopicModel createFromParcel(Parcel in)
        {
            return new QuizTopicModel(in);
        }

        @Override
        public QuizTopicModel[] newArray(int size)
        {
            return new QuizTopicModel[size];
        }
    };
    private String rackId;
    private String rackTypeId;
    private String rackTypeName;
    private String rackName;

    /**
     * Leaves all four fields null, for code that fills them through setters.
     */
    public QuizTopicModel() {
    }

    /**
     * Reads the four strings in exactly the order writeToParcel wrote them. Reordering either side
     * would swap values, for example putting rackTypeId into rackId.
     */
    protected QuizTopicModel(Parcel in)
    {
        rackId = in.readString();
        rackTypeId = in.readString();
        rackTypeName = in.readString();
        rackName = in.readString();
    }

    public String getRackId()
    {
        return rackId;
    }

    public void setRackId(String rackId)
    {
        this.rackId = rackId;
    }

    public String getRackTypeId()
    {
        return rackTypeId;
    }

    public void setRackTypeId(String rackTypeId)
    {
        this.rackTypeId = rackTypeId;
    }

    public String getRackTypeName()
    {
        return rackTypeName;
    }

    public void setRackTypeName(String rackTypeName)
    {
        this.rackTypeName = rackTypeName;
    }

    public String getRackName()
    {
        return rackName;
    }

    public void setRackName(String rackName)
    {
        this.rackName = rackName;
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeString accepts null, so unset fields round-trip as null.
        dest.writeString(rackId);
        dest.writeString(rackTypeId);
        dest.writeString(rackTypeName);
        dest.writeString(rackName);
    }
}

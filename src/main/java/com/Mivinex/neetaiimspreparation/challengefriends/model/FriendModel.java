/*
 * Carries one friend's id, name, city, points and photo URL as Strings. The no-argument
 * constructor and the setters build it from server data, and the Parcel constructor rebuilds it on
 * the receiving side. The read order in FriendModel(Parcel) must match the write order in
 * writeToParcel exactly, since a parcel carries no field names.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A friend to challenge, handed on between screens as a Parcelable extra.
 */
public class FriendModel implements Parcelable
{
    /**
     * Android looks up this field by name to unparcel instances; newArray lets it rebuild typed
     * arrays.
     */
    public static final Creator<FriendModel> CREATOR = new Creator<FriendModel>()
    {
        @Override
        public FriendModel createFromParcel(Parcel in)
        {
            return new FriendModel(in);
        }

        @Override
        public FriendModel[] newArray(int size)
        {
            return new FriendModel[size];
        }
    };
    /**
     * equals is not overridden, so two instances with the same id count as different entries in
     * code that uses contains or remove, such as the friends adapter's selection.
     */
    private String id;
    private String name;
    private String city;
    /**
     * Points are kept as text and shown as they are by the friends list.
     */
    private String total_points;
    private String user_photo;

    public FriendModel() {
    }

    protected FriendModel(Parcel in)
    {
        id = in.readString();
        name = in.readString();
        city = in.readString();
        total_points = in.readString();
        user_photo = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTotal_points() {
        return total_points;
    }

    public void setTotal_points(String total_points) {
        this.total_points = total_points;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(city);
        dest.writeString(total_points);
        dest.writeString(user_photo);
    }
}

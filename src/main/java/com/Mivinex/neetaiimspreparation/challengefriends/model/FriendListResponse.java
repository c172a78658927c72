/*
 * Carries a user's city, total points and a list of FriendModel entries. Because it is
 * Serializable, the whole object, list included, can be written with Java serialization when
 * FriendModel is serializable too.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendListResponse implements Serializable
{
    private String user_city;

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getUser_total_points() {
        return user_total_points;
    }

    public void setUser_total_points(String user_total_points) {
        this.user_total_points = user_total_points;
    }

    public ArrayList<FriendModel> getFriendList() {
        return friendList;
    }

    public void setFriendList(ArrayList<FriendModel> friendList) {
        this.friendList = friendList;
    }

    /**
     * Points are kept as text, so any arithmetic on them needs parsing first.
     */
    private String user_total_points;
    private ArrayList<FriendModel> friendList;

}

package com.Mivinex.neetaiimspreparation.models;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;

/** The user a login reply's user_details describe (their preferences are saved by SavePrefrenceValues). */
public class ModelForUserLoginData {

    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    /** The user of the given user_details, as a one-item list; empty when there are none. */
    public ArrayList<ModelForUserLoginData> getAllUserInfo(JSONObject userDetails, Context context) {
        ArrayList<ModelForUserLoginData> list = new ArrayList<>();
        if (userDetails != null) {
            ModelForUserLoginData user = new ModelForUserLoginData();
            user.user_id = userDetails.optString("user_id");
            list.add(user);
        }
        return list;
    }
}

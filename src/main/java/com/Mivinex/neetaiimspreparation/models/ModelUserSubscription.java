/*
 * Holds one subscription's board id, class id and subject id list; getSubscriptionList turns a
 * JSON array string into such objects and replaces the stored subscriptions through DbManager.
 */
package com.Mivinex.neetaiimspreparation.models;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.database.DbManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelUserSubscription {

    private String board_id = "", class_id = "", subject_ids = "";

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSubject_ids() {
        return subject_ids;
    }

    public void setSubject_ids(String subject_ids) {
        this.subject_ids = subject_ids;
    }

    public ArrayList<ModelUserSubscription> getSubscriptionList(String subject_list_result, Context ct, String cat_id) {
        DbManager dbhlpr = new DbManager(ct);
        ArrayList<ModelUserSubscription> subscriptionlist = new ArrayList<ModelUserSubscription>();
        try {
            // Parsing comes before the delete, so input that is not a JSON array leaves stored
            // subscriptions unchanged and returns null.
            JSONArray array = new JSONArray(subject_list_result);
            dbhlpr.delete_UserSubscription();
            // An empty array still clears the stored subscriptions but returns null rather than an
            // empty list, so callers must handle null.
            if (array != null & array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws for a non-object element; the catch then returns null
                    // even though the table was cleared and earlier rows were already inserted.
                    JSONObject obj = array.getJSONObject(i);

                    ModelUserSubscription modelUserSubscription = new ModelUserSubscription();
                    modelUserSubscription.setBoard_id(obj.optString("board_id"));
                    modelUserSubscription.setClass_id(obj.optString("class_id"));
                    modelUserSubscription.setSubject_ids(obj.optString("subject_ids"));

                    subscriptionlist.add(modelUserSubscription);

                    dbhlpr.Insert_UserSubscriptionData(modelUserSubscription);
                }
            } else {
                subscriptionlist = null;
            }

        } catch (JSONException e) {
            subscriptionlist = null;
        }

        return subscriptionlist;
    }

}

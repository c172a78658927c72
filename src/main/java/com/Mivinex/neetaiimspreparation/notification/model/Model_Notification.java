/*
 * Fetches a notification list from a URL and parses the JSON reply into Model_Notification items,
 * each holding a text and a created date as strings. fetchNotificationList makes a new instance
 * for each array element and fills it through the setters. The static flag is shared by every
 * instance and is raised when fetching or parsing throws.
 */
package com.Mivinex.neetaiimspreparation.notification.model;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Getting data from API and parse data.
 */

public class Model_Notification {

    /**
     * Both fields start as empty strings. Parsing also stores an empty string when a key is
     * absent, because optString returns "" for a missing key.
     */
    private String created_date // created date from API
            = "", notification_text // notification text from API
            = "";
    /**
     * Set to true by fetchNotificationList on any exception. That method never sets it back to
     * false, so a caller reading it also sees any earlier failure.
     */
    public static boolean flag;

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getNotification_text() {
        return notification_text;
    }

    public void setNotification_text(String notification_text) {
        this.notification_text = notification_text;
    }

    /**
     * Returns an empty list when the reply is "time out", when the notifications array is missing
     * or empty, or when an error comes before the first item. Items added before a later error are
     * still returned.
     */
    public ArrayList<Model_Notification> fetchNotificationList(String URL
            , Context context) {    // get data from API call.
        ArrayList<Model_Notification> notificationList = new ArrayList<>();

        try {
            String url = URL.trim();
            HttpConnector con = new HttpConnector(url);
            String response = con.fetchData(context, "Notification Page");

            // The check trims and ignores case, so " Time Out " is also treated as no data.
            if (!response.trim().equalsIgnoreCase("time out")) {

                JSONObject objRoot = new JSONObject(response);

                // The _embedded value is read back as a string and parsed again. If the key is
                // absent, optString gives "" and this constructor throws JSONException, which
                // raises flag.
                JSONObject objEmbedded = new JSONObject(objRoot.optString("_embedded"));

                JSONArray jsonArrayCategory = objEmbedded.optJSONArray("notifications");

                if (jsonArrayCategory != null && jsonArrayCategory.length() > 0) {

                    for (int i = 0; i < jsonArrayCategory.length(); i++) {

                        // optJSONObject returns null for an element that is not an object, and the
                        // next call then throws. The loop ends there, keeping the items collected
                        // so far.
                        JSONObject objOptions = jsonArrayCategory.optJSONObject(i);

                        Model_Notification model = new Model_Notification();

                        model.setNotification_text(objOptions.optString("notification_text"));

                        model.setCreated_date(objOptions.optString("created_date"));

                        notificationList.add(model);   // array list of notification
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            flag=true;
        } catch (Exception e) {
            flag=true;
            e.printStackTrace();
        }
        return notificationList;
    }
}

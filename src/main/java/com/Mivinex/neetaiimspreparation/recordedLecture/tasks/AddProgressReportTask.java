/*
 * Reports how far a user has watched a video by posting a JSON body to the common endpoint. The
 * constructor stores the video details, reads the user, class and board ids from the app's shared
 * preferences and sets the user type to the student type. It then starts the post at once, so
 * there is no separate call to make. The post runs only when the network check passes. The
 * listener builds the body on demand through returnJSONStringToPost and ignores the response, so a
 * skipped or failed report is simply dropped.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the progress of a watched video to the server.
 */
public class AddProgressReportTask {
    //<editor-fold desc="Class Variables">
    private       Context   context;
    /**
     * The user, board and class ids come from preferences and default to an empty string when a
     * key is absent, so the body and checksum carry empty fields, not nulls, for a user who has
     * not been stored.
     */
    private       String topic_id,board_id,class_id,user_id,user_type,language,video_id,duration,video_total_time,playlist_id,privacy_status,videoCategory;
    //</editor-fold>

    public AddProgressReportTask(Context context, String topic_id, String language, String video_id, String duration, String video_total_time, String playlist_id, String privacy_status,String videoCategory) {
        this.context           = context;
        this.topic_id           = topic_id;
        this.language = language;
        this.video_id = video_id;
        this.duration = duration;
        this.video_total_time = video_total_time;
        this.playlist_id = playlist_id;
        this.privacy_status = privacy_status;
        this.videoCategory = videoCategory;
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        user_id = pref.getString(PPUConstants.USERID, "");
        user_type = PPUConstants.student_type;
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        // Creating the task sends the report, so every field must be assigned above this call for
        // the body and checksum to be built from complete values.
        addprogresstoserver();
    }


    /**
     * Posts the progress report to the server when a network connection is available.
     */
    private void addprogresstoserver() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {

            new GetDataFromPostAPI(context, PPUConstants.COMMON_BASE_URL, new GetDataFromPostAPIListener() {

                @Override
                public String returnJSONStringToPost() {
                    return jsonStringToPostVideoPlayed();
                }

                @Override
                public void onPostExecute(String result) {
                }
            }, false);
        }
    }

    /**
     * Function to return String with JSON to Post in API
     *
     * @return String JSONString to Post
     */
    private String jsonStringToPostVideoPlayed() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("user_type", user_type);
            jsonObject.put("board_id", board_id);
            jsonObject.put("class_id", class_id);
            jsonObject.put("topic_id", topic_id);
            jsonObject.put("language_id", language);
            jsonObject.put("video_id", video_id);
            jsonObject.put("duration", duration);
            jsonObject.put("video_total_time", video_total_time);
            jsonObject.put("video_category", videoCategory);
            jsonObject.put("action", "add_progress_report");
            // Playlist fields are sent only for a real playlist. A null or empty id, or "0" in any
            // case, leaves out both playlist_id and privacy_status. For example, "12" adds both
            // keys and "0" adds neither.
            if(playlist_id!=null && !playlist_id.isEmpty() && !playlist_id.equalsIgnoreCase("0")) {
                jsonObject.put("playlist_id", playlist_id);
                jsonObject.put("privacy_status", privacy_status);
            }
            // The checksum is added last. It covers only the user, type, board, class, topic,
            // language and video values, not duration, total time, category or playlist.
            jsonObject.put("checksum", checkSumVideoPlayed());
        } catch (JSONException e) {
            // A JSON error is only logged, and whatever was put into the object before it is still
            // returned and posted.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Returns checksum
     *
     * @return String checksum
     */
    private String checkSumVideoPlayed() {
        // Seven request values, the common salt and a fixed suffix are joined with colons. The
        // whole string is upper-cased before the MD5, so the server must rebuild the same order
        // and case. For example, a video id "ab" appears as "AB" in the hashed text.
        String uniqueID = user_id+ ":" + user_type + ":" + board_id + ":" + class_id + ":" + topic_id + ":" + language + ":" + video_id + ":" + PPUConstants.COMMON_SALT + ":YOUR_CHECKSUM_SALT";
        String encryptedString = WebUtils.getMD5EncryptedString(uniqueID.toUpperCase());
        return encryptedString;
    }
}

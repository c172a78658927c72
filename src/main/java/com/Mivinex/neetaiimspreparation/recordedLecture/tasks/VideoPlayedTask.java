/*
 * Tells the server that a video was played by posting a JSON body with a checksum to the dashboard
 * URL. The constructor stores its arguments, turns the premium flag into "1" or "0" and sends
 * right away. Nothing is sent when the network check fails, and the response is ignored. The body
 * is produced on demand by the post helper's listener from the fields set in the constructor.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture.tasks;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the server that a video has been played.
 */
public class VideoPlayedTask {
    //<editor-fold desc="Class Variables">
    private       Context   context;
    private       String    user_id,video_type;
    private       String    downloadVideoId;
    private       String    video_Premimum,is_crash_course_content,VideoMaster_id,VideoLangauge;
    //</editor-fold>

    public VideoPlayedTask(Context context, String user_id,
                           String downloadVideoId, boolean video_Premimum, String video_type, String is_crash_course_content, String VideoMaster_id, String VideoLanguage) {
        this.context           = context;
        this.user_id           = user_id;
        this.downloadVideoId   = downloadVideoId;
        this.video_type        = video_type;
        this.is_crash_course_content = is_crash_course_content;
        this.VideoMaster_id = VideoMaster_id;
        this.VideoLangauge =  VideoLanguage;
        // The premium flag is both sent and hashed as text: true becomes "1" and false becomes
        // "0".
        if(video_Premimum){
            this.video_Premimum ="1";
        }else{
            this.video_Premimum ="0";
        }

            UpdateOnServerVideoSeen();


    }



    /**
     * Posts the played video to the server when a network connection is available.
     */
    private void UpdateOnServerVideoSeen() {
        // With no network the call returns quietly, and the play event is not queued or retried
        // here.
        if (CheckConnection.checkingMyNetworkConncetion(context)) {

            new GetDataFromPostAPI(context, PPUConstants.URL_FAQ_DASHBOARD_IIT_JEE, new GetDataFromPostAPIListener() {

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
            jsonObject.put("action", "video_played");
            jsonObject.put("video_id", downloadVideoId);
            jsonObject.put("is_video_premium", video_Premimum);
            jsonObject.put("checksum", checkSumVideoPlayed());
            jsonObject.put("apikey", PPUConstants.API_KEY_NAME);
            // The platform, video type, crash-course, master id and language keys are taken from
            // PPUConstants, so the server receives whatever names those constants hold.
            jsonObject.put(PPUConstants.PLATFORM, PPUConstants.DEVICE_TYPE);
            jsonObject.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
            jsonObject.put(PPUConstants.VIDEO_TYPE, video_type);
            jsonObject.put(PPUConstants.is_crash_course_content, is_crash_course_content);
            jsonObject.put(PPUConstants.master_video_id, VideoMaster_id);
            jsonObject.put(PPUConstants.Video_language, VideoLangauge);
        } catch (JSONException e) {
            // A JSON error is only logged, and the fields put before it are still returned and
            // posted.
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
        // Twelve values are joined by colons in this order: user, action, video id, premium flag,
        // API key, device type, app code, video type, crash-course flag, master id, language and
        // salt. The string is hashed without changing case. For example, a premium video puts
        // ":1:" right after the video id. A field changed in the body must change here in the same
        // position, or the server's check will not match.
        String uniqueID = user_id + ":video_played:" + downloadVideoId+":"+video_Premimum+":"+ PPUConstants.API_KEY_NAME + ":" + PPUConstants.DEVICE_TYPE +
                ":" + PPUConstants.IIT_APP_BASE_CODE + ":" + video_type + ":" + is_crash_course_content + ":" +
                VideoMaster_id + ":" + VideoLangauge + ":" + PPUConstants.SALT_NAME;
        return WebUtils.getMD5EncryptedString(uniqueID);
    }
}

/*
 * Sends a set_alarm_status request that records an alarm setting for one session and the logged-in
 * user, then passes the server's message to a SuccessResponseDialog. The constructor stores its
 * arguments, reads the user id from shared preferences and calls sendRequest at once. sendRequest
 * checks connectivity first, and only then is the payload built through createJsonToPost, which
 * signs it with createChecksum.
 */
package com.Mivinex.neetaiimspreparation.sessionSchedule.Task;

import android.content.Context;
import android.content.SharedPreferences;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SetSessionAlarmTask {


    private Context context;
    OnlineClasses onlineClasses;
    private SuccessResponseDialog successResponseDialog;
    private String sessionId, userId;
    private String alarmStatus;



    public SetSessionAlarmTask(Context context, String sessionId, String alarmStatus,
                               SuccessResponseDialog successResponseDialog, OnlineClasses onlineClasses) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.sessionId = sessionId;
        this.alarmStatus = alarmStatus;
        this.onlineClasses = onlineClasses;
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        // Empty when no user id is saved; the empty value is still sent and hashed.
        userId = sharedPreferences.getString(PPUConstants.USERID, "");
        sendRequest();
    }



    private void sendRequest() {
        // Without a connection no request is made and the dialog callback never runs; the user
        // sees a toast instead.
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.DASHBOARD_IIT_JEE_ADVANCE, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("set_alarm_status").toString();
                }

                @Override
                public void onPostExecute(String responseJson) {
                    // A null or empty reply is dropped silently, so onSuccess is not called. A
                    // JSON parse failure is printed and likewise skips it.
                    if (null != responseJson && !responseJson.isEmpty()) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseJson);
                            // optString yields an empty string when message is absent, so
                            // onSuccess can receive an empty message.
                            successResponseDialog.onSuccess(jsonObject.optString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            Custom_Toast.sucess_pop_up(context, LanguageConstants.internet_problem, 4, 0);
        }
    }




    private JSONObject createJsonToPost(String action) {

        JSONObject jsonObject = new JSONObject();
        try {
            // Key names come from string resources, so editing those resources changes the field
            // names the server receives.
            jsonObject.put(context.getString(R.string.session_id), sessionId);
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.alarm_status), alarmStatus);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put("platform", "Android");
            jsonObject.put("application_name", PPUConstants.IIT_APP_BASE_CODE);
            jsonObject.put(context.getString(R.string.checksum), createChecksum());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;

    }



    /**
     * Combines only userId, SALT_EMSCC and API_KEY_EMSCC, upper-cased before hashing, so one user
     * gets the same checksum for every session and alarm status. For example, userId 5 gives an
     * input beginning 5:.
     */
    private String createChecksum() {
        String checkSum = "";
        String k = userId + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC;
        checkSum = WebUtils.getMD5EncryptedString(k.toUpperCase());
        return checkSum;
    }



}

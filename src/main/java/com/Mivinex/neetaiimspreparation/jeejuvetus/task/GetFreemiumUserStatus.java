/*
 * Sends the user's subscription status to an endpoint named by the caller and passes the raw
 * response string to GetFreemiumResponse.getFreemiumStatus. The action name becomes both the last
 * path segment of the URL and the action field of the body. The constructor reads the user id from
 * shared preferences and sends the request at once. The checksum covers only the user id and the
 * board id, so neither the action nor the status is signed.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.GetFreemiumResponse;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFreemiumUserStatus {

    private Context context;
    private String boardId;
    private String userId;
    private String action;
    /**
     * The empty default is always replaced by the constructor argument.
     */
    private String user_subscription_status ="";
    private GetFreemiumResponse successResponseDialog;

    public GetFreemiumUserStatus(Context context, GetFreemiumResponse successResponseDialog, String action,String user_subscription_status) {
        this.context = context;
        this.action = action;
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        userId = preferences.getString(PPUConstants.USERID, "");
        this.user_subscription_status = user_subscription_status;
        this.successResponseDialog = successResponseDialog;
        this.boardId = PPUConstants.JUVETUS_BOARD_ID;
        // Runs after every field is set, because the request body reads all of them.
        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            // For an action "x", the URL is JUVETUS_BASE_URL followed by "/x", so the caller's
            // action must match a path the server exposes.
            String url = PPUConstants.JUVETUS_BASE_URL + "/" + action;
            new GetDataFromPostAPI(context, url, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost(action).toString();
                }

                @Override
                public void onPostExecute(String result) {
                    // A null callback is allowed; the response is then dropped.
                    if (successResponseDialog != null)
                        successResponseDialog.getFreemiumStatus(result);
                }
            }, false);
        } else {
            // With no connection only a toast appears, and getFreemiumStatus is never called.
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String actionName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.action), actionName);
            jsonObject.put(context.getString(R.string.user_status), user_subscription_status);
            jsonObject.put(context.getString(R.string.checksum), createChecksum());
            // Logs the full body and the URL under one tag.
            StaticUtilCommon.printLog("user_subscription_status::",""+jsonObject);
            StaticUtilCommon.printLog("user_subscription_status::", PPUConstants.JUVETUS_BASE_URL + "/" + actionName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    private String createChecksum() {
        String checkSumpwd = "CHECKSUM_PASSWORD_PLACEHOLDER";
        String key = "CHECKSUM_KEY_PLACEHOLDER";
        // For example, user "u7" and board "b1" give "u7:b1:" followed by the key and the
        // password, which is then uppercased and hashed with MD5.
        String value = userId + ":" + boardId + ":" + key + ":" + checkSumpwd;
        String uppercaseValue = value.toUpperCase();
        return WebUtils.getMD5EncryptedString(uppercaseValue);
    }
}

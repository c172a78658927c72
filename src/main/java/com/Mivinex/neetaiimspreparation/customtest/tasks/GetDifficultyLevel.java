/*
 * Asks the server for all difficulty levels of a set of topics and hands the raw reply to a
 * SuccessResponseDialog without inspecting it. The constructor reads class, board and user ids
 * from preferences and sends at once; the topic ids arrive as one ready-made string and are passed
 * through unchanged. Both the endpoint and the checksum salt follow PPUConstants.isNewDashboard.
 */
package com.Mivinex.neetaiimspreparation.customtest.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDifficultyLevel {

    private Context context;
    private String serviceId;
    private String topicIds;
    private SuccessResponseDialog successResponseDialog;
    private String classId, boardId, userId;

    public GetDifficultyLevel(Context context, String serviceId, String topicIds, SuccessResponseDialog successResponseDialog) {
        this.context = context;
        this.serviceId = serviceId;
        this.topicIds = topicIds;
        this.successResponseDialog = successResponseDialog;
        SharedPreferences mPrefs = SharedPrefrences.getPreferences(context);
        this.classId = mPrefs.getString(PPUConstants.USER_CLASS_ID, "");
        this.boardId = mPrefs.getString(PPUConstants.USER_BOARD_ID, "");
        this.userId = mPrefs.getString(PPUConstants.USERID, "");
        // submitRequest must stay after the assignments above, because the body it sends reads
        // every one of them.
        submitRequest();
    }

    private void submitRequest() {
        // Offline, a toast is shown and the callback is never called.
        if (CheckConnection.checkingMyNetworkConncetion(context))
        {
            if (PPUConstants.isNewDashboard)
            {
                new GetDataFromPostAPI(context, PPUConstants.CUSTOM_TEST_BASE_URL, new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        return createJsonToPost("getAllDifficulty").toString();
                    }

                    @Override
                    public void onPostExecute(String result) {
                        // Any reply, error or not, is forwarded as is; parsing is left to the
                        // callback.
                        successResponseDialog.onSuccess(result);
                    }
                });
            }
            else
            {
                new GetDataFromPostAPI(context, PPUConstants.CUSTOM_TEST_BASE_URL_OLD, new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        return createJsonToPost("getAllDifficulty").toString();
                    }

                    @Override
                    public void onPostExecute(String result) {
                        successResponseDialog.onSuccess(result);
                    }
                });
            }
        } else {
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.student_type), PPUConstants.student_type);
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.service_id), serviceId);
            jsonObject.put(context.getString(R.string.action), action);
            // topicIds is sent in the body but is not one of the checksum fields.
            jsonObject.put(context.getString(R.string.topic_ids), topicIds);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum(String action) {
        String checksum = "";
        // The old-dashboard branch uses the SALT_EMSCC2 and API_KEY_EMSCC2 pair, not the
        // SALT_EMSCC pair of the rack request, so swapping constants between the two requests
        // would change their signatures.
        if (PPUConstants.isNewDashboard)
        {
            // Example: user u7, board 3, class 11, service 5 give
            // u7:<student_type>:3:11:getAllDifficulty:5: followed by the fixed suffix; the whole
            // string is then uppercased, making the action GETALLDIFFICULTY, and hashed.
            checksum = userId + ":" + PPUConstants.student_type + ":" + boardId + ":" + classId + ":" + action + ":" + serviceId + ":NEW_DASHBOARD_SALT:NEW_DASHBOARD_API_KEY";
        }
        else
        {
            checksum = userId + ":" + PPUConstants.student_type + ":" + boardId + ":" + classId + ":" + action + ":" + serviceId + ":" + PPUConstants.SALT_EMSCC2 + ":" + PPUConstants.API_KEY_EMSCC2;
        }
        // Uppercasing means ids that differ only by letter case give the same checksum.
        return WebUtils.getMD5EncryptedString(checksum.toUpperCase());
    }
}

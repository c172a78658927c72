/*
 * Loads content related to a rack, identified by rack id and rack type id, for one class, and
 * delivers the raw response to GetYourChoice.getVideoQuestion. The constructor captures these
 * inputs plus the stored user id and the fixed board id, then submits at once. GetDataFromPostAPI
 * pulls the body from createJsonToPost and passes the result to onPostExecute. The request goes to
 * the search base URL rather than the main one, and while offline nothing happens beyond a toast.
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
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.GetYourChoice;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRelatedVideoQueTask {
    private Context context;
    private GetYourChoice successResponseDialog;
    private String userId, boardId, classId, rack_id, rack_type_id;

    public GetRelatedVideoQueTask(Context context, GetYourChoice successResponseDialog,
                                  String rack_id, String rack_type_id, String classId) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.rack_id = rack_id;
        this.rack_type_id = rack_type_id;
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        userId = sharedPreferences.getString(PPUConstants.USERID, "");
        boardId = PPUConstants.JUVETUS_BOARD_ID;
        // classId is set before submitRequest runs on the next line, because both the body and the
        // checksum read it.
        this.classId = classId;
        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.JUVETUS_SEARCH_BASE_URL +
                    "/get_rack_related_data", new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("get_rack_related_data").toString();
                }

                @Override
                public void onPostExecute(String result) {
                    // A null callback silently discards the response.
                    if (successResponseDialog != null)
                        successResponseDialog.getVideoQuestion(result);
                }

            });
        } else
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject object = new JSONObject();
        try {
            object.put(context.getString(R.string.board_id), boardId);
            object.put(context.getString(R.string.class_id), classId);
            object.put(context.getString(R.string.user_id), userId);
            object.put(context.getString(R.string.rack_id), rack_id);
            object.put(context.getString(R.string.rack_type_id), rack_type_id);
            object.put(context.getString(R.string.action), action);
            object.put(context.getString(R.string.checksum), createChecksum(action));
            StaticUtilCommon.printLog("Question Details::::::::::::", object.toString() + "");
            StaticUtilCommon.printLog("Question Details::::::::::::", PPUConstants.JUVETUS_BASE_URL +
                    "/get_rack_related_data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private String createChecksum(String action) {
        // Joins userId, boardId, classId, action and rack_id in that order with colons and the key
        // suffix, then upper-cases the string before hashing. rack_type_id is sent in the body but
        // is not covered by the checksum. With user "u7", board "B", class "12" and rack "r3", the
        // input begins "U7:B:12:GET_RACK_RELATED_DATA:R3:".
        return WebUtils.getMD5EncryptedString((userId + ":" + boardId + ":" + classId +
                ":" + action + ":" + rack_id + ":" + "CHECKSUM_KEY:CHECKSUM_SECRET").toUpperCase());
    }
}

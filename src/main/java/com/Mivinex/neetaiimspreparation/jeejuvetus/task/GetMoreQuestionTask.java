/*
 * Fetches another page of items for a rack and passes the raw response string to
 * GetYourChoice.getMoreItem. The caller supplies the rack id, rack type, index range and class;
 * the board comes from a constant and the user id from shared preferences. The constructor sends
 * the request at once. The body carries numeric start and end indexes, and the checksum signs
 * user, board, class, the action name and the rack id.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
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

import org.json.JSONException;
import org.json.JSONObject;

public class GetMoreQuestionTask {

    private Context context;
    private GetYourChoice successResponseDialog;
    private String boardId;
    private String userId;
    private String classId;
    private String rack_id;
    private String rack_type_id;
    /**
     * Both default to 0 but are always overwritten by the constructor.
     */
    int startIndex = 0;
    int endIndex = 0;


    public GetMoreQuestionTask(Context context, GetYourChoice successResponseDialog, String rack_id, String rack_type_id, int startIndex, int endIndex, String classId) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.rack_id = rack_id;
        this.rack_type_id = rack_type_id;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        userId = preferences.getString(PPUConstants.USERID, "");
        this.boardId = PPUConstants.JUVETUS_BOARD_ID;
        // Class comes from the caller, while the board is a fixed constant.
        this.classId = classId;
        // Must run after all fields are set, since the request body reads them.
        submitRequest();
    }

    private void submitRequest() {

        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            String url = PPUConstants.JUVETUS_SEARCH_BASE_URL + "/" + "get_rack_related_details";
            // This name is repeated as a literal inside createChecksum, so a rename must change
            // both places to keep URL, action and checksum in step.
            String actionName = "get_rack_related_details";


            new GetDataFromPostAPI(context, url, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost(actionName).toString();
                }

                @Override
                public void onPostExecute(String result) {
                    // A null callback discards the response.
                    if (successResponseDialog != null)
                        successResponseDialog.getMoreItem(result);
                }
            }, false);
        } else {
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String actionName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.rack_id), rack_id);
            jsonObject.put(context.getString(R.string.rack_type_id), rack_type_id);
            // The indexes go in as JSON numbers, not strings.
            jsonObject.put(context.getString(R.string.start_index), startIndex);
            jsonObject.put(context.getString(R.string.end_index), endIndex);
            jsonObject.put(context.getString(R.string.action), actionName);
            jsonObject.put(context.getString(R.string.checksum), createChecksum());
            Log.e("Question Details::::::::::::", "" + jsonObject.toString());
            Log.e("Question Details::::::::::::", PPUConstants.JUVETUS_BASE_URL + "/" + "get_question_details");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum() {
        String checkSumpwd = "CHECKSUM_PASSWORD_PLACEHOLDER";
        String key = "CHECKSUM_KEY_PLACEHOLDER";
        // Rack type and indexes are not signed. For example, user "u7", board "b1", class "11" and
        // rack "r3" give "u7:b1:11:get_rack_related_details:r3:" followed by the key and the
        // password.
        String value = userId + ":" + boardId + ":" + classId + ":" + "get_rack_related_details" + ":" + rack_id + ":" + key + ":" + checkSumpwd;

        // Uppercasing before MD5 makes the checksum independent of letter case in the inputs.
        String uppercaseValue = value.toUpperCase();
        return WebUtils.getMD5EncryptedString(uppercaseValue);
    }

}

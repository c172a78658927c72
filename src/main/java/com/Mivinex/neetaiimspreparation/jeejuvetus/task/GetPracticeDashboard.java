/*
 * Requests the practice dashboard for one class from the remote service as soon as the object is
 * constructed, and hands the raw response string to the SuccessResponseDialog listener. The
 * constructor gathers the stored user id, the fixed board id and the caller's class id, then calls
 * submitRequest. GetDataFromPostAPI asks the anonymous listener for the body, which comes from
 * createJsonToPost, and later delivers the result to onPostExecute. Without a network connection
 * only a toast is shown and the listener is never called.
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
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPracticeDashboard {
    private Context context;
    private SuccessResponseDialog listener;
    private String boardId;
    private String userId;
    private String classId;

    public GetPracticeDashboard(Context context, String classId, SuccessResponseDialog listener) {
        this.context = context;
        this.listener = listener;
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        // Falls back to an empty string when no user id is stored, and the request is still sent
        // with it.
        userId = sharedPreferences.getString(PPUConstants.USERID, "");
        boardId = PPUConstants.JUVETUS_BOARD_ID;
        this.classId = classId;
        // This call must stay last, because the request body is built from the fields assigned
        // above.
        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.JUVETUS_BASE_URL + "/get_practice_dashboard", new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("get_practice_dashboard").toString();
                }

                @Override
                public void onPostExecute(String result) {
                    // There is no null check here, so the constructor requires a non-null
                    // listener.
                    listener.onSuccess(result);
                }
            }, false);
        } else
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject object = new JSONObject();
        try {
            object.put(context.getString(R.string.user_id), userId);
            object.put(context.getString(R.string.board_id), boardId);
            object.put(context.getString(R.string.class_id), classId);
            object.put(context.getString(R.string.action), action);
            object.put(context.getString(R.string.checksum), createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private String createChecksum(String action) {
        // The board id, class id, action and fixed key suffix are joined with colons, upper-cased
        // as a whole, and then passed to WebUtils.getMD5EncryptedString. For board "B" and class
        // "12" the input starts "B:12:GET_PRACTICE_DASHBOARD:". userId is sent in the body but is
        // not part of the checksum.
        return WebUtils.getMD5EncryptedString((boardId + ":" + classId + ":" + action + ":" + "CHECKSUM_KEY:CHECKSUM_SECRET").toUpperCase());
    }
}

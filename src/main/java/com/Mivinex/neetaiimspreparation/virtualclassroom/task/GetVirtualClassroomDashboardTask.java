/*
 * Requests the short-term/long-term dashboard for the stored user as soon as it is constructed,
 * with no separate execute call. It posts a JSON body through GetDataFromPostAPI and forwards the
 * raw response to the GetResponse callback. The constructor loads the ids from preferences first
 * and then calls submitRequest. When there is no network connection, only a toast is shown and the
 * callback is never invoked.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks.GetResponse;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVirtualClassroomDashboardTask {

    private Context context;
    private GetResponse successResponseDialog;
    private String classId;
    private String boardId;
    private String userId;
    private int courseTypeId;
    private String batchId;

    private String paperType;

    public GetVirtualClassroomDashboardTask(Context context, GetResponse successResponseDialog, String paperType, String batchId) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.paperType = paperType;
        this.batchId = batchId;
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        classId = sharedPreferences.getString(PPUConstants.USER_OLD_CLASS_ID, "");
        boardId = sharedPreferences.getString(PPUConstants.USER_OLD_BOARD_ID, "");
        userId = sharedPreferences.getString(PPUConstants.USERID, "");
        courseTypeId = SharedPrefrences.getUserCourseID(context);
        // Called last so that every field read by createJsonToPost and createChecksum has been
        // assigned.
        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.COMMON_BASE_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    // The body is built only when GetDataFromPostAPI asks for it, from the field
                    // values at that moment.
                    return createJsonToPost("get_shortterm_longterm_dashboard").toString();
                }

                @Override
                public void onPostExecute(String response) {
                    // A null listener is tolerated, and the response is passed on unparsed.
                    if (successResponseDialog != null) successResponseDialog.itemListener(response);
                }
            });
        } else {
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * JSON keys come from string resources, so changing a resource changes the posted key.
     * language_id is fixed at "1", and under org.json a null paperType or batchId removes that key
     * instead of sending it.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject jsonToPost = new JSONObject();
        try {
            jsonToPost.put(context.getString(R.string.user_id), userId);
            jsonToPost.put(context.getString(R.string.student_type), PPUConstants.student_type);
            jsonToPost.put(context.getString(R.string.board_id), boardId);
            jsonToPost.put(context.getString(R.string.class_id), classId);
            jsonToPost.put(context.getString(R.string.action), action);
            jsonToPost.put(context.getString(R.string.course_flag), courseTypeId);
            jsonToPost.put(context.getString(R.string.paper_type), paperType);
            jsonToPost.put(context.getString(R.string.language_id), "1");
            jsonToPost.put(context.getString(R.string.batch_id), batchId);
            jsonToPost.put(context.getString(R.string.checksum), createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonToPost;
    }

    /**
     * Joins user, student type, board, class, action, paper type, course type, salt and a fixed
     * key literal with colons, then upper-cases the whole string before hashing. language_id and
     * batch_id are not covered. For example, userId "12", the dashboard action and a null
     * paperType contribute "12", "GET_SHORTTERM_LONGTERM_DASHBOARD" and "NULL".
     */
    private String createChecksum(String action) {
        String inputString = userId + ":"
                + PPUConstants.student_type + ":"
                + boardId + ":"
                + classId + ":"
                + action + ":"
                + paperType + ":"
                + courseTypeId + ":"
                + PPUConstants.COMMON_SALT + ":"
                + "YOUR_CHECKSUM_KEY";

        return WebUtils.getMD5EncryptedString(inputString.toUpperCase());
    }
}

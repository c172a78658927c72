/*
 * Fetches crash-course dashboard data as soon as it is constructed. The constructor stores the
 * paper type and batch id, reads user, board, class and course ids from preferences, then calls
 * submitRequest. With a network connection, GetDataFromPostAPI asks the listener for the JSON body
 * and hands the result to SuccessResponseDialog.onSuccess; without one, a toast reports the
 * problem and no callback is made. The body's keys come from string resources, and the checksum is
 * built from several of the body's values.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.tasks;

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

public class GetCrashCourseDashboardData {
    private Context context;
    private SuccessResponseDialog successResponseDialog;
    private String userId, boardId, classId, paperType, batchId;
    private int courseTypeId;

    public GetCrashCourseDashboardData(Context context, SuccessResponseDialog successResponseDialog, String paperType, String batchId) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;
        this.paperType = paperType;
        this.batchId = batchId;
        SharedPreferences mPref = SharedPrefrences.getPreferences(context);
        classId = mPref.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = mPref.getString(PPUConstants.USER_BOARD_ID, "");
        userId = mPref.getString(PPUConstants.USERID, "");
        // The course id comes from its own preference helper and is sent under the course_flag
        // key.
        courseTypeId = SharedPrefrences.getUserCourseID(context);
        // This call must stay last, because the request body reads every field set above; calling
        // it earlier would send empty or null values.
        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            // The body is supplied through the returnJSONStringToPost callback rather than passed
            // in directly.
            new GetDataFromPostAPI(context, PPUConstants.COMMON_BASE_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("get_shortterm_longterm_dashboard").toString();
                }

                @Override
                public void onPostExecute(String result) {
                    successResponseDialog.onSuccess(result);
                }
            });
        } else {
            // When offline, only a toast is shown and successResponseDialog is never called, so a
            // caller waiting on it gets no result.
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Keys are looked up from string resources, so changing a resource value changes what
            // the server receives.
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.student_type), PPUConstants.student_type);
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.course_flag), courseTypeId);
            jsonObject.put(context.getString(R.string.paper_type), paperType);
            // Language id is fixed to "1" and is not part of the checksum.
            jsonObject.put(context.getString(R.string.language_id), "1");
            jsonObject.put(context.getString(R.string.batch_id), batchId);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum(String action) {
        // Fields are joined with colons in a fixed order that differs from the body's key order,
        // and batch_id and language_id are left out. Any change here must match what the server
        // hashes.
        String total = userId + ":" + PPUConstants.student_type + ":" + boardId + ":" + classId + ":" + action + ":" + paperType + ":" + courseTypeId + ":" + PPUConstants.COMMON_SALT + ":CHECKSUM_SECRET_PLACEHOLDER";
        // The whole string is uppercased before hashing, so the letter case of the ids or paper
        // type does not change the checksum.
        String checksum = WebUtils.getMD5EncryptedString(total.toUpperCase());
        return checksum;
    }
}

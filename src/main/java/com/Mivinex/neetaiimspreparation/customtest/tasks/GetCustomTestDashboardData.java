/*
 * Requests the custom-test dashboard data for the current student and passes the reply on only
 * when it is not a status-false error. The constructor loads class, board, user and course ids,
 * then sends the request at once through GetDataFromPostAPI to the older custom-test URL, whatever
 * PPUConstants.isNewDashboard says. createJsonToPost builds the body and createChecksum signs it.
 */
package com.Mivinex.neetaiimspreparation.customtest.tasks;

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
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCustomTestDashboardData {

    private Context context;
    private String serviceId;
    private SuccessResponseDialog successResponseDialog;
    private String classId, boardId, userId;
    private int courseId;

    public GetCustomTestDashboardData(Context context, String serviceId , SuccessResponseDialog successResponseDialog) {
        this.context = context;
        this.serviceId = serviceId;
        this.successResponseDialog = successResponseDialog;
        SharedPreferences mPrefs = SharedPrefrences.getPreferences(context);
        this.classId = mPrefs.getString(PPUConstants.USER_CLASS_ID, "");
        this.boardId = mPrefs.getString(PPUConstants.USER_BOARD_ID, "");
        this.userId = mPrefs.getString(PPUConstants.USERID, "");
        // The course id is read as an int through its own helper, not from the same preferences
        // lookup, and must be set before submitRequest runs on the next line.
        this.courseId = SharedPrefrences.getUserCourseID(context);
        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context))
        {
            new GetDataFromPostAPI(context, PPUConstants.CUSTOM_TEST_BASE_URL_OLD, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost("getCustomTestsDashboardData").toString();
                }

                @Override
                public void onPostExecute(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        // A reply whose status is the text false in any case, such as FALSE, is
                        // only logged and the callback is skipped; a reply without status, or with
                        // any other value, goes to onSuccess.
                        if (jsonObject.has("status") && jsonObject.optString("status").equalsIgnoreCase("false"))
                        {
                            Log.e("EXCEPTION_ERROR" , result);
                        }
                        else
                        {
                            successResponseDialog.onSuccess(result);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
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
            // The int course id is sent under the key named by R.string.course_flag.
            jsonObject.put(context.getString(R.string.course_flag), courseId);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum(String action) {
        // Unlike the other requests, the course id sits between serviceId and the salt. Example:
        // user u7, board 3, class 11, service 5, course 2 give
        // u7:<student_type>:3:11:getCustomTestsDashboardData:5:2:<salt>:COMMON_API_KEY, uppercased
        // as a whole before hashing.
        String checksum = userId + ":" + PPUConstants.student_type + ":" + boardId + ":" + classId + ":" + action + ":" + serviceId + ":" + courseId + ":" + PPUConstants.COMMON_SALT + ":COMMON_API_KEY";

        return WebUtils.getMD5EncryptedString(checksum.toUpperCase());
    }
}

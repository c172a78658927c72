/*
 * Sends a student's doubt-session request to the online-lecture endpoint, carrying subject,
 * chapter, topic, faculty, the query text and any attached file data. The constructor copies those
 * values out of a Bundle under the public *_KEY names and adds the student's ids, name and
 * subscription flag from shared preferences. It then calls submitRequest, so constructing an
 * object sends the request. The reply's status decides which message goes to
 * SuccessResponseDialog.onSuccess.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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

public class SumitRequest {
    private Context context;
    private String boardId;
    private String classId;
    private String userId;
    private String subscriptionStatus;
    private String subjectId;
    private String chapterId;
    private String topicId;
    private String facultyId;
    private String videoCategory;
    private String languageId;
    private String requestType;
    private String fileData;
    private String query;
    private String appName;
    private String containerId;
    private String studenName;
    private String satisfiedData;
    private String platform;

    private SuccessResponseDialog successResponseDialog;
    /**
     * These are the keys callers must use when filling the Bundle passed to the constructor. A key
     * left out of the Bundle reads back as null from getString.
     */
    public static final String CONTAINER_ID_KEY = "contaner_id";
    public static final String SUBJECT_ID_KEY = "subject_id";
    public static final String CHAPTER_ID_KEY = "chapter_id";
    public static final String TOPIC_ID_KEY = "topic_id";
    public static final String FACULTY_ID_KEY = "faculty_id";
    public static final String VIDEO_CATEGORY_KEY = "video_category";
    public static final String QUERY_KEY = "query";
    public static final String REQUEST_TYPE_KEY = "request_type";
    public static final String FILE_DATA_KEY = "file_data";

    public SumitRequest(Context context, Bundle bundle, SuccessResponseDialog successResponseDialog) {
        this.context = context;
        this.successResponseDialog = successResponseDialog;



        this.containerId = bundle.getString(CONTAINER_ID_KEY);
        this.subjectId = bundle.getString(SUBJECT_ID_KEY);
        this.chapterId = bundle.getString(CHAPTER_ID_KEY);
        this.topicId = bundle.getString(TOPIC_ID_KEY);
        this.facultyId = bundle.getString(FACULTY_ID_KEY);
        this.videoCategory = bundle.getString(VIDEO_CATEGORY_KEY);
        this.query = bundle.getString(QUERY_KEY);
        this.fileData = bundle.getString(FILE_DATA_KEY);
        this.requestType = bundle.getString(REQUEST_TYPE_KEY);

        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        // videoCategory must be present in the Bundle, because equalsIgnoreCase is called on it
        // directly. A value of "2" replaces the stored class id with
        // PPUConstants.CRASH_COURSE_CLASS_ID; any other value uses USER_CLASS_ID from preferences.
        if (videoCategory.equalsIgnoreCase("2")){
            this.classId = PPUConstants.CRASH_COURSE_CLASS_ID;
        }else {
            this.classId = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        }
        this.boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        this.userId = preferences.getString(PPUConstants.USERID, "");
        this.studenName = preferences.getString(PPUConstants.USERNAME, "");
        // Subscription status defaults to the string "0" when the preference has never been
        // stored, while the other preference values default to empty strings.
        this.subscriptionStatus = preferences.getString(PPUConstants.ISSUBSCRIBEPACKACTIVE, "0");
        this.languageId = PPUConstants.LANGUAGE_ID_VALUE;
        this.appName = PPUConstants.IIT_APP_BASE_CODE;
        // The platform and satisfied-data values are the same for every request this class builds.
        this.platform = "android";
        this.satisfiedData = "0";
        submitRequest();
    }

    private void submitRequest() {
        boolean checkNetWorkConnection = CheckConnection
                .checkingMyNetworkConncetion(context);

        if (checkNetWorkConnection) {
            new GetDataFromPostAPI(context,
                    PPUConstants.ONLINE_LECTURE_REQUEST,
                    new GetDataFromPostAPIListener() {

                        @Override
                        public String returnJSONStringToPost() {
                            String jsonObjectRequest = createJsonToPost(
                                    "request_doubt_session").toString();

                            return jsonObjectRequest;
                        }

                        @Override
                        public void onPostExecute(String result) {
                            // Only a status equal to Success, ignoring case, yields the fixed
                            // doubt_message text. Any other status sends the server's message
                            // field, which optString turns into an empty string if it is absent.
                            // Both outcomes go through onSuccess, so the listener cannot tell them
                            // apart from the call alone. Text that is not valid JSON is caught,
                            // and no callback runs.
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String status = jsonObject.optString("status");
                                if (status.equalsIgnoreCase("Success")){
                                    successResponseDialog.onSuccess(LanguageConstants.doubt_message);

                                }else {
                                    successResponseDialog.onSuccess(jsonObject.optString("message"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } else {
            // When offline, a toast with the internet_problem text is shown and the listener is
            // never called.
            Toast.makeText(context, LanguageConstants.internet_problem,
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Field names come from string resources, except app_name, which is a literal key. The
     * checksum goes in last and is computed from fields set at construction.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(context.getString(R.string.student_id), userId);
            jsonObject.put(context.getString(R.string.student_name), studenName);
            jsonObject.put(context.getString(R.string.board_id), boardId);
            jsonObject.put(context.getString(R.string.class_id), classId);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.subject_id), subjectId);
            jsonObject.put(context.getString(R.string.chapter_id), chapterId);
            jsonObject.put(context.getString(R.string.topic_id), topicId);
            jsonObject.put(context.getString(R.string.faculty_id), facultyId);
            jsonObject.put(context.getString(R.string.container_id), containerId);
            jsonObject.put(context.getString(R.string.subscription_status), subscriptionStatus);
            jsonObject.put("app_name", appName);
            jsonObject.put(context.getString(R.string.platform), platform);
            jsonObject.put(context.getString(R.string.satisfied_data), satisfiedData);
            jsonObject.put(context.getString(R.string.language_id), languageId);
            jsonObject.put(context.getString(R.string.video_category), videoCategory);
            jsonObject.put(context.getString(R.string.request_type), requestType);
            jsonObject.put(context.getString(R.string.query), query);
            jsonObject.put(context.getString(R.string.filedata), fileData);
            jsonObject.put(context.getString(R.string.checksum),
                    createChecksum(action));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Joins bizzKey, userId, boardId, classId, containerId, action and salt with colons, in that
     * order, upper-cases the result and hashes it with WebUtils.getMD5EncryptedString. For user
     * "u1", board "b1", class "c2", container "k3" and action request_doubt_session, the middle of
     * the input reads ":U1:B1:C2:K3:REQUEST_DOUBT_SESSION:". Changing the order or the separator
     * changes the hash.
     */
    private String createChecksum(String action) {
        String salt = PPUConstants.COMMON_SALT;
        String bizzKey = "YOUR_BIZZ_KEY";
        String checksum = WebUtils.getMD5EncryptedString((bizzKey + ":" + userId +
                ":" + boardId + ":" + classId + ":" + containerId + ":" + action + ":" + salt)
                .toUpperCase());
        return checksum;
    }
}

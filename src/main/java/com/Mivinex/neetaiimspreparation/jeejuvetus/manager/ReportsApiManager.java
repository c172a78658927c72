/*
 * Requests four kinds of report data: practice test, mock (test-wise), subject-wise and paper
 * syllabus. Each public hit method builds a GetDataFromPostAPI call from three parts: an endpoint
 * URL, a returnJSONStringToPost that serialises a request from the matching prepare method, and an
 * onPostExecute that parses the reply with Gson. The result goes only to a listener that the
 * passed Context itself implements. The first three requests read user, class and board ids from
 * shared preferences and sign them with an MD5 checksum over colon-joined, upper-cased fields plus
 * two salt strings. The syllabus request is signed over its own arguments only.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.MockTestReportsResponse;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.PracticeTestReportsResponse;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SubjectWiseReportsResponse;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SyllabusListResponse;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.google.gson.Gson;
import com.torvirix.network.NetworkConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportsApiManager {

    private static ReportsApiManager instance;

    /**
     * Double-checked creation: the unlocked read is a fast path, and the null test inside the lock
     * stops two threads from each building an instance.
     */
    public static ReportsApiManager getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (ReportsApiManager.class) {
            if(instance == null) {
                instance = new ReportsApiManager();
            }
            return instance;
        }
    }

    private ReportsApiManager() {
    }

    /**
     * The Context does two jobs here: it reads preferences and it is the callback target. An
     * Activity that does not implement PracticeTestReportsApiListener still sends the request, but
     * its reply is dropped.
     */
    public void hitPracticeTestReportsApi(final Context context, final String assignAutoId, final String evaluationCategoryId) {
        final PracticeTestReportsApiListener practiceTestReportsApiListener = (context instanceof PracticeTestReportsApiListener ? (PracticeTestReportsApiListener) context : null);
        new GetDataFromPostAPI(
                context,
                PPUConstants.JUVETUS_BASE_URL + "/get_practice_test_report",
                new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        // Stays "" if building the request throws, so an empty body is posted
                        // rather than the call being aborted.
                        String requestString = "";
                        try {
                            JSONObject requestJsonObject = preparePracticeTestReportsApiRequest(context, assignAutoId,evaluationCategoryId);
                            requestString = String.valueOf(requestJsonObject);
                            // drop the escape backslashes JSONObject adds (e.g. before '/')
                            requestString = requestString.replace("\\", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return requestString;
                    }

                    @Override
                    public void onPostExecute(String resposneString) {
                        try {
                            Gson gson = new Gson();
                            // Parsing into a JSONObject first makes a reply that is not a JSON
                            // object fail here, before Gson runs. That failure, like any other in
                            // this block, is only printed, and the listener is never told.
                            JSONObject responseJsonObject = new JSONObject(resposneString);
                            PracticeTestReportsResponse response = gson.fromJson(responseJsonObject.toString(), PracticeTestReportsResponse.class);
                            if (practiceTestReportsApiListener != null) {
                                practiceTestReportsApiListener.handlePracticeTestReportsApiResponse(response);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                true
        );
    }

    /**
     * Missing preference values default to "" and are still signed and sent. A JSONException from
     * put is printed, and the object built so far is still returned.
     */
    private JSONObject preparePracticeTestReportsApiRequest(Context context, String assignAutoId,String evaluationCategoryId) {

        SharedPreferences preferences = SharedPrefrences.getPreferences(context);

        final String userId = preferences.getString(PPUConstants.USERID,"");
        String className = preferences.getString(PPUConstants.USER_CLASS_ID,"");
        String boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");

        // Field order in the checksum is assignAutoId, userId, boardId, class id,
        // evaluationCategoryId, then the two salts. For example, 5, 42, 7, 11 and 3 give
        // "5:42:7:11:3:CHECKSUM_SALT_1:CHECKSUM_SALT_2". That string is upper-cased before
        // hashing, so lower-case letters in any id do not change the checksum.
        String checksumString = assignAutoId + ":"
                + userId + ":"
                + boardId + ":"
                + className + ":"
                + evaluationCategoryId + ":"
                + "CHECKSUM_SALT_1" + ":"
                + "CHECKSUM_SALT_2";
        String checksum = NetworkConnection.checkSumMD5(checksumString.toUpperCase());

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("student_id", userId);
            jsonObject.put("action", "get_practice_test_report");
            jsonObject.put("evaluation_category_id", evaluationCategoryId);
            jsonObject.put("board_id",boardId);
            jsonObject.put("class_id",className);
            jsonObject.put("assign_auto_id",assignAutoId);
            jsonObject.put("checksum", checksum);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Same flow as hitPracticeTestReportsApi, but the endpoint is get_test_wise_report and the
     * reply becomes MockTestReportsResponse for a Context implementing MockTestReportsApiListener.
     */
    public void hitMockTestReportsApi(final Context context, final String assignAutoId, final String evaluationCategoryId) {
        final MockTestReportsApiListener mockTestReportsApiListener = (context instanceof MockTestReportsApiListener ? (MockTestReportsApiListener) context : null);
        new GetDataFromPostAPI(
                context,
                PPUConstants.JUVETUS_BASE_URL + "/get_test_wise_report",
                new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        String requestString = "";
                        try {
                            JSONObject requestJsonObject = prepareMockTestReportsApiRequest(context, assignAutoId,evaluationCategoryId);
                            requestString = String.valueOf(requestJsonObject);
                            // Strips every backslash from the serialised JSON, exactly as in the
                            // practice request.
                            requestString = requestString.replace("\\", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return requestString;
                    }

                    @Override
                    public void onPostExecute(String resposneString) {
                        try {
                            Gson gson = new Gson();
                            JSONObject responseJsonObject = new JSONObject(resposneString);
                            // Reply errors are printed and otherwise swallowed. Missing JSON
                            // fields leave the model's fields at their defaults.
                            MockTestReportsResponse response = gson.fromJson(responseJsonObject.toString(), MockTestReportsResponse.class);
                            if (mockTestReportsApiListener != null) {
                                mockTestReportsApiListener.handleMockTestReportsApiResponse(response);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                true
        );
    }

    /**
     * Signs the same five fields in the same order as the practice request. Only the action value
     * differs, so the two requests produce the same checksum for the same inputs.
     */
    private JSONObject prepareMockTestReportsApiRequest(Context context, String assignAutoId,String evaluationCategoryId) {

        SharedPreferences preferences = SharedPrefrences.getPreferences(context);

        final String userId = preferences.getString(PPUConstants.USERID,"");
        String className = preferences.getString(PPUConstants.USER_CLASS_ID,"");
        String boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");

        String checksumString = assignAutoId + ":"
                + userId + ":"
                + boardId + ":"
                + className + ":"
                + evaluationCategoryId + ":"
                + "CHECKSUM_SALT_1" + ":"
                + "CHECKSUM_SALT_2";
        String checksum = NetworkConnection.checkSumMD5(checksumString.toUpperCase());

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("student_id", userId);
            jsonObject.put("action", "get_test_wise_report");
            jsonObject.put("evaluation_category_id", evaluationCategoryId);
            jsonObject.put("board_id",boardId);
            jsonObject.put("class_id",className);
            jsonObject.put("assign_auto_id",assignAutoId);
            jsonObject.put("checksum", checksum);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Same flow again, for the get_subject_wise_report endpoint, with the reply delivered as
     * SubjectWiseReportsResponse to a Context implementing SubjectWiseReportsApiListener.
     */
    public void hitSubjectWiseReportsApi(final Context context, final String assignAutoId, final String evaluationCategoryId) {
        final SubjectWiseReportsApiListener subjectWiseReportsApiListener = (context instanceof SubjectWiseReportsApiListener ? (SubjectWiseReportsApiListener) context : null);
        new GetDataFromPostAPI(
                context,
                PPUConstants.JUVETUS_BASE_URL + "/get_subject_wise_report",
                new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        String requestString = "";
                        try {
                            // The caller's evaluationCategoryId is passed as the paperType
                            // argument of the prepare method.
                            JSONObject requestJsonObject = prepareSubjectWiseReportsApiRequest(context, assignAutoId,evaluationCategoryId);
                            requestString = String.valueOf(requestJsonObject);
                            requestString = requestString.replace("\\", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return requestString;
                    }

                    @Override
                    public void onPostExecute(String resposneString) {
                        try {
                            Gson gson = new Gson();
                            JSONObject responseJsonObject = new JSONObject(resposneString);
                            SubjectWiseReportsResponse response = gson.fromJson(responseJsonObject.toString(), SubjectWiseReportsResponse.class);
                            if (subjectWiseReportsApiListener != null) {
                                subjectWiseReportsApiListener.handleSubjectWiseReportsApiResponse(response);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                true
        );
    }

    /**
     * The checksum layout matches the other report requests, with paperType in the fifth slot.
     * Here that value is sent under the key paper_type instead of evaluation_category_id.
     */
    private JSONObject prepareSubjectWiseReportsApiRequest(Context context, String assignAutoId, String paperType) {

        SharedPreferences preferences = SharedPrefrences.getPreferences(context);

        final String userId = preferences.getString(PPUConstants.USERID,"");
        String className = preferences.getString(PPUConstants.USER_CLASS_ID,"");
        String boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");

        String checksumString = assignAutoId + ":"
                + userId + ":"
                + boardId + ":"
                + className + ":"
                + paperType + ":"
                + "CHECKSUM_SALT_1" + ":"
                + "CHECKSUM_SALT_2";
        String checksum = NetworkConnection.checkSumMD5(checksumString.toUpperCase());

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("student_id", userId);
            jsonObject.put("action", "get_subject_wise_report");
            // The value placed under paper_type is the same one hashed in the fifth checksum slot,
            // so both must come from the same string.
            jsonObject.put("paper_type", paperType);
            jsonObject.put("board_id",boardId);
            jsonObject.put("class_id",className);
            jsonObject.put("assign_auto_id",assignAutoId);
            jsonObject.put("checksum", checksum);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Posts to JUVETUS_HIGH_BASE_URL, not JUVETUS_BASE_URL. The Context is used only to start the
     * call and to find a SyllabusListApiListener; no preferences are read.
     */
    public void hitSyllabusListApi(final Context context, final String paperId, final String paperType) {
        final SyllabusListApiListener syllabusListApiListener = (context instanceof SyllabusListApiListener ? (SyllabusListApiListener) context : null);
        new GetDataFromPostAPI(
                context,
                PPUConstants.JUVETUS_HIGH_BASE_URL + "/paper_syllabus_list",
                new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        String requestString = "";
                        try {
                            // Unlike the other requests, this one takes nothing from preferences,
                            // so it depends only on paperId and paperType.
                            JSONObject requestJsonObject = prepareSyllabusListApiRequest(paperId,paperType);
                            requestString = String.valueOf(requestJsonObject);
                            requestString = requestString.replace("\\", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return requestString;
                    }

                    @Override
                    public void onPostExecute(String resposneString) {
                        try {
                            Gson gson = new Gson();
                            JSONObject responseJsonObject = new JSONObject(resposneString);
                            SyllabusListResponse response = gson.fromJson(responseJsonObject.toString(), SyllabusListResponse.class);
                            if (syllabusListApiListener != null) {
                                syllabusListApiListener.handleSyllabusListApiResponse(response);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                true
        );
    }

    /**
     * Signs only paperType and paperId, with paperType first even though paper_id is put first in
     * the JSON. For example, type "A" and id "9" give "A:9:CHECKSUM_SALT_1:CHECKSUM_SALT_2" before
     * upper-casing and hashing.
     */
    private JSONObject prepareSyllabusListApiRequest(String paperId,String paperType) {

        String checksumString = paperType + ":"
                + paperId + ":"
                + "CHECKSUM_SALT_1" + ":"
                + "CHECKSUM_SALT_2";
        String checksum = NetworkConnection.checkSumMD5(checksumString.toUpperCase());

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("paper_id", paperId);
            jsonObject.put("paper_type", paperType);
            jsonObject.put("action", "paper_syllabus_list");
            jsonObject.put("checksum", checksum);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * To receive practice test report replies, the Context passed to hitPracticeTestReportsApi
     * must implement this. It has no error callback, so the implementer gets nothing when the
     * request or parsing fails.
     */
    public interface PracticeTestReportsApiListener {
        void handlePracticeTestReportsApiResponse(PracticeTestReportsResponse practiceTestReportsResponse);
    }

    /**
     * Receives the parsed reply of hitMockTestReportsApi when the calling Context implements it.
     * Failures produce no callback.
     */
    public interface MockTestReportsApiListener {
        void handleMockTestReportsApiResponse(MockTestReportsResponse mockTestReportsResponse);
    }

    /**
     * Receives the parsed reply of hitSubjectWiseReportsApi when the calling Context implements
     * it. Failures produce no callback.
     */
    public interface SubjectWiseReportsApiListener {
        void handleSubjectWiseReportsApiResponse(SubjectWiseReportsResponse subjectWiseReportsResponse);
    }

    /**
     * Receives the parsed reply of hitSyllabusListApi when the calling Context implements it.
     * Failures produce no callback.
     */
    public interface SyllabusListApiListener {
        void handleSyllabusListApiResponse(SyllabusListResponse syllabusListResponse);
    }
}

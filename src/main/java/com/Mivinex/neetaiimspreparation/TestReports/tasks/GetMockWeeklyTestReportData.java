/*
 * Fetches the full report for one weekly or mock test and parses it into a
 * ReportListWeeklyTestModel with the score, subject-wise scores, rank and expert advice. The
 * result goes to an IfaceReportDataWeeklyAdvance callback. The constructors only store parameters
 * and load ids from shared preferences; the caller must then call getWeeklyTestReport to send the
 * request. The POST body and its MD5 checksum depend on the paper type: 13, 21/23 and all others
 * post different fields, and 21/23 also use another endpoint, salt and key. Invalid JSON, status 0
 * and unknown statuses deliver null.
 */
package com.Mivinex.neetaiimspreparation.TestReports.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.interfaces.IfaceReportDataWeeklyAdvance;
import com.Mivinex.neetaiimspreparation.TestReports.models.ExpertAdviceWeeklyModel;
import com.Mivinex.neetaiimspreparation.TestReports.models.RankInfoWeeklyModel;
import com.Mivinex.neetaiimspreparation.TestReports.models.ReportListWeeklyTestModel;
import com.Mivinex.neetaiimspreparation.TestReports.models.ScoreInfoWeeklyTestModel;
import com.Mivinex.neetaiimspreparation.TestReports.models.SubjectWiseScoreWeeklyTestModel;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMockWeeklyTestReportData {

    private String userId;
    private String mTestAssignId;
    private String paperType;

    private Context context;
    private IfaceReportDataWeeklyAdvance ifaceReportDataWeeklyAdvance;
    /**
     * centerId and batchId are sent only for paper types other than 13, 21 and 23, and only when
     * both are non-empty.
     */
    private String centerId;
    private String batchId;
    /**
     * A value of 1 selects the rank model that carries batch-wise and class-wise ranks. Combined
     * with a Parent profile, it also makes preferences() use the child's user id.
     */
    private int isEMSCCUser;
    private String profile_type;
    /**
     * Stays null when the four-argument constructor is used.
     */
    private String resAutoId;

    /**
     * Used when a result auto id is known; only paper types 21 and 23 post it.
     */
    public GetMockWeeklyTestReportData(Context context, String paperType, String mTestAssignId, String resAutoId, IfaceReportDataWeeklyAdvance ifaceReportDataWeeklyAdvance) {
        this.context = context;
        this.paperType = paperType;
        this.mTestAssignId = mTestAssignId;
        this.resAutoId = resAutoId;
        this.ifaceReportDataWeeklyAdvance = ifaceReportDataWeeklyAdvance;
        preferences();
    }

    /**
     * Leaves resAutoId null, so no res_auto_id key is posted for types 21 and 23.
     */
    public GetMockWeeklyTestReportData(Context context, String paperType, String mTestAssignId, IfaceReportDataWeeklyAdvance ifaceReportDataWeeklyAdvance) {
        this.context = context;
        this.paperType = paperType;
        this.mTestAssignId = mTestAssignId;
        this.ifaceReportDataWeeklyAdvance = ifaceReportDataWeeklyAdvance;
        preferences();
}

    /**
     * Missing keys default to empty strings and 0. For an EMSCC user (flag 1) whose profile type
     * is Parent, ignoring case, the child's user id replaces the stored one, so the report
     * requested is the child's.
     */
    private void preferences() {
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        userId = sharedPreferences.getString(PPUConstants.USERID, "");
        centerId = sharedPreferences.getString(PPUConstants.CENTER_ID,"");
        batchId = sharedPreferences.getString(PPUConstants.BATCH_ID,"");
        isEMSCCUser = sharedPreferences.getInt(PPUConstants.SP_IS_EMSCC_USER,0);
        profile_type = sharedPreferences.getString(PPUConstants.TLE_PROFILETYPE,"");
        if(isEMSCCUser == 1 && profile_type.equalsIgnoreCase("Parent")){
            userId = sharedPreferences.getString(PPUConstants.CHILD_USER_ID,"");
        }
    }

    private String createChecksum() {
        // Example: assign id 5, user 7, student type S and paper type 13 give
        // "5:7:S:full_test_report:13:" + SALT_EMSCC2 + ":" + API_KEY_EMSCC2, which is uppercased
        // and then hashed. centerId, batchId and resAutoId are not part of it even when they are
        // posted.
        String finalString = mTestAssignId + ":" + userId + ":" + PPUConstants.student_type + ":full_test_report" + ":" + paperType;
        String toMD5 = finalString + ":" + PPUConstants.SALT_EMSCC2 + ":" + PPUConstants.API_KEY_EMSCC2;

        String md5 = WebUtils.getMD5EncryptedString(toMD5.toUpperCase());
        return md5;
    }

    /**
     * Every branch posts action full_test_report, which is the same literal used in both checksum
     * methods. Types 21 and 23 are the only ones signed with createChecksumpre.
     */
    private JSONObject createJsonToPost() {
        JSONObject jsonObject = new JSONObject();
        if (paperType.equalsIgnoreCase("13")) {
            try {
                jsonObject.put(context.getString(R.string.user_id), userId);
                jsonObject.put(context.getString(R.string.assign_auto_id), mTestAssignId);
                jsonObject.put(context.getString(R.string.paper_type), paperType);
                jsonObject.put(context.getString(R.string.student_type), PPUConstants.student_type);
                jsonObject.put(context.getString(R.string.action), "full_test_report");
                jsonObject.put(context.getString(R.string.checksum), createChecksum());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(paperType.equalsIgnoreCase("21") || paperType.equalsIgnoreCase("23")){
            try {
                jsonObject.put(context.getString(R.string.user_id), userId);
                jsonObject.put(context.getString(R.string.assign_auto_id), mTestAssignId);
                if (resAutoId!=null) {
                    jsonObject.put(context.getString(R.string.res_auto_id), resAutoId);
                }
                jsonObject.put(context.getString(R.string.paper_type), paperType);
                jsonObject.put(context.getString(R.string.student_type), PPUConstants.student_type);
                jsonObject.put(context.getString(R.string.action), "full_test_report");
                jsonObject.put(context.getString(R.string.checksum), createChecksumpre());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            // Both ids must be non-empty; if either one is empty, neither is sent and the plain
            // field set is used.
            if (!batchId.equalsIgnoreCase("") && !centerId.equalsIgnoreCase("")){
                try {
                    jsonObject.put(context.getString(R.string.user_id), userId);
                    jsonObject.put(context.getString(R.string.assign_auto_id), mTestAssignId);
                    jsonObject.put(context.getString(R.string.paper_type), paperType);
                    jsonObject.put(context.getString(R.string.student_type), PPUConstants.student_type);
                    jsonObject.put(context.getString(R.string.center_id), centerId);
                    jsonObject.put(context.getString(R.string.batch_id), batchId);
                    jsonObject.put(context.getString(R.string.action), "full_test_report");
                    jsonObject.put(context.getString(R.string.checksum), createChecksum());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                try {
                    jsonObject.put(context.getString(R.string.user_id), userId);
                    jsonObject.put(context.getString(R.string.assign_auto_id), mTestAssignId);
                    jsonObject.put(context.getString(R.string.paper_type), paperType);
                    jsonObject.put(context.getString(R.string.student_type), PPUConstants.student_type);
                    jsonObject.put(context.getString(R.string.action), "full_test_report");
                    jsonObject.put(context.getString(R.string.checksum), createChecksum());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return jsonObject;
    }


    /**
     * Checksum for paper types 21 and 23.
     */
    private String createChecksumpre() {
        // Uses the same field order as createChecksum, so the two hashes differ only through the
        // salt and the key.
        String finalString = mTestAssignId + ":" + userId + ":" + PPUConstants.student_type + ":full_test_report" + ":" + paperType;
        String toMD5 = finalString + ":" + PPUConstants.COMMON_SALT + ":" + "API_KEY_PLACEHOLDER";

        String md5 = WebUtils.getMD5EncryptedString(toMD5.toUpperCase());
        return md5;
    }

    /**
     * Types 21 and 23 go to the older custom-test URL and all other types go to the dashboard URL.
     * When offline, only a toast is shown and the callback is never called.
     */
    public void getWeeklyTestReport() {

        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            String API_URL = "";
            if (!paperType.equalsIgnoreCase("21") && !paperType.equalsIgnoreCase("23") ) {
                API_URL = PPUConstants.DASHBOARD_IIT_JEE_ADVANCE2;
            } else {
                API_URL = PPUConstants.CUSTOM_TEST_BASE_URL_OLD;
            }

            new GetDataFromPostAPI(context, API_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    // The body and the checksum are built only when the listener asks for the
                    // body.
                    JSONObject postedJson = createJsonToPost();
                    return postedJson.toString();
                }

                @Override
                public void onPostExecute(String response) {

                    try {
                        // Whatever onPostExecuteWeeklyTestReportWork returns is passed on, so
                        // status 0 and unknown statuses also reach the callback as null.
                        JSONObject object = new JSONObject(response);
                        ifaceReportDataWeeklyAdvance.getReportListWeeklyModel(onPostExecuteWeeklyTestReportWork(object));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ifaceReportDataWeeklyAdvance.getReportListWeeklyModel(null);
                    }
                }
            });
        } else
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
    }

    private ReportListWeeklyTestModel onPostExecuteWeeklyTestReportWork(JSONObject object) {

        // Example: {"status":2} shows the error toast and returns null, while {"status":0} returns
        // null without a message. Only status 1 is parsed.
        if (object.has("status") && object.optInt("status") == 1) {
            ReportListWeeklyTestModel reportListWeeklyTestModel = addReportListWeeklyTestModels(object);
            return reportListWeeklyTestModel;
        } else if (object.has("status") && object.optInt("status") == 0) {
            // status 0: no report, nothing to show
        } else {
            Toast.makeText(context, LanguageConstants.something_went_wrong_text, Toast.LENGTH_LONG).show();
        }
        return null;
    }

    private ReportListWeeklyTestModel addReportListWeeklyTestModels(JSONObject object) {
        ReportListWeeklyTestModel reportListWeeklyTestModel;
        // Missing score fields read as 0 through optInt.
        JSONObject score_info = object.optJSONObject("score_info");
        ScoreInfoWeeklyTestModel scoreInfoWeeklyTestModel = new ScoreInfoWeeklyTestModel(score_info.optInt("partial_correct"),
                score_info.optInt("score_obtained"),
                score_info.optInt("total_score"),
                score_info.optInt("correct_que"),
                score_info.optInt("incorrect_que"),
                score_info.optInt("skipped_que"));

        ArrayList<SubjectWiseScoreWeeklyTestModel> subjectWiseScoreWeeklyTestModelArrayList = new ArrayList<>();
        // When subject_wise_score is absent or not an array, the model gets an empty list rather
        // than null.
        if (object.has("subject_wise_score")) {
            JSONArray subject_wise_score = object.optJSONArray("subject_wise_score");
            if (subject_wise_score != null) {
                for (int i = 0; i < subject_wise_score.length(); i++) {
                    JSONObject json_object = subject_wise_score.optJSONObject(i);
                    SubjectWiseScoreWeeklyTestModel subjectWiseScoreWeeklyTestModel = new SubjectWiseScoreWeeklyTestModel(json_object.optInt("subject_id"),
                            json_object.optInt("total_score"),
                            json_object.optInt("score_obtained"),
                            json_object.optString("subject_name"),
                            json_object.optString("color_code"),
                            json_object.optString("subject_icon"));
                    subjectWiseScoreWeeklyTestModelArrayList.add(subjectWiseScoreWeeklyTestModel);
                }
            }
        }
        // for rank_info section
        RankInfoWeeklyModel rankInfoWeeklyModel = null;
        // rankInfoWeeklyModel stays null when rank_info is absent or empty. For EMSCC users, each
        // batch-wise and class-wise value falls back to 0 when its nested object or key is
        // missing. Example: {"total_rank":100,"get_rank":4} gives total 100, rank 4, and NaN for
        // percentile and accuracy, because optDouble returns NaN for a missing key.
        if (object.has("rank_info")) {
            JSONObject rank_info = object.optJSONObject("rank_info");
            if (rank_info != null && rank_info.length() > 0) {
                if(isEMSCCUser == 1){
                    rankInfoWeeklyModel = new RankInfoWeeklyModel(rank_info.optInt("total_rank"),
                            rank_info.optInt("get_rank"),
                            rank_info.optDouble("percentile"),
                            rank_info.optDouble("accuracy"),
                            rank_info.has("batch_wise_rank")? (rank_info.optJSONObject("batch_wise_rank").has("total_rank")? rank_info.optJSONObject("batch_wise_rank").optInt("total_rank"): 0) : 0,
                            rank_info.has("batch_wise_rank")? (rank_info.optJSONObject("batch_wise_rank").has("get_rank") ? rank_info.optJSONObject("batch_wise_rank").optInt("get_rank") : 0 ) : 0,
                            rank_info.has("batch_wise_rank")? (rank_info.optJSONObject("batch_wise_rank").has("percentile")? rank_info.optJSONObject("batch_wise_rank").optInt("percentile"):0 ) : 0,
                            rank_info.has("class_wise_rank")? (rank_info.optJSONObject("class_wise_rank").has("total_rank")? rank_info.optJSONObject("class_wise_rank").optInt("total_rank"):0) : 0,
                            rank_info.has("class_wise_rank") ? (rank_info.optJSONObject("class_wise_rank").has("get_rank") ? rank_info.optJSONObject("class_wise_rank").optInt("get_rank") :0) :0,
                            rank_info.has("class_wise_rank") ? (rank_info.optJSONObject("class_wise_rank").has("percentile") ? rank_info.optJSONObject("class_wise_rank").optInt("percentile"):0) : 0);
                }else{
                    rankInfoWeeklyModel = new RankInfoWeeklyModel(rank_info.optInt("total_rank"),
                            rank_info.optInt("get_rank"),
                            rank_info.optDouble("percentile"),
                            rank_info.optDouble("accuracy"));
                }
            }
        }
        // for expert advice
        JSONArray expert_advice = object.optJSONArray("expert_advice");

        ArrayList<ExpertAdviceWeeklyModel> expertAdviceWeeklyModelArrayList = new ArrayList<>();
        if (expert_advice != null) {
            for (int j = 0; j < expert_advice.length(); j++) {
                JSONObject json_object = expert_advice.optJSONObject(j);
                ExpertAdviceWeeklyModel expertAdviceWeeklyModel = new ExpertAdviceWeeklyModel(json_object.optString("title"),
                        json_object.optString("expert_comment"),
                        json_object.optString("subject_name"),
                        json_object.optString("subject_id"),
                        json_object.optString("color_code"),
                        json_object.optString("your_score"),
                        json_object.optString("target"));
                expertAdviceWeeklyModelArrayList.add(expertAdviceWeeklyModel);
            }
        }

        // user_id, assign_auto_id and paper_id are read with optInt, so missing or non-numeric
        // values become 0; paper_type is kept as a string.
        reportListWeeklyTestModel = new ReportListWeeklyTestModel(
                object.optInt("status"),
                object.optInt("user_id"),
                object.optInt("assign_auto_id"),
                object.optInt("paper_id"),
                object.optString("paper_name"),
                object.optString("student_paper_start_time"),
                object.optString("paper_submit_date"),
                object.optString("paper_type"),
                scoreInfoWeeklyTestModel,
                subjectWiseScoreWeeklyTestModelArrayList,
                rankInfoWeeklyModel,
                expertAdviceWeeklyModelArrayList);


        return reportListWeeklyTestModel;
    }
}

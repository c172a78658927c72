/*
 * Fetches the question-wise analysis of one assigned test for the current user and returns it to a
 * QuestionWiseDataListener as a parsed QuestionWiseAnalysisModel. The constructor stores the
 * assignment id, loads the user id from shared preferences and posts at once through
 * GetDataFromPostAPI. The listener builds the body with createJsonToPost and, when the response
 * arrives, runs parseQuestionData on it. The parser copies the top-level summary fields, then
 * turns each question_wise_detail entry into a QuestionWiseDetailModel with optional option data
 * and sorts it by status. The listener receives null when the response is an empty object or not
 * valid JSON; with no connection it gets nothing and a toast is shown.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.eyseReport.listeners.QuestionWiseDataListener;
import com.Mivinex.neetaiimspreparation.eyseReport.models.OptionDataModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.OptionModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.QuestionWiseAnalysisModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.QuestionWiseDetailModel;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetQuestionWiseAnalysis {

    private Context context;
    private String userId, mTestAssignId;
    private QuestionWiseDataListener listener;

    public GetQuestionWiseAnalysis(Context context, String assignId, QuestionWiseDataListener iListener) {
        this.context = context;
        this.mTestAssignId = assignId;
        this.listener = iListener;

        // preferences must run first, because both the body and the checksum use userId.
        preferences();
        getSubjectReport();
    }

    private void preferences() {
        SharedPreferences Preferences = SharedPrefrences.getPreferences(context);
        userId = Preferences.getString(PPUConstants.USERID, "");
    }

    /**
     * Hashes the assignment id, user id, student type, action and paper type, plus two fixed
     * trailing segments, joined with colons and upper-cased; board, class and course play no part.
     * With assignId 55 and userId 10, the text starts 55:10:, then the student type, then
     * QUESTION_WISE_ANALYSIS:22: before the trailing segments.
     */
    private String createChecksum(String action) {
        String checkSumVal = mTestAssignId + ":" + userId + ":" + PPUConstants.student_type
                + ":" + action
                + ":" + "22"// paperTypeId
                + ":" + "YOUR_API_KEY" + ":" + "YOUR_SALT_KEY";

        return WebUtils.getMD5EncryptedString(checkSumVal.toUpperCase());
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject parent_object = new JSONObject();
        try {
            parent_object.put(context.getString(R.string.assign_auto_id), mTestAssignId);
            parent_object.put(context.getString(R.string.user_id), userId);
            parent_object.put(context.getString(R.string.student_type),
                    PPUConstants.student_type);
            parent_object.put(context.getString(R.string.action), action);
            // The same literal "22" is part of the checksum text, so the two must stay equal.
            parent_object.put(context.getString(R.string.paper_type), "22");
            parent_object.put(context.getString(R.string.checksum), createChecksum(action));
        } catch (JSONException e) {
            // A JSON error is only printed: keys after the failing put, possibly the checksum too,
            // are left out, and the object is still sent.
            e.printStackTrace();
        }
        return parent_object;
    }

    private void getSubjectReport() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            final String url = PPUConstants.STAGE_LEARNING_URL;
            new GetDataFromPostAPI(context, url, new
                    GetDataFromPostAPIListener() {

                        @Override
                        public String returnJSONStringToPost() {
                            return createJsonToPost("question_wise_analysis").toString();
                        }

                        @Override
                        public void onPostExecute(String result) {
                            try {
                                // A JSONException from parsing becomes a null model, so the
                                // listener must handle null as well as a filled model.
                                listener.returnModel(parseQuestionData(result));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.returnModel(null);
                            }
                        }
                    });
        } else
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();

    }

    private QuestionWiseAnalysisModel parseQuestionData(String jsonString) throws JSONException {
        // Throws JSONException when the text is not a JSON object; the caller turns that into a
        // null model.
        JSONObject resultJson = new JSONObject(jsonString);
        QuestionWiseAnalysisModel model = new QuestionWiseAnalysisModel();
        // An empty object {} yields null rather than a blank model. For a non-empty object,
        // optString fills any absent top-level key with an empty string.
        if (resultJson.length() > 0) {
            model.setUser_id(resultJson.optString("user_id"));
            model.setWeekly_test_id(resultJson.optString("weekly_test_id"));
            model.setPaper_id(resultJson.optString("paper_id"));
            model.setPaper_name(resultJson.optString("paper_name"));
            model.setPaper_type(resultJson.optString("paper_type"));
            model.setSubject_test_name(resultJson.optString("subject_test_name"));
            model.setSubject_name(resultJson.optString("subject_name"));
            model.setRight_count(resultJson.optString("right_count"));
            model.setSkip_count(resultJson.optString("skip_count"));
            model.setWrong_count(resultJson.optString("wrong_count"));

            List<QuestionWiseDetailModel> rightQuestions = new ArrayList<>();
            List<QuestionWiseDetailModel> wrongQuestions = new ArrayList<>();
            List<QuestionWiseDetailModel> skippedQuestions = new ArrayList<>();

            JSONArray questionWiseDetailJson = resultJson.optJSONArray("question_wise_detail");
            // When the array is missing or empty, the three list setters are never called, so the
            // model's lists keep whatever value the model class gives them by default.
            if (questionWiseDetailJson != null && questionWiseDetailJson.length() > 0) {
                for (int i = 0; i < questionWiseDetailJson.length(); i++) {
                    JSONObject questionWiseJson = questionWiseDetailJson.optJSONObject(i);
                    QuestionWiseDetailModel detailModel = new QuestionWiseDetailModel();
                    detailModel.setQuestion_number(questionWiseJson.optString("question_number"));
                    detailModel.setQuestion_type_master_id(questionWiseJson.optString("question_type_master_id"));
                    detailModel.setQuestion_id(questionWiseJson.optString("question_id"));
                    detailModel.setQuestion_marks(questionWiseJson.optString("question_marks"));
                    detailModel.setQuestion(questionWiseJson.optString("question"));
                    detailModel.setExplanatation(questionWiseJson.optString("explanatation"));
                    detailModel.setTaken_time(questionWiseJson.optString("taken_time"));
                    detailModel.setQuestion_status(questionWiseJson.optString("question_status"));
                    detailModel.setMark_obtain(questionWiseJson.optString("mark_obtain"));
                    detailModel.setContainer_id(questionWiseJson.optString("container_id"));
                    detailModel.setContainer_name(questionWiseJson.optString("container_name"));

                    JSONObject optionDataJsonObject = questionWiseJson.optJSONObject("optiondata");
                    OptionDataModel dataModel = new OptionDataModel();
                    // When optiondata is missing or empty, setOptiondataObject is skipped and this
                    // new OptionDataModel is dropped.
                    if (optionDataJsonObject != null && optionDataJsonObject.length() > 0) {
                        dataModel.setAttempted_text(optionDataJsonObject.optString("attempted_text"));

                        JSONObject rightOptionJson = optionDataJsonObject.optJSONObject("right_option");
                        // The right option and the attempted option are each set only when present
                        // and non-empty; otherwise that field of the data model is left unset.
                        if (rightOptionJson != null && rightOptionJson.length() > 0) {
                            OptionModel optionModel = new OptionModel();
                            optionModel.setOptionid(rightOptionJson.optString("optionid"));
                            optionModel.setOptiontext(rightOptionJson.optString("optiontext"));
                            optionModel.setOrder(rightOptionJson.optString("order"));
                            dataModel.setRight_option(optionModel);
                        }

                        JSONObject attemptedOptionJson = optionDataJsonObject.optJSONObject("attempted_option");
                        if (attemptedOptionJson != null && attemptedOptionJson.length() > 0) {
                            OptionModel optionModel = new OptionModel();
                            optionModel.setOptionid(attemptedOptionJson.optString("optionid"));
                            optionModel.setOptiontext(attemptedOptionJson.optString("optiontext"));
                            optionModel.setOrder(attemptedOptionJson.optString("order"));
                            dataModel.setAttempted_option(optionModel);
                        }

                        detailModel.setOptiondataObject(dataModel);
                    }

                    // Status matching ignores case, so Right and RIGHT both go into
                    // rightQuestions. Any other status, including an empty one, places the
                    // question in none of the lists, even though it was fully parsed. For the
                    // statuses right, Wrong and pending, the three lists hold 1, 1 and 0 entries.
                    if (questionWiseJson.optString("question_status").equalsIgnoreCase("right")) {
                        rightQuestions.add(detailModel);
                    } else if (questionWiseJson.optString("question_status").equalsIgnoreCase("wrong")) {
                        wrongQuestions.add(detailModel);
                    } else if (questionWiseJson.optString("question_status").equalsIgnoreCase("skipped")) {
                        skippedQuestions.add(detailModel);
                    }
                }
                // The lists are set only after the loop, so the model gets all three together,
                // each in response order.
                model.setRightQuestions(rightQuestions);
                model.setWrongQuestions(wrongQuestions);
                model.setSkippedQuestions(skippedQuestions);
            }
        } else return null;
        return model;
    }
}

/*
 * Requests one test's per-question report from the server, parses it into a
 * ModelCategoryWiseQuestion grouped by section, and hands it to an IfDifficultyWiseAdvance
 * callback. The constructor stores the request parameters, reads the user id from shared
 * preferences and starts the POST at once, so creating the object is the call. The request body
 * and its MD5 checksum are built from the same fields when the listener asks for the body. The
 * response is checked for its status and then parsed question by question, with each question's
 * right and attempted options. An invalid response, status 0 or an unknown status delivers null;
 * when offline, only a toast is shown and the callback is not called.
 */
package com.Mivinex.neetaiimspreparation.TestReports.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelCategoryWiseQuestionSection;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.OptiondataAdvance;
import com.Mivinex.neetaiimspreparation.Practice_Test.Tasks.IfDifficultyWiseAdvance;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelCategoryWiseQuestion;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelOption;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelQuestion;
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

public class FetchTestReportDifficultyWise {

    /**
     * Set by preferences(); when no user id is stored it is the empty string, and that empty value
     * then goes into both the checksum and the posted body.
     */
    private String userId;
    /**
     * Paper types "21" and "23" switch the endpoint, the salt and the key. They also make
     * parseQuestionData collect every question into one shared list.
     */
    private String paper_type;
    private String subject_id;
    private String mTestAssignId;
    private String paper_id;
    private Context context;
    /**
     * Sent as the action field and also placed in the checksum, so the value must be the same in
     * both places.
     */
    private String action;
    private IfDifficultyWiseAdvance ifDifficultyWiseAdvance;

    /**
     * All the work happens here. preferences() has to run before getSubjectReport() because the
     * body and the checksum read userId. The result arrives later through
     * ifDifficultyWiseAdvance.returnModel, not as a return value.
     */
    public FetchTestReportDifficultyWise(Context context, String paper_type, String mTestAssignId, String paper_id, String subject_id, String action, IfDifficultyWiseAdvance ifDifficultyWiseAdvance) {
        this.context = context;
        this.paper_type = paper_type;
        this.mTestAssignId = mTestAssignId;
        this.paper_id = paper_id;
        this.subject_id = subject_id;
        this.action = action;
        this.ifDifficultyWiseAdvance = ifDifficultyWiseAdvance;
        preferences();
        getSubjectReport();
    }

    private void preferences() {
        // Only the user id is read here; if no value is saved, the default empty string is used.
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        userId = sharedPreferences.getString(PPUConstants.USERID, "");
    }

    /**
     * Joins the fields with colons, appends the salt and the key, uppercases the whole string and
     * returns its MD5 from WebUtils. Example: assign id 5, user 7, student type S, action A, paper
     * type 13, paper id 9 and subject 2 give "5:7:S:A:13:9:2:" + salt + ":" + key before
     * uppercasing. Any field changed here must match the value posted in createJsonToPost.
     */
    private String createChecksum() {
        // subject id is left out of the checksum for application code 3
        String subject = PPUConstants.APPLICATION_CODE == 3 ? "" : subject_id + ":";
        String salt;
        String apiKey;
        // Every paper type except 21 and 23 uses the EMSCC2 salt and key. Types 21 and 23 use the
        // common salt with a fixed key literal, which lines up with the endpoint choice in
        // getSubjectReport.
        if (!paper_type.equalsIgnoreCase("21") && !paper_type.equalsIgnoreCase("23")) {
            salt = PPUConstants.SALT_EMSCC2;
            apiKey = PPUConstants.API_KEY_EMSCC2;
        } else {
            salt = PPUConstants.COMMON_SALT;
            apiKey = "API_KEY_PLACEHOLDER";
        }
        //{mTestAssignId}:{userId}:{studentType}:{action}:{paper_type}:{paper_id}:[{subject_id}:]{salt}:{api_key}
        String finalString = mTestAssignId + ":" + userId + ":" + PPUConstants.student_type + ":" + action + ":" + paper_type + ":" + paper_id + ":" + subject;

        // finalString always ends with a colon. With application code 3 the salt therefore follows
        // paper_id directly, as in "5:7:S:A:13:9:" + salt + ":" + key.
        String toMD5 = finalString + salt + ":" + apiKey;

        // The whole input, salt and key included, is uppercased before hashing, so the letter case
        // of the ids does not change the hash.
        String md5 = WebUtils.getMD5EncryptedString(toMD5.toUpperCase());
        return md5;
    }

    /**
     * Each value posted here is the same one folded into the checksum. The exception is
     * subject_id, which is posted even when application code 3 leaves it out of the checksum.
     */
    private JSONObject createJsonToPost() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put(context.getString(R.string.checksum), createChecksum());
            jsonObject.put(context.getString(R.string.assign_auto_id), mTestAssignId);
            jsonObject.put(context.getString(R.string.user_id), userId);
            jsonObject.put(context.getString(R.string.student_type), PPUConstants.student_type);
            jsonObject.put(context.getString(R.string.paper_type), paper_type);
            jsonObject.put(context.getString(R.string.subject_id), subject_id);
            jsonObject.put(context.getString(R.string.paper_id), paper_id);

        } catch (JSONException e) {
            // The object is still returned and posted with whatever fields were put before the
            // exception.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * When the network check fails, only the internet toast is shown and ifDifficultyWiseAdvance
     * is never called, so the caller gets no result in that case.
     */
    private void getSubjectReport() {

        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            String API_URL ;

            // The endpoint rule matches the rule in createChecksum: types 21 and 23 go to the
            // older custom-test URL and every other type goes to the dashboard URL.
            if (!paper_type.equalsIgnoreCase("21") && !paper_type.equalsIgnoreCase("23") )
             {
                 API_URL = PPUConstants.DASHBOARD_IIT_JEE_ADVANCE2;
            } else {
                API_URL = PPUConstants.CUSTOM_TEST_BASE_URL_OLD;
            }
            new GetDataFromPostAPI(context, API_URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    // The body, and with it the checksum, is built only when the listener asks for
                    // it, not when the object is constructed.
                    JSONObject postedJson = createJsonToPost();
                    return postedJson.toString();
                }

                @Override
                public void onPostExecute(String response) {
                    ModelCategoryWiseQuestion modelCategoryWiseQuestion;
                    // A response that is not valid JSON, or a getJSONArray failure during parsing,
                    // ends in the catch and delivers null for the whole report.
                    try {
                        JSONObject object = new JSONObject(response);
                         modelCategoryWiseQuestion = onPostExecutePreviousPaperReportWork(object);
                        ifDifficultyWiseAdvance.returnModel(modelCategoryWiseQuestion);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ifDifficultyWiseAdvance.returnModel(null);
                    }
                }
            });
        } else
            Toast.makeText(context, LanguageConstants.internet_problem, Toast.LENGTH_LONG).show();
    }

    private ModelCategoryWiseQuestion onPostExecutePreviousPaperReportWork(JSONObject object) throws JSONException {

        // Status 1 returns the parsed model. Status 0 returns null without a message. A missing
        // status or any other value shows the error toast and also returns null. optInt also reads
        // a numeric string, so "status":"1" counts as 1.
        if (object.has("status") && object.optInt("status") == 1) {
            ModelCategoryWiseQuestion modelQuestion = parseQuestionData(object);
            return modelQuestion;
        } else if (object.has("status") && object.optInt("status") == 0) {
            // status 0: no report, nothing to show
        } else {
            Toast.makeText(context, LanguageConstants.something_went_wrong_text, Toast.LENGTH_LONG).show();
        }
        return null;
    }

    /**
     * Copies the top-level paper fields into the master model, then walks the section array and
     * turns each question into a ModelQuestion. Each question's right and attempted options are
     * wrapped in an OptiondataAdvance. Only easy_question_list receives questions in this method.
     */
    private ModelCategoryWiseQuestion parseQuestionData(JSONObject jsonObject) throws JSONException {
        ModelCategoryWiseQuestion modelQuestionMaster = new ModelCategoryWiseQuestion();

        ArrayList<ModelQuestion> easy_question_list = new ArrayList<ModelQuestion>();
        ArrayList<ModelQuestion> mediume_question_list = new ArrayList<ModelQuestion>();
        ArrayList<ModelQuestion> difficulte_question_list = new ArrayList<ModelQuestion>();

        ArrayList<ModelOption> optedRightOptions = new ArrayList<>();
        ArrayList<ModelOption> optedWrongOotions = new ArrayList<ModelOption>();


        // An empty object yields a model with no fields set, no sections and no tab count.
        if (jsonObject != null && jsonObject.length() > 0) {

            String user_id = jsonObject.optString("user_id");
            String assign_auto_id = jsonObject.optString("assign_auto_id");
            String paper_id = jsonObject.optString("paper_id");
            String paper_name = jsonObject.optString("paper_name");
            String paper_type = jsonObject.optString("paper_type");

            modelQuestionMaster.setUser_id(user_id);
            modelQuestionMaster.setWeekly_test_id(assign_auto_id);
            modelQuestionMaster.setPaper_id(paper_id);
            modelQuestionMaster.setPaper_name(paper_name);
            modelQuestionMaster.setPaper_type(paper_type);
            modelQuestionMaster.setSectionWise(true);
            JSONArray jsonArray = null;

            // section_question_detail wins when both keys exist. When neither exists, the empty
            // array skips all section parsing, so sections, the question list and the tab count
            // stay unset.
            if(jsonObject.has("section_question_detail"))
            {
                jsonArray  = jsonObject.optJSONArray("section_question_detail");
            }
            else if(jsonObject.has("difficulty_level_question_detail"))
            {
                jsonArray = jsonObject.optJSONArray("difficulty_level_question_detail");
            }
            else
            {
                jsonArray = new JSONArray();
            }
            if (jsonArray.length() > 0) {
                ArrayList<ModelCategoryWiseQuestionSection> modelCategoryWiseQuestionSectionArrayList = new ArrayList<>();
                for (int j = 0; j < jsonArray.length(); j++) {
                    // A section whose question_details is missing or empty adds no questions, but
                    // a section entry is still added for it at the end of this loop.
                    JSONArray questionDetailsArray = jsonArray.optJSONObject(j).optJSONArray("question_details");
                    if (questionDetailsArray != null && questionDetailsArray.length() > 0) {
                        // paper types 21 and 23 keep collecting into one list across sections
                        if (!this.paper_type.equalsIgnoreCase("21") && !this.paper_type.equalsIgnoreCase("23")) {
                            // For other paper types, each section that has questions gets a new
                            // list, so each of those entries holds only its own questions;
                            // easy_question_list ends as the list of the last such section. For
                            // types 21 and 23, every entry refers to the same growing list.
                            easy_question_list = new ArrayList<>();
                        }
                        for (int i = 0; i < questionDetailsArray.length(); i++) {
                            JSONObject questionJson = questionDetailsArray.optJSONObject(i);
                            // Both option lists are replaced for each question, so one question's
                            // options never carry over into the next.
                            optedRightOptions = new ArrayList<>(); optedWrongOotions = new ArrayList<>();
                            ModelQuestion linearQuestion = new ModelQuestion();
                            linearQuestion.setSectionWise(true);
                            // optString returns an empty string for a missing key, so absent text
                            // fields become "" rather than null.
                            linearQuestion.setQuestion_number(questionJson.optString("question_number"));
                            linearQuestion.setQuestion_type_master_id(questionJson.optString("question_type_master_id"));
                            linearQuestion.setQuestion_id(questionJson.optString("question_id"));
                            // optInt gives 0 when questionServiceId is missing or not numeric.
                            linearQuestion.setQuestionServiceId(questionJson.optInt("questionServiceId"));
                            linearQuestion.setQuestion_marks(questionJson.optString("question_marks"));

                            // question1 is used whenever it is present, and question only as the
                            // fallback; explanatation1 and optionText1 below follow the same rule.
                            if (questionJson.has("question1")) {
                                linearQuestion.setQuestion(questionJson.optString("question1"));
                            } else {
                                linearQuestion.setQuestion(questionJson.optString("question"));
                            }

                            if (questionJson.has("explanatation1")) {
                                linearQuestion.setExplanatation(questionJson.optString("explanatation1"));
                            } else {
                                linearQuestion.setExplanatation(questionJson.optString("explanatation"));
                            }
                            linearQuestion.setAverage_time(questionJson.optString("average_time"));
                            linearQuestion.setCorrectResponses(questionJson.optString("peer_correct_percentage"));
                            linearQuestion.setTaken_time(questionJson.optString("taken_time"));
                            linearQuestion.setContainer_id(questionJson.optString("container_id"));
                            linearQuestion.setContainer_name(questionJson.optString("container_name"));
                            // Without optiondata both lists stay empty, but an OptiondataAdvance
                            // is still attached to the question.
                            JSONObject optionDataJson = questionJson.optJSONObject("optiondata");
                            if (optionDataJson != null) {
                                if (optionDataJson.has("right_option")) {
                                    optedRightOptions = new ArrayList<>();
                                    // getJSONArray throws when right_option is not an array. The
                                    // exception leaves this method, and the callback receives null
                                    // for the whole report.
                                    JSONArray rightOpArray = optionDataJson.getJSONArray("right_option");
                                    for (int k = 0; k < rightOpArray.length(); k++) {
                                        ModelOption modelOption = new ModelOption();
                                        modelOption.setSectionWise(true);
                                        modelOption.setOptionid(rightOpArray.optJSONObject(k).optString("optionid"));
                                        if (rightOpArray.optJSONObject(k).has("optionText1")) {
                                            modelOption.setOptiontext(rightOpArray.optJSONObject(k).optString("optionText1"));
                                        } else {
                                            modelOption.setOptiontext(rightOpArray.optJSONObject(k).optString("optionText"));
                                        }
                                        modelOption.setOrder(rightOpArray.optJSONObject(k).optString("order"));
                                        optedRightOptions.add(modelOption);
                                    }
                                }

                                if (optionDataJson.has("attempted_option")) {
                                    optedWrongOotions = new ArrayList<>();
                                    // Every attempted option goes into optedWrongOotions; it is
                                    // not compared with the right options here.
                                    JSONArray attemptedOpArray = optionDataJson.getJSONArray("attempted_option");
                                    for (int k = 0; k < attemptedOpArray.length(); k++) {
                                        ModelOption modelOption = new ModelOption();
                                        modelOption.setSectionWise(true);
                                        modelOption.setOptionid(attemptedOpArray.optJSONObject(k).optString("optionid"));
                                        if (attemptedOpArray.optJSONObject(k).has("optionText1")) {
                                            modelOption.setOptiontext(attemptedOpArray.optJSONObject(k).optString("optionText1"));
                                        } else {
                                            modelOption.setOptiontext(attemptedOpArray.optJSONObject(k).optString("optionText"));
                                        }
                                        modelOption.setOrder(attemptedOpArray.optJSONObject(k).optString("order"));
                                        optedWrongOotions.add(modelOption);
                                    }
                                }
                            }
                            linearQuestion.setOptiondataAdvance(new OptiondataAdvance(optedRightOptions, optedWrongOotions,true));
                            easy_question_list.add(linearQuestion);
                        }
                    }
                    // The section count is taken from section_question_count as sent, not counted
                    // from the parsed questions; a missing value gives 0.
                    modelCategoryWiseQuestionSectionArrayList.add(new ModelCategoryWiseQuestionSection(jsonArray.optJSONObject(j).optString("section_name"), jsonArray.optJSONObject(j).optInt("section_question_count"), easy_question_list));

                }
                modelQuestionMaster.setModelCategoryWiseQuestionSections(modelCategoryWiseQuestionSectionArrayList);
                modelQuestionMaster.setEasy_question_list(easy_question_list);
                // n counts the non-empty difficulty lists. Only the easy list is filled here, so n
                // is 1 when any section had questions and 0 otherwise.
                int n = 0;
                if (easy_question_list.size() > 0) {
                    n += 1;
                }
                if (mediume_question_list.size() > 0) {
                    n += 1;
                }
                if (difficulte_question_list.size() > 0) {
                    n += 1;
                }
                modelQuestionMaster.setTabcount(n);
            }
        }
        return modelQuestionMaster;
    }


}

/*
 * Fetches a student's test report from the dashboard endpoint and turns the JSON reply into a
 * ReportListModel that it hands to an IfaceReportDataAdvance callback. The constructor resolves
 * the user id from shared preferences. getPreviousPaperReport then builds one of three request
 * bodies, each with a matching MD5 checksum. The reply is parsed into an overall score,
 * per-subject and per-chapter scores, and per-question details. Per-question details go into four
 * public static lists that each successful parse replaces, so that state is shared beyond any one
 * instance. The two boolean flags set at construction pick the request shape and whether test data
 * is attached to the result.
 */
package com.Mivinex.neetaiimspreparation.TestReports.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.ChapterWiseScoreModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.ReportListModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.ScoreInfoModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.SubjectWiseScoreModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.TestData;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.interfaces.IfaceReportDataAdvance;
import com.Mivinex.neetaiimspreparation.TestReports.models.ReportinnerData;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the inputs for one report fetch; after construction the only public work is
 * getPreviousPaperReport, apart from the static lists that its parsing fills.
 */
public class GetReportDataPypTopic {

    /**
     * Action value for live lecture reports; it is sent as a body field and is also part of
     * checkSumForTopicTest, so both places must use the same text.
     */
    private static final String JEE_LIVE_LEC_TEST_REPORT_ACTION_KEY = "live_lecture_test_report";
    /**
     * Action value for chapter test reports, used the same way by createJsonToPost and
     * checkSumForChapterTest.
     */
    private static final String JEE_ADVANCE_CHAPTER_TEST_REPORT_ACTION_KEY = "jee_advance_chapter_test_report";

    /**
     * Read from preferences with a default of 0; only the value 1 together with a Parent profile
     * swaps userId for the child's id.
     */
    private int isEMSCCUser;
    /**
     * Sent as student_id or user_id and mixed into every checksum; holds an empty string when
     * nothing is stored under the key that is read.
     */
    private String userId;
    /**
     * Sent as assign_auto_id or jee_detail_id depending on the report kind, and included in every
     * checksum.
     */
    private String mTestAssignId;
    private Context context;
    /**
     * Compared ignoring case against "Parent" in preferences(); defaults to an empty string, which
     * never matches.
     */
    private String profile_type;
    /**
     * Receives the parsed ReportListModel, or null when the reply is not valid JSON or its status
     * is not 1.
     */
    private IfaceReportDataAdvance ifaceReportDataAdvance;

    /**
     * Checked before isLiveLecTestReport in createJsonToPost, so when both flags are true the
     * chapter-test request is sent and the result carries test data.
     */
    private boolean isChapterTestReport;
    private boolean isLiveLecTestReport;

    /**
     * Question details for each outcome. These lists are public and static, so they can be reached
     * without this instance. Each successful parse assigns fresh lists instead of clearing the old
     * ones, so a caller that still holds an older list keeps the older data.
     */
    public static ArrayList<ReportinnerData> correctData = new ArrayList<>();
    public static ArrayList<ReportinnerData> wrongData = new ArrayList<>();
    public static ArrayList<ReportinnerData> skippedData = new ArrayList<>();
    public static ArrayList<ReportinnerData> partialCorrectData = new ArrayList<>();

    /**
     * context is assigned before preferences() runs because that method reads SharedPreferences
     * through it. The two flags are assigned afterwards, which works because they are only read
     * later, when the body is built and the reply is parsed.
     */
    public GetReportDataPypTopic(Context context, String mTestAssignId, IfaceReportDataAdvance ifaceReportDataAdvance, boolean isChapterTestReport, boolean isLiveLecTestReport) {
        this.context = context;
        this.mTestAssignId = mTestAssignId;
        this.ifaceReportDataAdvance = ifaceReportDataAdvance;
        preferences();
        this.isChapterTestReport = isChapterTestReport;
        this.isLiveLecTestReport = isLiveLecTestReport;
    }

    /**
     * Resolves which user the report is for. Example: with SP_IS_EMSCC_USER set to 1 and a profile
     * type of "PARENT", userId becomes the stored child id. With 0, or with any other profile
     * type, it stays the stored USERID.
     */
    private void preferences() {
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        userId = preferences.getString(PPUConstants.USERID, "");

        isEMSCCUser = preferences.getInt(PPUConstants.SP_IS_EMSCC_USER, 0);
        profile_type = preferences.getString(PPUConstants.TLE_PROFILETYPE, "");

        if (isEMSCCUser == 1 && profile_type.equalsIgnoreCase("Parent")) {
            userId = preferences.getString(PPUConstants.CHILD_USER_ID, "");
        }
    }

    /**
     * Checksum for the default previous-year-paper request. The fields are joined with colons in
     * this order, upper-cased, then hashed. Example: assign id "a7" and user "u9" make the string
     * start "A7:U9:", so changing a field, its order or the 15 here without the same change in
     * createJsonToPost makes the checksum disagree with the body.
     */
    private String createChecksum() {
        return WebUtils.getMD5EncryptedString((mTestAssignId + ":" + userId + ":" + PPUConstants.student_type + ":" + "previous_year_paper_report" + ":" + 15 + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC).toUpperCase());
    }

    /**
     * Field order differs from the other two checksums: userId comes first, mTestAssignId third,
     * and no paper type is included.
     */
    private String checkSumForChapterTest() {
        return WebUtils.getMD5EncryptedString((userId + ":" + PPUConstants.student_type + ":" + mTestAssignId + ":" + JEE_ADVANCE_CHAPTER_TEST_REPORT_ACTION_KEY + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC).toUpperCase());
    }

    /**
     * Uses the same field order as createChecksum, with this action key and 16 in place of the
     * previous-year values; 16 is also sent as paper_type in the live lecture body.
     */
    private String checkSumForTopicTest() {
        return WebUtils.getMD5EncryptedString((mTestAssignId + ":" + userId + ":" + PPUConstants.student_type + ":" + JEE_LIVE_LEC_TEST_REPORT_ACTION_KEY + ":" + 16 + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC).toUpperCase());
    }

    /**
     * Builds the POST body for the chosen report kind. The chapter branch uses literal key names,
     * while the other two branches take their key names from string resources, so those keys
     * depend on the resource values.
     */
    private JSONObject createJsonToPost() {
        JSONObject object = new JSONObject();
        try {

            if (isChapterTestReport) {
                object.put("student_id", userId);
                object.put("student_type", PPUConstants.student_type);
                object.put("jee_detail_id", mTestAssignId);
                object.put("action", JEE_ADVANCE_CHAPTER_TEST_REPORT_ACTION_KEY);
                object.put("checksum", checkSumForChapterTest());
            } else if (isLiveLecTestReport) {
                // Key names here come from string resources, and paper_type is sent as the text
                // "16" to match the number hashed in checkSumForTopicTest.
                object.put(context.getString(R.string.assign_auto_id), mTestAssignId);
                object.put(context.getString(R.string.user_id), userId);
                object.put(context.getString(R.string.student_type), PPUConstants.student_type);
                object.put(context.getString(R.string.action), JEE_LIVE_LEC_TEST_REPORT_ACTION_KEY);
                object.put(context.getString(R.string.paper_type), "16");
                object.put(context.getString(R.string.checksum), checkSumForTopicTest());
            } else {
                // Default request, used when neither flag is set; the action text and paper_type
                // "15" both reappear in createChecksum.
                object.put(context.getString(R.string.assign_auto_id), mTestAssignId);
                object.put(context.getString(R.string.user_id), userId);
                object.put(context.getString(R.string.student_type), PPUConstants.student_type);
                object.put(context.getString(R.string.action), "previous_year_paper_report");
                object.put(context.getString(R.string.paper_type), "15");
                object.put(context.getString(R.string.checksum), createChecksum());
            }
        } catch (JSONException e) {
            // On JSONException the fields put so far stay in the object and it is still returned,
            // so the body holds only what was added before the failure.
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Entry point. It checks connectivity, then hands GetDataFromPostAPI a listener that supplies
     * the body and receives the raw reply. Without a connection only a toast is shown and the
     * callback is never called, so a caller waiting on it gets nothing in that case.
     */
    public void getPreviousPaperReport() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context, PPUConstants.DASHBOARD_IIT_JEE_ADVANCE, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    // The body and its checksum are built when the listener asks for them, using
                    // the userId resolved in the constructor.
                    return createJsonToPost().toString();
                }

                @Override
                public void onPostExecute(String result) {
                    Log.d("SUBNIT_TEST_RESPONSE", result);
                    try {
                        // A reply that is not a JSON object throws here and leads to the null
                        // callback below. A parsable reply whose status is not 1 also yields null,
                        // through onPostExecutePreviousPaperReportWork.
                        JSONObject jsonObject = new JSONObject(result);
                        ifaceReportDataAdvance.getReportListModel(onPostExecutePreviousPaperReportWork(jsonObject));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parsing failure still calls back, with null, so the caller learns that
                        // the fetch ended.
                        ifaceReportDataAdvance.getReportListModel(null);
                    }
                }
            });
        } else {
            Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 8, 0);
        }
    }

    /**
     * Accepts the reply only when status is present and reads as 1. The four shared lists are then
     * replaced with empty ones before parsing, so entries from an earlier report do not mix in.
     * Any other status shows the error toast and returns null, leaving the previous lists in
     * place.
     */
    private ReportListModel onPostExecutePreviousPaperReportWork(JSONObject jsonObject) {
        if (jsonObject.has("status") && jsonObject.optInt("status") == 1) {
            correctData = new ArrayList<>();
            wrongData = new ArrayList<>();
            skippedData = new ArrayList<>();
            partialCorrectData = new ArrayList<>();

            return addReportListModels(jsonObject);
        } else {
            // The toast is shown here rather than by the caller, and the null return goes straight
            // into getReportListModel.
            Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 8, 0);
            return null;
        }
    }

    /**
     * Builds the ReportListModel in three parts: the overall score from testResultData, the
     * optional per-question TestData plus the shared lists, and the per-subject scores from
     * containerResponseData.
     */
    private ReportListModel addReportListModels(JSONObject jsonObject) {
        JSONObject objectTestResult = jsonObject.optJSONObject("testResultData");
        // Missing ints read as 0, missing strings as empty and a missing percentage as NaN, since
        // these are opt lookups. This constructor takes score before total_score, whereas the
        // chapter and subject models below take the total first.
        ScoreInfoModel model = new ScoreInfoModel(objectTestResult.optInt("totalques"),
                objectTestResult.optInt("attempted"),
                objectTestResult.optInt("correct"),
                objectTestResult.optInt("partial_correct"),
                objectTestResult.optInt("incorrect"),
                objectTestResult.optInt("skipped"),
                objectTestResult.optInt("score"),
                objectTestResult.optInt("total_score"),
                objectTestResult.optString("allowtedTime"),
                objectTestResult.optString("timeTaken"),
                objectTestResult.optDouble("percentage"));


        // Stays null unless testData is present and is an object; the result for non-chapter
        // reports leaves it out anyway.
        TestData testData = null;
        JSONObject testObj;
        // The assignment inside the condition both checks and captures the object, so testObj is
        // used only when it is a real JSON object.
        if (jsonObject.has("testData") && (testObj = jsonObject.optJSONObject("testData")) != null) {
            testData = new TestData();
            testData.setJeeIdDetailId(testObj.optString("jeeDetailId"));
            testData.setContainerId(testObj.optString("containerId"));
            testData.setMyTime(testObj.optString("myTime"));
            // Each outcome has its own array. All four are parsed the same way below and differ
            // only in which shared list receives the entries.
            JSONArray correctAnswerData = testObj.optJSONArray("correctAnswerData");
            JSONArray skippedAnswerData = testObj.optJSONArray("skippedAnswerData");
            JSONArray wrongAnswerData = testObj.optJSONArray("wrongAnswerData");
            JSONArray correctPartailAnswerData = testObj.optJSONArray("partialCorrectData");

            if (correctAnswerData.length() > 0) {
                for (int i = 0; i < correctAnswerData.length(); i++) {
                    try {
                        ReportinnerData reportinnerData;
                        // getJSONObject throws if an entry is not an object; the catch below then
                        // drops just that entry and the loop goes on with the next index.
                        JSONObject correctAnswerDatatObject = correctAnswerData.getJSONObject(i);
                        reportinnerData = new ReportinnerData();
                        // An absent question_number is stored as an empty string.
                        if (correctAnswerDatatObject.has("question_number"))
                            reportinnerData.setQuestionNumber(correctAnswerDatatObject.optString("question_number"));
                        else
                            reportinnerData.setQuestionNumber("");
                        reportinnerData.setQuestionId(correctAnswerDatatObject.optString("question_id"));
                        // Time taken is stored as display text: "45" becomes "45 sec", and a
                        // missing value becomes " sec".
                        reportinnerData.setTimetaken(correctAnswerDatatObject.optString("timetaken") + " sec");
                        reportinnerData.setContainerName(correctAnswerDatatObject.optString("container_name"));
                        reportinnerData.setContainerId(correctAnswerDatatObject.optString("container_id"));

                        // For the answer and question texts, the key with the 1 suffix wins when
                        // present, and the plain key is the fallback.
                        if (correctAnswerDatatObject.has("right_answer1"))
                            reportinnerData.setCorrectAnswer1(correctAnswerDatatObject.optString("right_answer1"));
                        else
                            reportinnerData.setCorrectAnswer1(correctAnswerDatatObject.optString("right_answer"));

                        if (correctAnswerDatatObject.has("user_answer1"))
                            reportinnerData.setYourAnswer1(correctAnswerDatatObject.optString("user_answer1"));
                        else
                            reportinnerData.setYourAnswer1(correctAnswerDatatObject.optString("user_answer"));

                        if (correctAnswerDatatObject.has("question1"))
                            reportinnerData.setQuestion1(correctAnswerDatatObject.optString("question1"));
                        else
                            reportinnerData.setQuestion1(correctAnswerDatatObject.optString("question"));

                        // Explanation reverses that preference: the plain explanatation key is
                        // read first, and explanatation1 only when the plain key is absent.
                        if (correctAnswerDatatObject.has("explanatation"))
                            reportinnerData.setExplanatation1(correctAnswerDatatObject.optString("explanatation"));
                        else
                            reportinnerData.setExplanatation1(correctAnswerDatatObject.optString("explanatation1"));


                        // These two fields are set only when present, so otherwise the model keeps
                        // whatever value it starts with.
                        if (correctAnswerDatatObject.has("repo_service_name"))
                            reportinnerData.setRepo_service_name(correctAnswerDatatObject.optString("repo_service_name"));
                        if (correctAnswerDatatObject.has("questionServiceId"))
                            reportinnerData.setQuestionServiceId(correctAnswerDatatObject.optInt("questionServiceId"));

                        reportinnerData.setQuestionMarks(correctAnswerDatatObject.optString("question_marks"));
                        reportinnerData.setQuestionDifficulty(correctAnswerDatatObject.optString("question_difficulty"));

                        // When option data lists options, the joined option texts below replace
                        // the answer texts set above.
                        JSONObject optionDataObject = correctAnswerDatatObject.optJSONObject("optiondata");

                        // Joins optionText1 of every right option with no separator. Example:
                        // options with texts "A" and "C" give "AC", which replaces the value from
                        // right_answer1 or right_answer. An empty or missing array keeps the
                        // earlier value.
                        JSONArray rightOption = optionDataObject.optJSONArray("right_option");
                        if (rightOption != null && rightOption.length() > 0) {
                            String rightAns = "";
                            for (int j = 0; j < rightOption.length(); j++) {
                                JSONObject right_option_object = rightOption.optJSONObject(j);
                                rightAns += right_option_object.optString("optionText1");
                            }
                            reportinnerData.setCorrectAnswer1(rightAns);
                        }
                        // Same joining for the options the student picked; it replaces the user
                        // answer only when at least one option is listed.
                        JSONArray attemptedOption = optionDataObject.optJSONArray("attempted_option");
                        if (attemptedOption != null && attemptedOption.length() > 0) {
                            String yourAnswer = "";
                            for (int j = 0; j < attemptedOption.length(); j++) {
                                JSONObject right_option_object = attemptedOption.optJSONObject(j);
                                yourAnswer += right_option_object.optString("optionText1");
                            }
                            reportinnerData.setYourAnswer1(yourAnswer);
                        }

                        // The entry is added only after every field is set, so an entry that threw
                        // partway is left out of the list.
                        correctData.add(reportinnerData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Skipped answers go through the same field mapping and option joining as correct ones
            // and are added to skippedData.
            if (skippedAnswerData.length() > 0) {
                for (int i = 0; i < skippedAnswerData.length(); i++) {
                    try {
                        ReportinnerData reportinnerData;
                        JSONObject skippedAnswerDatatObject = skippedAnswerData.getJSONObject(i);
                        reportinnerData = new ReportinnerData();
                        if (skippedAnswerDatatObject.has("question_number"))
                            reportinnerData.setQuestionNumber(skippedAnswerDatatObject.optString("question_number"));
                        else
                            reportinnerData.setQuestionNumber("");
                        reportinnerData.setQuestionId(skippedAnswerDatatObject.optString("question_id"));
                        reportinnerData.setTimetaken(skippedAnswerDatatObject.optString("timetaken") + " sec");
                        reportinnerData.setContainerName(skippedAnswerDatatObject.optString("container_name"));
                        reportinnerData.setContainerId(skippedAnswerDatatObject.optString("container_id"));

                        if (skippedAnswerDatatObject.has("right_answer1"))
                            reportinnerData.setCorrectAnswer1(skippedAnswerDatatObject.optString("right_answer1"));
                        else
                            reportinnerData.setCorrectAnswer1(skippedAnswerDatatObject.optString("right_answer"));

                        if (skippedAnswerDatatObject.has("user_answer1"))
                            reportinnerData.setYourAnswer1(skippedAnswerDatatObject.optString("user_answer1"));
                        else
                            reportinnerData.setYourAnswer1(skippedAnswerDatatObject.optString("user_answer"));

                        if (skippedAnswerDatatObject.has("question1"))
                            reportinnerData.setQuestion1(skippedAnswerDatatObject.optString("question1"));
                        else
                            reportinnerData.setQuestion1(skippedAnswerDatatObject.optString("question"));

                        if (skippedAnswerDatatObject.has("explanatation"))
                            reportinnerData.setExplanatation1(skippedAnswerDatatObject.optString("explanatation"));
                        else
                            reportinnerData.setExplanatation1(skippedAnswerDatatObject.optString("explanatation1"));

                        if (skippedAnswerDatatObject.has("repo_service_name"))
                            reportinnerData.setRepo_service_name(skippedAnswerDatatObject.optString("repo_service_name"));
                        if (skippedAnswerDatatObject.has("questionServiceId"))
                            reportinnerData.setQuestionServiceId(skippedAnswerDatatObject.optInt("questionServiceId"));
                        reportinnerData.setQuestionMarks(skippedAnswerDatatObject.optString("question_marks"));
                        reportinnerData.setQuestionDifficulty(skippedAnswerDatatObject.optString("question_difficulty"));

                        JSONObject optionDataObject = skippedAnswerDatatObject.optJSONObject("optiondata");

                        JSONArray rightOption = optionDataObject.optJSONArray("right_option");
                        if (rightOption != null && rightOption.length() > 0) {
                            String rightAns = "";
                            for (int j = 0; j < rightOption.length(); j++) {
                                JSONObject right_option_object = rightOption.optJSONObject(j);
                                rightAns += right_option_object.optString("optionText1");
                            }
                            reportinnerData.setCorrectAnswer1(rightAns);
                        }
                        // When attempted_option is missing or empty, the user answer read from the
                        // plain keys stays as it is.
                        JSONArray attemptedOption = optionDataObject.optJSONArray("attempted_option");
                        if (attemptedOption != null && attemptedOption.length() > 0) {
                            String yourAnswer = "";
                            for (int j = 0; j < attemptedOption.length(); j++) {
                                JSONObject right_option_object = attemptedOption.optJSONObject(j);
                                yourAnswer += right_option_object.optString("optionText1");
                            }
                            reportinnerData.setYourAnswer1(yourAnswer);
                        }
                        skippedData.add(reportinnerData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Wrong answers use the same mapping and fill wrongData. A listed attempted option
            // replaces the user answer text, as in the other blocks.
            if (wrongAnswerData.length() > 0) {
                for (int i = 0; i < wrongAnswerData.length(); i++) {
                    try {
                        ReportinnerData reportinnerData;
                        JSONObject wrongAnswerDatatObject = wrongAnswerData.getJSONObject(i);
                        reportinnerData = new ReportinnerData();
                        if (wrongAnswerDatatObject.has("question_number"))
                            reportinnerData.setQuestionNumber(wrongAnswerDatatObject.optString("question_number"));
                        else
                            reportinnerData.setQuestionNumber("");
                        reportinnerData.setQuestionId(wrongAnswerDatatObject.optString("question_id"));
                        reportinnerData.setTimetaken(wrongAnswerDatatObject.optString("timetaken") + " sec");
                        reportinnerData.setContainerName(wrongAnswerDatatObject.optString("container_name"));
                        reportinnerData.setContainerId(wrongAnswerDatatObject.optString("container_id"));

                        if (wrongAnswerDatatObject.has("right_answer1"))
                            reportinnerData.setCorrectAnswer1(wrongAnswerDatatObject.optString("right_answer1"));
                        else
                            reportinnerData.setCorrectAnswer1(wrongAnswerDatatObject.optString("right_answer"));

                        if (wrongAnswerDatatObject.has("user_answer1"))
                            reportinnerData.setYourAnswer1(wrongAnswerDatatObject.optString("user_answer1"));
                        else
                            reportinnerData.setYourAnswer1(wrongAnswerDatatObject.optString("user_answer"));

                        if (wrongAnswerDatatObject.has("question1"))
                            reportinnerData.setQuestion1(wrongAnswerDatatObject.optString("question1"));
                        else
                            reportinnerData.setQuestion1(wrongAnswerDatatObject.optString("question"));

                        if (wrongAnswerDatatObject.has("explanatation"))
                            reportinnerData.setExplanatation1(wrongAnswerDatatObject.optString("explanatation"));
                        else
                            reportinnerData.setExplanatation1(wrongAnswerDatatObject.optString("explanatation1"));

                        if (wrongAnswerDatatObject.has("repo_service_name"))
                            reportinnerData.setRepo_service_name(wrongAnswerDatatObject.optString("repo_service_name"));
                        if (wrongAnswerDatatObject.has("questionServiceId"))
                            reportinnerData.setQuestionServiceId(wrongAnswerDatatObject.optInt("questionServiceId"));
                        reportinnerData.setQuestionMarks(wrongAnswerDatatObject.optString("question_marks"));
                        reportinnerData.setQuestionDifficulty(wrongAnswerDatatObject.optString("question_difficulty"));

                        JSONObject optionDataObject = wrongAnswerDatatObject.optJSONObject("optiondata");

                        JSONArray rightOption = optionDataObject.optJSONArray("right_option");
                        if (rightOption != null && rightOption.length() > 0) {
                            String rightAns = "";
                            for (int j = 0; j < rightOption.length(); j++) {
                                JSONObject right_option_object = rightOption.optJSONObject(j);
                                rightAns += right_option_object.optString("optionText1");
                            }
                            reportinnerData.setCorrectAnswer1(rightAns);
                        }
                        JSONArray attemptedOption = optionDataObject.optJSONArray("attempted_option");
                        if (attemptedOption != null && attemptedOption.length() > 0) {
                            String yourAnswer = "";
                            for (int j = 0; j < attemptedOption.length(); j++) {
                                JSONObject right_option_object = attemptedOption.optJSONObject(j);
                                yourAnswer += right_option_object.optString("optionText1");
                            }
                            reportinnerData.setYourAnswer1(yourAnswer);

                        }
                        wrongData.add(reportinnerData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Partial-correct entries are parsed only when the partialCorrectData array is present
            // and not empty; they use the same mapping and fill the list of the same name.
            if (correctPartailAnswerData != null && correctPartailAnswerData.length() > 0) {
                for (int i = 0; i < correctPartailAnswerData.length(); i++) {
                    try {
                        ReportinnerData reportinnerData;
                        JSONObject wrongAnswerDatatObject = correctPartailAnswerData.getJSONObject(i);
                        reportinnerData = new ReportinnerData();
                        if (wrongAnswerDatatObject.has("question_number"))
                            reportinnerData.setQuestionNumber(wrongAnswerDatatObject.optString("question_number"));
                        else
                            reportinnerData.setQuestionNumber("");
                        reportinnerData.setQuestionId(wrongAnswerDatatObject.optString("question_id"));
                        reportinnerData.setTimetaken(wrongAnswerDatatObject.optString("timetaken") + " sec");
                        reportinnerData.setContainerName(wrongAnswerDatatObject.optString("container_name"));

                        if (wrongAnswerDatatObject.has("right_answer1"))
                            reportinnerData.setCorrectAnswer1(wrongAnswerDatatObject.optString("right_answer1"));
                        else
                            reportinnerData.setCorrectAnswer1(wrongAnswerDatatObject.optString("right_answer"));

                        if (wrongAnswerDatatObject.has("user_answer1"))
                            reportinnerData.setYourAnswer1(wrongAnswerDatatObject.optString("user_answer1"));
                        else
                            reportinnerData.setYourAnswer1(wrongAnswerDatatObject.optString("user_answer"));

                        if (wrongAnswerDatatObject.has("question1"))
                            reportinnerData.setQuestion1(wrongAnswerDatatObject.optString("question1"));
                        else
                            reportinnerData.setQuestion1(wrongAnswerDatatObject.optString("question"));

                        if (wrongAnswerDatatObject.has("explanatation"))
                            reportinnerData.setExplanatation1(wrongAnswerDatatObject.optString("explanatation"));
                        else
                            reportinnerData.setExplanatation1(wrongAnswerDatatObject.optString("explanatation1"));

                        if (wrongAnswerDatatObject.has("repo_service_name"))
                            reportinnerData.setRepo_service_name(wrongAnswerDatatObject.optString("repo_service_name"));
                        if (wrongAnswerDatatObject.has("questionServiceId"))
                            reportinnerData.setQuestionServiceId(wrongAnswerDatatObject.optInt("questionServiceId"));
                        reportinnerData.setQuestionMarks(wrongAnswerDatatObject.optString("question_marks"));
                        reportinnerData.setQuestionDifficulty(wrongAnswerDatatObject.optString("question_difficulty"));

                        JSONObject optionDataObject = wrongAnswerDatatObject.optJSONObject("optiondata");

                        JSONArray rightOption = optionDataObject.optJSONArray("right_option");
                        if (rightOption != null && rightOption.length() > 0) {
                            String rightAns = "";
                            for (int j = 0; j < rightOption.length(); j++) {
                                JSONObject right_option_object = rightOption.optJSONObject(j);
                                rightAns += right_option_object.optString("optionText1");
                            }
                            reportinnerData.setCorrectAnswer1(rightAns);
                        }
                        JSONArray attemptedOption = optionDataObject.optJSONArray("attempted_option");
                        if (attemptedOption != null && attemptedOption.length() > 0) {
                            String yourAnswer = "";
                            for (int j = 0; j < attemptedOption.length(); j++) {
                                JSONObject right_option_object = attemptedOption.optJSONObject(j);
                                yourAnswer += right_option_object.optString("optionText1");
                            }
                            reportinnerData.setYourAnswer1(yourAnswer);
                        }

                        partialCorrectData.add(reportinnerData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Per-subject scores: each container object becomes a SubjectWiseScoreModel that carries
        // its chapters from the mastery array. When containerResponseData is absent the list stays
        // empty rather than null.
        JSONArray resultJsonData = jsonObject.optJSONArray("containerResponseData");
        ArrayList<SubjectWiseScoreModel> scoreModels = new ArrayList<>();
        if (resultJsonData != null) {
            if (resultJsonData != null) {
                // Each index is read with optJSONObject, and the container's whole mastery array
                // is walked to build its chapter list.
                for (int i = 0; i < resultJsonData.length(); i++) {
                    JSONObject eachContainerObject = resultJsonData.optJSONObject(i);
                    ArrayList<ChapterWiseScoreModel> chapterWiseScoreModels = new ArrayList<>();
                    // Chapter keys use snake case (right_count, wrong_count, skipped_count), while
                    // the container keys below use camel case (rightCount, wrongCount,
                    // skippedCount). Each key must match the reply exactly, or that count reads as
                    // 0.
                    JSONArray masteryJsonData = eachContainerObject.optJSONArray("mastery");
                    for (int j = 0; j < masteryJsonData.length(); j++) {
                        JSONObject masteryJsonObject = masteryJsonData.optJSONObject(j);
                        // Arguments are positional: total_score is passed before score, and
                        // chapter_name before chapter_id.
                        ChapterWiseScoreModel chapterWiseScoreModel = new ChapterWiseScoreModel(masteryJsonObject.optInt("totalQues"),
                                masteryJsonObject.optInt("attempted"),
                                masteryJsonObject.optInt("right_count"),
                                masteryJsonObject.optInt("partial_correct"),
                                masteryJsonObject.optInt("wrong_count"),
                                masteryJsonObject.optInt("skipped_count"),
                                masteryJsonObject.optInt("total_score"),
                                masteryJsonObject.optInt("score"),
                                masteryJsonObject.optString("chapter_name"),
                                masteryJsonObject.optInt("chapter_id"));

                        chapterWiseScoreModels.add(chapterWiseScoreModel);
                    }
                    // Here too the total (container_total_score) is passed before score. The name
                    // and color_code strings are passed as read.
                    scoreModels.add(new SubjectWiseScoreModel(eachContainerObject.optInt("container_id"),
                            eachContainerObject.optInt("totalQues"),
                            eachContainerObject.optInt("attempted"),
                            eachContainerObject.optInt("rightCount"),
                            eachContainerObject.optInt("partialCorrect"),
                            eachContainerObject.optInt("wrongCount"),
                            eachContainerObject.optInt("skippedCount"),
                            eachContainerObject.optInt("container_total_score"),
                            eachContainerObject.optInt("score"),
                            eachContainerObject.optString("name"),
                            eachContainerObject.optString("color_code"),
                            chapterWiseScoreModels));
                }
            }

        }
        // Only chapter test reports carry testData in the result. The other two kinds use the
        // constructor without it, although their per-question entries are still added to the
        // shared static lists.
        if (isChapterTestReport) {
            return new ReportListModel(jsonObject.optInt("status"),
                    jsonObject.optInt("user_id"),
                    jsonObject.optInt("assign_auto_id"),
                    jsonObject.optInt("paper_id"),
                    jsonObject.optString("paper_name"),
                    jsonObject.optString("paper_submit_date"), model, scoreModels, testData);
        } else {
            return new ReportListModel(jsonObject.optInt("status"),
                    jsonObject.optInt("user_id"),
                    jsonObject.optInt("assign_auto_id"),
                    jsonObject.optInt("paper_id"),
                    jsonObject.optString("paper_name"),
                    jsonObject.optString("paper_submit_date"), model, scoreModels);
        }

    }
}

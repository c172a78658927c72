/*
 * Fetches a student's overall progress reports from seven POST endpoints under one base URL and
 * passes each parsed reply to a listener the caller supplies. Each public hit method builds a
 * GetDataFromPostAPI with its endpoint and an anonymous listener. That listener's
 * returnJSONStringToPost builds the body through prepareOverallStatisticsReportsApiRequest, and
 * its onPostExecute turns the reply into a model and calls the matching callback. On any exception
 * it calls onErrorListener with the request's enum value instead. Six replies are mapped straight
 * onto model classes with Gson, while parseData walks the answer-key reply by hand and collects
 * the distinct filter values. The singleton keeps no other state, so the hit methods can be called
 * in any order.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AnswerKeyModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AverageWeeklyPerformanceResponceModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Option;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Optiondatum;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.OverallAnswerKeyReportData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.OverallPeersReportResponseModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.OverallStatisticsResponseModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.QuestionTypeAnalysisResopnseModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.RackDetails;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SubjectWiseAnalysisResponseModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.TimeWiseQuestionAnalysisOverAllReportResponseModel;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.google.gson.Gson;
import com.torvirix.network.NetworkConnection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OverallProgressReportApiManager {

    /**
     * The only field of the class; the manager carries no per-request data, so one shared object
     * can serve every report request.
     */
    private static OverallProgressReportApiManager instance;

    /**
     * One constant per endpoint, passed to onErrorListener so a listener shared by several
     * requests can tell which one failed. Each of the seven constants is used by exactly one hit
     * method.
     */
    public enum APIREQUEST {
        OVERALL_STATISTICS,
        QUESTION_TYPE_ANALYSIS,
        OVERALL_PEERS_REPORTS,
        AVERAGE_WEEKLY_PERFORMANCE,
        TIME_WISE_QUESTION_ANALYSIS,
        SUBJECT_WISE_ANALYSIS,
        OVERALL_ANSWER_KEY_REPORT
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static OverallProgressReportApiManager getInstance() {
        if (instance == null) {
            synchronized (OverallProgressReportApiManager.class) {
                instance = new OverallProgressReportApiManager();
            }
        }
        return instance;
    }

    private OverallProgressReportApiManager() {

    }

    /**
     * A single callback interface serves all seven endpoints, so a screen that calls only one
     * endpoint still has to implement every method. Each hit method calls only its own success
     * method, or onErrorListener with its own enum value.
     */
    public interface OverallStatisticsApiListener {
        void overallStatisticsResponse(OverallStatisticsResponseModel responseModel);
        void questionTypeAnalysiResponse(QuestionTypeAnalysisResopnseModel responseModel);
        void overallPeersReportResponse(OverallPeersReportResponseModel responseModel);
        void averageWeeklyPerformanceResponce(AverageWeeklyPerformanceResponceModel responseModel);
        void timeWiseQuestionAnalysisOverAllReportResponse(TimeWiseQuestionAnalysisOverAllReportResponseModel responseModel);
        void subjectWiseAnalysisOverAllReportResponse(SubjectWiseAnalysisResponseModel responseModel);
        void overallReportAnswerKeyReportResponse(OverallAnswerKeyReportData overallAnswerKeyReportData);
        void onErrorListener(APIREQUEST apirequest);
    }

    /**
     * Posts to the overall_statistics endpoint with the shared user, board, class and checksum
     * body and no optional fields. The reply is mapped with Gson onto
     * OverallStatisticsResponseModel.
     */
    public void hitOverallStatisticsReportsApi(final Context context, final OverallStatisticsApiListener overallStatisticsApiListener){
        GetDataFromPostAPI getDataFromPostAPI=new GetDataFromPostAPI(context,PPUConstants.JUVETUS_OVERALL_REPORT_BASE_URL+"/overall_statistics"
                ,new GetDataFromPostAPIListener(){

            @Override
            public String returnJSONStringToPost() {
                String jsonString = "";
                try {
                    // Appending "" turns the JSONObject into its JSON text. Any exception leaves
                    // jsonString empty, and the empty string is what gets returned for posting.
                    jsonString = (prepareOverallStatisticsReportsApiRequest(context, "overall_statistics", false, null, false, null)) + "";
                    // Removes every backslash from the serialized body. For example, org.json
                    // writes a slash as "\/", so a timezone "Asia/Kolkata" leaves toString as
                    // "Asia\/Kolkata" and is posted as "Asia/Kolkata".
                    jsonString = jsonString.replace("\\", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return jsonString;
            }

            @Override
            public void onPostExecute(String json) {
                try {

                    // Parsing into a JSONObject first makes a null, empty or non-object reply
                    // throw here, so it is reported through onErrorListener before Gson ever sees
                    // it.
                    JSONObject responseJsonObject = new JSONObject(json);
                    String jsonResponse = responseJsonObject.toString();
                    OverallStatisticsResponseModel response = new Gson().fromJson(jsonResponse, OverallStatisticsResponseModel.class);
                    // This callback runs inside the try, so an exception thrown by the listener's
                    // own handler is also caught and followed by an onErrorListener call.
                    overallStatisticsApiListener.overallStatisticsResponse(response);
                }catch (Exception e){
                    e.printStackTrace();
                    overallStatisticsApiListener.onErrorListener(APIREQUEST.OVERALL_STATISTICS);
                }
            }
        },false);
    }

    /**
     * Builds the request body shared by every endpoint: student, board and class ids from shared
     * preferences, the action name, and a checksum over those ids. The action passed by each
     * caller is the same text as the last segment of its URL. start_date and timezone are added
     * only when their flags are true.
     */
    private JSONObject prepareOverallStatisticsReportsApiRequest(Context context,String action,boolean isStartDateRequired,String startDate,boolean isTimezoneRequired,String timezone){
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        // Missing preferences default to an empty string, so a request is still built and sent
        // when no user is stored.
        String userId = sharedPreferences.getString(PPUConstants.USERID,"");
        String classId = sharedPreferences.getString(PPUConstants.USER_CLASS_ID,"");
        String boardId = sharedPreferences.getString(PPUConstants.USER_BOARD_ID,"");

        // Checksum is the MD5 of the upper-cased "user:board:class:appKey:businessKey" string
        String checkSumString = userId+":"+boardId+":"+classId+":APP_KEY_PLACEHOLDER:BUSINESS_KEY_PLACEHOLDER";
        // The ids are joined in user, board, class order, which differs from the order in which
        // they are put into the body below. Changing that order changes the checksum.
        String checksum = NetworkConnection.checkSumMD5(checkSumString.toUpperCase());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", userId);
            jsonObject.put("action",action);
            jsonObject.put("board_id",boardId);
            jsonObject.put("class_id",classId);
            jsonObject.put("checksum",checksum);
            // Only the weekly and time-wise requests pass true here; only the answer-key request
            // sets the timezone flag.
            if(isStartDateRequired){
                // In org.json, putting a null value removes the key, so a null startDate leaves
                // start_date out of the body entirely.
                jsonObject.put("start_date",startDate);
            }
            if(isTimezoneRequired){
                jsonObject.put("timezone",timezone);
            }
        } catch (JSONException e) {
            // A JSONException here leaves the fields put so far in place, and that partly filled
            // object is still returned and posted.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Posts the shared body with action overall_peers_report. The reply is mapped with Gson onto
     * OverallPeersReportResponseModel, and failures are reported as OVERALL_PEERS_REPORTS.
     */
    public void hitPeerWiseAnalysisReportsApi(final Context context, final OverallStatisticsApiListener overallStatisticsApiListener){
        GetDataFromPostAPI getDataFromPostAPI = new GetDataFromPostAPI(context,PPUConstants.JUVETUS_OVERALL_REPORT_BASE_URL+"/overall_peers_report",
                new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        String jsonString = "";
                        try {
                            // Same body and backslash stripping as the statistics request; only
                            // the action text differs.
                            jsonString = (prepareOverallStatisticsReportsApiRequest(context, "overall_peers_report", false, null, false, null)) + "";
                            jsonString = jsonString.replace("\\", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return jsonString;
                    }

                    @Override
                    public void onPostExecute(String json) {
                        try {

                            // A body that is not a JSON object throws here and ends in the error
                            // callback.
                            JSONObject responseJsonObject = new JSONObject(json);
                            String jsonResponse = responseJsonObject.toString();
                            OverallPeersReportResponseModel response = new Gson().fromJson(jsonResponse, OverallPeersReportResponseModel.class);
                            overallStatisticsApiListener.overallPeersReportResponse(response);
                        }catch (Exception e){
                            e.printStackTrace();
                            overallStatisticsApiListener.onErrorListener(APIREQUEST.OVERALL_PEERS_REPORTS);
                        }
                    }
                },false);
    }

    /**
     * Posts the shared body with action question_type_analysis. The reply is mapped onto
     * QuestionTypeAnalysisResopnseModel and delivered through questionTypeAnalysiResponse.
     */
    public void hitQuestionTypeAnalysisReportsApi(final Context context,final OverallStatisticsApiListener overallStatisticsApiListener){
        GetDataFromPostAPI getDataFromPostAPI = new GetDataFromPostAPI(context,PPUConstants.JUVETUS_OVERALL_REPORT_BASE_URL+"/question_type_analysis",
                new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        String jsonString = "";
                        try {
                            // No start date and no timezone; the body holds only the five shared
                            // fields.
                            jsonString = (prepareOverallStatisticsReportsApiRequest(context, "question_type_analysis", false, null, false, null)) + "";
                            jsonString = jsonString.replace("\\", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return jsonString;
                    }

                    @Override
                    public void onPostExecute(String json) {
                        try {

                            JSONObject responseJsonObject = new JSONObject(json);
                            String jsonResponse = responseJsonObject.toString();
                            QuestionTypeAnalysisResopnseModel response = new Gson().fromJson(jsonResponse, QuestionTypeAnalysisResopnseModel.class);
                            // Also runs inside the try, so an exception from the listener leads to
                            // a QUESTION_TYPE_ANALYSIS error callback as well.
                            overallStatisticsApiListener.questionTypeAnalysiResponse(response);
                        }catch (Exception e){
                            e.printStackTrace();
                            overallStatisticsApiListener.onErrorListener(APIREQUEST.QUESTION_TYPE_ANALYSIS);
                        }
                    }
                },false);
    }

    /**
     * Posts the shared body plus start_date set to the given date string, which is sent as passed,
     * with no formatting or checking. The reply is mapped onto
     * AverageWeeklyPerformanceResponceModel.
     */
    public void hitAverageWeeklyPerformanceReportsApi(final Context context,final OverallStatisticsApiListener overallStatisticsApiListener,final String date){
        GetDataFromPostAPI getDataFromPostAPI = new GetDataFromPostAPI(context,PPUConstants.JUVETUS_OVERALL_REPORT_BASE_URL+"/get_weekwise_report",
                new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        String jsonString = "";
                        try {
                            // The date is read when the body is built, and the anonymous listener
                            // holds it through the final parameter.
                            jsonString = (prepareOverallStatisticsReportsApiRequest(context, "get_weekwise_report", true, date, false, null)) + "";
                            jsonString = jsonString.replace("\\", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return jsonString;
                    }

                    @Override
                    public void onPostExecute(String json) {
                        try {

                            JSONObject responseJsonObject = new JSONObject(json);
                            String jsonResponse = responseJsonObject.toString();
                            AverageWeeklyPerformanceResponceModel response = new Gson().fromJson(jsonResponse, AverageWeeklyPerformanceResponceModel.class);
                            // Gson fills fields it recognizes and leaves missing ones at their
                            // defaults, so a reply that is a JSON object always reaches this
                            // callback.
                            overallStatisticsApiListener.averageWeeklyPerformanceResponce(response);
                        }catch (Exception e){
                            e.printStackTrace();
                            overallStatisticsApiListener.onErrorListener(APIREQUEST.AVERAGE_WEEKLY_PERFORMANCE);
                        }
                    }
                },false);
    }

    /**
     * Posts to get_timewise_report and maps the reply onto
     * TimeWiseQuestionAnalysisOverAllReportResponseModel.
     */
    public void hitTimeWiseQuestionAnalysisReportsApi(final Context context,final OverallStatisticsApiListener overallStatisticsApiListener){
        GetDataFromPostAPI getDataFromPostAPI = new GetDataFromPostAPI(context,PPUConstants.JUVETUS_OVERALL_REPORT_BASE_URL+"/get_timewise_report",
                new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        String jsonString = "";
                        try {
                            // The start-date flag is true but the value is null, so put drops the
                            // key and the body matches one built with the flag false.
                            jsonString = (prepareOverallStatisticsReportsApiRequest(context, "get_timewise_report", true, null, false, null)) + "";
                            jsonString = jsonString.replace("\\", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return jsonString;
                    }

                    @Override
                    public void onPostExecute(String json) {
                        try {

                            JSONObject responseJsonObject = new JSONObject(json);
                            String jsonResponse = responseJsonObject.toString();
                            TimeWiseQuestionAnalysisOverAllReportResponseModel response = new Gson().fromJson(jsonResponse, TimeWiseQuestionAnalysisOverAllReportResponseModel.class);
                            overallStatisticsApiListener.timeWiseQuestionAnalysisOverAllReportResponse(response);
                        }catch (Exception e){
                            e.printStackTrace();
                            overallStatisticsApiListener.onErrorListener(APIREQUEST.TIME_WISE_QUESTION_ANALYSIS);
                        }
                    }
                },false);
    }

    /**
     * Posts to get_subjectwise_report with only the shared fields, and maps the reply onto
     * SubjectWiseAnalysisResponseModel.
     */
    public void hitSubjectWiseAnalysisReportsApi(final Context context,final OverallStatisticsApiListener overallStatisticsApiListener){
        GetDataFromPostAPI getDataFromPostAPI = new GetDataFromPostAPI(context,PPUConstants.JUVETUS_OVERALL_REPORT_BASE_URL+"/get_subjectwise_report",
                new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        String jsonString = "";
                        try {
                            jsonString = (prepareOverallStatisticsReportsApiRequest(context, "get_subjectwise_report", false, null, false, null)) + "";
                            jsonString = jsonString.replace("\\", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return jsonString;
                    }

                    @Override
                    public void onPostExecute(String json) {
                        try {

                            JSONObject responseJsonObject = new JSONObject(json);
                            String jsonResponse = responseJsonObject.toString();
                            SubjectWiseAnalysisResponseModel response = new Gson().fromJson(jsonResponse, SubjectWiseAnalysisResponseModel.class);
                            // A failure anywhere in parsing or in this callback is reported as
                            // SUBJECT_WISE_ANALYSIS.
                            overallStatisticsApiListener.subjectWiseAnalysisOverAllReportResponse(response);
                        }catch (Exception e){
                            e.printStackTrace();
                            overallStatisticsApiListener.onErrorListener(APIREQUEST.SUBJECT_WISE_ANALYSIS);
                        }
                    }
                },false);
    }

    /**
     * Posts to get_overall_answer_keys with the given timezone in the body. It is the only request
     * that passes true as the last GetDataFromPostAPI argument, where the other six pass false.
     * The reply is parsed by hand in parseData rather than by Gson.
     */
    public void hitOverallReportAnswerKeyReportData(final Context context,final OverallStatisticsApiListener listener,final String timezone){
        GetDataFromPostAPI getDataFromPostAPI = new GetDataFromPostAPI(context,PPUConstants.JUVETUS_OVERALL_REPORT_BASE_URL+"/get_overall_answer_keys",
                new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        String jsonString = "";
                        try {
                            // The timezone flag is true, so a null timezone is dropped from the
                            // body in the same way as a null start date.
                            jsonString = (prepareOverallStatisticsReportsApiRequest(context, "get_overall_answer_keys", false, null, true, timezone)) + "";
                            jsonString = jsonString.replace("\\", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return jsonString;
                    }

                    @Override
                    public void onPostExecute(String json) {
                        try {

                            // parseData returns null without throwing for an empty reply, a status
                            // other than "1", or an empty answer_keys array, so those cases arrive
                            // at the success callback with null rather than at onErrorListener.
                            OverallAnswerKeyReportData response = parseData(json,context);

                           // Listeners therefore have to handle a null OverallAnswerKeyReportData
                           // in this method.
                           listener.overallReportAnswerKeyReportResponse(response);
                        }catch (Exception e){
                            e.printStackTrace();
                            listener.onErrorListener(APIREQUEST.OVERALL_ANSWER_KEY_REPORT);
                        }
                    }
                },true);
    }

    /**
     * Turns the answer-key reply into one AnswerKeyModel per question and gathers the distinct
     * values used for filtering: question types, answer outcomes, subjects, pace flags and
     * difficulty names. It returns null for empty input, a status other than "1", a missing or
     * empty answer_keys array, or any JSONException. Only the first two of those cases show a
     * toast.
     */
    private  OverallAnswerKeyReportData parseData(String LoginResponse,Context context) {
        OverallAnswerKeyReportData overallAnswerKeyReportData=null;
        // A null or empty reply skips parsing and falls through to the toast at the end.
        if (LoginResponse!=null&&LoginResponse.length()>0) {
            try {
                JSONObject rulesEngineObject = new JSONObject(LoginResponse);
                // optString yields "" when status is missing, so a reply without a status takes
                // the else branch and shows the toast.
                String response = rulesEngineObject.optString("status");
                if(response!=null&&response.equals("1")) {
                    JSONArray answerKeysJsonArray = rulesEngineObject.optJSONArray("answer_keys");

                    // The result object is created only here, so an empty answer list leaves it
                    // null and shows no toast.
                    if (answerKeysJsonArray != null && answerKeysJsonArray.length() > 0) {
                        overallAnswerKeyReportData = new OverallAnswerKeyReportData();
                        // HashSets drop repeats; each set becomes an ArrayList at the end, so the
                        // order of filter values is not the order in which questions appear.
                        Set<String> questionType = new HashSet<String>();
                        Set<String> answerType = new HashSet<String>();
                        Set<String> subjectList = new HashSet<String>();
                        Set<String> answerPaceList = new HashSet<String>();
                        Set<String> difficultyLevelList = new HashSet<String>();
                        List<AnswerKeyModel> answerKeyModels = new ArrayList<>();
                        for (int i = 0; i < answerKeysJsonArray.length(); i++) {
                            JSONObject answerKeysObject = answerKeysJsonArray.getJSONObject(i);
                            AnswerKeyModel answerKeyModel = new AnswerKeyModel();
                            // Every scalar field is read with optString or optInt, so a missing
                            // key becomes "" or 0 instead of throwing.
                            answerKeyModel.setQuestionmarks(answerKeysObject.optString("questionmarks"));
                            answerKeyModel.setQuestion_index(answerKeysObject.optString("question_index"));
                            answerKeyModel.setQuestion_time_sec(answerKeysObject.optString("question_time_sec"));
                            answerKeyModel.setTime_taken_sec(answerKeysObject.optString("time_taken_sec"));
                            answerKeyModel.setAttempted_time_flag(answerKeysObject.optString("attempted_time_flag"));
                            // Every question adds its pace flag, including "" when the key is
                            // absent, so the pace filter can hold an empty entry.
                            answerPaceList.add(answerKeysObject.optString("attempted_time_flag"));
                            answerKeyModel.setAttempt_status(answerKeysObject.optInt("attempt_status"));
                            answerKeyModel.setAttempted_answer_option(answerKeysObject.optString("attempted_answer_option"));
                            // Marks unanswered questions first. For multiple-choice questions a
                            // selected option below replaces this status, and for integer
                            // questions the user_attempted_answer check replaces it.
                            if(answerKeysObject.optString("attempted_answer_option").equals("")){
                                answerKeyModel.setQuestionStatus("Skipped Answer");
                                answerType.add("Skipped Answer");
                            }
                            answerKeyModel.setQuestion_id(answerKeysObject.optString("question_id"));
                            answerKeyModel.setOthers_pace_sec(answerKeysObject.optString("others_pace_sec"));
                            answerKeyModel.setYour_pace_sec(answerKeysObject.optString("your_pace_sec"));
                            answerKeyModel.setIs_bookmarked(answerKeysObject.optInt("is_bookmarked"));
                            answerKeyModel.setExam_year(answerKeysObject.optString("exam_year"));
                            answerKeyModel.setQuestion(answerKeysObject.optString("question"));
                            answerKeyModel.setExplanatation(answerKeysObject.optString("explanatation"));
                            answerKeyModel.setDifficulty_master_id(answerKeysObject.optString("difficulty_master_id"));
                            // Only a present, non-empty difficulty name is stored and offered as a
                            // filter, so questions without one never add "" to the difficulty
                            // list.
                            if(answerKeysObject.has("difficulty_name")&&answerKeysObject.optString("difficulty_name").length()>0){
                                answerKeyModel.setDifficulty_name(answerKeysObject.optString("difficulty_name"));
                                difficultyLevelList.add(answerKeysObject.optString("difficulty_name"));
                            }
                            answerKeyModel.setService_id(answerKeysObject.optString("service_id"));
                            answerKeyModel.setTemplate_id(answerKeysObject.optString("template_id"));
                            // Stays null when rack_info is missing or empty, so setRack_info can
                            // receive null rather than an empty list.
                            List<RackDetails> rackDetails = null;
                            JSONArray rackInfoJsonArray = answerKeysObject.optJSONArray("rack_info");
                            if (rackInfoJsonArray != null && rackInfoJsonArray.length() > 0) {
                                rackDetails = new ArrayList<>();
                                // getJSONObject throws if an entry is not an object; that
                                // JSONException aborts the whole parse and the method returns
                                // null.
                                for (int j = 0; j < rackInfoJsonArray.length(); j++) {
                                    JSONObject rackInfoJsonObject = rackInfoJsonArray.getJSONObject(j);
                                    RackDetails rackDetail = new RackDetails();
                                    rackDetail.setRack_id(rackInfoJsonObject.optString("rack_id"));
                                    rackDetail.setRack_type_id(rackInfoJsonObject.optString("rack_type_id"));
                                    rackDetail.setRack_type_name(rackInfoJsonObject.optString("rack_type_name"));
                                    rackDetail.setRack_name(rackInfoJsonObject.optString("rack_name"));
                                    // Each entry is matched by its exact, case-sensitive type
                                    // name. If several entries share a type, the last one in the
                                    // array sets that field.
                                    if (rackInfoJsonObject.has("rack_type_name") ) {
                                        if (rackInfoJsonObject.optString("rack_type_name").equals("class")) {
                                            answerKeyModel.setClassId(rackInfoJsonObject.optString("rack_id"));
                                        }
                                        if (rackInfoJsonObject.optString("rack_type_name").equals("subject")) {
                                            String subjectName = rackInfoJsonObject.optString("rack_name");
                                            // Renames the subject case-insensitively, so
                                            // "MATHEMATICS" and "mathematics" both become "Maths"
                                            // in both the model and the subject filter.
                                            if("Mathematics".equalsIgnoreCase(subjectName))
                                                subjectName = "Maths";
                                            answerKeyModel.setSubject(subjectName);
                                            subjectList.add(subjectName);
                                        }
                                        if (rackInfoJsonObject.optString("rack_type_name").equals("chapter")) {
                                            answerKeyModel.setChapter(rackInfoJsonObject.optString("rack_name"));
                                        }
                                        // Both "Unit" and "topic" entries fill the same topic name
                                        // and id, so whichever of them comes later wins.
                                        if (rackInfoJsonObject.optString("rack_type_name").equals("Unit")||rackInfoJsonObject.optString("rack_type_name").equals("topic")) {
                                            answerKeyModel.setTopic(rackInfoJsonObject.optString("rack_name"));
                                            answerKeyModel.setTopicId(rackInfoJsonObject.optString("rack_id"));
                                        }
                                        if (rackInfoJsonObject.optString("rack_type_name").equals("sub topic")) {
                                            answerKeyModel.setSubTopic(rackInfoJsonObject.optString("rack_name"));
                                        }
                                    }
                                    // Every entry is kept in rackDetails whatever its type,
                                    // including types not matched above.
                                    rackDetails.add(rackDetail);
                                }
                            }
                            // A null optiondata, or an empty one, leaves the option data and
                            // question type unset, and keeps the skipped status from above.
                            answerKeyModel.setRack_info(rackDetails);
                            JSONObject optionDataJsonObject=null;
                                    optionDataJsonObject = answerKeysObject.optJSONObject("optiondata");
                            if (optionDataJsonObject != null && optionDataJsonObject.length() > 0) {
                                    Optiondatum optiondatum = new Optiondatum();
                                    JSONArray optionsJsonArray = optionDataJsonObject.optJSONArray("options");
                                    List<Option> optionList = null;
                                    // optionList stays null when there are no options, which later
                                    // sends the question to the Objective branch.
                                    if(optionsJsonArray != null && optionsJsonArray.length() > 0){
                                        optionList = new ArrayList<>();
                                        for(int k=0;k<optionsJsonArray.length();k++){
                                            JSONObject optionsJsonObject = optionsJsonArray.optJSONObject(k);
                                            Option option = new Option();
                                            option.setOptionid(optionsJsonObject.optString("optionid"));
                                            option.setOptiontext(optionsJsonObject.optString("optiontext"));
                                            option.setIsCorrect(optionsJsonObject.optString("is_correct"));
                                            option.setIsSelected(optionsJsonObject.optString("is_selected"));
                                            // Records the text of the correct option with
                                            // paragraph tags removed. If several options are
                                            // marked correct, the last one wins.
                                            if(optionsJsonObject.has("is_correct") && optionsJsonObject.optString("is_correct").equals("1")){
                                                String correctAnswerOption = optionsJsonObject.optString("optiontext");
                                                // Tags are stripped only when both the opening and
                                                // the closing tag appear; text with just one of them
                                                // is kept as is.
                                                if (correctAnswerOption.contains("<p>") && correctAnswerOption.contains("</p>")) {
                                                    correctAnswerOption = correctAnswerOption.replace("<p>", "").replace("</p>", "");
                                                }
                                                answerKeyModel.setCorrectOption(correctAnswerOption);

                                                // Positions 0 to 3 map to the letters A to D. A
                                                // correct option in a fifth or later position sets
                                                // the text but no letter.
                                                if(k==0){
                                                    answerKeyModel.setCorrectOptionIndex("A");
                                                } else if(k==1){
                                                    answerKeyModel.setCorrectOptionIndex("B");

                                                } else if(k==2){
                                                    answerKeyModel.setCorrectOptionIndex("C");

                                                } else if(k==3){
                                                    answerKeyModel.setCorrectOptionIndex("D");

                                                }
                                            }
                                            // A selected option sets the user's answer text and
                                            // letter in the same way as the correct option, and
                                            // decides the multiple-choice status.
                                            if(optionsJsonObject.has("is_selected") && optionsJsonObject.optString("is_selected").equals("1")){
                                                String selectedOpion = optionsJsonObject.optString("optiontext");
                                                if (selectedOpion.contains("<p>") && selectedOpion.contains("</p>")) {
                                                    selectedOpion = selectedOpion.replace("<p>", "").replace("</p>", "");
                                                }
                                                answerKeyModel.setUserSelectedAnswer(selectedOpion);
                                                if(k==0){
                                                    answerKeyModel.setUserSelectedIndex("A");
                                                } else if(k==1){
                                                    answerKeyModel.setUserSelectedIndex("B");

                                                } else if(k==2){
                                                    answerKeyModel.setUserSelectedIndex("C");

                                                } else if(k==3){
                                                    answerKeyModel.setUserSelectedIndex("D");
                                                }
                                                // is_selected is already "1" here, so the status
                                                // depends only on is_correct. For example, a
                                                // selected option with is_correct "0" gives
                                                // Incorrect Answer and adds it to the outcome
                                                // filter.
                                                if(optionsJsonObject.optString("is_selected").equals("1") && optionsJsonObject.optString("is_correct").equals("1")){
                                                    answerKeyModel.setQuestionStatus("Correct Answer");
                                                    answerType.add("Correct Answer");
                                                }
                                                else {
                                                    answerKeyModel.setQuestionStatus("Incorrect Answer");
                                                    answerType.add("Incorrect Answer");
                                                }
                                            }
                                            // Every option is added, whatever its flags, so the
                                            // list keeps the server's order and matches the
                                            // lettering above.
                                            optionList.add(option);
                                        }
                                    }
                                // A single option means an integer-answer question
                                if(optionList != null && optionList.size() == 1){
                                    // Integer status is decided from user_attempted_answer and
                                    // replaces any status set from the option flags above.
                                    answerKeyModel.setQuestionType("Integer");
                                    questionType.add("Integer");
                                    // Without user_attempted_answer the question is always marked
                                    // Incorrect Answer, even when attempted_answer_option was
                                    // empty.
                                    if(answerKeysObject.has("user_attempted_answer")){
                                        String userAttemptedAnswer = answerKeysObject.optString("user_attempted_answer");
                                        String correctAnswer = optionList.get(0).getOptiontext();
                                        if (userAttemptedAnswer.contains("<p>") && userAttemptedAnswer.contains("</p>")) {
                                            userAttemptedAnswer = userAttemptedAnswer.replace("<p>", "").replace("</p>", "");
                                        }
                                        // Tags are removed from the correct answer when either tag
                                        // appears, and carriage returns are also dropped. For
                                        // example, "<p>5</p>\r" becomes "5".
                                        if (correctAnswer.contains("<p>") || correctAnswer.contains("</p>")) {
                                            correctAnswer = correctAnswer.replace("<p>", "").replace("</p>", "").replace("\r", "");
                                        }

                                        answerKeyModel.setUserSelectedAnswer(userAttemptedAnswer);
                                        // Exact string comparison after tag removal. A user answer
                                        // "<p>5</p>" becomes "5" and matches, while "5.0" against
                                        // "5" counts as incorrect.
                                        if(correctAnswer.equals(userAttemptedAnswer)){
                                            answerKeyModel.setQuestionStatus("Correct Answer");
                                            answerType.add("Correct Answer");
                                        } else {
                                            // Checks the raw value, so only a truly empty attempt
                                            // counts as skipped; an answer that became empty only
                                            // through tag removal counts as incorrect.
                                            if(answerKeysObject.optString("user_attempted_answer").equals("")){
                                                answerKeyModel.setQuestionStatus("Skipped Answer");
                                                answerType.add("Skipped Answer");
                                            } else {
                                                answerKeyModel.setQuestionStatus("Incorrect Answer");
                                                answerType.add("Incorrect Answer");
                                            }
                                        }
                                    } else {
                                        answerKeyModel.setQuestionStatus("Incorrect Answer");
                                        answerType.add("Incorrect Answer");
                                    }

                                } else {
                                    // Reached with two or more options and also when there are
                                    // none, so a question whose options array is missing or empty
                                    // is still labelled Objective.
                                    answerKeyModel.setQuestionType("Objective");
                                    questionType.add("Objective");
                                }
                                    // optionList may be null here when the options array was
                                    // missing or empty.
                                    optiondatum.setOptions(optionList);
                                    answerKeyModel.setOptiondatum(optiondatum);
                                }
                            answerKeyModels.add(answerKeyModel);
                            }
                        // The filter lists are built only after every question has been processed,
                        // so each one reflects the whole reply.
                        overallAnswerKeyReportData.setQuestionTypeList(new ArrayList<>(questionType));
                        overallAnswerKeyReportData.setAnswerTypeList(new ArrayList<>(answerType));
                        overallAnswerKeyReportData.setSubjectList(new ArrayList<>(subjectList));
                        overallAnswerKeyReportData.setAnswerPaceList(new ArrayList<>(answerPaceList));
                        overallAnswerKeyReportData.setDifficultyLevelList(new ArrayList<>(difficultyLevelList));
                        overallAnswerKeyReportData.setAnswerKeyModelList(answerKeyModels);

                        }
                    }else{
                    // A status other than "1" shows a toast and returns null. The caller still
                    // delivers that null to the success callback.
                    Toast.makeText(context,"Something went wrong!",Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed entry anywhere discards all questions parsed so far, with no toast.
                overallAnswerKeyReportData = null;
            }
        }else{
            // Empty or null input also returns null, after showing the same toast.
            Toast.makeText(context,"Something went wrong!",Toast.LENGTH_SHORT).show();
        }
        // Either null or a fully populated report, never a report that is half filled.
        return overallAnswerKeyReportData;
    }
}

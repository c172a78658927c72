/*
 * Fetches a student's answer key for one assigned paper and turns it into an AnswerKeyReportData
 * for the caller. Building the task does all the work. The constructor reads the user id from
 * shared preferences, fixes the board and class ids from PPUConstants, then calls submitRequest.
 * submitRequest shows a loader, posts a checksummed JSON body to the get_answer_keys endpoint and,
 * in the callback, runs parseData and passes its result to the listener. parseData builds one
 * AnswerKeyModel per question, derives each question's status and type from its options, and
 * collects the distinct filter values seen across all questions.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AnswerKeyModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AnswerKeyReportData;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ModelVideoSolution;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Option;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Optiondatum;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.RackDetails;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAnswerKeyReportTask {

    private Context context;
    private String userId;
    private String paperType;
    private String autoAssignId;
    private String classId;
    private String boardId;
    private Dialog progress;

    /**
     * Callback that receives the parsed report. The argument is null whenever parseData could not
     * build one, so implementations must handle null.
     */
    public interface ParseAnswerKeyReportData {
        void getAnswerKeyReportData(AnswerKeyReportData answerKeyReportData);
    }

    private ParseAnswerKeyReportData listener;

    /**
     * The request is sent as the last step of the constructor, so every field read by
     * createJsonToPost and createChecksum must be assigned before the submitRequest call.
     */
    public GetAnswerKeyReportTask(Context context, String autoAssignId, String paperType,
                                  ParseAnswerKeyReportData listener) {
        this.context = context;
        this.autoAssignId = autoAssignId;
        this.paperType = paperType;
        this.listener = listener;

        SharedPreferences prefs =
                SharedPrefrences.getPreferences(context);

        // Falls back to an empty string when no user id is stored, so the body and checksum are
        // still built, with an empty student id.
        this.userId = prefs.getString(PPUConstants.USERID, "");
        boardId = PPUConstants.JUVETUS_BOARD_ID;
        classId = PPUConstants.JUVETUS_CLASS_ID;

        submitRequest();
    }

    private void submitRequest() {
        // The loader is shown before the connectivity check, so both branches below must hide it.
        progress = UtilCommon.showProgressLoader(context);
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context,
                    PPUConstants.JUVETUS_BASE_URL + "/get_answer_keys",
                    new GetDataFromPostAPIListener() {

                        @Override
                        public String returnJSONStringToPost() {
                            return createJsonToPost("get_answer_keys").toString();

                        }

                        // The listener is called before the loader is hidden, and it is called
                        // even when parseData returns null.
                        @Override
                        public void onPostExecute(String result) {
                            AnswerKeyReportData answerKeyReportData = parseData(result);
                            listener.getAnswerKeyReportData(answerKeyReportData);
                            UtilCommon.hideProgressLoader(progress);
                        }
                    }, true);
        } else {
            // Offline, only a toast is shown and the listener is never called.
            Toast.makeText(
                    context,
                    LanguageConstants.internet_problem,
                    Toast.LENGTH_LONG).show();
            UtilCommon.hideProgressLoader(progress);
        }
    }

    /**
     * Builds the POST body with keys taken from string resources. A JSONException is only printed,
     * so the caller may get a partly filled object.
     */
    private JSONObject createJsonToPost(String action) {
        JSONObject object = new JSONObject();
        try {
            object.put(context.getString(R.string.student_id), userId);
            object.put(context.getString(R.string.action), action);
            object.put(context.getString(R.string.paper_type), paperType);
            object.put(context.getString(R.string.board_id), boardId);
            object.put(context.getString(R.string.class_id), classId);
            object.put(context.getString(R.string.assign_auto_id), autoAssignId);
            object.put(context.getString(R.string.checksum), createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Joins the assignment id, user id, board, class and paper type with colons in that order,
     * appends two constant segments, upper-cases the whole string and passes it to
     * WebUtils.getMD5EncryptedString. For example, ids a1, u7, b, c and paper p give
     * "A1:U7:B:C:P:" followed by the constant segments before hashing.
     */
    private String createChecksum(String action) {
        String checksumCode = autoAssignId + ":" + userId + ":" + boardId + ":" +
                classId + ":" + paperType + ":ACCESS_KEY_PLACEHOLDER:SECRET_KEY_PLACEHOLDER";

        String md5EncodedData = WebUtils.getMD5EncryptedString(checksumCode.toUpperCase());
        return md5EncodedData;
    }

    /**
     * Turns the raw response into the report, or null. A null or empty response, or a status other
     * than "1", shows a "Something went wrong!" toast. A missing or empty answer_keys array, or
     * any JSONException, returns null without a toast.
     */
    private AnswerKeyReportData parseData(String response) {
        AnswerKeyReportData answerKeyReportData = null;
        if (response != null && response.length() > 0) {
            try {
                JSONObject mainObject = new JSONObject(response);

                String status = mainObject.optString("status");
                if (status != null && status.equals("1")) {
                    JSONArray answerKeysArray = mainObject.optJSONArray("answer_keys");
                    if (answerKeysArray != null && answerKeysArray.length() > 0) {
                        answerKeyReportData = new AnswerKeyReportData();
                        // HashSets keep each filter value once, so the lists built from them after
                        // the loop hold distinct values in no defined order.
                        Set<String> difficultySet = new HashSet<>();
                        Set<String> subjectSet = new HashSet<>();
                        Set<String> answerPaceSet = new HashSet<>();
                        Set<String> questionTypeSet = new HashSet<>();
                        List<AnswerKeyModel> answerKeyReportDataList = new ArrayList<>();
                        RackDetails rackDetails;
                        // Declared outside the loop and reassigned for every question; the else
                        // branch further down resets it.
                        List<RackDetails> rackDetailsArrayList = null;

                        for (int i = 0; i < answerKeysArray.length(); i++) {
                            JSONObject object = answerKeysArray.getJSONObject(i);
                            AnswerKeyModel answerKeyModel = new AnswerKeyModel();

                            answerKeyModel.setQuestionmarks(object.optString("questionmarks"));

                            answerKeyModel.setQuestion_index(object.optString("question_index"));

                            answerKeyModel.setQuestion_time_sec(object.optString("question_time_sec"));

                            answerKeyModel.setTime_taken_sec(object.optString("time_taken_sec"));
                            answerKeyModel.setAttempted_time_flag(object.optString("attempted_time_flag"));
                            // Every pace flag is added to the pace filter, including an empty one
                            // when the key is absent.
                            answerPaceSet.add(object.optString("attempted_time_flag"));
                            answerKeyModel.setAttempt_status(object.optInt("attempt_status"));

                            answerKeyModel.setAttempted_answer_option(object.optString("attempted_answer_option"));
                            // optString returns an empty string for a missing key, so a missing or
                            // empty attempted option marks the question as skipped. The option
                            // loop or the integer-question check below may overwrite this status
                            // later.
                            if (object.optString("attempted_answer_option").equals(""))
                            {
                                answerKeyModel.setQuestionStatus("Skipped Answer");
                                questionTypeSet.add("Skipped Answer");
                            }
                            answerKeyModel.setQuestion_id(object.optString("question_id"));
                            answerKeyModel.setOthers_pace_sec(object.optString("others_pace_sec"));
                            answerKeyModel.setYour_pace_sec(object.optString("your_pace_sec"));
                            answerKeyModel.setIs_bookmarked(object.optInt("is_bookmarked"));
                            answerKeyModel.setExam_year(object.optString("exam_year"));

                            answerKeyModel.setQuestion(object.optString("question"));
                            answerKeyModel.setExplanatation(object.optString("explanatation"));

                            try {
                                // getJSONArray throws when video_solutions is missing or is not an
                                // array. The local catch keeps that from aborting the whole parse,
                                // and the model's video list is then left unset.
                                JSONArray videoSolutionArray = object.getJSONArray("video_solutions");
                                if (videoSolutionArray != null && videoSolutionArray.length() > 0) {
                                    List<ModelVideoSolution> modelVideoSolutionList = new ArrayList<>();
                                    for (int j = 0; j < videoSolutionArray.length(); j++) {
                                        ModelVideoSolution modelVideoSolution = new ModelVideoSolution();
                                        JSONObject videoSolutionObj = videoSolutionArray.getJSONObject(j);

                                        modelVideoSolution.setVideo_src(videoSolutionObj.optString("video_src"));
                                        modelVideoSolution.setVideo_subtitle(videoSolutionObj.optString("video_subtitle"));
                                        modelVideoSolution.setVideo_thumb(videoSolutionObj.optString("video_thumb"));
                                        modelVideoSolution.setVideo_title(videoSolutionObj.optString("video_title"));
                                        modelVideoSolutionList.add(modelVideoSolution);
                                    }
                                    answerKeyModel.setVideo_solutions(modelVideoSolutionList);
                                }

                            }catch (JSONException e)
                            {
                                e.printStackTrace();
                            }

                            answerKeyModel.setDifficulty_master_id(object.optString("difficulty_master_id"));
                            // Only non-empty difficulty names are stored on the model and added to
                            // the difficulty filter.
                            if (object.has("difficulty_name") && object.optString("difficulty_name").length() > 0) {
                                answerKeyModel.setDifficulty_name(object.optString("difficulty_name"));
                                difficultySet.add(object.optString("difficulty_name"));
                            }
                            answerKeyModel.setService_id(object.optString("service_id"));
                            answerKeyModel.setTemplate_id(object.optString("template_id"));
                            // Every rack entry is kept in the list. Entries whose rack_type_name
                            // matches a known type also fill a field on the model, and when
                            // several entries share a type, the last one wins.
                            JSONArray rackDetailsArray = object.optJSONArray("rack_info");
                            if (rackDetailsArray != null && rackDetailsArray.length() > 0) {
                                rackDetailsArrayList = new ArrayList<>();
                                for (int j = 0; j < rackDetailsArray.length(); j++) {
                                    JSONObject rackDetailObj = rackDetailsArray.getJSONObject(j);
                                    rackDetails = new RackDetails();
                                    rackDetails.setRack_id(rackDetailObj.optString("rack_id"));
                                    rackDetails.setRack_type_id(rackDetailObj.optString("rack_type_id"));
                                    rackDetails.setRack_type_name(rackDetailObj.optString("rack_type_name"));

                                    rackDetails.setRack_name(rackDetailObj.optString("rack_name"));

                                    if (rackDetailObj.has("rack_type_name")) {

                                        if (rackDetailObj.optString("rack_type_name").equals("class")) {
                                            answerKeyModel.setClassId(rackDetailObj.optString("rack_id"));
                                        }

                                        if (rackDetailObj.optString("rack_type_name").equals("subject")) {
                                            String rackName =  rackDetailObj.optString("rack_name");
                                            // Normalises the subject case-insensitively, so
                                            // "MATHEMATICS" and "Mathematics" both become "Maths"
                                            // in the model and in the subject filter.
                                            if("Mathematics".equalsIgnoreCase(rackName))
                                            {
                                                rackName = "Maths";
                                            }

                                            answerKeyModel.setSubject(rackName);
                                            subjectSet.add(rackName);

                                        }

                                        if (rackDetailObj.optString("rack_type_name").equals("chapter")) {
                                            answerKeyModel.setChapter(rackDetailObj.optString("rack_name"));

                                        }

                                        // Both "Unit" and "topic" entries set the topic and its
                                        // id. All of these type comparisons are case-sensitive.
                                        if (rackDetailObj.optString("rack_type_name").equals("Unit") || rackDetailObj.optString("rack_type_name").equals("topic")) {
                                            answerKeyModel.setTopic(rackDetailObj.optString("rack_name"));
                                            answerKeyModel.setTopicId(rackDetailObj.optString("rack_id"));

                                        }

                                        if (rackDetailObj.optString("rack_type_name").equals("sub topic")) {
                                            answerKeyModel.setSubTopic(rackDetailObj.optString("rack_name"));

                                        }

                                    }
                                    rackDetailsArrayList.add(rackDetails);
                                }
                            } else {
                                // Resets the shared list so that a question without rack_info gets
                                // null rather than the previous question's rack list.
                                rackDetailsArrayList = null;
                            }
                            answerKeyModel.setRack_info(rackDetailsArrayList);

                            // A question without optiondata gets no options and no question type,
                            // and keeps only the skipped status, if any, set above.
                            JSONObject optionObj = object.optJSONObject("optiondata");
                            if (optionObj != null&&optionObj.length()>0)
                            {
                                Optiondatum optiondatum=new Optiondatum();
                                JSONArray options = optionObj.optJSONArray("options");
                                List<Option> optionList = null;
                                // optionList stays null when options is missing or empty, which
                                // sends the question to the single-choice branch below with null
                                // options.
                                if (options != null && options.length() > 0) {
                                    optionList = new ArrayList<>();
                                    for (int opInd = 0; opInd < options.length(); opInd++)
                                    {
                                        JSONObject optionnew = options.optJSONObject(opInd);
                                        Option option=new Option();
                                        option.setOptionid(optionnew.optString("optionid"));
                                        option.setOptiontext(optionnew.optString("optiontext"));
                                        option.setIsCorrect(optionnew.optString("is_correct"));
                                        option.setIsSelected(optionnew.optString("is_selected"));

                                        if(optionnew.has("is_correct")) {
                                            if (optionnew.optString("is_correct").equals("1")) {

                                                String optiontext = optionnew.optString("optiontext");

                                                // Paragraph tags are stripped only when both the
                                                // opening and the closing tag occur. For example,
                                                // "<p>12</p>" becomes "12", but "<p>12" stays as it
                                                // is.
                                                if(optiontext.contains("<p>")&& optiontext.contains("</p>"))
                                                {
                                                    optiontext = optiontext.replace("<p>", "");
                                                    optiontext = optiontext.replace("</p>", "");
                                                }

                                                answerKeyModel.setCorrectOption(optiontext);
                                                // Positions 0 to 3 map to letters A to D. An option
                                                // at position 4 or later sets the correct text but
                                                // no letter, and if several options are marked
                                                // correct, the last one wins.
                                                if(opInd==0)
                                                {
                                                    answerKeyModel.setCorrectOptionIndex("A");
                                                }
                                                else if(opInd==1)
                                                {
                                                    answerKeyModel.setCorrectOptionIndex("B");
                                                }
                                                else if(opInd==2)
                                                {
                                                    answerKeyModel.setCorrectOptionIndex("C");
                                                }
                                                else if(opInd==3)
                                                {
                                                    answerKeyModel.setCorrectOptionIndex("D");
                                                }
                                            }
                                        }
                                        if(optionnew.has("is_selected")) {
                                            // A selected option replaces any skipped status set
                                            // earlier for this question.
                                            if (optionnew.optString("is_selected").equals("1")) {
                                               String optiontext = optionnew.optString("optiontext");

                                                if(optiontext.contains("<p>")&& optiontext.contains("</p>"))
                                                {
                                                    optiontext = optiontext.replace("<p>", "");
                                                    optiontext = optiontext.replace("</p>", "");
                                                }

                                                answerKeyModel.setUserSelectedAnswer(optiontext);
                                                if(opInd==0)
                                                {
                                                    answerKeyModel.setUserSelectedIndex("A");
                                                }
                                                else if(opInd==1)
                                                {
                                                    answerKeyModel.setUserSelectedIndex("B");
                                                }
                                                else if(opInd==2)
                                                {
                                                    answerKeyModel.setUserSelectedIndex("C");
                                                }
                                                else if(opInd==3)
                                                {
                                                    answerKeyModel.setUserSelectedIndex("D");
                                                }
                                                // is_selected is already known to be "1" here, so
                                                // only is_correct decides the status. For example,
                                                // is_selected 1 with is_correct 0 gives Incorrect
                                                // Answer.
                                                if(optionnew.optString("is_selected").equals("1") && optionnew.optString("is_correct").equals("1"))
                                                {
                                                    answerKeyModel.setQuestionStatus("Correct Answer");
                                                    questionTypeSet.add("Correct Answer");
                                                }
                                                else {
                                                    answerKeyModel.setQuestionStatus("Incorrect Answer");
                                                    questionTypeSet.add("Incorrect Answer");
                                                }
                                            }
                                        }


                                        optionList.add(option);

                                    }
                                }


                                // Exactly one option makes this an integer-type question: that
                                // option's text is the correct value and is compared with the
                                // free-text user_attempted_answer. Any other count, including a
                                // null list, makes it single choice.
                                if(optionList != null && optionList.size()==1)
                                {
                                    answerKeyModel.setQuestionType("Integer Type Question");
                                    if (object.has("user_attempted_answer"))
                                    {
                                    String userAnswer = object.optString("user_attempted_answer");
                                    Option optionObject = optionList.get(0);
                                    String correctOptionText = optionObject.getOptiontext();

                                        // The user's answer is stripped only when both tags are
                                        // present, while the correct text below is stripped when
                                        // either tag is present and also loses carriage returns.
                                        // For example, an option "<p>42</p>" containing a carriage
                                        // return and a user answer "42" both reduce to "42",
                                        // giving Correct Answer.
                                        if(userAnswer.contains("<p>")  && userAnswer.contains("</p>"))
                                        {
                                            userAnswer = userAnswer.replace("<p>", "");
                                            userAnswer = userAnswer.replace("</p>", "");
                                        }

                                        if(correctOptionText.contains("<p>") || correctOptionText.contains("</p>"))
                                        {
                                        correctOptionText = correctOptionText.replace("<p>", "");
                                        correctOptionText = correctOptionText.replace("</p>", "");
                                        correctOptionText = correctOptionText.replace("\r", "");

                                        }
                                        answerKeyModel.setUserSelectedAnswer(userAnswer);
                                    if(correctOptionText.equals(userAnswer))
                                    {
                                        answerKeyModel.setQuestionStatus("Correct Answer");
                                        questionTypeSet.add("Correct Answer");
                                    }
                                    else
                                    {
                                        // A mismatch with an empty user answer counts as skipped;
                                        // any other mismatch counts as incorrect.
                                        if(object.optString("user_attempted_answer").equals(""))
                                        {
                                            answerKeyModel.setQuestionStatus("Skipped Answer");
                                            questionTypeSet.add("Skipped Answer");
                                        }
                                        else {
                                            answerKeyModel.setQuestionStatus("Incorrect Answer");
                                            questionTypeSet.add("Incorrect Answer");
                                        }
                                    }
                                    }
                                    else
                                    {
                                        // Without a user_attempted_answer key, the integer
                                        // question is counted as incorrect, replacing any skipped
                                        // status set earlier.
                                        answerKeyModel.setQuestionStatus("Incorrect Answer");
                                        questionTypeSet.add("Incorrect Answer");
                                    }
                                }
                                else
                                {
                                    answerKeyModel.setQuestionType("Single Choice Question");
                                }
                                optiondatum.setOptions(optionList);
                                answerKeyModel.setOptiondatum(optiondatum);
                            }
                            answerKeyReportDataList.add(answerKeyModel);
                        }
                        // The distinct statuses, subjects, pace flags and difficulty names become
                        // the report's filter lists. Their order follows the HashSets, not the
                        // order of the questions.
                        answerKeyReportData.setQuestionTypeList(new ArrayList<String>(questionTypeSet));

                        answerKeyReportData.setSubjectList(new ArrayList<String>(subjectSet));
                        answerKeyReportData.setAnswerPaceList(new ArrayList<String>(answerPaceSet));
                        answerKeyReportData.setDifficultyLevelList(new ArrayList<String>(difficultySet));

                        answerKeyReportData.setAnswerKeyModelList(answerKeyReportDataList);
                    }
                } else {
                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
                // A parse error part-way through discards everything built so far, so the listener
                // gets null rather than a partial report.
                answerKeyReportData = null;
            }
        } else {
            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
        return answerKeyReportData;
    }
}

/*
 * Represents one question of an adaptive test, and also builds lists of such questions from a
 * server JSON reply. getAdaptiveTestData fetches the reply through HttpConnector and copies the
 * set-level header fields (title, test type, duration, instructions, set ID) into every question.
 * For each item it keeps the first right answer and the full option list, and it returns the
 * questions in response order. Parsing never fills the answer-state fields, so they keep their
 * defaults until callers set them.
 */
package com.Mivinex.neetaiimspreparation.chatbot.model;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_For_Adaptive_Question_Data implements Serializable {
    /**
     * The default "N/A" marks an answer not yet judged. ansStatus below uses "NA" instead, so
     * checks must match each field's own value exactly.
     */
    String answerFinalStatus = "N/A";
    String answerRightStatus = "";
    String questionid = "";
    String questionmarks = "";
    String explanatation = "";
    String service_name = "";
    String question = "";
    String difficulty_category = "";
    String answerType = "";
    String answerid = "";
    String answer = "";
    String order = "";
    String title = "";
    String testType = "";
    String timeDuration = "";
    String setID = "";
    String ansStatus = "NA";
    /**
     * Starts as the string "0", not an empty string, and stays so until the user's chosen answer
     * IDs are stored through setUserAnsIds.
     */
    String UserAnsIds = "0";
    /**
     * Only instructions gets an initializer here, so container_name stays null unless set. Parsed
     * questions always receive optString's result, which is "" for a missing key.
     */
    String container_name, instructions = "";

    public String getAnsStatus() {
        return ansStatus;
    }

    public void setAnsStatus(String ansStatus) {
        this.ansStatus = ansStatus;
    }

    public String getUserAnsIds() {
        return UserAnsIds;
    }

    public void setUserAnsIds(String userAnsIds) {
        UserAnsIds = userAnsIds;
    }


    public String getContainer_name() {
        return container_name;
    }

    public void setContainer_name(String container_name) {
        this.container_name = container_name;
    }

    /**
     * getAdaptiveTestData gives each parsed question a fresh list, so questions built there never
     * share option lists. The setter stores the caller's list object itself.
     */
    ArrayList<ModelMcqOptionData> list_option_data = new ArrayList<>();

    public String getAnswerFinalStatus() {
        return answerFinalStatus;
    }

    public void setAnswerFinalStatus(String answerFinalStatus) {
        this.answerFinalStatus = answerFinalStatus;
    }

    public String getAnswerRightStatus() {
        return answerRightStatus;
    }

    public void setAnswerRightStatus(String answerRightStatus) {
        this.answerRightStatus = answerRightStatus;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public String getQuestionmarks() {
        return questionmarks;
    }

    public void setQuestionmarks(String questionmarks) {
        this.questionmarks = questionmarks;
    }

    public String getExplanatation() {
        return explanatation;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setExplanatation(String explanatation) {
        this.explanatation = explanatation;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getDifficulty_category() {
        return difficulty_category;
    }

    public void setDifficulty_category(String difficulty_category) {
        this.difficulty_category = difficulty_category;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public String getAnswerid() {
        return answerid;
    }

    public void setAnswerid(String answerid) {
        this.answerid = answerid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(String timeDuration) {
        this.timeDuration = timeDuration;
    }

    public String getSetID() {
        return setID;
    }

    public void setSetID(String setID) {
        this.setID = setID;
    }

    public ArrayList<ModelMcqOptionData> getList_option_data() {
        return list_option_data;
    }

    public void setList_option_data(ArrayList<ModelMcqOptionData> list_option_data) {
        this.list_option_data = list_option_data;
    }

    /**
     * Reads no fields of this instance: the local list_option_data shadows the field, and every
     * result is a new object, so the receiver only serves as a call site. On any failure it
     * returns a list rather than null.
     */
    public ArrayList<Model_For_Adaptive_Question_Data> getAdaptiveTestData(String URL, Context context) {
        String response = "";
        ArrayList<Model_For_Adaptive_Question_Data> list_adaptive_test_data = new ArrayList<>();

        ArrayList<ModelMcqOptionData> list_option_data = new ArrayList<>();
        try {
            // The response body is parsed directly as one JSON object, so a reply that is not an
            // object throws and ends in the catch below.
            HttpConnector httpConnector = new HttpConnector(URL.trim());
            response = httpConnector.fetchData(context, "Adaptive test module", "Adaptive test page");
            JSONObject Jobject = new JSONObject(response);
            String Status = Jobject.optString("status");
            // Header values are read once and copied into each question below. optString yields an
            // empty string for absent keys, so missing headers become "" rather than null.
            String title = Jobject.optString("title");
            String testType = Jobject.optString("testType");
            String timeDuration = Jobject.optString("timeDuration");
            String instructions = Jobject.optString("instructions");
            String setID = Jobject.optString("setID");
            // A missing content object or data array skips all parsing and returns an empty list
            // without throwing.
            JSONObject jobjecArray = Jobject.optJSONObject("content");
            if (jobjecArray != null) {
                JSONArray jsonarray = jobjecArray.optJSONArray("data");
                if (jsonarray != null) {
                    if (jsonarray.length() > 0) {
                        for (int i = 0; i < jsonarray.length(); i++) {
                            Model_For_Adaptive_Question_Data model_for_adaptive_question_data = new Model_For_Adaptive_Question_Data();
                            JSONObject jobjectDataObject = jsonarray.optJSONObject(i);
                            // If questiondata is absent, optJSONObject returns null and the next
                            // call throws, sending control to the catch. Questions added before
                            // this item are kept, and later ones are lost.
                            JSONObject mcqobject = jobjectDataObject.optJSONObject("questiondata");
                            model_for_adaptive_question_data.setQuestionid(mcqobject.optString("questionid"));
                            model_for_adaptive_question_data.setQuestionmarks(mcqobject.optString("questionmarks"));
                            model_for_adaptive_question_data.setExplanatation(mcqobject.optString("explanatation"));
                            model_for_adaptive_question_data.setService_name(mcqobject.optString("service_name"));
                            model_for_adaptive_question_data.setQuestion(mcqobject.optString("question"));
                            model_for_adaptive_question_data.setDifficulty_category(mcqobject.optString("difficulty_category"));
                            model_for_adaptive_question_data.setContainer_name(mcqobject.optString("container_name"));
                            model_for_adaptive_question_data.setAnswerType(mcqobject.optString("answerType"));
                            model_for_adaptive_question_data.setTitle(title);
                            model_for_adaptive_question_data.setTestType(testType);
                            model_for_adaptive_question_data.setTimeDuration(timeDuration);
                            model_for_adaptive_question_data.setInstructions(instructions);
                            model_for_adaptive_question_data.setSetID(setID);
                            JSONObject rightans = jobjectDataObject.optJSONObject("rightanswerdata");
                            // Only the first element of rightanswer is used: with two right
                            // answers listed, the second is ignored. An empty array makes
                            // optJSONObject(0) return null, and the next line throws.
                            JSONArray jsonArray = rightans.optJSONArray("rightanswer");
                            JSONObject rightobj = jsonArray.optJSONObject(0);
                            model_for_adaptive_question_data.setAnswerid(rightobj.optString("answerid"));
                            model_for_adaptive_question_data.setAnswer(rightobj.optString("answer"));
                            model_for_adaptive_question_data.setOrder(rightobj.optString("order"));
                            JSONObject optiondata = jobjectDataObject.optJSONObject("optiondata");
                            JSONArray optionsJsonArray = optiondata.optJSONArray("options");
                            // each question gets its own option list
                            list_option_data = new ArrayList<>();
                            // A missing or empty options array leaves the question with an empty,
                            // non-null option list.
                            if (optionsJsonArray != null) {
                                if (optionsJsonArray.length() > 0) {
                                    for (int k = 0; k < optionsJsonArray.length(); k++) {
                                        ModelMcqOptionData model_mcq_option_data = new ModelMcqOptionData();
                                        JSONObject optionJson = optionsJsonArray.optJSONObject(k);
                                        // Options are appended in array order, so index k in the
                                        // list matches position k in the JSON.
                                        model_mcq_option_data.setAnstype(optionJson.optString("anstype"));
                                        model_mcq_option_data.setOptionid(optionJson.optString("optionid"));
                                        model_mcq_option_data.setOptiontext(optionJson.optString("optiontext"));
                                        list_option_data.add(model_mcq_option_data);
                                    }
                                }
                            }
                            model_for_adaptive_question_data.setList_option_data(list_option_data);
                            // A question is added only after all its parts have parsed, so a
                            // failure partway through an item never leaves a half-filled question
                            // in the result.
                            list_adaptive_test_data.add(model_for_adaptive_question_data);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list_adaptive_test_data;
    }
}

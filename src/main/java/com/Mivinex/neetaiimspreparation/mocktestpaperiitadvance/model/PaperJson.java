/*
 * Carries one paper's settings and contents: mostly text fields, plus lists of PaperLanguage, Data
 * and Questioncategory entries, two HashMaps, a RightAnsDetails object and an int question count.
 * It is Serializable, and its two org.json JSONObject fields are transient, so default
 * serialization skips them. writeObject and readObject carry those two as toString() text after
 * the ordinary fields and parse it back in the same order. Elsewhere, setters store the lists and
 * maps they are given and getters return them uncopied, so changes made on either side show in
 * this object.
 */
package com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaperJson implements Serializable {

    private String user;
    private String services;
    /**
     * Time values such as timeDuration, timeTaken and timeRemaining are kept as text, so any
     * arithmetic on them needs parsing first, and nothing here checks their format.
     */
    private String timeDuration;
    private String title;
    private String endtest;
    private String reset;
    private String review;
    private String timeout;
    private String rightAnswer;
    private String timeTaken;
    private String timeRemaining;
    private String jeePaperId;

    private String maxMarks;
    /**
     * Flags such as showReport, isSubSection and isAdaptiveTest are strings, not booleans, so
     * callers compare text values rather than testing true or false.
     */
    private String showReport;
    private String negativeMarking;
    private String paperService;
    private String boardCourse;
    private String isSubSection;
    private String paperSet;
    private String paperYear;
    private String instruction1;
    /**
     * Starts null, as data does, so callers must set it or null-check it before iterating; a
     * missing list and an empty list are different states here.
     */
    private List<PaperLanguage> paperLanguage = null;
    /**
     * Declared as HashMap rather than Map, so the setter accepts only HashMap instances, and the
     * stored map stays shared with whoever passed it in.
     */
    private HashMap<String, Integer> categoryStartPositions;
    private HashMap<String, String> questionCategoryList;
    private List<Data> data = null;
    private RightAnsDetails rightAnsDetails;
    /**
     * No initializer, so getQuestioncategories returns null until setQuestioncategories runs.
     */
    private ArrayList<Questioncategory> questioncategories;
    /**
     * Transient, so defaultWriteObject skips it; any JSONObject field added beside these two needs
     * matching lines in both writeObject and readObject, placed in the same order.
     */
    private transient JSONObject multilingual_title;
    private transient JSONObject right_answer_object;
    /**
     * A plain int that reads 0 until set; it is never derived from the size of data, so the two
     * values are independent.
     */
    private int  total_question;
    private String containerId;
    private String isAdaptiveTest;
    private Map<String,Object> additionalProperties=new HashMap<>();

    public String getIsAdaptiveTest() {
        return isAdaptiveTest;
    }
    public void setIsAdaptiveTest(String adaptiveTest) {
        isAdaptiveTest = adaptiveTest;
    }
    /**
     * Replaces the whole map rather than merging into it; passing null makes later
     * setAdditionalProperty calls throw NullPointerException.
     */
    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }
    public JSONObject getRight_answer_object() {
        return right_answer_object;
    }
    public void setRight_answer_object(JSONObject right_answer_object) {
        this.right_answer_object = right_answer_object;
    }
    /**
     * The accessor name differs from the field multilingual_title; it returns the stored
     * JSONObject itself, so edits through it change this paper.
     */
    public JSONObject getMultilingualTitle() {
        return multilingual_title;
    }
    public void setMultilingualTitle(JSONObject multilingual_title) {
        this.multilingual_title = multilingual_title;
    }
    public int getTotal_question() {
        return total_question;
    }

    public void setTotal_question(int total_question) {
        this.total_question = total_question;
    }
    public ArrayList<Questioncategory> getQuestioncategories() {
        return questioncategories;
    }

    public void setQuestioncategories(ArrayList<Questioncategory> questioncategories) {
        this.questioncategories = questioncategories;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }



    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(String timeDuration) {
        this.timeDuration = timeDuration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndtest() {
        return endtest;
    }

    public void setEndtest(String endtest) {
        this.endtest = endtest;
    }

    public String getReset() {
        return reset;
    }

    public void setReset(String reset) {
        this.reset = reset;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public String getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(String timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public void setMaxMarks(String maxMarks) {
        this.maxMarks = maxMarks;
    }

    public String getShowReport() {
        return showReport;
    }

    public void setShowReport(String showReport) {
        this.showReport = showReport;
    }



    public String getJeePaperId() {
        return jeePaperId;
    }

    public void setJeePaperId(String jeePaperId) {
        this.jeePaperId = jeePaperId;
    }

    public String getNegativeMarking() {
        return negativeMarking;
    }

    public void setNegativeMarking(String negativeMarking) {
        this.negativeMarking = negativeMarking;
    }

    public String getBoardCourse() {
        return boardCourse;
    }

    public void setBoardCourse(String boardCourse) {
        this.boardCourse = boardCourse;
    }

    public String getIsSubSection() {
        return isSubSection;
    }

    public void setIsSubSection(String isSubSection) {
        this.isSubSection = isSubSection;
    }

    public String getPaperService() {
        return paperService;
    }

    public void setPaperService(String paperService) {
        this.paperService = paperService;
    }



    public String getPaperSet() {
        return paperSet;
    }

    public void setPaperSet(String paperSet) {
        this.paperSet = paperSet;
    }

    public String getPaperYear() {
        return paperYear;
    }

    public void setPaperYear(String paperYear) {
        this.paperYear = paperYear;
    }

    public String getInstruction1() {
        return instruction1;
    }

    public void setInstruction1(String instruction1) {
        this.instruction1 = instruction1;
    }

    public List<PaperLanguage> getPaperLanguage() {
        return paperLanguage;
    }

    public void setPaperLanguage(List<PaperLanguage> paperLanguage) {
        this.paperLanguage = paperLanguage;
    }

    public HashMap<String, Integer> getCategoryStartPositions() {
        return categoryStartPositions;
    }

    public void setCategoryStartPositions(HashMap<String, Integer> categoryStartPositions) {
        this.categoryStartPositions = categoryStartPositions;
    }

    public HashMap<String, String> getQuestionCategoryList() {
        return questionCategoryList;
    }

    public void setQuestionCategoryList(HashMap<String, String> questionCategoryList) {
        this.questionCategoryList = questionCategoryList;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public RightAnsDetails getRightAnsDetails() {
        return rightAnsDetails;
    }

    public void setRightAnsDetails(RightAnsDetails rightAnsDetails) {
        this.rightAnsDetails = rightAnsDetails;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * HashMap put: a repeated name overwrites the earlier value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * The order is part of the stream format: default fields, then the title text, then the
     * right-answer text. readObject must read in that same order, or the two values swap.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // A null object is written as null rather than as text, so it reads back as null and not
        // as an empty JSONObject.
        out.writeObject(multilingual_title == null ? null : multilingual_title.toString());
        out.writeObject(right_answer_object == null ? null : right_answer_object.toString());
    }

    /**
     * Mirrors writeObject exactly: default fields first, then the title string, then the
     * right-answer string, each cast back to String.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String title = (String) in.readObject();
        String rightAnswers = (String) in.readObject();
        try {
            // Each present string is parsed into a new JSONObject, so the restored values are
            // rebuilt from text rather than being the instances that were written.
            multilingual_title = title == null ? null : new JSONObject(title);
            right_answer_object = rightAnswers == null ? null : new JSONObject(rightAnswers);
        } catch (JSONException e) {
            // Malformed JSON text surfaces as an IOException with the JSONException as its cause,
            // so deserialization of the whole paper fails.
            throw new IOException(e);
        }
    }

}

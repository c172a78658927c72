/*
 * Holds one question's text, explanation media, answer options and metadata as Gson reads them
 * from the snake_case keys in each @SerializedName. One field, isLastQuestion, has no annotations
 * and is set in memory after parsing. Every accessor only stores or returns a field, and nothing
 * is validated or converted. Values sent as text, such as the per-question time and the bookmark
 * state, therefore stay strings.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JuvetusQuestion {

    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("question")
    @Expose
    private String question;
    /**
     * Gson matches this key string exactly as written, so it must stay identical to the key the
     * server sends, or the field is never filled.
     */
    @SerializedName("explanatation")
    @Expose
    private String explanatation;
    @SerializedName("explanation_video")
    @Expose
    private String explanationVideo;
    @SerializedName("explanation_thumb")
    @Expose
    private String explanationThumb;
    @SerializedName("rack_info")
    @Expose
    private RackInfo rackInfo;

    /**
     * The bookmark state is whatever text the server sends, not a boolean. A new instance starts
     * with a non-null value here, so a parse that never sees is_bookmarked still leaves it
     * non-null.
     */
    @SerializedName("is_bookmarked")
    @Expose
    private String isBookmarked = "";
    @SerializedName("difficulty_master_id")
    @Expose
    private String difficultyMasterId;
    /**
     * Null rather than an empty list when optiondata is absent, so null-check it before iterating.
     */
    @SerializedName("optiondata")
    @Expose
    private List<Optiondatum> optiondata = null;
    private boolean isLastQuestion = false;

    /**
     * The time arrives as a string, so parse it before doing arithmetic; Integer.parseInt on
     * non-numeric text throws NumberFormatException.
     */
    @SerializedName("question_time_sec")
    @Expose
    private String questionTimeSec;


    /**
     * Boxed Integer, so marks are null when the key is missing, and unboxing then throws.
     */
    @SerializedName("questionmarks")
    @Expose
    private Integer questionmarks;

    @SerializedName("question_difficulty")
    @Expose
    private String question_difficulty;

    @SerializedName("subject_name")
    @Expose
    private String subject_name;

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getQuestion_difficulty() {
        return question_difficulty;
    }

    public void setQuestion_difficulty(String question_difficulty) {
        this.question_difficulty = question_difficulty;
    }

    public Integer getQuestionmarks() {
        return questionmarks;
    }

    public void setQuestionmarks(Integer questionmarks) {
        this.questionmarks = questionmarks;
    }

    public String getQuestionTimeSec() {
        return questionTimeSec;
    }

    public void setQuestionTimeSec(String questionTimeSec) {
        this.questionTimeSec = questionTimeSec;
    }

    public boolean isLastQuestion() {
        return isLastQuestion;
    }

    public void setLastQuestion(boolean lastQuestion) {
        isLastQuestion = lastQuestion;
    }

    public String getIsBookmarked() {
        return isBookmarked;
    }

    public void setIsBookmarked(String bookmarked) {
        isBookmarked = bookmarked;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getExplanatation() {
        return explanatation;
    }

    public void setExplanatation(String explanatation) {
        this.explanatation = explanatation;
    }

    public String getExplanationVideo() {
        return explanationVideo;
    }

    public void setExplanationVideo(String explanationVideo) {
        this.explanationVideo = explanationVideo;
    }

    public String getExplanationThumb() {
        return explanationThumb;
    }

    public void setExplanationThumb(String explanationThumb) {
        this.explanationThumb = explanationThumb;
    }

    public RackInfo getRackInfo() {
        return rackInfo;
    }

    public void setRackInfo(RackInfo rackInfo) {
        this.rackInfo = rackInfo;
    }

    public String getDifficultyMasterId() {
        return difficultyMasterId;
    }

    public void setDifficultyMasterId(String difficultyMasterId) {
        this.difficultyMasterId = difficultyMasterId;
    }

    public List<Optiondatum> getOptiondata() {
        return optiondata;
    }

    public void setOptiondata(List<Optiondatum> optiondata) {
        this.optiondata = optiondata;
    }

}

/*
 * Carries one attempted worksheet as Gson reads it from a JSON reply: its id and title, assign,
 * start, end, attempt and check dates, an attempt state, the uploaded answers as PaperAnswer
 * items, marks, feedback and evaluated file details. Every member is a String or a list with a
 * plain getter and setter and no checks, so values keep the exact text the JSON holds, and callers
 * parse dates and marks themselves.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class contain model  of worksheet which student attempted.
 *
 */


public class ResultWorksheetModel {

    @SerializedName("assign_auto_id")
    @Expose
    private String assignAutoId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("assign_date")
    @Expose
    private String assignDate;

    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    /**
     * Kept as the raw string from the JSON; no set of allowed values is enforced here.
     */
    @SerializedName("attempted_state")
    @Expose
    private String attemptedState;

    @SerializedName("attempted_date")
    @Expose
    private String attemptedDate;

    @SerializedName("checked_date")
    @Expose
    private String checkedDate;

    @SerializedName("answer_push")
    @Expose
    private String answer_push;

    /**
     * Stays null when the JSON has no paper_answer key, so callers must check for null before
     * iterating.
     */
    @SerializedName("paper_answer")
    @Expose
    private List<PaperAnswer> paperAnswer = null;

    /**
     * Marks are strings, so a value such as "20" must be parsed before any arithmetic, and a
     * non-numeric value would fail at that point, not while reading the JSON.
     */
    @SerializedName("total_marks")
    @Expose
    private String total_marks;

    @SerializedName("obtain_marks")
    @Expose
    private String obtain_marks;

    @SerializedName("feedback")
    @Expose
    private String feedback;

    @SerializedName("file_detail")
    @Expose
    private List<FileDetailWorksheetEvaluated> fileDetail = null;

    public String getAssignAutoId() {
        return assignAutoId;
    }

    public void setAssignAutoId(String assignAutoId) {
        this.assignAutoId = assignAutoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAssignDate() {
        return assignDate;
    }

    public void setAssignDate(String assignDate) {
        this.assignDate = assignDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getAttemptedState() {
        return attemptedState;
    }

    public void setAttemptedState(String attemptedState) {
        this.attemptedState = attemptedState;
    }

    public String getAttemptedDate() {
        return attemptedDate;
    }

    public void setAttemptedDate(String attemptedDate) {
        this.attemptedDate = attemptedDate;
    }

    public String getCheckedDate() {
        return checkedDate;
    }

    public void setCheckedDate(String checkedDate) {
        this.checkedDate = checkedDate;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller also change this
     * object.
     */
    public List<FileDetailWorksheetEvaluated> getFileDetail() {
        return fileDetail;
    }

    public void setFileDetail(List<FileDetailWorksheetEvaluated> fileDetail) {
        this.fileDetail = fileDetail;
    }

    public String getAnswer_push() {
        return answer_push;
    }

    public void setAnswer_push(String answer_push) {
        this.answer_push = answer_push;
    }


    public List<PaperAnswer> getPaperAnswer() {
        return paperAnswer;
    }

    public void setPaperAnswer(List<PaperAnswer> paperAnswer) {
        this.paperAnswer = paperAnswer;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public String getObtain_marks() {
        return obtain_marks;
    }

    public void setObtain_marks(String obtain_marks) {
        this.obtain_marks = obtain_marks;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}

/*
 * Holds the status of one worksheet as Gson reads it. It uses the same assignment keys as the
 * assigned model, plus attempt date and state, and types its file details to the submitted-file
 * class. Every scalar is a raw string, and the two lists start null and stay null when their keys
 * are absent. Accessors only move values in and out, with no validation.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.models;

import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models.PaperAnswer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusWorksheetModel {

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
    @SerializedName("answer_push")
    @Expose
    private String answer_push;

    /**
     * Attempt date and state are stored as given; no check ties the two together, so either can be
     * null while the other is set.
     */
    @SerializedName("attempted_date")
    @Expose
    private String attemptedDate;

    @SerializedName("attempted_state")
    @Expose
    private String attemptedState;

    @SerializedName("paper_answer")
    @Expose
    private List<PaperAnswer> paperAnswer = null;

    /**
     * Shares the file_detail key with the assigned model but deserialises into the submitted-file
     * detail type.
     */
    @SerializedName("file_detail")
    @Expose
    private List<FileDetailWorksheetSubmitted> fileDetail = null;

    /**
     * Hands back the live list or null, so callers must check before iterating and get no private
     * copy.
     */
    public List<FileDetailWorksheetSubmitted> getFileDetail() {
        return fileDetail;
    }

    public void setFileDetail(List<FileDetailWorksheetSubmitted> fileDetail) {
        this.fileDetail = fileDetail;
    }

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

    public String getAnswer_push() {
        return answer_push;
    }

    public void setAnswer_push(String answer_push) {
        this.answer_push = answer_push;
    }

    public List<PaperAnswer> getPaperAnswer() {
        return paperAnswer;
    }

    /**
     * Replaces the list reference; passing null returns it to the same state as an absent key.
     */
    public void setPaperAnswer(List<PaperAnswer> paperAnswer) {
        this.paperAnswer = paperAnswer;
    }

}

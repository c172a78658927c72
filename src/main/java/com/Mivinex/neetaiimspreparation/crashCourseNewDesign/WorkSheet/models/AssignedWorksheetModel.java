/*
 * Holds one assigned worksheet as Gson reads it from JSON. Each field is bound to a key by
 * @SerializedName, and @Expose marks it for a Gson instance that skips unannotated fields. Dates,
 * marks, states and ids all arrive and stay as raw strings, so any parsing or comparison is left
 * to callers. The two lists carry answer data and file details; they start null and stay null when
 * the JSON omits their keys. Getters and setters only read and replace fields, with no checks.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.models;

import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models.PaperAnswer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssignedWorksheetModel   {

    /**
     * Kept as text, so an id with leading zeros or non-digit characters is stored exactly as sent.
     */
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
     * Stored as received; nothing here turns it into a flag, so callers decide what its values
     * mean.
     */
    @SerializedName("answer_push")
    @Expose
    private String answer_push;
    @SerializedName("paper_answer")
    @Expose
    private List<PaperAnswer> paperAnswer = null;

    @SerializedName("file_detail")
    @Expose
    private List<FileDetailWorksheetAssigned> fileDetail = null;

    @SerializedName("attempted_date")
    @Expose
    private String attemptedDate;

    @SerializedName("attempted_state")
    @Expose
    private String attemptedState;

    /**
     * Both marks fields are strings; a score such as "18" out of "25" must be parsed by the caller
     * before any arithmetic.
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

    @SerializedName("assignment_type")
    @Expose
    private String assignment_type;

    @SerializedName("subject_id")
    @Expose
    private String assignment_name;

    @SerializedName("subject_id")
    @Expose
    private String subject_id;

    @SerializedName("subject_name")
    @Expose
    private String subject_name;

    /**
     * Only returns the field; a null left by a missing attempted_state key passes straight
     * through.
     */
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

    public String getAssignment_type() {
        return assignment_type;
    }

    public void setAssignment_type(String assignment_type) {
        this.assignment_type = assignment_type;
    }

    public String getAssignment_name() {
        return assignment_name;
    }

    public void setAssignment_name(String assignment_name) {
        this.assignment_name = assignment_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this model.
     */
    public List<FileDetailWorksheetAssigned> getFileDetail() {
        return fileDetail;
    }

    public void setFileDetail(List<FileDetailWorksheetAssigned> fileDetail) {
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

}

/*
 * Maps the dashboard report JSON onto one object: ids for the user, assignment, board, schedule
 * and slot, the score totals and percentage, a prize currency with three prize values, and two
 * nested lists of DescriptiveAnalysis and SubjectiveAnalysis rows. Gson reads each field from the
 * key in its @SerializedName, and @Expose keeps it when unannotated fields are excluded. Every
 * scalar is a String, and every accessor only reads or replaces a field, so callers parse numbers
 * and check for null themselves.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EyseReportsDashboardResponse {

    @SerializedName("user_id")
    @Expose
    private String userId;

    /**
     * The Java name reverses the key's word order; the parser looks up assign_auto_id, so the
     * getter name does not match the JSON key.
     */
    @SerializedName("assign_auto_id")
    @Expose
    private String autoAssignId;


    @SerializedName("student_type")
    @Expose
    private String studentType;

    @SerializedName("board_id")
    @Expose
    private String boardId;
    @SerializedName("enrolled_schedule_id")
    @Expose
    private String enrolledScheduleId;
    @SerializedName("enrolled_slot_id")
    @Expose
    private String enrolledSlotId;
    /**
     * Score, total and percentage arrive as separate strings and nothing here ties them together,
     * so changing one through a setter leaves the others as they were.
     */
    @SerializedName("obtained_score")
    @Expose
    private String obtainedScore;
    @SerializedName("total_score")
    @Expose
    private String totalScore;
    @SerializedName("percentage")
    @Expose
    private String percentage;
    @SerializedName("prize_currency")
    @Expose
    private String prizeCurrency;
    /**
     * Gson matches this key letter for letter, so the field is filled only while the server sends
     * fist_prize spelled this way.
     */
    @SerializedName("fist_prize")
    @Expose
    private String fistPrize;
    @SerializedName("second_prize")
    @Expose
    private String secondPrize;
    @SerializedName("third_prize")
    @Expose
    private String thirdPrize;
    /**
     * Starts as null and stays null when the key is absent, so a missing list reads as null rather
     * than as an empty list.
     */
    @SerializedName("descriptive_analysis")
    @Expose
    private List<DescriptiveAnalysis> descriptiveAnalysis = null;
    /**
     * Bound to the key as spelled in the annotation, subjcetive_analysis; a reply carrying
     * subjective_analysis instead would leave this list null.
     */
    @SerializedName("subjcetive_analysis")
    @Expose
    private List<SubjectiveAnalysis> subjectiveAnalysis = null;


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAutoAssignId() {
        return autoAssignId;
    }

    public void setAutoAssignId(String autoAssignId) {
        this.autoAssignId = autoAssignId;
    }

    /**
     * @return The studentType
     */
    public String getStudentType() {
        return studentType;
    }

    /**
     * @param studentType The student_type
     */
    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    /**
     * @return The boardId
     */
    public String getBoardId() {
        return boardId;
    }

    /**
     * @param boardId The board_id
     */
    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    /**
     * @return The enrolledScheduleId
     */
    public String getEnrolledScheduleId() {
        return enrolledScheduleId;
    }

    /**
     * @param enrolledScheduleId The enrolled_schedule_id
     */
    public void setEnrolledScheduleId(String enrolledScheduleId) {
        this.enrolledScheduleId = enrolledScheduleId;
    }

    /**
     * @return The enrolledSlotId
     */
    public String getEnrolledSlotId() {
        return enrolledSlotId;
    }

    /**
     * @param enrolledSlotId The enrolled_slot_id
     */
    public void setEnrolledSlotId(String enrolledSlotId) {
        this.enrolledSlotId = enrolledSlotId;
    }



    /**
     * @return The obtainedScore
     */
    public String getObtainedScore() {
        return obtainedScore;
    }

    /**
     * @param obtainedScore The obtained_score
     */
    public void setObtainedScore(String obtainedScore) {
        this.obtainedScore = obtainedScore;
    }

    /**
     * @return The totalScore
     */
    public String getTotalScore() {
        return totalScore;
    }

    /**
     * @param totalScore The total_score
     */
    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * @return The percentage
     */
    public String getPercentage() {
        return percentage;
    }

    /**
     * @param percentage The percentage
     */
    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    /**
     * @return The prizeCurrency
     */
    public String getPrizeCurrency() {
        return prizeCurrency;
    }

    /**
     * @param prizeCurrency The prize_currency
     */
    public void setPrizeCurrency(String prizeCurrency) {
        this.prizeCurrency = prizeCurrency;
    }

    /**
     * @return The fistPrize
     */
    public String getFistPrize() {
        return fistPrize;
    }

    /**
     * @param fistPrize The fist_prize
     */
    public void setFistPrize(String fistPrize) {
        this.fistPrize = fistPrize;
    }

    /**
     * @return The secondPrize
     */
    public String getSecondPrize() {
        return secondPrize;
    }

    /**
     * @param secondPrize The second_prize
     */
    public void setSecondPrize(String secondPrize) {
        this.secondPrize = secondPrize;
    }

    /**
     * @return The thirdPrize
     */
    public String getThirdPrize() {
        return thirdPrize;
    }

    /**
     * @param thirdPrize The third_prize
     */
    public void setThirdPrize(String thirdPrize) {
        this.thirdPrize = thirdPrize;
    }

    /**
     * @return The descriptiveAnalysis
     */
    public List<DescriptiveAnalysis> getDescriptiveAnalysis() {
        // Returns the stored list itself, so adding or removing rows through it changes this
        // response.
        return descriptiveAnalysis;
    }

    /**
     * @param descriptiveAnalysis The descriptive_analysis
     */
    public void setDescriptiveAnalysis(List<DescriptiveAnalysis> descriptiveAnalysis) {
        this.descriptiveAnalysis = descriptiveAnalysis;
    }

    /**
     * @return The subjectiveAnalysis
     */
    public List<SubjectiveAnalysis> getSubjectiveAnalysis() {
        return subjectiveAnalysis;
    }

    /**
     * @param subjectiveAnalysis The subjcetive_analysis
     */
    public void setSubjectiveAnalysis(List<SubjectiveAnalysis> subjectiveAnalysis) {
        // Accepts null, after which the getter returns null until a list is set again.
        this.subjectiveAnalysis = subjectiveAnalysis;
    }

}

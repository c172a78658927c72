/*
 * Gathers the sections of one practice test report into a single object that Gson fills from JSON.
 * It holds a status, an assignment id string, and nested score card, percentage, accuracy,
 * time-wise, efficiency, difficulty-wise and subject-wise sections. Each accessor pair sits above
 * its field declaration. Every nested section is its own type, so this class only routes each JSON
 * key to the matching object.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PracticeTestReportsResponse {

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A primitive int, so a missing status key leaves 0 instead of null. Callers cannot tell an
     * absent status from a real 0.
     */
    @SerializedName("status")
    @Expose
    private int status;

    public String getAssignAutoId() {
        return assignAutoId;
    }

    public void setAssignAutoId(String assignAutoId) {
        this.assignAutoId = assignAutoId;
    }

    /**
     * Uses the same assign_auto_id key and String type as the assignAutoId field in
     * PreviousTestsItem.
     */
    @SerializedName("assign_auto_id")
    @Expose
    private String assignAutoId;

    public ScoreCard getScoreCard() {
        return scoreCard;
    }

    public void setScoreCard(ScoreCard scoreCard) {
        this.scoreCard = scoreCard;
    }

    @SerializedName("score_card")
    @Expose
    private ScoreCard scoreCard;

    public Percentage getPercentage() {
        return percentage;
    }

    public void setPercentage(Percentage percentage) {
        this.percentage = percentage;
    }

    public Accuracy getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Accuracy accuracy) {
        this.accuracy = accuracy;
    }

    public TimeWiseAnalysis getTimeWiseAnalysis() {
        return timeWiseAnalysis;
    }

    public void setTimeWiseAnalysis(TimeWiseAnalysis timeWiseAnalysis) {
        this.timeWiseAnalysis = timeWiseAnalysis;
    }

    public Efficiency getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(Efficiency efficiency) {
        this.efficiency = efficiency;
    }

    public DifficultyWiseQuesAnalysis getDifficultyWiseQuesAnalysis() {
        return difficultyWiseQuesAnalysis;
    }

    public void setDifficultyWiseQuesAnalysis(DifficultyWiseQuesAnalysis difficultyWiseQuesAnalysis) {
        this.difficultyWiseQuesAnalysis = difficultyWiseQuesAnalysis;
    }

    public SubjectWiseAnalysis getSubjectWiseAnalysis() {
        return subjectWiseAnalysis;
    }

    public void setSubjectWiseAnalysis(SubjectWiseAnalysis subjectWiseAnalysis) {
        this.subjectWiseAnalysis = subjectWiseAnalysis;
    }

    /**
     * Each nested section stays null when its key is missing. A partial report therefore returns
     * nulls from the getters rather than empty objects.
     */
    @SerializedName("percentage")
    @Expose
    private Percentage percentage;



    @SerializedName("accuracy")
    @Expose
    private Accuracy accuracy;

    @SerializedName("time_wise_analysis")
    @Expose
    private TimeWiseAnalysis timeWiseAnalysis;

    @SerializedName("efficiency")
    @Expose

    private Efficiency efficiency;

    @SerializedName("difficulty_wise_ques_analysis")
    @Expose

    private DifficultyWiseQuesAnalysis difficultyWiseQuesAnalysis;

    @SerializedName("subject_wise_analysis")
    @Expose
    private SubjectWiseAnalysis subjectWiseAnalysis;



}

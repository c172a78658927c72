/*
 * Gson-filled reply of the overall report's question-type section, with a status, a subtitle and
 * separate blocks of objective and integer question counts.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Objective and integer question counts of the overall report.
 */
public class QuestionTypeAnalysisResopnseModel {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    /**
     * Both blocks are nested objects, and either stays null when its key is missing from the
     * reply.
     */
    @SerializedName("objective_questions")
    @Expose
    private ObjectiveQuestions objectiveQuestions;

    @SerializedName("integer_questions")
    @Expose
    private IntegerQuestions integerQuestions;

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ObjectiveQuestions getObjectiveQuestions() {
        return objectiveQuestions;
    }

    public IntegerQuestions getIntegerQuestions() {
        return integerQuestions;
    }
}

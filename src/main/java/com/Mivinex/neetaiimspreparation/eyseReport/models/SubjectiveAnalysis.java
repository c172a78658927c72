/*
 * Read-only subject entry filled by Gson reflection, since it has no setters; each field takes the
 * JSON key named in its @SerializedName.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subject of the EYSE report's subjcetive_analysis and its question status percentages.
 */
public class SubjectiveAnalysis {

    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("question_status")
    @Expose
    private QuestionStatus questionStatus;

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public QuestionStatus getQuestionStatus() {
        return questionStatus;
    }
}

package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

/**
 * A question of one category of the question categorisation report.
 */
public class Questions {
    @SerializedName("question_number")
    private String questionNumber;

    @SerializedName("question_id")
    private String questionId;

    public String getQuestionNumber() {
        return questionNumber;
    }

    public String getQuestionId() {
        return questionId;
    }
}

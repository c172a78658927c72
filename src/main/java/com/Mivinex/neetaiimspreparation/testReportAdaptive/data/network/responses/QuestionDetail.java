package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A question of the peer comparison: its number, correct option and how peers chose each option.
 */
public class QuestionDetail {
    @SerializedName("question_number")
    private String questionNumber;

    @SerializedName("correct_option")
    private String correctOption;

    @SerializedName("options")
    private ArrayList<Options> options;

    public String getQuestionNumber() {
        return questionNumber;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public ArrayList<Options> getOptions() {
        return options;
    }
}

package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One chapter of the efficiency level report: which questions fell into which efficiency category.
 */
public class EfficiencyReport {
    @SerializedName("chapter_name")
    private String chapter_name;

    @SerializedName("question_efficiency")
    private ArrayList<QuestionEfficiency> questionEfficiencyList;

    public String getChapter_name() {
        return chapter_name;
    }

    public ArrayList<QuestionEfficiency> getQuestionEfficiencyList() {
        return questionEfficiencyList;
    }
}

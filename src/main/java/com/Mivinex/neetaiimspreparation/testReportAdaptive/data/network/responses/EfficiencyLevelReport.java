/*
 * Carries the efficiency section of a detailed report. It holds a list of EfficiencyReport
 * entries, an explanation, suggestions and a String for unattempted questions, all filled by Gson
 * with no logic of its own.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EfficiencyLevelReport {
    /**
     * Bound to the key efficeincy_report exactly as spelled. The Java name may change, but this
     * string must match the server's key character for character.
     */
    @SerializedName("efficeincy_report")
    private ArrayList<EfficiencyReport> efficiencyReportList;
    @SerializedName("efficiency_explanation")
    private String efficiencyExplanation;
    @SerializedName("suggestions")
    private ArrayList<Suggestions> suggestionsList;
    /**
     * Unattempted questions arrive as one String rather than a number, so any count must be parsed
     * from it by the caller.
     */
    @SerializedName("unattempted_ques")
    private String unattemptedQues;

    public ArrayList<EfficiencyReport> getEfficiencyReportList() {
        return efficiencyReportList;
    }

    public void setEfficiencyReportList(ArrayList<EfficiencyReport> efficiencyReportList) {
        this.efficiencyReportList = efficiencyReportList;
    }

    public String getEfficiencyExplanation() {
        return efficiencyExplanation;
    }

    public void setEfficiencyExplanation(String efficiencyExplanation) {
        this.efficiencyExplanation = efficiencyExplanation;
    }

    public ArrayList<Suggestions> getSuggestionsList() {
        return suggestionsList;
    }

    public void setSuggestionsList(ArrayList<Suggestions> suggestionsList) {
        this.suggestionsList = suggestionsList;
    }

    public String getUnattemptedQues() {
        return unattemptedQues;
    }

    public void setUnattemptedQues(String unattemptedQues) {
        this.unattemptedQues = unattemptedQues;
    }
}

/*
 * Gson model for the study-wise section of a report: per-chapter StudyDetail rows, grouped
 * Suggestions and a free-text explanation. Each list stays null when its key is missing from the
 * JSON, so readers must check before iterating.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudyWisePerformance {

    @SerializedName("study_detail")
    private ArrayList<StudyDetail> studyDetailList;

    @SerializedName("suggestions")
    private ArrayList<Suggestions> suggestionsList;

    @SerializedName("study_explanation")
    private String studyExplanation;

    public ArrayList<StudyDetail> getStudyDetailList() {
        return studyDetailList;
    }

    public void setStudyDetailList(ArrayList<StudyDetail> studyDetailList) {
        this.studyDetailList = studyDetailList;
    }

    public String getStudyExplanation() {
        return studyExplanation;
    }

    public void setStudyExplanation(String studyExplanation) {
        this.studyExplanation = studyExplanation;
    }

    public ArrayList<Suggestions> getSuggestionsList() {
        return suggestionsList;
    }

    public void setSuggestionsList(ArrayList<Suggestions> suggestionsList) {
        this.suggestionsList = suggestionsList;
    }
}

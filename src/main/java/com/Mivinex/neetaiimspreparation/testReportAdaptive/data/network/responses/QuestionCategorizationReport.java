/*
 * Holds the question-categorisation section: a list of CategoryReport entries with a section
 * explanation and suggestions, filled by Gson from JSON.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuestionCategorizationReport {
    /**
     * Each list is null rather than empty when its key is missing, so iterate only after a null
     * check.
     */
    @SerializedName("category_report")
    private ArrayList<CategoryReport> categoryReportList;
    @SerializedName("suggestions")
    private ArrayList<Suggestions> suggestionsList;
    @SerializedName("explanation")
    private String explanation;

    public ArrayList<CategoryReport> getCategoryReportList() {
        return categoryReportList;
    }

    public void setCategoryReportList(ArrayList<CategoryReport> categoryReportList) {
        this.categoryReportList = categoryReportList;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public ArrayList<Suggestions> getSuggestionsList() {
        return suggestionsList;
    }

    public void setSuggestionsList(ArrayList<Suggestions> suggestionsList) {
        this.suggestionsList = suggestionsList;
    }
}

/*
 * Gson model pairing a suggestion text with the SuggestionData entries behind it;
 * StudyWisePerformance holds a list of these. Unlike SuggestionData it is not Parcelable.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Suggestions {

    @SerializedName("suggestion")
    private String suggestion;

    @SerializedName("suggestion_data")
    private ArrayList<SuggestionData> suggestionDataList;

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public ArrayList<SuggestionData> getSuggestionDataList() {
        return suggestionDataList;
    }

    public void setSuggestionDataList(ArrayList<SuggestionData> suggestionDataList) {
        this.suggestionDataList = suggestionDataList;
    }
}

/*
 * Holds the test-history section: one ChapterWiseReport per chapter comparing the current test
 * with three earlier ones, plus suggestions and an explanation. All three are filled by Gson.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PreviousTestPerformance {
    /**
     * Null rather than an empty list when the chapter_wise_report key is absent, so check it
     * before iterating.
     */
    @SerializedName("chapter_wise_report")
    private ArrayList<ChapterWiseReport> chapterWiseReportList;
    @SerializedName("suggestions")
    private ArrayList<Suggestions> suggestionsList;
    /**
     * Read from the key previouss_test_explanation exactly as spelled. The Java field name differs
     * from that key.
     */
    @SerializedName("previouss_test_explanation")
    private String previousTestExplanation;

    public ArrayList<ChapterWiseReport> getChapterWiseReportList() {
        return chapterWiseReportList;
    }

    public void setChapterWiseReportList(ArrayList<ChapterWiseReport> chapterWiseReportList) {
        this.chapterWiseReportList = chapterWiseReportList;
    }

    public String getPreviousTestExplanation() {
        return previousTestExplanation;
    }

    public void setPreviousTestExplanation(String previousTestExplanation) {
        this.previousTestExplanation = previousTestExplanation;
    }

    public ArrayList<Suggestions> getSuggestionsList() {
        return suggestionsList;
    }

    public void setSuggestionsList(ArrayList<Suggestions> suggestionsList) {
        this.suggestionsList = suggestionsList;
    }
}

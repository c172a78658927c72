/*
 * Holds the peer-comparison section: a list of per-chapter comparison entries, a peer explanation
 * and a list of suggestions. Gson fills each from its own key.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PeerComparison {
    /**
     * The key chapter_wise_comparision is matched character for character. This list is null, not
     * empty, when the key is missing.
     */
    @SerializedName("chapter_wise_comparision")
    private ArrayList<ChapterWiseComparison> chapterWiseComparisonList;
    @SerializedName("peer_explanation")
    private String peerExplanation;
    /**
     * Suggestions come from the key peer_suggestion here, while the other sections read theirs
     * from suggestions.
     */
    @SerializedName("peer_suggestion")
    private ArrayList<Suggestions> suggestionsList;

    public ArrayList<ChapterWiseComparison> getChapterWiseComparisonList() {
        return chapterWiseComparisonList;
    }

    public void setChapterWiseComparisonList(ArrayList<ChapterWiseComparison> chapterWiseComparisonList) {
        this.chapterWiseComparisonList = chapterWiseComparisonList;
    }

    public String getPeerExplanation() {
        return peerExplanation;
    }

    public void setPeerExplanation(String peerExplanation) {
        this.peerExplanation = peerExplanation;
    }

    public ArrayList<Suggestions> getSuggestionsList() {
        return suggestionsList;
    }

    public void setSuggestionsList(ArrayList<Suggestions> suggestionsList) {
        this.suggestionsList = suggestionsList;
    }
}

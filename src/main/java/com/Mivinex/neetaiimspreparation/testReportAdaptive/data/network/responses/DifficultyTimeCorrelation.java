/*
 * Groups test questions by difficulty (difficult, medium, easy) crossed with outcome (correct,
 * incorrect). This gives six DifficultyTimeQuestion buckets, each pairing its questions with their
 * total time. Alongside the buckets it carries a list of suggestions and an explanation string for
 * the section. Gson fills every field from a nested JSON object, and the class only stores and
 * returns them.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DifficultyTimeCorrelation {
    /**
     * Each bucket has its own key, and an absent key leaves that bucket null. A caller walking all
     * six must check each one separately.
     */
    @SerializedName("difficult_correct")
    private DifficultyTimeQuestion difficultCorrect;

    @SerializedName("difficult_incorrect")
    private DifficultyTimeQuestion difficultIncorrect;

    @SerializedName("medium_correct")
    private DifficultyTimeQuestion mediumCorrect;

    @SerializedName("medium_incorrect")
    private DifficultyTimeQuestion mediumIncorrect;

    @SerializedName("easy_correct")
    private DifficultyTimeQuestion easyCorrect;

    @SerializedName("easy_incorrect")
    private DifficultyTimeQuestion easyIncorrect;

    /**
     * Gson builds this list as the declared ArrayList type. It is null, not empty, when the
     * suggestions key is missing.
     */
    @SerializedName("suggestions")
    private ArrayList<Suggestions> suggestionsList;

    @SerializedName("explanation")
    private String explanation;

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

    public DifficultyTimeQuestion getDifficultCorrect() {
        return difficultCorrect;
    }

    public void setDifficultCorrect(DifficultyTimeQuestion difficultCorrect) {
        this.difficultCorrect = difficultCorrect;
    }

    public DifficultyTimeQuestion getDifficultIncorrect() {
        return difficultIncorrect;
    }

    public void setDifficultIncorrect(DifficultyTimeQuestion difficultIncorrect) {
        this.difficultIncorrect = difficultIncorrect;
    }

    public DifficultyTimeQuestion getMediumCorrect() {
        return mediumCorrect;
    }

    public void setMediumCorrect(DifficultyTimeQuestion mediumCorrect) {
        this.mediumCorrect = mediumCorrect;
    }

    public DifficultyTimeQuestion getMediumIncorrect() {
        return mediumIncorrect;
    }

    public void setMediumIncorrect(DifficultyTimeQuestion mediumIncorrect) {
        this.mediumIncorrect = mediumIncorrect;
    }

    public DifficultyTimeQuestion getEasyCorrect() {
        return easyCorrect;
    }

    public void setEasyCorrect(DifficultyTimeQuestion easyCorrect) {
        this.easyCorrect = easyCorrect;
    }

    public DifficultyTimeQuestion getEasyIncorrect() {
        return easyIncorrect;
    }

    public void setEasyIncorrect(DifficultyTimeQuestion easyIncorrect) {
        this.easyIncorrect = easyIncorrect;
    }
}

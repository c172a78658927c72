/*
 * Holds the correct, incorrect and skipped question counts for one difficulty category as Gson
 * reads them from the annotated keys, plus a selection flag kept only in memory. The counts are
 * primitive ints, so missing keys become 0 instead of null. No method derives anything from the
 * counts; callers read and combine them themselves.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DifficultyWiseQuesAnalysisData {

    @SerializedName("correct_ques_count")
    @Expose
    private int correctQuesCount;
    @SerializedName("incorrect_ques_count")
    @Expose
    private int incorrectQuesCount;
    @SerializedName("skipped_ques_count")
    @Expose
    private int skippedQuesCount;
    /**
     * The category id is a String, so comparisons must use equals rather than ==.
     */
    @SerializedName("difficulty_category_id")
    @Expose
    private String difficultyCategoryId;
    @SerializedName("difficulty_category_name")
    @Expose
    private String difficultyCategoryName;
    private boolean isSelected;

    public String getDifficultyCategoryId() {
        return difficultyCategoryId;
    }

    public void setDifficultyCategoryId(String difficultyCategoryId) {
        this.difficultyCategoryId = difficultyCategoryId;
    }

    public String getDifficultyCategoryName() {
        return difficultyCategoryName;
    }

    public void setDifficultyCategoryName(String difficultyCategoryName) {
        this.difficultyCategoryName = difficultyCategoryName;
    }

    public int getCorrectQuesCount() {
        return correctQuesCount;
    }

    public void setCorrectQuesCount(int correctQuesCount) {
        this.correctQuesCount = correctQuesCount;
    }

    public int getIncorrectQuesCount() {
        return incorrectQuesCount;
    }

    public void setIncorrectQuesCount(int incorrectQuesCount) {
        this.incorrectQuesCount = incorrectQuesCount;
    }

    public int getSkippedQuesCount() {
        return skippedQuesCount;
    }

    public void setSkippedQuesCount(int skippedQuesCount) {
        this.skippedQuesCount = skippedQuesCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

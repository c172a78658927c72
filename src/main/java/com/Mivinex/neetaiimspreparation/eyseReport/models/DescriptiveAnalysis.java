/*
 * Carries one per-category score row: category name and id, the your_score value, and average and
 * highest score percentages, all as strings. Gson fills each field from the snake_case key named
 * in its @SerializedName, and @Expose keeps it when Gson is set to skip unannotated fields.
 * Nothing is parsed or range-checked here, so any numeric meaning is left to the code that reads
 * these values.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DescriptiveAnalysis {

    /**
     * The JSON key, not the field name, decides the match, so renaming the field is safe only
     * while this annotation still carries the server's key.
     */
    @SerializedName("question_category")
    @Expose
    private String questionCategory;
    @SerializedName("question_category_id")
    @Expose
    private String questionCategoryId;
    /**
     * Kept as a String like the two percentages; a caller needing arithmetic must parse it and
     * handle an empty or non-numeric value itself.
     */
    @SerializedName("your_score")
    @Expose
    private String yourScore;
    @SerializedName("average_score_percentage")
    @Expose
    private String averageScorePercentage;
    @SerializedName("highest_score_percentage")
    @Expose
    private String highestScorePercentage;

    /**
     * 
     * @return
     *     The questionCategory
     */
    public String getQuestionCategory() {
        return questionCategory;
    }

    /**
     * 
     * @param questionCategory
     *     The question_category
     */
    public void setQuestionCategory(String questionCategory) {
        this.questionCategory = questionCategory;
    }

    /**
     * 
     * @return
     *     The questionCategoryId
     */
    public String getQuestionCategoryId() {
        return questionCategoryId;
    }

    /**
     * 
     * @param questionCategoryId
     *     The question_category_id
     */
    public void setQuestionCategoryId(String questionCategoryId) {
        this.questionCategoryId = questionCategoryId;
    }

    /**
     * 
     * @return
     *     The yourScore
     */
    public String getYourScore() {
        return yourScore;
    }

    /**
     * 
     * @param yourScore
     *     The your_score
     */
    public void setYourScore(String yourScore) {
        this.yourScore = yourScore;
    }

    /**
     * 
     * @return
     *     The averageScorePercentage
     */
    public String getAverageScorePercentage() {
        return averageScorePercentage;
    }

    /**
     * 
     * @param averageScorePercentage
     *     The average_score_percentage
     */
    public void setAverageScorePercentage(String averageScorePercentage) {
        this.averageScorePercentage = averageScorePercentage;
    }

    /**
     * 
     * @return
     *     The highestScorePercentage
     */
    public String getHighestScorePercentage() {
        return highestScorePercentage;
    }

    /**
     * 
     * @param highestScorePercentage
     *     The highest_score_percentage
     */
    public void setHighestScorePercentage(String highestScorePercentage) {
        this.highestScorePercentage = highestScorePercentage;
    }

}

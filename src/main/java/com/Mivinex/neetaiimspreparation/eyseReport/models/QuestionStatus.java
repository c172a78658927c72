/*
 * Gson model for the five percentage figures of a question-status summary, each mapped from its
 * snake_case JSON key by @SerializedName. The values stay as strings, so callers must parse them.
 * Callers must also allow for null when a key is missing from the JSON.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionStatus {

    @SerializedName("correct_answers_percentage")
    @Expose
    private String correctAnswersPercentage;

    @SerializedName("incorrect_answers_percentage")
    @Expose
    private String incorrectAnswersPercentage;

    @SerializedName("skipped_questions_percentage")
    @Expose
    private String skippedQuestionsPercentage;

    @SerializedName("accuracy_percentage")
    @Expose
    private String accuracyPercentage;

    @SerializedName("average_time_percentage")
    @Expose
    private String averageTimePercentage;

    public String getCorrectAnswersPercentage() {

        return correctAnswersPercentage;

    }

    public void setCorrectAnswersPercentage(String correctAnswersPercentage) {

        this.correctAnswersPercentage = correctAnswersPercentage;

    }

    public String getIncorrectAnswersPercentage() {

        return incorrectAnswersPercentage;

    }

    public void setIncorrectAnswersPercentage(String incorrectAnswersPercentage) {

        this.incorrectAnswersPercentage = incorrectAnswersPercentage;

    }

    public String getSkippedQuestionsPercentage() {

        return skippedQuestionsPercentage;

    }

    public void setSkippedQuestionsPercentage(String skippedQuestionsPercentage) {

        this.skippedQuestionsPercentage = skippedQuestionsPercentage;

    }

    public String getAccuracyPercentage() {

        return accuracyPercentage;

    }

    public void setAccuracyPercentage(String accuracyPercentage) {

        this.accuracyPercentage = accuracyPercentage;

    }

    public String getAverageTimePercentage() {

        return averageTimePercentage;

    }

    public void setAverageTimePercentage(String averageTimePercentage) {

        this.averageTimePercentage = averageTimePercentage;

    }
}

/*
 * Holds the correct, incorrect and skipped question counts that Gson binds from the JSON keys
 * correct_question, incorrect_question and skip_question, with plain getters and setters.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectiveQuestions {

    /**
     * These are boxed Integer fields, so each stays null when its key is absent. Unboxing a
     * getter's result into an int before a null check throws NullPointerException.
     */
    @SerializedName("correct_question")
    @Expose
    private Integer correctQuestion;
    @SerializedName("incorrect_question")
    @Expose
    private Integer incorrectQuestion;
    @SerializedName("skip_question")
    @Expose
    private Integer skipQuestion;

    public Integer getCorrectQuestion() {
        return correctQuestion;
    }

    public void setCorrectQuestion(Integer correctQuestion) {
        this.correctQuestion = correctQuestion;
    }

    public Integer getIncorrectQuestion() {
        return incorrectQuestion;
    }

    public void setIncorrectQuestion(Integer incorrectQuestion) {
        this.incorrectQuestion = incorrectQuestion;
    }

    public Integer getSkipQuestion() {
        return skipQuestion;
    }

    public void setSkipQuestion(Integer skipQuestion) {
        this.skipQuestion = skipQuestion;
    }

}

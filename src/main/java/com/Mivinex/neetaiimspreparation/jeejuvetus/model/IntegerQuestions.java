/*
 * Holds three question counts (correct, incorrect and skipped) as Gson reads them from their
 * annotated keys, with plain getters and setters.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntegerQuestions
{

/**
 * Boxed Integer, unlike the int counts in DifficultyWiseQuesAnalysisData, so a missing or null key
 * gives null and auto-unboxing it throws NullPointerException.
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

public Integer getCorrectQuestion()
{
    return correctQuestion;
}

public void setCorrectQuestion(Integer correctQuestion)
{
    this.correctQuestion = correctQuestion;
}

public Integer getIncorrectQuestion()
{
    return incorrectQuestion;
}

public void setIncorrectQuestion(Integer incorrectQuestion)
{
    this.incorrectQuestion = incorrectQuestion;
}

public Integer getSkipQuestion()
{
    return skipQuestion;
}

public void setSkipQuestion(Integer skipQuestion)
{
    this.skipQuestion = skipQuestion;
}

}

/*
 * Groups one question with its option list and answer list. Each is null until set and is returned
 * as the same reference, so changes to a returned list change this object.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One quiz question with its options and its right answers.
 */
public class QuizData implements Serializable
{
    private QuizQuestion quizQuestion;
    private ArrayList<QuizOption> quizOptionList;
    private ArrayList<QuizAnswer> quizAnswerList;

    public QuizQuestion getQuizQuestion() {
        return quizQuestion;
    }

    public void setQuizQuestion(QuizQuestion quizQuestion) {
        this.quizQuestion = quizQuestion;
    }

    public ArrayList<QuizOption> getQuizOptionList() {
        return quizOptionList;
    }

    public void setQuizOptionList(ArrayList<QuizOption> quizOptionList) {
        this.quizOptionList = quizOptionList;
    }

    /**
     * Each QuizAnswer's answerid names a right option, so checking a chosen option means comparing
     * its id with the ids in this list.
     */
    public ArrayList<QuizAnswer> getQuizAnswerList() {
        return quizAnswerList;
    }

    public void setQuizAnswerList(ArrayList<QuizAnswer> quizAnswerList) {
        this.quizAnswerList = quizAnswerList;
    }
}

/*
 * Holds the review state of one question: its text, number, status, the selected answer and the
 * answer text as a string and as an array. The constructor starts selectedAns and questionStatus
 * as empty strings so they are never null unless a setter passes null. The other fields start
 * null.
 */
package com.Mivinex.neetaiimspreparation.TakeTest.models;

import java.util.ArrayList;

public class ModelReviewQuestion {

    private String selectedAnswerText;
    private String[] selectedAnswerTextArr;

    private String question;
    private String selectedAns;
    private String questionStatus;
    private String questionNum;

    /**
     * Returns the stored array itself, so writes into it change this object's state.
     */
    public String[] getSelectedAnswerTextArr() {
        return selectedAnswerTextArr;
    }

    /**
     * Takes a list but stores a String[]. Passing a zero-length array makes toArray allocate a new
     * array sized to the list, so a two-item list gives a length-2 array and an empty list gives a
     * length-0 array. A null list throws.
     */
    public void setSelectedAnswerTextArr(ArrayList<String> selectedAnswerTextList) {
        String[] array = {};
        String[] strArray = selectedAnswerTextList.toArray(array);
        this.selectedAnswerTextArr = strArray;
    }

    public ModelReviewQuestion() {
        this.selectedAns = "";
        this.questionStatus = "";
    }

    public String getSelectedAnswerText() {
        return selectedAnswerText;
    }

    public void setSelectedAnswerText(String selectedAnswerText) {
        this.selectedAnswerText = selectedAnswerText;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getSelectedAns() {
        return selectedAns;
    }

    public void setSelectedAns(String selectedAns) {
        this.selectedAns = selectedAns;
    }



}

/*
 * Serializable container filled through setters. Title, level, services, testType and type can be
 * set but have no getters, so only instructions, setID, friendScore, timeDuration,
 * per_question_timer and the question list can be read back. Time values are kept as text, so
 * readers must parse them.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A quiz as the question list call returns it: its header fields (all text) and its questions.
 */
public class Quiz implements Serializable
{
    private String title;
    private String instructions;
    private String level;
    private String services;
    private String setID;
    private String friendScore;
    private String testType;
    private String timeDuration;
    private String type;
    private String per_question_timer;
    /**
     * Serializing the quiz also serializes this list, so every element type inside it must be
     * Serializable, or writing the object throws NotSerializableException.
     */
    private ArrayList<QuizData> quizDataList;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getSetID() {
        return setID;
    }

    public void setSetID(String setID) {
        this.setID = setID;
    }

    public String getFriendScore() {
        return friendScore;
    }

    public void setFriendScore(String friendScore) {
        this.friendScore = friendScore;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(String timeDuration) {
        this.timeDuration = timeDuration;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPer_question_timer() {
        return per_question_timer;
    }

    public void setPer_question_timer(String per_question_timer) {
        this.per_question_timer = per_question_timer;
    }

    /**
     * Returns the stored reference, or null if setQuizDataList was never called.
     */
    public ArrayList<QuizData> getQuizDataList() {
        return quizDataList;
    }

    public void setQuizDataList(ArrayList<QuizData> quizDataList) {
        this.quizDataList = quizDataList;
    }
}

/*
 * Groups one subject's id and name with its leaderboard rows. The list starts empty rather than
 * null, so getQuizRankList can be iterated before any setter runs.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A subject's quiz rank list for one period.
 */
public class ModelQuizSubjectRank implements Serializable {

    private String subjectName;
    private String subjectId;
    private ArrayList<ModelQuizRankList> quizRankList = new ArrayList<>();

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public ArrayList<ModelQuizRankList> getQuizRankList() {
        return quizRankList;
    }

    /**
     * Keeps the given list object itself, so later changes by the caller show here, and a null
     * argument makes the getter return null.
     */
    public void setQuizRankList(ArrayList<ModelQuizRankList> quizRankList) {
        this.quizRankList = quizRankList;
    }
}

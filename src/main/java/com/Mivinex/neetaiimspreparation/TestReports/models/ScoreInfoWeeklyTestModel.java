/*
 * Holds score counts for one test as ints with getters and setters and no computed totals; nothing
 * checks that the correct, incorrect, partial and skipped counts add up to total_question.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

import java.io.Serializable;

/**
 * All fields are primitives, so Java serialization needs nothing from other classes.
 */
public class ScoreInfoWeeklyTestModel implements Serializable {

    private int partial_correct;
    private int score_obtained;
    private int total_score;
    private int correct_que;
    private int incorrect_que;
    private int skipped_que;

    public int getTotal_question() {
        return total_question;
    }

    public void setTotal_question(int total_question) {
        this.total_question = total_question;
    }

    /**
     * Stays 0 when the six-argument constructor is used, unless setTotal_question is called
     * afterwards.
     */
    private int total_question;

    public ScoreInfoWeeklyTestModel(int partial_correct, int score_obtained, int total_score, int correct_que, int incorrect_que, int skipped_que, int total_question) {
        this.partial_correct = partial_correct;
        this.score_obtained = score_obtained;
        this.total_score = total_score;
        this.correct_que = correct_que;
        this.incorrect_que = incorrect_que;
        this.skipped_que = skipped_que;
        this.total_question = total_question;
    }

    /**
     * Same as the seven-argument constructor without total_question, which keeps its default 0.
     */
    public ScoreInfoWeeklyTestModel(int partial_correct, int score_obtained, int total_score, int correct_que, int incorrect_que, int skipped_que) {
        this.partial_correct = partial_correct;
        this.score_obtained = score_obtained;
        this.total_score = total_score;
        this.correct_que = correct_que;
        this.incorrect_que = incorrect_que;
        this.skipped_que = skipped_que;
    }

    public int getPartial_correct() {
        return partial_correct;
    }

    public void setPartial_correct(int partial_correct) {
        this.partial_correct = partial_correct;
    }

    /**
     * Widens the stored int to double, so a score of 45 comes back as 45.0, while the setter still
     * accepts only int.
     */
    public double getScore_obtained() {
        return score_obtained;
    }

    public void setScore_obtained(int score_obtained) {
        this.score_obtained = score_obtained;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getCorrect_que() {
        return correct_que;
    }

    public void setCorrect_que(int correct_que) {
        this.correct_que = correct_que;
    }

    public int getIncorrect_que() {
        return incorrect_que;
    }

    public void setIncorrect_que(int incorrect_que) {
        this.incorrect_que = incorrect_que;
    }

    public int getSkipped_que() {
        return skipped_que;
    }

    public void setSkipped_que(int skipped_que) {
        this.skipped_que = skipped_que;
    }
}

/*
 * Carries one subject's score breakdown as six plain ints: total_score, score_obtained and counts
 * of correct, incorrect, skipped and partial questions. The only constructor sets all of them
 * together, and setters change them one by one.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise;

import java.io.Serializable;

public class ScoreInfoModel implements Serializable {

    private int total_score;
    private int correct_que;
    private int incorrect_que;
    private int skipped_que;
    private int partial_que;
    private int score_obtained;

    /**
     * Copies each argument as given with no checks. Nothing keeps the four question counts
     * consistent with each other or keeps score_obtained within total_score; a negative
     * score_obtained, for instance, is stored as is.
     */
    public ScoreInfoModel(int total_score, int correct_que, int incorrect_que, int skipped_que, int partial_que, int score_obtained) {
        this.total_score = total_score;
        this.correct_que = correct_que;
        this.incorrect_que = incorrect_que;
        this.skipped_que = skipped_que;
        this.partial_que = partial_que;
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

    public int getPartial_que() {
        return partial_que;
    }

    public void setPartial_que(int partial_que) {
        this.partial_que = partial_que;
    }

    public int getScore_obtained() {
        return score_obtained;
    }

    public void setScore_obtained(int score_obtained) {
        this.score_obtained = score_obtained;
    }
}

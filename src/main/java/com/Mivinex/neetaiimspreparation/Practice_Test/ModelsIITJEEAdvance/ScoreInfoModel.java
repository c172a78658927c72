/*
 * Holds the overall result of one test attempt as plain values: question counts split by outcome,
 * the obtained and maximum scores, two time strings and a percentage. The eleven-argument
 * constructor fills every field at once. Each getter and setter pair then reads or replaces one
 * field, with no checks and no derived values. It implements Serializable, so an instance can be
 * written out and read back with standard Java serialization; every field type here (int, String,
 * double) supports that.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance;

import java.io.Serializable;

public class ScoreInfoModel implements Serializable {

    /**
     * Counts are stored exactly as given. Nothing here ties them together (for example, attempted
     * plus skipped equalling the total), so callers must keep those sums consistent themselves.
     */
    private int total_question;
    private int total_attempt;
    private int correct_question;
    private int partial_correct;
    private int incorrect_question;
    private int skipped_question;
    private int score_obtained;
    private int total_score;
    /**
     * Times are kept as text, and this class neither parses nor formats them; whatever format the
     * caller supplies comes back unchanged.
     */
    private String total_time;
    private String time_taken;
    /**
     * Stored on its own rather than computed from score_obtained and total_score. Changing either
     * score through its setter therefore leaves this value as it was: 45 out of 60 reads as 75.0
     * only if the caller also stores 75.0.
     */
    private double percentage;


    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public int getTotal_question() {
        return total_question;
    }

    public void setTotal_question(int total_question) {
        this.total_question = total_question;
    }

    public int getTotal_attempt() {
        return total_attempt;
    }

    public void setTotal_attempt(int total_attempt) {
        this.total_attempt = total_attempt;
    }

    public int getCorrect_question() {
        return correct_question;
    }

    public void setCorrect_question(int correct_question) {
        this.correct_question = correct_question;
    }

    public int getPartial_correct() {
        return partial_correct;
    }

    public void setPartial_correct(int partial_correct) {
        this.partial_correct = partial_correct;
    }

    public int getIncorrect_question() {
        return incorrect_question;
    }

    public void setIncorrect_question(int incorrect_question) {
        this.incorrect_question = incorrect_question;
    }

    public int getSkipped_question() {
        return skipped_question;
    }

    public void setSkipped_question(int skipped_question) {
        this.skipped_question = skipped_question;
    }

    public int getScore_obtained() {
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

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public String getTime_taken() {
        return time_taken;
    }

    public void setTime_taken(String time_taken) {
        this.time_taken = time_taken;
    }

    /**
     * Eight int parameters sit in a row, score_obtained before total_score, so the compiler cannot
     * catch two of them passed in swapped order.
     */
    public ScoreInfoModel(int total_question, int total_attempt, int correct_question, int partial_correct,
                          int incorrect_question, int skipped_question, int score_obtained,
                          int total_score, String total_time, String time_taken, double percentage) {
        this.total_question = total_question;
        this.total_attempt = total_attempt;
        this.correct_question = correct_question;
        this.partial_correct = partial_correct;
        this.incorrect_question = incorrect_question;
        this.skipped_question = skipped_question;
        this.score_obtained = score_obtained;
        this.total_score = total_score;
        this.total_time = total_time;
        this.time_taken = time_taken;
        this.percentage = percentage;
    }
}

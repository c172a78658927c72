/*
 * Summarises results for one question type or difficulty level: a label, a colour code, outcome
 * counts as Strings, an int maximum score and a double obtained score. Three constructors fill
 * overlapping subsets. The empty one sets nothing; one nine-argument form sets difficulty_id but
 * not partial_questions; the other sets partial_questions but not difficulty_id. Getters and
 * setters expose each field unchanged.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise;

import java.io.Serializable;

public class PerformanceDifficultyModel implements Serializable {
    private String question_type;
    private String color_code;
    private String total_questions;
    private String correct_questions;
    private String incorrect_questions;
    private String skipped_questions;

    public String getPartial_questions() {
        return partial_questions;
    }

    public void setPartial_questions(String partial_questions) {
        this.partial_questions = partial_questions;
    }

    /**
     * Stays null unless the partial-count constructor or setPartial_questions sets it.
     */
    private String partial_questions;
    private int total_score;

    public int getDifficulty_id() {
        return difficulty_id;
    }

    public void setDifficulty_id(int difficulty_id) {
        this.difficulty_id = difficulty_id;
    }

    /**
     * An int field defaults to 0, so this stays 0 unless the difficulty constructor or the setter
     * assigns it. A reader cannot tell a real 0 from "never set".
     */
    private int difficulty_id;
    /**
     * Unlike total_score, this is a double, so a fractional value such as 12.5 out of 20 can be
     * held. Dividing it by total_score gives 0.625 without integer truncation; a total_score of 0
     * would give Infinity or NaN.
     */
    private double score_obtained;
    /**
     * Leaves every String null and every number 0, ready to be filled through setters.
     */
    public PerformanceDifficultyModel(){

    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public String getTotal_questions() {
        return total_questions;
    }

    public void setTotal_questions(String total_questions) {
        this.total_questions = total_questions;
    }

    public String getCorrect_questions() {
        return correct_questions;
    }

    public void setCorrect_questions(String correct_questions) {
        this.correct_questions = correct_questions;
    }

    public String getIncorrect_questions() {
        return incorrect_questions;
    }

    public void setIncorrect_questions(String incorrect_questions) {
        this.incorrect_questions = incorrect_questions;
    }

    public String getSkipped_questions() {
        return skipped_questions;
    }

    public void setSkipped_questions(String skipped_questions) {
        this.skipped_questions = skipped_questions;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public double getScore_obtained() {
        return score_obtained;
    }

    public void setScore_obtained(double score_obtained) {
        this.score_obtained = score_obtained;
    }

    /**
     * The two nine-argument constructors differ by type layout: six Strings, int, int, double
     * here, against seven Strings, int, double in the other. Overload resolution picks between
     * them by argument types.
     */
    public PerformanceDifficultyModel(String question_type, String color_code,
                                      String total_questions, String correct_questions,
                                      String incorrect_questions, String skipped_questions,
                                      int total_score, int difficulty_id, double score_obtained) {
        this.question_type = question_type;
        this.color_code = color_code;
        this.total_questions = total_questions;
        this.correct_questions = correct_questions;
        this.incorrect_questions = incorrect_questions;
        this.skipped_questions = skipped_questions;
        this.total_score = total_score;
        this.difficulty_id = difficulty_id;
        this.score_obtained = score_obtained;
    }

    public PerformanceDifficultyModel(String question_type, String color_code,
                                      String total_questions, String correct_questions,
                                      String incorrect_questions, String skipped_questions,String partial_questions,
                                      int total_score,
                                      double score_obtained) {
        this.question_type = question_type;
        this.color_code = color_code;
        this.total_questions = total_questions;
        this.correct_questions = correct_questions;
        this.incorrect_questions = incorrect_questions;
        this.skipped_questions = skipped_questions;
        this.partial_questions = partial_questions;
        this.total_score = total_score;
        this.score_obtained = score_obtained;
    }
}

/*
 * Holds question outcomes and a score for one difficulty level of a test report, with a colour
 * code, a question type and an integer difficulty id. It keeps two parallel sets of count fields.
 * The plural ones (total_questions and so on) are filled by the nine-argument constructor. The
 * singular ones (total_question and so on) are reached through both snake_case and camelCase
 * accessors. Values written to one set never appear in the other, so readers must use the accessor
 * family that matches the writer.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

import java.io.Serializable;

public class ModelPerfromanceDifficulty implements Serializable {
    /**
     * Has no initial value, so it is null after the no-argument constructor.
     */
    private String color_code;
    private String total_questions;
    private String correct_questions;
    private String incorrect_questions;
    private String skipped_questions;
    private String partial_questions;
    /**
     * The primitive fields default to 0 and 0.0 when the no-argument constructor is used.
     */
    private int difficulty_id;
    private double score_obtained;
    private String total_score = "";
    private String get_score = "";
    private String question_type = "";
    private String subject_color = "";

    /**
     * The singular count fields start as empty strings, whereas the plural ones above have no
     * initial value and are null until set.
     */
    private String total_question = "";
    private String correct_question = "";
    private String incorrect_question = "";
    private String skipped_question = "";
    private String partial_question = "";

    public String getColor_code() {
        return color_code;
    }

    /**
     * Fills the plural count fields, not the singular ones, so getTotalQuestions and the other
     * camelCase getters still return "" after this constructor. It does not set partial_questions,
     * get_score or subject_color.
     */
    public ModelPerfromanceDifficulty(String question_type, String color_code, String total_questions, String correct_questions, String incorrect_questions, String skipped_questions, String total_score, int difficulty_id, double score_obtained) {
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

    public ModelPerfromanceDifficulty() {
    }

    /**
     * Reads total_question, the singular field that getTotal_question also returns, not
     * total_questions from the constructor.
     */
    public String getTotalQuestions() {
        return total_question;
    }

    public void setTotalQuestions(String totalQuestions) {
        this.total_question = totalQuestions;
    }

    /**
     * Same field as getCorrect_question; correct_questions from the constructor is reached only
     * through getCorrect_questions.
     */
    public String getCorrectQuestions() {
        return correct_question;
    }

    public void setCorrectQuestions(String correctQuestions) {
        this.correct_question = correctQuestions;
    }

    /**
     * Reads skipped_question, the field behind getSkipped_question, not skipped_questions.
     */
    public String getSkippedQuestions() {
        return skipped_question;
    }

    public void setSkippedQuestions(String skippedQuestions) {
        this.skipped_question = skippedQuestions;
    }

    /**
     * Reads incorrect_question, shared with getIncorrect_question; neither partial field has a
     * camelCase accessor.
     */
    public String getInCorrectQuestions() {
        return incorrect_question;
    }

    public void setInCorrectQuestions(String inCorrectQuestions) {
        this.incorrect_question = inCorrectQuestions;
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

    /**
     * Null unless setPartial_questions ran, since no constructor assigns partial_questions.
     */
    public String getPartial_questions() {
        return partial_questions;
    }

    public void setPartial_questions(String partial_questions) {
        this.partial_questions = partial_questions;
    }

    /**
     * Holds the score as a double, unlike total_score and get_score, which are strings.
     */
    public double getScore_obtained() {
        return score_obtained;
    }

    public void setScore_obtained(double score_obtained) {
        this.score_obtained = score_obtained;
    }

    public int getDifficulty_id() {
        return difficulty_id;
    }

    public void setDifficulty_id(int difficulty_id) {
        this.difficulty_id = difficulty_id;
    }

    public String getTotal_question() {
        return total_question;
    }

    public void setTotal_question(String total_question) {
        this.total_question = total_question;
    }

    public String getCorrect_question() {
        return correct_question;
    }

    public void setCorrect_question(String correct_question) {
        this.correct_question = correct_question;
    }

    public String getIncorrect_question() {
        return incorrect_question;
    }

    public void setIncorrect_question(String incorrect_question) {
        this.incorrect_question = incorrect_question;
    }

    public String getSkipped_question() {
        return skipped_question;
    }

    public void setSkipped_question(String skipped_question) {
        this.skipped_question = skipped_question;
    }

    public String getPartial_question() {
        return partial_question;
    }

    public void setPartial_question(String partial_question) {
        this.partial_question = partial_question;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getGet_score() {
        return get_score;
    }

    public void setGet_score(String get_score) {
        this.get_score = get_score;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    /**
     * subject_color is independent of color_code. Neither constructor sets it, so it starts as "".
     */
    public String getSubject_color() {
        return subject_color;
    }

    public void setSubject_color(String subject_color) {
        this.subject_color = subject_color;
    }
}

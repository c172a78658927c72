/*
 * Holds one chapter's mastery figures for a report, with every numeric value kept as a String:
 * scores, question counts by outcome, weightage and percentages, plus an optional list of topic
 * entries. The twelve-argument constructor fills the chapter-level counts, id and percentage but
 * no topics. The seven-argument constructor fills the first six values and the topic list but
 * leaves the counts, id and chapter_percentage null. Getters and setters read or replace single
 * fields with no conversion.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise;

import java.io.Serializable;
import java.util.ArrayList;

public class MasteryModel implements Serializable {
    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getScore_obtained() {
        return score_obtained;
    }

    public void setScore_obtained(String score_obtained) {
        this.score_obtained = score_obtained;
    }

    public String getTotal_question() {
        return total_question;
    }

    public void setTotal_question(String total_question) {
        this.total_question = total_question;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getPerformance_upon_weightage_percentage() {
        return performance_upon_weightage_percentage;
    }

    public void setPerformance_upon_weightage_percentage(String performance_upon_weightage_percentage) {
        this.performance_upon_weightage_percentage = performance_upon_weightage_percentage;
    }

    public String getWeightage_in_jee() {
        return weightage_in_jee;
    }

    public void setWeightage_in_jee(String weightage_in_jee) {
        this.weightage_in_jee = weightage_in_jee;
    }

    /**
     * Because these values are Strings, any arithmetic or comparison needs parsing by the caller.
     * Integer.parseInt throws NumberFormatException on non-numeric text or on a null that the
     * other constructor left behind.
     */
    private String total_score;
    private String score_obtained;
    private String total_question;
    private String chapter_name;
    private String performance_upon_weightage_percentage;
    private String weightage_in_jee;
    private String total_attempt;
    private String correct_questions;
    private String incorrect_questions;
    private String skipped_questions;
    private String chapter_id;
    private String chapter_percentage;

    public ArrayList<MasteryTopicModel> getMasteryTopicModel() {
        return masteryTopicModel;
    }

    public void setMasteryTopicModel(ArrayList<MasteryTopicModel> masteryTopicModel) {
        this.masteryTopicModel = masteryTopicModel;
    }

    /**
     * Null after the twelve-argument constructor until setMasteryTopicModel is called. It is
     * stored by reference, never copied.
     */
    private ArrayList<MasteryTopicModel> masteryTopicModel;


    /**
     * Arguments follow the field order: total_score, score_obtained, total_question, chapter_name,
     * the two weightage values, the four outcome counts, chapter_id and chapter_percentage. With
     * twelve String parameters, a swap such as correct_questions for total_attempt compiles
     * without complaint.
     */
    public MasteryModel(String total_score, String score_obtained, String total_question,
                        String chapter_name, String performance_upon_weightage_percentage,
                        String weightage_in_jee,String total_attempt,String correct_questions,
                        String incorrect_questions,String skipped_questions,String chapter_id,String chapter_percentage) {
        this.total_score = total_score;
        this.score_obtained = score_obtained;
        this.total_question = total_question;
        this.chapter_name = chapter_name;
        this.performance_upon_weightage_percentage = performance_upon_weightage_percentage;
        this.weightage_in_jee = weightage_in_jee;
        this.total_attempt = total_attempt;
        this.correct_questions = correct_questions;
        this.incorrect_questions = incorrect_questions;
        this.skipped_questions = skipped_questions;
        this.chapter_id = chapter_id;
        this.chapter_percentage = chapter_percentage;
    }

    public String getTotal_attempt() {
        return total_attempt;
    }

    public void setTotal_attempt(String total_attempt) {
        this.total_attempt = total_attempt;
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

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_percentage() {
        return chapter_percentage;
    }

    public void setChapter_percentage(String chapter_percentage) {
        this.chapter_percentage = chapter_percentage;
    }

    /**
     * Leaves total_attempt, correct_questions, incorrect_questions, skipped_questions, chapter_id
     * and chapter_percentage null.
     */
    public MasteryModel(String total_score, String score_obtained, String total_question, String chapter_name, String performance_upon_weightage_percentage, String weightage_in_jee, ArrayList<MasteryTopicModel> masteryTopicModel) {
        this.total_score = total_score;
        this.score_obtained = score_obtained;
        this.total_question = total_question;
        this.chapter_name = chapter_name;
        this.performance_upon_weightage_percentage = performance_upon_weightage_percentage;
        this.weightage_in_jee = weightage_in_jee;
        this.masteryTopicModel = masteryTopicModel;
    }
}

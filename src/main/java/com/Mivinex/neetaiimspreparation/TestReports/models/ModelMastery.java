/*
 * Carries one chapter's result in a mastery report: score totals, question counts by outcome,
 * weightage figures, subject identity and colour, and a list of topic entries. All numbers are
 * kept as strings exactly as supplied. The JEEWeightage and PerformanceUponWeightage accessor
 * pairs read and write the performance_percentage and weightage fields. They do not touch the
 * similarly named weightage_in_jee and performance_upon_weightage_percentage fields.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.MasteryTopicModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelMastery implements Serializable {
    /**
     * These ten fields start as empty strings, so an unset value reads as "".
     */
    private String total_score = "";
    private String get_score = "";
    private String total_question = "";
    private String chapter_name = "";
    private String chapter_id = "";
    private String performance_percentage = "";
    private String weightage = "";
    private String subject_name = "";
    private String subject_id = "";
    private String subject_color = "";
    /**
     * The fields from here on have no initial value and are null until a constructor or setter
     * assigns them.
     */
    private String score_obtained;
    private String performance_upon_weightage_percentage;
    private String weightage_in_jee;
    private String total_attempt;
    private String correct_questions;
    private String incorrect_questions;
    private String skipped_questions;
    private String chapter_percentage;
    /**
     * Starts as an empty list so topic entries can be added without a null check. Serializing an
     * instance also needs MasteryTopicModel to be Serializable.
     */
    private ArrayList<MasteryTopicModel> masteryTopicModels= new ArrayList<>();

    /**
     * Sets twelve fields in parameter order. get_score, performance_percentage, weightage and the
     * three subject fields keep their empty-string defaults, and the topic list stays empty.
     * Because every parameter is a String, swapping two arguments compiles and stores the values
     * in each other's fields.
     */
    public ModelMastery(String total_score, String score_obtained,String total_question,String chapter_name,String performance_upon_weightage_percentage,String weightage_in_jee,
                        String total_attempt,String correct_questions,String incorrect_questions,String skipped_questions,String chapter_id,String chapter_percentage) {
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

    /**
     * Leaves score_obtained, performance_upon_weightage_percentage, weightage_in_jee, the attempt
     * and outcome counts and chapter_percentage null; fill them with setters before reading.
     */
    public ModelMastery() {
    }

    public String getPerformance_percentage() {
        return performance_percentage;
    }

    public void setPerformance_percentage(String performance_percentage) {
        this.performance_percentage = performance_percentage;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public String getScore_obtained() {
        return score_obtained;
    }

    public void setScore_obtained(String score_obtained) {
        this.score_obtained = score_obtained;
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

    public String getChapter_percentage() {
        return chapter_percentage;
    }

    public void setChapter_percentage(String chapter_percentage) {
        this.chapter_percentage = chapter_percentage;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    /**
     * get_score is separate from score_obtained. Neither constructor sets it, so it reads as ""
     * until setGet_score is called.
     */
    public String getGet_score() {
        return get_score;
    }

    public void setGet_score(String get_score) {
        this.get_score = get_score;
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

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    /**
     * Returns performance_percentage, the same field as getPerformance_percentage.
     */
    public String getJEEWeightage() {
        return performance_percentage;
    }

    /**
     * Writes performance_percentage, so it overwrites whatever setPerformance_percentage stored
     * and the reverse; weightage_in_jee is untouched.
     */
    public void setJEEWeightage(String jeeWeightage) {
        this.performance_percentage = jeeWeightage;
    }

    /**
     * Returns the weightage field, identical to getWeightage;
     * performance_upon_weightage_percentage is a separate field with its own accessors.
     */
    public String getPerformanceUponWeightage() {
        return weightage;
    }

    /**
     * Writes weightage, shared with setWeightage, so the last of the two calls wins.
     */
    public void setPerformanceUponWeightage(String performanceUponWeightage) {
        this.weightage = performanceUponWeightage;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_color() {
        return subject_color;
    }

    public void setSubject_color(String subject_color) {
        this.subject_color = subject_color;
    }

    /**
     * Returns the live list, so changes made through it are seen by this object.
     */
    public ArrayList<MasteryTopicModel> getMasteryTopicModels() {
        return masteryTopicModels;
    }

    public void setMasteryTopicModels(ArrayList<MasteryTopicModel> masteryTopicModels) {
        this.masteryTopicModels = masteryTopicModels;
    }
}

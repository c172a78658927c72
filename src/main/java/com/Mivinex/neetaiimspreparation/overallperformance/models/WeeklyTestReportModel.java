/*
 * Gathers a weekly test report for one user: summary counts and times, plus lists of
 * ModelMockTestTrends entries, ModelExpertAdvice items and ModelMastery records. Callers fill it
 * through setters and read it back through getters, and no method derives one value from another.
 * Counts and the average time are held as strings, so any arithmetic on them must parse them
 * first.
 */
package com.Mivinex.neetaiimspreparation.overallperformance.models;

import com.Mivinex.neetaiimspreparation.TestReports.models.ModelMastery;

import java.io.Serializable;
import java.util.ArrayList;

public class WeeklyTestReportModel implements Serializable {
    /**
     * Every string field starts empty, so an unfilled report reads "" for each, not null.
     */
    private String user_id = "";
    private String status = "";
    private String correct_question_count = "";
    private String total_questions = "";
    private String total_tests_taken = "";
    private String question_average_time = "";
    /**
     * Each list starts as an empty ArrayList, so a fresh report can be looped over without a null
     * check; passing null to its setter removes that guarantee.
     */
    private ArrayList<ModelMockTestTrends> modelweeklyMockTestTrends_list = new ArrayList<>();
    private ArrayList<ModelExpertAdvice> model_expert_advices = new ArrayList<>();
    private ArrayList<ModelMastery> masteries_list = new ArrayList<>();

    /**
     * Returns the held list itself, not a copy, so adding to the result changes this report.
     */
    public ArrayList<ModelExpertAdvice> getModel_expert_advices() {
        return model_expert_advices;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this report.
     */
    public void setModel_expert_advices(ArrayList<ModelExpertAdvice> model_expert_advices) {
        this.model_expert_advices = model_expert_advices;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCorrect_question_count() {
        return correct_question_count;
    }

    public void setCorrect_question_count(String correct_question_count) {
        this.correct_question_count = correct_question_count;
    }

    public String getTotal_questions() {
        return total_questions;
    }

    public void setTotal_questions(String total_questions) {
        this.total_questions = total_questions;
    }

    public String getTotal_tests_taken() {
        return total_tests_taken;
    }

    public void setTotal_tests_taken(String total_tests_taken) {
        this.total_tests_taken = total_tests_taken;
    }

    public String getQuestion_average_time() {
        return question_average_time;
    }

    public void setQuestion_average_time(String question_average_time) {
        this.question_average_time = question_average_time;
    }

    /**
     * Same sharing as the advice list: the returned trends list is the one this report holds.
     */
    public ArrayList<ModelMockTestTrends> getModelweeklyMockTestTrends_list() {
        return modelweeklyMockTestTrends_list;
    }

    public void setModelweeklyMockTestTrends_list(ArrayList<ModelMockTestTrends> modelweeklyMockTestTrends_list) {
        this.modelweeklyMockTestTrends_list = modelweeklyMockTestTrends_list;
    }

    public ArrayList<ModelMastery> getMasteries_list() {
        return masteries_list;
    }

    /**
     * Replaces the whole mastery list by reference; the previous list is no longer reachable from
     * this report.
     */
    public void setMasteries_list(ArrayList<ModelMastery> masteries_list) {
        this.masteries_list = masteries_list;
    }
}

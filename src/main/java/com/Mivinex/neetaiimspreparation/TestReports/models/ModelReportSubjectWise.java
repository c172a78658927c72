/*
 * Carries one subject's section of a test report: identifiers, score counts, overall rank info,
 * batch-wise and class-wise rank text, and lists of difficulty performance, mastery, expert advice
 * and section-wise analysis. Values are stored as strings or lists behind plain getters and
 * setters that hand back and take the field references directly. A caller builds the object by
 * setting fields and a view reads them back. Nothing is computed here, so any arithmetic on scores
 * or ranks must be done by the caller after parsing.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.SectionWiseAnalysisModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable like the other report models, so every element in its four lists must be
 * serializable for the whole object to be written.
 */
public class ModelReportSubjectWise implements Serializable {
    /**
     * These six batch-wise and class-wise fields have no initializer, so they read back as null
     * until set. The string fields further down start as "" instead.
     */
    private String batchWiseTotalRank;
    private String batchWiseGetRank;
    private String batchWisePercentile;
    private String classWiseTotalRank;
    private String classWiseGetRank;
    private String classWisePercentile;

    public String getBatchWiseTotalRank() {
        return batchWiseTotalRank;
    }

    public void setBatchWiseTotalRank(String batchWiseTotalRank) {
        this.batchWiseTotalRank = batchWiseTotalRank;
    }

    public String getBatchWiseGetRank() {
        return batchWiseGetRank;
    }

    public void setBatchWiseGetRank(String batchWiseGetRank) {
        this.batchWiseGetRank = batchWiseGetRank;
    }

    public String getBatchWisePercentile() {
        return batchWisePercentile;
    }

    public void setBatchWisePercentile(String batchWisePercentile) {
        this.batchWisePercentile = batchWisePercentile;
    }

    public String getClassWiseTotalRank() {
        return classWiseTotalRank;
    }

    public void setClassWiseTotalRank(String classWiseTotalRank) {
        this.classWiseTotalRank = classWiseTotalRank;
    }

    public String getClassWiseGetRank() {
        return classWiseGetRank;
    }

    public void setClassWiseGetRank(String classWiseGetRank) {
        this.classWiseGetRank = classWiseGetRank;
    }

    public String getClassWisePercentile() {
        return classWisePercentile;
    }

    public void setClassWisePercentile(String classWisePercentile) {
        this.classWisePercentile = classWisePercentile;
    }

    /**
     * Each of these fields starts as the empty string, so a getter returns "" rather than null for
     * any value never set.
     */
    String assign_auto_id = "";
    String paper_id = "";

    String weekly_test_id = "";
    String user_id = "";
    String subject_name = "";
    String subject_id = "";
    String subject_color = "";
    /**
     * Scores and question counts are kept as text, not numbers, so a caller that adds or compares
     * them must parse them first.
     */
    String score_info_total_score = "";
    String score_info_get_score = "";
    String score_info_correct_que = "";
    String score_info_incorrect_que = "";
    String score_info_skipped_que = "";
    /**
     * This subject-level model keeps a partial-question count alongside the correct, incorrect and
     * skipped counts; ModelWeeklyReport has no such field.
     */
    String score_info_partial_que = "";
    String score_info_percentage_title = "";
    /**
     * A second set of rank fields, separate from the batch-wise and class-wise ones above. Setting
     * one set leaves the other unchanged.
     */
    String rank_info_total_rank = "";
    String rank_info_get_rank = "";
    String rank_info_percentile = "";
    String rank_info_rank_status = "";

    /**
     * Has no initializer, so getSectionWiseAnalysisModels returns null until a list is set. The
     * three lists below start empty.
     */
    ArrayList<SectionWiseAnalysisModel> sectionWiseAnalysisModels;
    /**
     * These start as empty ArrayLists, so callers can add items through the getters without
     * calling a setter first.
     */
    ArrayList<ModelPerfromanceDifficulty> perfromance_difficulties_list = new ArrayList<ModelPerfromanceDifficulty>();
    ArrayList<ModelMastery> masteries_list = new ArrayList<ModelMastery>();
    ArrayList<ModelSubjectWiseExpert> expert_advices_list = new ArrayList<ModelSubjectWiseExpert>();

    public String getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(String assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    /**
     * Returns the stored reference, which is null if the setter was never called.
     */
    public ArrayList<SectionWiseAnalysisModel> getSectionWiseAnalysisModels() {
        return sectionWiseAnalysisModels;
    }

    public void setSectionWiseAnalysisModels(ArrayList<SectionWiseAnalysisModel> sectionWiseAnalysisModels) {
        this.sectionWiseAnalysisModels = sectionWiseAnalysisModels;
    }

    public String getScore_info_partial_que() {
        return score_info_partial_que;
    }

    public void setScore_info_partial_que(String score_info_partial_que) {
        this.score_info_partial_que = score_info_partial_que;
    }


    public String getWeekly_test_id() {
        return weekly_test_id;
    }

    public void setWeekly_test_id(String weekly_test_id) {
        this.weekly_test_id = weekly_test_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getScore_info_total_score() {
        return score_info_total_score;
    }

    public void setScore_info_total_score(String score_info_total_score) {
        this.score_info_total_score = score_info_total_score;
    }


    public String getScore_info_get_score() {
        return score_info_get_score;
    }

    public void setScore_info_get_score(String score_info_get_score) {
        this.score_info_get_score = score_info_get_score;
    }

    public String getScore_info_correct_que() {
        return score_info_correct_que;
    }

    public void setScore_info_correct_que(String score_info_correct_que) {
        this.score_info_correct_que = score_info_correct_que;
    }

    public String getScore_info_incorrect_que() {
        return score_info_incorrect_que;
    }

    public void setScore_info_incorrect_que(String score_info_incorrect_que) {
        this.score_info_incorrect_que = score_info_incorrect_que;
    }

    public String getScore_info_skipped_que() {
        return score_info_skipped_que;
    }

    public void setScore_info_skipped_que(String score_info_skipped_que) {
        this.score_info_skipped_que = score_info_skipped_que;
    }

    public String getScore_info_percentage_title() {
        return score_info_percentage_title;
    }

    public void setScore_info_percentage_title(String score_info_percentage_title) {
        this.score_info_percentage_title = score_info_percentage_title;
    }

    public String getRank_info_total_rank() {
        return rank_info_total_rank;
    }

    public void setRank_info_total_rank(String rank_info_total_rank) {
        this.rank_info_total_rank = rank_info_total_rank;
    }

    public String getRank_info_get_rank() {
        return rank_info_get_rank;
    }

    public void setRank_info_get_rank(String rank_info_get_rank) {
        this.rank_info_get_rank = rank_info_get_rank;
    }

    public String getRank_info_percentile() {
        return rank_info_percentile;
    }

    public void setRank_info_percentile(String rank_info_percentile) {
        this.rank_info_percentile = rank_info_percentile;
    }

    public String getRank_info_rank_status() {
        return rank_info_rank_status;
    }

    public void setRank_info_rank_status(String rank_info_rank_status) {
        this.rank_info_rank_status = rank_info_rank_status;
    }

    /**
     * Each list getter returns the live list rather than a copy, so adding or removing items
     * through it changes this report.
     */
    public ArrayList<ModelPerfromanceDifficulty> getPerfromance_difficulties_list() {
        return perfromance_difficulties_list;
    }

    /**
     * Each list setter keeps the caller's list reference. Passing null replaces the empty default,
     * and the matching getter then returns null.
     */
    public void setPerfromance_difficulties_list(ArrayList<ModelPerfromanceDifficulty> perfromance_difficulties_list) {
        this.perfromance_difficulties_list = perfromance_difficulties_list;
    }


    public ArrayList<ModelMastery> getMasteries_list() {
        return masteries_list;
    }

    public void setMasteries_list(ArrayList<ModelMastery> masteries_list) {
        this.masteries_list = masteries_list;
    }

    public ArrayList<ModelSubjectWiseExpert> getExpert_advices_list() {
        return expert_advices_list;
    }

    public void setExpert_advices_list(ArrayList<ModelSubjectWiseExpert> expert_advices_list) {
        this.expert_advices_list = expert_advices_list;
    }


}

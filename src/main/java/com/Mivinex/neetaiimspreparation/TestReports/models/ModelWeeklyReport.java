/*
 * Holds one weekly test report for a user: the user, test and paper identifiers, the paper's name
 * and type, overall score counts and rank info as strings, a list of per-subject scores and a list
 * of expert advice entries. Each accessor reads or writes one field directly, so a caller fills
 * the report field by field and views read it back. Nothing is derived or checked here.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

import com.Mivinex.neetaiimspreparation.overallperformance.models.ModelExpertAdvice;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so each ModelSubjectWiseScore and ModelExpertAdvice placed in its lists must also
 * be serializable for the report to be written.
 */
public class ModelWeeklyReport implements Serializable
{
    /**
     * All string fields start as "", so a getter gives the empty string, never null, unless a
     * setter stored null.
     */
    String user_id = "";
    String weekly_test_id = "";
    String paper_id = "";
    String paper_name = "";
    String paper_type = "";
    /**
     * Score and rank values are text, so a caller needs to parse them before any arithmetic or
     * comparison.
     */
    String score_info_total_score = "";
    String score_info_get_score = "";
    String score_info_correct_que = "";
    String score_info_incorrect_que = "";
    /**
     * This model has correct, incorrect and skipped counts but, unlike ModelReportSubjectWise, no
     * partial-question count.
     */
    String score_info_skipped_que = "";
    String score_info_percentage_title = "";
    String rank_info_total_rank = "";
    String rank_info_get_rank = "";
    String rank_info_percentile = "";
    String rank_info_rank_status = "";


    /**
     * Both lists start empty, so callers can append through the getters without calling a setter
     * first.
     */
    ArrayList<ModelSubjectWiseScore> subject_wise_scores_list = new ArrayList<ModelSubjectWiseScore>();
    /**
     * Uses ModelExpertAdvice from the overall-performance package, a different element type from
     * the ModelSubjectWiseExpert list in the subject-wise report.
     */
    ArrayList<ModelExpertAdvice> expert_advices_list = new ArrayList<ModelExpertAdvice>();


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public String getWeekly_test_id() {
        return weekly_test_id;
    }

    public void setWeekly_test_id(String weekly_test_id) {
        this.weekly_test_id = weekly_test_id;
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
     * Returns the list itself rather than a copy, so changes made through it alter this report.
     */
    public ArrayList<ModelSubjectWiseScore> getSubject_wise_scores_list() {
        return subject_wise_scores_list;
    }

    /**
     * Keeps the caller's reference. Passing null replaces the empty default and makes the getter
     * return null.
     */
    public void setSubject_wise_scores_list(ArrayList<ModelSubjectWiseScore> subject_wise_scores_list) {
        this.subject_wise_scores_list = subject_wise_scores_list;
    }

    public ArrayList<ModelExpertAdvice> getExpert_advices_list() {
        return expert_advices_list;
    }

    public void setExpert_advices_list(ArrayList<ModelExpertAdvice> expert_advices_list) {
        this.expert_advices_list = expert_advices_list;
    }

}

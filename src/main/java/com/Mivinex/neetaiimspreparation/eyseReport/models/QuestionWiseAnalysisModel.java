/*
 * Serializable holder for one user's question-wise analysis of a test paper. It keeps the
 * identifiers and names of the paper and subject, the right, skipped and wrong counts, and the
 * questions split into three lists by outcome. Being Serializable, it can travel as an Intent or
 * Bundle extra. For that to succeed, each list stored here must itself be a serializable List of
 * QuestionWiseDetailModel entries.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

import java.io.Serializable;
import java.util.List;

public class QuestionWiseAnalysisModel implements Serializable {



    private String user_id;

    private String weekly_test_id;

    private String paper_id;

    private String paper_name;

    private String paper_type;

    private String subject_test_name;

    private String subject_name;

    /**
     * Counts are strings, so callers must parse them, and nothing here ties them to the sizes of
     * the three lists.
     */
    private String right_count;

    private String skip_count;

    private String wrong_count;


    /**
     * Each list stays null until its setter is called, so readers should check before iterating.
     * The setters store the given reference without copying, so later changes to the caller's list
     * show up here.
     */
    private List<QuestionWiseDetailModel>rightQuestions;

    private List<QuestionWiseDetailModel>wrongQuestions;

    private List<QuestionWiseDetailModel>skippedQuestions;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getWeekly_test_id() {
        return weekly_test_id;
    }

    public void setWeekly_test_id(String weekly_test_id) {
        this.weekly_test_id = weekly_test_id;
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

    public String getSubject_test_name() {
        return subject_test_name;
    }

    public void setSubject_test_name(String subject_test_name) {
        this.subject_test_name = subject_test_name;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getRight_count() {
        return right_count;
    }

    public void setRight_count(String right_count) {
        this.right_count = right_count;
    }

    public String getSkip_count() {
        return skip_count;
    }

    public void setSkip_count(String skip_count) {
        this.skip_count = skip_count;
    }

    public String getWrong_count() {
        return wrong_count;
    }

    public void setWrong_count(String wrong_count) {
        this.wrong_count = wrong_count;
    }

    public List<QuestionWiseDetailModel> getRightQuestions() {
        return rightQuestions;
    }

    public void setRightQuestions(List<QuestionWiseDetailModel> rightQuestions) {
        this.rightQuestions = rightQuestions;
    }

    public List<QuestionWiseDetailModel> getWrongQuestions() {
        return wrongQuestions;
    }

    public void setWrongQuestions(List<QuestionWiseDetailModel> wrongQuestions) {
        this.wrongQuestions = wrongQuestions;
    }

    public List<QuestionWiseDetailModel> getSkippedQuestions() {
        return skippedQuestions;
    }

    public void setSkippedQuestions(List<QuestionWiseDetailModel> skippedQuestions) {
        this.skippedQuestions = skippedQuestions;
    }
}

/*
 * Summarises one submitted paper for a report list: status, user and paper ids, the paper's name
 * and submit date, an overall score block, per-subject scores and, optionally, test data. There
 * are two constructors, and the only difference is whether testData is supplied. Every object
 * reference is stored as given and never copied.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportListModel implements Serializable {

    /**
     * The four ids and the status are ints held as received. What a given status value means is
     * not set here.
     */
    private int status, user_id, assign_auto_id, paper_id;
    /**
     * paper_submit_date is kept as text, and any date parsing is left to callers.
     */
    private String paper_name, paper_submit_date;
    private ScoreInfoModel scoreInfoModel;
    private ArrayList<SubjectWiseScoreModel> subjectWiseScoreModels;
    private TestData testData;

    /**
     * This overload leaves testData null, so getTestData returns null for instances built this
     * way. Code reading that value has to handle null.
     */
    public ReportListModel(int status, int user_id, int assign_auto_id, int paper_id, String paper_name, String paper_submit_date, ScoreInfoModel scoreInfoModel, ArrayList<SubjectWiseScoreModel> subjectWiseScoreModels) {
        this.status = status;
        this.user_id = user_id;
        this.assign_auto_id = assign_auto_id;
        this.paper_id = paper_id;
        this.paper_name = paper_name;
        this.paper_submit_date = paper_submit_date;
        this.scoreInfoModel = scoreInfoModel;
        this.subjectWiseScoreModels = subjectWiseScoreModels;
    }

    /**
     * Same as the first constructor, but it also stores testData. If null is passed, the result is
     * the same as using the shorter constructor.
     */
    public ReportListModel(int status, int user_id, int assign_auto_id, int paper_id, String paper_name, String paper_submit_date, ScoreInfoModel scoreInfoModel, ArrayList<SubjectWiseScoreModel> subjectWiseScoreModels, TestData testData) {
        this.status = status;
        this.user_id = user_id;
        this.assign_auto_id = assign_auto_id;
        this.paper_id = paper_id;
        this.paper_name = paper_name;
        this.paper_submit_date = paper_submit_date;
        this.scoreInfoModel = scoreInfoModel;
        this.subjectWiseScoreModels = subjectWiseScoreModels;
        this.testData = testData;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(int assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPaper_submit_date() {
        return paper_submit_date;
    }

    public void setPaper_submit_date(String paper_submit_date) {
        this.paper_submit_date = paper_submit_date;
    }

    public ScoreInfoModel getScoreInfoModel() {
        return scoreInfoModel;
    }

    public void setScoreInfoModel(ScoreInfoModel scoreInfoModel) {
        this.scoreInfoModel = scoreInfoModel;
    }

    /**
     * Returns the stored list itself. Callers that modify it also change what this report holds.
     */
    public ArrayList<SubjectWiseScoreModel> getSubjectWiseScoreModels() {
        return subjectWiseScoreModels;
    }

    public void setSubjectWiseScoreModels(ArrayList<SubjectWiseScoreModel> subjectWiseScoreModels) {
        this.subjectWiseScoreModels = subjectWiseScoreModels;
    }

    public TestData getTestData() {
        return testData;
    }

    public void setTestData(TestData testData) {
        this.testData = testData;
    }
}

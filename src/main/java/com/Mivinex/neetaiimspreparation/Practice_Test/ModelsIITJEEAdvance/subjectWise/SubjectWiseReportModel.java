/*
 * Groups every figure kept for one subject of a report: its name, color code and numeric id, one
 * ScoreInfoModel and one RankInfoModel. It also holds four lists of performance-by-difficulty,
 * mastery, expert-advice and section-wise entries. SubjectWiseReportMainModel keeps a list of
 * these objects. The single constructor sets every field, and the getters and setters move
 * references in and out without copying or checking.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Because the class is Serializable, writing an instance also writes the score and rank objects
 * and every element of the four lists. This succeeds only if PerformanceDifficultyModel,
 * MasteryModel, ExpertAdviceModel and SectionWiseAnalysisModel, and everything they reference, are
 * serializable.
 */
public class SubjectWiseReportModel implements Serializable {

    private String subject_name;
    private String color_code;
    private int subject_id;
    /**
     * Nested score and rank objects are held by reference. Changing one through its setters shows
     * through every report that holds that same object.
     */
    private ScoreInfoModel scoreInfoModel;
    private RankInfoModel rankInfoModel;
    /**
     * Any of these lists is null if the caller passed null. The getters return whatever was
     * stored, so readers must check before iterating.
     */
    private ArrayList<PerformanceDifficultyModel> performanceDifficultyModels;
    private ArrayList<MasteryModel> masteryModels;
    private ArrayList<ExpertAdviceModel> expertAdviceModels;
    private ArrayList<SectionWiseAnalysisModel>sectionWiseAnalysisModels;

    public SubjectWiseReportModel(String subject_name, String color_code, int subject_id, ScoreInfoModel scoreInfoModel, RankInfoModel rankInfoModel, ArrayList<PerformanceDifficultyModel> performanceDifficultyModels, ArrayList<MasteryModel> masteryModels, ArrayList<ExpertAdviceModel> expertAdviceModels, ArrayList<SectionWiseAnalysisModel> sectionWiseAnalysisModels) {
        this.subject_name = subject_name;
        this.color_code = color_code;
        this.subject_id = subject_id;
        this.scoreInfoModel = scoreInfoModel;
        this.rankInfoModel = rankInfoModel;
        this.performanceDifficultyModels = performanceDifficultyModels;
        this.masteryModels = masteryModels;
        this.expertAdviceModels = expertAdviceModels;
        this.sectionWiseAnalysisModels = sectionWiseAnalysisModels;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public ScoreInfoModel getScoreInfoModel() {
        return scoreInfoModel;
    }

    public void setScoreInfoModel(ScoreInfoModel scoreInfoModel) {
        this.scoreInfoModel = scoreInfoModel;
    }

    public RankInfoModel getRankInfoModel() {
        return rankInfoModel;
    }

    public void setRankInfoModel(RankInfoModel rankInfoModel) {
        this.rankInfoModel = rankInfoModel;
    }

    public ArrayList<PerformanceDifficultyModel> getPerformanceDifficultyModels() {
        return performanceDifficultyModels;
    }

    public void setPerformanceDifficultyModels(ArrayList<PerformanceDifficultyModel> performanceDifficultyModels) {
        this.performanceDifficultyModels = performanceDifficultyModels;
    }

    public ArrayList<MasteryModel> getMasteryModels() {
        return masteryModels;
    }

    public void setMasteryModels(ArrayList<MasteryModel> masteryModels) {
        this.masteryModels = masteryModels;
    }

    public ArrayList<ExpertAdviceModel> getExpertAdviceModels() {
        return expertAdviceModels;
    }

    public void setExpertAdviceModels(ArrayList<ExpertAdviceModel> expertAdviceModels) {
        this.expertAdviceModels = expertAdviceModels;
    }

    public ArrayList<SectionWiseAnalysisModel> getSectionWiseAnalysisModels() {
        return sectionWiseAnalysisModels;
    }

    public void setSectionWiseAnalysisModels(ArrayList<SectionWiseAnalysisModel> sectionWiseAnalysisModels) {
        this.sectionWiseAnalysisModels = sectionWiseAnalysisModels;
    }
}

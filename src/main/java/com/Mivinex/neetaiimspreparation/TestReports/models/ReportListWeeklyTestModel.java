/*
 * Holds one test report as plain state: numeric ids and status, paper and subject text, and
 * references to nested score, rank, analysis and advice models, with no logic beyond reading and
 * writing fields. Two constructors fill two different subsets of fields, so which getters return
 * data depends on how the object was built. The setters can fill the rest afterwards, and the
 * no-argument constructor leaves everything to them.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.ChapterWeightageAnalysisModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.KeyFocusAreaObjectModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.MasteryObjectModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.PerformanceDifficultyModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of this object also writes every non-null nested model and list it holds, so
 * each of those types must itself be Serializable or writeObject throws NotSerializableException.
 */
public class ReportListWeeklyTestModel implements Serializable {

    /**
     * These ints default to 0 when never assigned; subject_id in particular stays 0 after the
     * second full constructor, which does not take it, and no range is checked anywhere in this
     * class.
     */
    private int status;
    private int user_id;
    private int assign_auto_id;
    private int paper_id;
    private int subject_id;
    private String paper_name;
    /**
     * Kept as the raw String handed in; nothing here parses or checks the time or date text, so
     * its format is whatever the caller supplied.
     */
    private String student_paper_start_time;

    private String paper_submit_date;
    private String paper_type;
    /**
     * title, subject_test_name and subject_name are set only by the first full constructor or
     * their setters; the second full constructor leaves them null.
     */
    private String title;
    private String subject_test_name;

    private String subject_name;

    /**
     * Nested models are held by reference, not copied, so changes made to them through another
     * reference show up in this report as well.
     */
    private RankInfoWeeklyModel rankInfoWeeklyModel;
    private ScoreInfoWeeklyTestModel scoreInfoWeeklyTestModel;
    private ArrayList<PerformanceDifficultyModel> performanceDifficultyModels;
    /**
     * These two fields have package access, so classes in this package can read or replace them
     * without going through the accessors.
     */
    ChapterWeightageAnalysisModel chapterWeightageAnalysisModel;
    MasteryObjectModel masteryObjectModel;
    private KeyFocusAreaObjectModel keyFocusAreaObjectModel;
    /**
     * Both lists are filled only by the second full constructor or their setters; after the first
     * full constructor they remain null, so callers must null-check before iterating.
     */
    private ArrayList<SubjectWiseScoreWeeklyTestModel> subjectWiseScoreWeeklyTestModels;
    private ArrayList<ExpertAdviceWeeklyModel> expertAdviceWeeklyModels;

    /**
     * Fills the ids, paper and subject text, rank, score and the four analysis models, but never
     * touches subjectWiseScoreWeeklyTestModels or expertAdviceWeeklyModels, which stay null. For
     * example, building with paper_id 12 and a null masteryObjectModel gives getPaper_id() 12 and
     * getMasteryObjectModel() null.
     */
    public ReportListWeeklyTestModel(int status, int user_id, int assign_auto_id, int paper_id, int subject_id,
                                     String paper_name, String student_paper_start_time, String paper_submit_date,
                                     String paper_type, String title, String subject_test_name, String subject_name,
                                     RankInfoWeeklyModel rankInfoWeeklyModel,
                                     ScoreInfoWeeklyTestModel scoreInfoWeeklyTestModel,
                                     ArrayList<PerformanceDifficultyModel> performanceDifficultyModels,
                                     ChapterWeightageAnalysisModel chapterWeightageAnalysisModel,
                                     MasteryObjectModel masteryObjectModel,
                                     KeyFocusAreaObjectModel keyFocusAreaObjectModel) {
        this.status = status;
        this.user_id = user_id;
        this.assign_auto_id = assign_auto_id;
        this.paper_id = paper_id;
        this.subject_id = subject_id;
        this.paper_name = paper_name;
        this.student_paper_start_time = student_paper_start_time;
        this.paper_submit_date = paper_submit_date;
        this.paper_type = paper_type;
        this.title = title;
        this.subject_test_name = subject_test_name;
        this.subject_name = subject_name;
        this.rankInfoWeeklyModel = rankInfoWeeklyModel;
        this.scoreInfoWeeklyTestModel = scoreInfoWeeklyTestModel;
        // The list reference is stored as given, so later adds or removes on the caller's list
        // change what getPerformanceDifficultyModels returns.
        this.performanceDifficultyModels = performanceDifficultyModels;
        this.chapterWeightageAnalysisModel = chapterWeightageAnalysisModel;
        this.masteryObjectModel = masteryObjectModel;
        this.keyFocusAreaObjectModel = keyFocusAreaObjectModel;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public ArrayList<PerformanceDifficultyModel> getPerformanceDifficultyModels() {
        return performanceDifficultyModels;
    }

    public void setPerformanceDifficultyModels(ArrayList<PerformanceDifficultyModel> performanceDifficultyModels) {
        this.performanceDifficultyModels = performanceDifficultyModels;
    }

    /**
     * Reads the same field as getChapterWeightageAnalysisModel, so the two getters always return
     * the same object.
     */
    public ChapterWeightageAnalysisModel getChapterWeightageAnalysisModels() {
        return chapterWeightageAnalysisModel;
    }

    /**
     * Writes the field shared with setChapterWeightageAnalysisModel, so a call to either setter is
     * seen by both getters.
     */
    public void setChapterWeightageAnalysisModels(ChapterWeightageAnalysisModel chapterWeightageAnalysisModel) {
        this.chapterWeightageAnalysisModel = chapterWeightageAnalysisModel;
    }


    public MasteryObjectModel getMasteryObjectModel() {
        return masteryObjectModel;
    }

    public void setMasteryObjectModel(MasteryObjectModel masteryObjectModel) {
        this.masteryObjectModel = masteryObjectModel;
    }

    public ChapterWeightageAnalysisModel getChapterWeightageAnalysisModel() {
        return chapterWeightageAnalysisModel;
    }

    public void setChapterWeightageAnalysisModel(ChapterWeightageAnalysisModel chapterWeightageAnalysisModel) {
        this.chapterWeightageAnalysisModel = chapterWeightageAnalysisModel;
    }

    public KeyFocusAreaObjectModel getKeyFocusAreaObjectModel() {
        return keyFocusAreaObjectModel;
    }

    public void setKeyFocusAreaObjectModel(KeyFocusAreaObjectModel keyFocusAreaObjectModel) {
        this.keyFocusAreaObjectModel = keyFocusAreaObjectModel;
    }

    /**
     * Leaves every int at 0 and every reference null, so all values must then come from the
     * setters.
     */
    public ReportListWeeklyTestModel() {
    }


    /**
     * Fills the score, subject-wise score list, rank and expert advice, but not subject_id, title,
     * subject_test_name, subject_name, the performance list or the three other analysis models,
     * which keep 0 or null. The argument order differs from the first full constructor: score info
     * comes before rank info here.
     */
    public ReportListWeeklyTestModel(int status, int user_id, int assign_auto_id, int paper_id,
                                     String paper_name,String student_paper_start_time, String paper_submit_date,
                                     String paper_type, ScoreInfoWeeklyTestModel scoreInfoWeeklyTestModel,
                                     ArrayList<SubjectWiseScoreWeeklyTestModel> subjectWiseScoreWeeklyTestModels,
                                     RankInfoWeeklyModel rankInfoWeeklyModel,
                                     ArrayList<ExpertAdviceWeeklyModel> expertAdviceWeeklyModels) {
        this.status = status;
        this.user_id = user_id;
        this.assign_auto_id = assign_auto_id;
        this.paper_id = paper_id;
        this.paper_name = paper_name;
        this.student_paper_start_time = student_paper_start_time;
        this.paper_submit_date = paper_submit_date;
        this.paper_type = paper_type;
        this.scoreInfoWeeklyTestModel = scoreInfoWeeklyTestModel;
        // Stores the caller's list itself, not a copy.
        this.subjectWiseScoreWeeklyTestModels = subjectWiseScoreWeeklyTestModels;
        this.rankInfoWeeklyModel = rankInfoWeeklyModel;
        this.expertAdviceWeeklyModels = expertAdviceWeeklyModels;
    }

    public String getStudent_paper_start_time() {
        return student_paper_start_time;
    }

    public void setStudent_paper_start_time(String student_paper_start_time) {
        this.student_paper_start_time = student_paper_start_time;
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

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public ScoreInfoWeeklyTestModel getScoreInfoWeeklyTestModel() {
        return scoreInfoWeeklyTestModel;
    }

    public void setScoreInfoWeeklyTestModel(ScoreInfoWeeklyTestModel scoreInfoWeeklyTestModel) {
        this.scoreInfoWeeklyTestModel = scoreInfoWeeklyTestModel;
    }

    public ArrayList<SubjectWiseScoreWeeklyTestModel> getSubjectWiseScoreWeeklyTestModels() {
        return subjectWiseScoreWeeklyTestModels;
    }

    public void setSubjectWiseScoreWeeklyTestModels(ArrayList<SubjectWiseScoreWeeklyTestModel> subjectWiseScoreWeeklyTestModels) {
        this.subjectWiseScoreWeeklyTestModels = subjectWiseScoreWeeklyTestModels;
    }

    public RankInfoWeeklyModel getRankInfoWeeklyModel() {
        return rankInfoWeeklyModel;
    }

    public void setRankInfoWeeklyModel(RankInfoWeeklyModel rankInfoWeeklyModel) {
        this.rankInfoWeeklyModel = rankInfoWeeklyModel;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this report; it is null
     * after the first full constructor unless set.
     */
    public ArrayList<ExpertAdviceWeeklyModel> getExpertAdviceWeeklyModels() {
        return expertAdviceWeeklyModels;
    }

    public void setExpertAdviceWeeklyModels(ArrayList<ExpertAdviceWeeklyModel> expertAdviceWeeklyModels) {
        this.expertAdviceWeeklyModels = expertAdviceWeeklyModels;
    }
}

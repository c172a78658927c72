/*
 * Groups one subject's name and id with three lists: chapter rows, Bloom's rows and difficulty
 * rows. Each list is passed in and handed back as the same List reference. subject_id and selected
 * have setters only, so they cannot be read through this class, and the lists stay null until
 * their setters run.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

import java.util.List;

/**
 * One subject of the EYSE subject-wise report: its chapter, Bloom's and difficulty analysis.
 */
public class SubjectDetailAnalysisModel {
    private String subject_id;
    private String subject_name;
    /**
     * Each entry is one ChapterWiseAnalysisModel; the list is null until set and may be set empty,
     * so callers must handle both.
     */
    private List<ChapterWiseAnalysisModel> chapter_wise_analysis;
    private List<BloomsAnalysisModel> bloomsAnalysisModel;
    private List<DifficultyWiseAnalysisModel> difficulty_wise_analysis;
    /**
     * Starts false and is written only by setSelected.
     */
    private boolean selected;

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public List<ChapterWiseAnalysisModel> getChapter_wise_analysis() {
        return chapter_wise_analysis;
    }

    public void setChapter_wise_analysis(List<ChapterWiseAnalysisModel> chapter_wise_analysis) {
        this.chapter_wise_analysis = chapter_wise_analysis;
    }

    public List<BloomsAnalysisModel> getBloomsAnalysisModel() {
        return bloomsAnalysisModel;
    }

    public void setBloomsAnalysisModel(List<BloomsAnalysisModel> bloomsAnalysisModel) {
        this.bloomsAnalysisModel = bloomsAnalysisModel;
    }

    public List<DifficultyWiseAnalysisModel> getDifficulty_wise_analysis() {
        return difficulty_wise_analysis;
    }

    public void setDifficulty_wise_analysis(List<DifficultyWiseAnalysisModel> difficulty_wise_analysis) {
        this.difficulty_wise_analysis = difficulty_wise_analysis;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

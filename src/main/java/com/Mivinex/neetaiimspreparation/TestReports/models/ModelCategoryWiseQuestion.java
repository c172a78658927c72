/*
 * Groups the questions of one test into easy, medium and difficulty lists, together with
 * identifiers for the user, weekly test and paper, a tab count and an optional list of sections. A
 * flag records whether the section list applies. Nothing here reads that flag or fills either
 * side, so the caller decides which to populate. Lists are handed out and replaced by reference.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelCategoryWiseQuestionSection;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also needs ModelQuestion and ModelCategoryWiseQuestionSection
 * to be Serializable.
 */
public class ModelCategoryWiseQuestion implements Serializable {
    /**
     * Identifier strings start empty rather than null, so unset ones read as "".
     */
    private String user_id = "", weekly_test_id = "", paper_id = "", paper_name = "", paper_type = "";
    private int tabcount = 0;
    private boolean isSectionWise;
    /**
     * The three difficulty lists start as empty lists, so callers can add to them straight away; a
     * setter given null undoes that.
     */
    ArrayList<ModelQuestion> easy_question_list = new ArrayList<>();
    ArrayList<ModelQuestion> difficulty_question_list = new ArrayList<>();
    /**
     * Unlike the other lists this one is not initialised and stays null until
     * setModelCategoryWiseQuestionSections is called.
     */
    ArrayList<ModelCategoryWiseQuestionSection> modelCategoryWiseQuestionSections;
    ArrayList<ModelQuestion> medium_question_list = new ArrayList<>();

    public ArrayList<ModelCategoryWiseQuestionSection> getModelCategoryWiseQuestionSections() {
        return modelCategoryWiseQuestionSections;
    }

    public void setModelCategoryWiseQuestionSections(ArrayList<ModelCategoryWiseQuestionSection> modelCategoryWiseQuestionSections) {
        this.modelCategoryWiseQuestionSections = modelCategoryWiseQuestionSections;
    }

    public boolean isSectionWise() {
        return isSectionWise;
    }

    public void setSectionWise(boolean sectionWise) {
        isSectionWise = sectionWise;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's contents.
     */
    public ArrayList<ModelQuestion> getEasy_question_list() {
        return easy_question_list;
    }

    public int getTabcount() {
        return tabcount;
    }

    public void setTabcount(int tabcount) {
        this.tabcount = tabcount;
    }

    public void setEasy_question_list(ArrayList<ModelQuestion> easy_question_list) {
        this.easy_question_list = easy_question_list;
    }

    public ArrayList<ModelQuestion> getDifficulty_question_list() {
        return difficulty_question_list;
    }

    public void setDifficulty_question_list(ArrayList<ModelQuestion> difficulty_question_list) {
        this.difficulty_question_list = difficulty_question_list;
    }

    public ArrayList<ModelQuestion> getMedium_question_list() {
        return medium_question_list;
    }

    public void setMedium_question_list(ArrayList<ModelQuestion> medium_question_list) {
        this.medium_question_list = medium_question_list;
    }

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
}

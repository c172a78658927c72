/*
 * Serializable section of questions with a name, a count and a list of ModelQuestion. All three
 * come in through the only constructor, so no instance is built without them.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Models;

import com.Mivinex.neetaiimspreparation.TestReports.models.ModelQuestion;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelCategoryWiseQuestionSection implements Serializable {
    private ArrayList<ModelQuestion> easy_question_list;
    private String section_name;
    /**
     * The count is stored as given and not derived from the list, so it can differ from
     * easy_question_list.size(). For example, a section built with count 10 and a 7-item list
     * reports 10.
     */
    private int section_question_count;

    public ModelCategoryWiseQuestionSection(String section_name_, int section_question_count_, ArrayList<ModelQuestion> easy_question_list_) {
        this.section_name = section_name_;
        this.section_question_count = section_question_count_;
        this.easy_question_list = easy_question_list_;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public int getSection_question_count() {
        return section_question_count;
    }

    public void setSection_question_count(int section_question_count) {
        this.section_question_count = section_question_count;
    }

    public ArrayList<ModelQuestion> getEasy_question_list() {
        return easy_question_list;
    }

    public void setEasy_question_list(ArrayList<ModelQuestion> easy_question_list) {
        this.easy_question_list = easy_question_list;
    }
}

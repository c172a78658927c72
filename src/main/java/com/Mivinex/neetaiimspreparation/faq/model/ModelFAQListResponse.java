/*
 * The constructor stores the title and the given list as is, and getQuestion_list returns that
 * same list, so any change made to it is seen by every caller holding it.
 */
package com.Mivinex.neetaiimspreparation.faq.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One FAQ section: its title and the questions under it ("faq_list" entry).
 */
public class ModelFAQListResponse implements Serializable {

    private String title;
    private ArrayList<ModelQuestionListResponse> question_list;

    public ModelFAQListResponse(String title, ArrayList<ModelQuestionListResponse> question_list) {
        this.title = title;
        this.question_list = question_list;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ModelQuestionListResponse> getQuestion_list() {
        return question_list;
    }
}

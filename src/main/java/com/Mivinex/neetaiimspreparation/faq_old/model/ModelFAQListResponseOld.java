/*
 * Same shape as the current FAQ section model: the constructor keeps the title and the given list
 * reference, and getQuestion_list returns that same list, so changes to it are seen by every
 * caller.
 */
package com.Mivinex.neetaiimspreparation.faq_old.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One FAQ section: its title and the questions under it ("faq_list" entry).
 */
public class ModelFAQListResponseOld implements Serializable {

    private String title;
    private ArrayList<ModelQuestionListResponseOld> question_list;

    public ModelFAQListResponseOld(String title, ArrayList<ModelQuestionListResponseOld> question_list) {
        this.title = title;
        this.question_list = question_list;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ModelQuestionListResponseOld> getQuestion_list() {
        return question_list;
    }
}

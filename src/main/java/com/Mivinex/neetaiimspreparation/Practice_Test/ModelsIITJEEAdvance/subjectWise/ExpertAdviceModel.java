/*
 * Pairs an advice title and comment text with the list of chapters it refers to. The constructor
 * sets all three fields, and the accessors read or replace them directly. The chapter list is
 * stored and returned by reference, so edits through the caller's list or through the getter's
 * result change this object.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpertAdviceModel implements Serializable {
    private String title,expert_comment;
    private ArrayList<ChapterDetailsModel> chapterDetailsModels;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpert_comment() {
        return expert_comment;
    }

    public void setExpert_comment(String expert_comment) {
        this.expert_comment = expert_comment;
    }

    public ArrayList<ChapterDetailsModel> getChapterDetailsModels() {
        return chapterDetailsModels;
    }

    public void setChapterDetailsModels(ArrayList<ChapterDetailsModel> chapterDetailsModels) {
        this.chapterDetailsModels = chapterDetailsModels;
    }

    public ExpertAdviceModel(String title, String expert_comment,ArrayList<ChapterDetailsModel> chapterDetailsModels) {
        this.title = title;
        this.expert_comment = expert_comment;
        this.chapterDetailsModels = chapterDetailsModels;
    }
}

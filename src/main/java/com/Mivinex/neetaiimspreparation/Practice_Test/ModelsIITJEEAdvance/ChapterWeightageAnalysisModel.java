/*
 * Bundles the text for a chapter weightage graph (a title, an info line and a sub-heading) with
 * the list of chapter detail entries it draws from. It can be built empty and filled through
 * setters, or built in one call. The list is held by reference and is not copied.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance;

import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.ChapterDetailsModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ChapterWeightageAnalysisModel implements Serializable {

    /**
     * All three strings stay null after the no-arg constructor until they are set.
     */
    private String graph_title,info_text,sub_heading;
    private ArrayList<ChapterDetailsModel> chapterDetailsModels;

    public ChapterWeightageAnalysisModel() {
    }

    /**
     * Arguments follow the order title, info, sub-heading, then the list. Because the first three
     * are Strings, swapping them is not caught at compile time.
     */
    public ChapterWeightageAnalysisModel(String graph_title, String info_text, String sub_heading, ArrayList<ChapterDetailsModel> chapterDetailsModels) {
        this.graph_title = graph_title;
        this.info_text = info_text;
        this.sub_heading = sub_heading;
        this.chapterDetailsModels = chapterDetailsModels;
    }

    public String getGraph_title() {
        return graph_title;
    }

    public void setGraph_title(String graph_title) {
        this.graph_title = graph_title;
    }

    public String getInfo_text() {
        return info_text;
    }

    public void setInfo_text(String info_text) {
        this.info_text = info_text;
    }

    public String getSub_heading() {
        return sub_heading;
    }

    public void setSub_heading(String sub_heading) {
        this.sub_heading = sub_heading;
    }

    public ArrayList<ChapterDetailsModel> getChapterDetailsModels() {
        return chapterDetailsModels;
    }

    public void setChapterDetailsModels(ArrayList<ChapterDetailsModel> chapterDetailsModels) {
        this.chapterDetailsModels = chapterDetailsModels;
    }
}

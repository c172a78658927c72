/*
 * A Gson target with no setters: one chapter's name and the question entries under it. Each field
 * is null when its key is missing from the JSON.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One chapter of the peer comparison and its questions.
 */
public class ChapterWiseComparison {
    @SerializedName("chapter_name")
    private String chapterName;

    @SerializedName("question_detail")
    private ArrayList<QuestionDetail> questionDetailList;

    public String getChapterName() {
        return chapterName;
    }

    /**
     * Returns the deserialised list itself, so caller edits change this object.
     */
    public ArrayList<QuestionDetail> getQuestionDetailList() {
        return questionDetailList;
    }
}

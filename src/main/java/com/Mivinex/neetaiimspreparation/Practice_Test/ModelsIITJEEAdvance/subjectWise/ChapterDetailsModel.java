/*
 * Describes one chapter for a subject-wise report. Two constructors fill different subsets of
 * fields: one sets name, id, performance and weightage; the other sets name, id, score, target, an
 * Android Context and a list of topic entries. Any field the chosen constructor skips stays null
 * until its setter is called. The other members are plain getters and setters, one pair per field.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

public class ChapterDetailsModel implements Serializable {

    private String chapter_name,chapter_id,chapter_performance,chapter_weightage,target,your_score;
    /**
     * Set only by the second constructor or by setContext; otherwise null.
     */
    private Context context;

    public String getChapter_performance() {
        return chapter_performance;
    }

    public void setChapter_performance(String chapter_performance) {
        this.chapter_performance = chapter_performance;
    }

    public String getChapter_weightage() {
        return chapter_weightage;
    }

    public void setChapter_weightage(String chapter_weightage) {
        this.chapter_weightage = chapter_weightage;
    }

    public ArrayList<TopicDetailsModel> getTopicDetailsModels() {
        return topicDetailsModels;
    }

    public void setTopicDetailsModels(ArrayList<TopicDetailsModel> topicDetailsModels) {
        this.topicDetailsModels = topicDetailsModels;
    }

    /**
     * The topic list is stored and returned by reference, so changes to it show through this
     * object.
     */
    private ArrayList<TopicDetailsModel> topicDetailsModels;

    public String getYour_score() {
        return your_score;
    }

    public void setYour_score(String your_score) {
        this.your_score = your_score;
    }

    public String getChapter_name() {
        return chapter_name;
    }


    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    /**
     * Leaves target, your_score, context and topicDetailsModels null.
     */
    public ChapterDetailsModel(String chapter_name, String chapter_id, String chapter_performance, String chapter_weightage) {
        this.chapter_name = chapter_name;
        this.chapter_id = chapter_id;
        this.chapter_performance = chapter_performance;
        this.chapter_weightage = chapter_weightage;


    }
    /**
     * Parameters come in the order your_score, then target, so the score goes third and the target
     * fourth. Leaves chapter_performance and chapter_weightage null.
     */
    public ChapterDetailsModel(String chapter_name, String chapter_id, String your_score, String target,
                               Context context,ArrayList<TopicDetailsModel> topicDetailsModels) {
        this.chapter_name = chapter_name;
        this.chapter_id = chapter_id;
        this.target = target;
        this.your_score = your_score;
        this.context = context;
        this.topicDetailsModels = topicDetailsModels;

    }
}

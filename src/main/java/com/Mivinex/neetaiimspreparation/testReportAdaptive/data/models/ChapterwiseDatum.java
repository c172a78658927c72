/*
 * Holds one chapter's id and name, its subject's id and name, and a list of content items;
 * EfficiencyAnalysi keeps a list of these under its chapterwise_data key.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models;

import java.util.List;

public class ChapterwiseDatum {

    private String chapter_id;
    private String chapter_name;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * through getContent_data; it stays null until set.
     */
    private List<ContentDataModel> content_data;
    private String subject_id;
    private String subject_name;


    public void setChapter_name(String chapter_name){
        this.chapter_name=chapter_name;
    }
    public String getChapter_name(){
        return this.chapter_name;
    }
    public void setChapter_id(String chapter_id){
        this.chapter_id=chapter_id;
    }
    public String getChapter_id(){
        return this.chapter_id;
    }

    public void setSubject_name(String subject_name){
        this.subject_name=subject_name;
    }
    public String getSubject_name(){
        return this.subject_name;
    }
    public void setSubject_id(String subject_id){
        this.subject_id=subject_id;
    }
    public String getSubject_id(){
        return this.subject_id;
    }

    public void setContent_data(List<ContentDataModel> content_data){
        this.content_data=content_data;
    }
    public List<ContentDataModel> getContent_data(){
        return this.content_data;
    }

}

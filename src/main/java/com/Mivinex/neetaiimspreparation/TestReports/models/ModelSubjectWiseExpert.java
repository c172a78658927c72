/*
 * Holds one expert-advice entry for a subject report: a title and a comment as strings, each
 * starting empty, plus a chapter-detail list. The list starts empty and is returned and replaced
 * by reference through plain accessors.
 */
package com.Mivinex.neetaiimspreparation.TestReports.models;

import com.Mivinex.neetaiimspreparation.Practice_Test.Models.Model_Chapter_Detail;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelSubjectWiseExpert implements Serializable
{

    String expert_title="";
    String expert_comment="";
    ArrayList<Model_Chapter_Detail> chapter_details_list = new ArrayList<Model_Chapter_Detail>();


    /**
     * This accessor pair reads and writes the expert_title field.
     */
    public String getExpert_Title() {
        return expert_title;
    }

    public void setExpert_Title(String expert_title) {
        this.expert_title = expert_title;
    }

    public String getExpert_comment() {
        return expert_comment;
    }

    public void setExpert_comment(String expert_comment) {
        this.expert_comment = expert_comment;
    }


    public ArrayList<Model_Chapter_Detail> getChapter_details_list() {
        return chapter_details_list;
    }

    public void setChapter_details_list(ArrayList<Model_Chapter_Detail> chapter_details_list) {
        this.chapter_details_list = chapter_details_list;
    }



}

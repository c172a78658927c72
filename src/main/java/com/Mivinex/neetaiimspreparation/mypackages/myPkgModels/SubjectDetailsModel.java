/*
 * Groups a package subject's id, name, thumbnail and chapter list in one Serializable object. It
 * can be serialized whole only because Chapter is Serializable as well. The id has a setter but no
 * getter, so nothing in this class reads it back.
 */
package com.Mivinex.neetaiimspreparation.mypackages.myPkgModels;

import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Chapter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A subject of a subscribed package with its chapters (each with its topics).
 */
public class SubjectDetailsModel implements Serializable {

    private String subject_id;
    private String subject_name;
    private String subject_Thumbnail;
    /**
     * Null until setChapterArrayList is called. The getter returns this same list object, so a
     * caller's changes to it show here too.
     */
    private ArrayList<Chapter> chapterArrayList;

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getSubject_Thumbnail() {
        return subject_Thumbnail;
    }

    public void setSubject_Thumbnail(String subject_Thumbnail) {
        this.subject_Thumbnail = subject_Thumbnail;
    }

    public ArrayList<Chapter> getChapterArrayList() {
        return chapterArrayList;
    }

    public void setChapterArrayList(ArrayList<Chapter> chapterArrayList) {
        this.chapterArrayList = chapterArrayList;
    }
}

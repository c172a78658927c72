/*
 * Carries one subject's fields as plain text, the chapters under it and a selection flag, through
 * getters and setters with no checks or logic of their own. Because it implements Serializable,
 * writing an instance also writes chapterList, which only succeeds if every ChapterListModel in
 * that list is serializable.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.models;

import java.io.Serializable;
import java.util.ArrayList;

public class SubjectListModel implements Serializable  {

    private String subjectId;
    private String rackTypeId;
    private String rackTypeName;
    private String subjectName;
    private String colorCode;
    /**
     * Held as a String, so comparing two values directly orders them as text and puts "10" before
     * "2"; numeric ordering needs the values parsed first.
     */
    private String subjectOrder;
    private String subjectIcon;
    /**
     * Null until setChapterList runs; the getter returns this same list object, so changes made
     * through it show up here.
     */
    private ArrayList<ChapterListModel> chapterList;
    /**
     * Defaults to false; it is read through isSelected and written through setSelected.
     */
    private boolean isSelected;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getRackTypeId() {
        return rackTypeId;
    }

    public void setRackTypeId(String rackTypeId) {
        this.rackTypeId = rackTypeId;
    }

    public String getRackTypeName() {
        return rackTypeName;
    }

    public void setRackTypeName(String rackTypeName) {
        this.rackTypeName = rackTypeName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getSubjectIcon() {
        return subjectIcon;
    }

    public void setSubjectIcon(String subjectIcon) {
        this.subjectIcon = subjectIcon;
    }

    public String getSubjectOrder() {
        return subjectOrder;
    }

    public void setSubjectOrder(String subjectOrder) {
        this.subjectOrder = subjectOrder;
    }

    public ArrayList<ChapterListModel> getChapterList() {
        return chapterList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setChapterList(ArrayList<ChapterListModel> chapterList) {
        this.chapterList = chapterList;
    }
}

/*
 * A single Serializable node type for a subject hierarchy: the same class serves as a subject,
 * sub-subject, chapter or topic entry, and levels link through three lists of its own type.
 * Besides names and numeric ids it carries a service, a week day, a from/to date pair, an lpt
 * status, a formula count and isFreeStatus held as an int.
 */
package com.Mivinex.neetaiimspreparation.models;

import java.io.Serializable;
import java.util.ArrayList;

public class SubjectSubSubjectChapterModel implements Serializable
{
    private String subjectName, subSubjectName,chapterName,topicName,serviceName,strWeekDay;
    /**
     * Ids and counts are ints, so an unset value reads as 0, the same value the constructor writes
     * explicitly.
     */
    private int subjectId, subSubjectId, chapterId,topicId,serviceId,formulaCount,isFreeStatus;
    private String fromDate,toDate;
    private String lptStatus;
    /**
     * Each of these lists holds children of this same class; the constructor creates none of them,
     * so each stays null until its setter runs and callers must check for null before iterating.
     */
    private ArrayList<SubjectSubSubjectChapterModel> chapterDetails;
    private ArrayList<SubjectSubSubjectChapterModel> topicDetails;
    private ArrayList<SubjectSubSubjectChapterModel> subsubjectDetails;


    /**
     * Every String field is set to "" and every int to 0, so before any setter runs the getters
     * return no null for scalar values; only the three child lists stay null.
     */
    public SubjectSubSubjectChapterModel ()
    {
        this.subjectName = "";
        this.subSubjectName = "";
        this.chapterName = "";
        this.topicName = "";
        this.serviceName = "";
        this.strWeekDay = "";
        this.subjectId = 0;
        this.subSubjectId = 0;
        this.chapterId = 0;
        this.topicId=0;
        this.serviceId=0;
        formulaCount=0;
        isFreeStatus=0;
        fromDate = "";
        toDate = "";
        lptStatus = "";
    }

    public ArrayList<SubjectSubSubjectChapterModel> getSubsubjectDetails() {
        return subsubjectDetails;
    }

    public void setSubsubjectDetails(ArrayList<SubjectSubSubjectChapterModel> subsubjectDetails) {
        this.subsubjectDetails = subsubjectDetails;
    }

    public int getFormulaCount() {
        return formulaCount;
    }

    public void setFormulaCount(int formulaCount) {
        this.formulaCount = formulaCount;
    }

    /**
     * Stored and returned as a plain int with no range check.
     */
    public int getIsFreeStatus() {
        return isFreeStatus;
    }

    public void setIsFreeStatus(int isFreeStatus) {
        this.isFreeStatus = isFreeStatus;
    }

    public ArrayList<SubjectSubSubjectChapterModel> getChapterDetails() {
        return chapterDetails;
    }

    public void setChapterDetails(ArrayList<SubjectSubSubjectChapterModel> chapterDetails) {
        this.chapterDetails = chapterDetails;
    }

    /**
     * This getter and setter pair is named AllTopicDetails but reads and writes the topicDetails
     * field.
     */
    public ArrayList<SubjectSubSubjectChapterModel> getAllTopicDetails() {
        return topicDetails;
    }

    public void setAllTopicDetails(ArrayList<SubjectSubSubjectChapterModel> topicDetails) {
        this.topicDetails = topicDetails;
    }

    public String getLptStatus() {
        return lptStatus;
    }

    public void setLptStatus(String lptStatus) {
        this.lptStatus = lptStatus;
    }
    public String getFromDate() {
        return fromDate;
    }
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }
    public String getToDate() {
        return toDate;
    }
    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    /**
     * The WeekDay accessors map to the strWeekDay field; the value is a plain string with no
     * format check.
     */
    public String getWeekDay() {
        return strWeekDay;
    }
    public void setWeekDay(String strWeekDay) {
        this.strWeekDay = strWeekDay;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getSubSubjectId() {
        return subSubjectId;
    }

    public void setSubSubjectId(int subSubjectId) {
        this.subSubjectId = subSubjectId;
    }

    public int getServiceId() {
        return serviceId;
    }
    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }
    public String getSubjectName() {
        return subjectName;
    }
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
    public String getSubSubjectName() {
        return subSubjectName;
    }
    public void setSubSubjectName(String subSubjectName) {
        this.subSubjectName = subSubjectName;
    }
    public int getChapterId() {
        return chapterId;
    }
    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }
    public String getTopicName() {
        return topicName;
    }
    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
    public String getServiceName() {
        return serviceName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}

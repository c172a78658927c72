/*
 * Groups one test's identifiers and time string with three lists of report entries, split into
 * correct, wrong and skipped answers. Unlike the neighbouring models it is not Serializable, and
 * it has only the default constructor, so every value arrives through setters or direct field
 * assignment.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance;

import com.Mivinex.neetaiimspreparation.TestReports.models.ReportinnerData;

import java.util.List;

public class TestData {
    private String containerId;
    private String jeeIdDetailId;
    private String myTime;

    /**
     * These three lists are public and also have accessors. They start as null, so callers must
     * check for null before iterating until a setter or a direct assignment has filled them.
     */
    public List<ReportinnerData> correctAnswerData=null;
    public List<ReportinnerData> wrongAnswerData=null;
    public List<ReportinnerData> skippedAnswerData=null;

    public String getJeeIdDetailId() {
        return jeeIdDetailId;
    }

    public void setJeeIdDetailId(String jeeIdDetailId) {
        this.jeeIdDetailId = jeeIdDetailId;
    }

    public String getMyTime() {
        return myTime;
    }

    public void setMyTime(String myTime) {
        this.myTime = myTime;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public List<ReportinnerData> getCorrectAnswerData() {
        return correctAnswerData;
    }

    public void setCorrectAnswerData(List<ReportinnerData> correctAnswerData) {
        this.correctAnswerData = correctAnswerData;
    }

    public List<ReportinnerData> getWrongAnswerData() {
        return wrongAnswerData;
    }

    public void setWrongAnswerData(List<ReportinnerData> wrongAnswerData) {
        this.wrongAnswerData = wrongAnswerData;
    }

    public List<ReportinnerData> getSkippedAnswerData() {
        return skippedAnswerData;
    }

    public void setSkippedAnswerData(List<ReportinnerData> skippedAnswerData) {
        this.skippedAnswerData = skippedAnswerData;
    }
}

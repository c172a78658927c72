/*
 * Mutable holder for one chart bar: subject id and name, a colour held as a String and one
 * percentage, all set after construction through setters.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

/**
 * One bar of the EYSE subject chart: the subject, its colour and the chosen category's percentage.
 */
public class SubjectiveAnalysisChartModel {
    private String subjectId;
    private String subjectName;
    private String subjectColor;
    /**
     * A double, so a value such as 62.5 keeps its fraction; it holds one category's figure at a
     * time and stays 0.0 until set.
     */
    private double questionStatusPercentage;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectColor() {
        return subjectColor;
    }

    public void setSubjectColor(String subjectColor) {
        this.subjectColor = subjectColor;
    }

    public double getQuestionStatusPercentage() {
        return questionStatusPercentage;
    }

    public void setQuestionStatusPercentage(double questionStatusPercentage) {
        this.questionStatusPercentage = questionStatusPercentage;
    }
}

/*
 * Plain holder for one paper's file link, its solution's link, a subject name and a title, all
 * filled through setters. subjectName can be set but has no getter, so it cannot be read back
 * through this class.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

/**
 * A previous-year paper of the EYSE preparation material, with its solution.
 */
public class PreviousYearPaper {
    private String paperUrl;
    private String solutionUrl;
    private String subjectName;
    private String title;

    public String getPaperUrl() {
        return paperUrl;
    }

    public void setPaperUrl(String paperUrl) {
        this.paperUrl = paperUrl;
    }

    public String getSolutionUrl() {
        return solutionUrl;
    }

    public void setSolutionUrl(String solutionUrl) {
        this.solutionUrl = solutionUrl;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

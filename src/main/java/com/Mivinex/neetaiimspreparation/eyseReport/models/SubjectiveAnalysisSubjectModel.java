/*
 * Mutable holder for one subject of the chart filter, with an id, a name and a tick state changed
 * through setters.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

/**
 * A subject of the EYSE subject chart's filter and whether it is ticked.
 */
public class SubjectiveAnalysisSubjectModel {
    private String subjectId;
    private String subjectName;
    /**
     * Starts false, so a new subject is unticked until setChecked(true) is called.
     */
    private boolean checked;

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

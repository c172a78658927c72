package com.Mivinex.neetaiimspreparation.homework.models;

/** A subject heading of the homework list (key of HttpConnector.getAllHomeworkData's map). */
public class HomeworkSubjectModel {

    private String subjectId;
    private String subjectName;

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
}

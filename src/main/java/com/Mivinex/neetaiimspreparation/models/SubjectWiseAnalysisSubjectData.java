package com.Mivinex.neetaiimspreparation.models;

/**
 * Plain holder for one subject's row of analysis values: name, overall percentage, time per
 * question and accuracy, all kept as strings.
 */
public class SubjectWiseAnalysisSubjectData {
    String subjectName;
    String overPercentage;
    String perQuestionTime;
    /**
     * No constructor sets defaults, so each field, including mAccuarcy, is null until its setter
     * runs.
     */
    String mAccuarcy;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getOverPercentage() {
        return overPercentage;
    }

    public void setOverPercentage(String overPercentage) {
        this.overPercentage = overPercentage;
    }

    public String getPerQuestionTime() {
        return perQuestionTime;
    }

    public void setPerQuestionTime(String perQuestionTime) {
        this.perQuestionTime = perQuestionTime;
    }

    public String getmAccuarcy() {
        return mAccuarcy;
    }

    public void setmAccuarcy(String mAccuarcy) {
        this.mAccuarcy = mAccuarcy;
    }
}

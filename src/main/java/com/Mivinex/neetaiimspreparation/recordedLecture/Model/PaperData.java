/*
 * Holds the details of one paper as a plain serializable value object: each setter stores its
 * argument unchanged and each getter returns it, with no parsing or checks.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture.Model;

import java.io.Serializable;

public class PaperData implements Serializable {
    /**
     * Kept as an int; an instance whose setter was never called holds 0, while every String field
     * starts as null.
     */
    private int isAdaptiveTest;
    private String paperId;
    private String paperTitle;
    /**
     * The String fields hold their values as text, so a caller that compares or adds marks, time
     * or question counts must parse them first.
     */
    private String maxMarks;
    private String maxTime;
    private String totalQuestion;
    private String instruction;

    public int getIsAdaptiveTest() {
        return isAdaptiveTest;
    }

    public void setIsAdaptiveTest(int isAdaptiveTest) {
        this.isAdaptiveTest = isAdaptiveTest;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPaperTitle() {
        return paperTitle;
    }

    public void setPaperTitle(String paperTitle) {
        this.paperTitle = paperTitle;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public void setMaxMarks(String maxMarks) {
        this.maxMarks = maxMarks;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public String getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }
}

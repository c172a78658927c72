/*
 * Holds one chapter's row of study-wise performance as Gson reads it: chapter id and name, days
 * studied beforehand, the student's percentage and the peer percentage. SchoolReportsUtil copies
 * the name and the three numbers into parallel lists in row order.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

public class StudyDetail {

    @SerializedName("chapter_id")
    private String chapterId;

    @SerializedName("chapter_name")
    private String chapterName;

    /**
     * Boxed Double, so a key absent from the JSON leaves null rather than 0, and that null is
     * copied as it is into the lists SchoolReportsUtil builds.
     */
    @SerializedName("study_before_number_of_days")
    private Double studyBeforeNumberOfDays;

    @SerializedName("percentage")
    private Double percentage;

    @SerializedName("peer_percentage")
    private Double peerPercentage;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public Double getStudyBeforeNumberOfDays() {
        return studyBeforeNumberOfDays;
    }

    public void setStudyBeforeNumberOfDays(Double studyBeforeNumberOfDays) {
        this.studyBeforeNumberOfDays = studyBeforeNumberOfDays;
    }

    public Double getPercentage() {
        return percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public Double getPeerPercentage() {
        return peerPercentage;
    }

    public void setPeerPercentage(Double peerPercentage) {
        this.peerPercentage = peerPercentage;
    }
}

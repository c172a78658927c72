/*
 * Serializable holder for one upcoming test paper, with ids, duration, question count, scheduled
 * assign, start and end times, a numeric attempt status, a subject test name and an adaptive flag.
 * It holds no logic. UpcomingPreviousPaperModel's upcoming constructor copies each field one by
 * one into the merged form. A field added here is lost there unless that constructor copies it
 * too.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries.models;

import java.io.Serializable;

public class UpcomingTestModel implements Serializable {

    private int paper_id;
    private int paper_duration;
    private String paper_name;
    private String paper_start_time;
    private String paper_end_time;
    /**
     * Copied into UpcomingPreviousPaperModel's paper_assign_time, which previous papers leave
     * unset.
     */
    private String paper_assign_time;
    private int assign_auto_id;
    private int paper_question_count;
    /**
     * An int here, while PreviousTestModel keeps its attempt_status as a String; this value is
     * copied into attempt_status_upcoming.
     */
    private int attempt_status;
    private String subjectTestName;
    /**
     * Has no default, so it stays null until set, whereas PreviousTestModel starts this flag at
     * "0".
     */
    private String isAdaptiveTest;

    public String getIsAdaptiveTest() {
        return isAdaptiveTest;
    }

    public void setIsAdaptiveTest(String isAdaptiveTest) {
        this.isAdaptiveTest = isAdaptiveTest;
    }

    public int getAttempt_status() {
        return attempt_status;
    }

    public void setAttempt_status(int attempt_status) {
        this.attempt_status = attempt_status;
    }

    public int getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(int assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public int getPaper_duration() {
        return paper_duration;
    }

    public void setPaper_duration(int paper_duration) {
        this.paper_duration = paper_duration;
    }

    public int getPaper_question_count() {
        return paper_question_count;
    }

    public void setPaper_question_count(int paper_question_count) {
        this.paper_question_count = paper_question_count;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPaper_assign_time() {
        return paper_assign_time;
    }

    public void setPaper_assign_time(String paper_assign_time) {
        this.paper_assign_time = paper_assign_time;
    }

    public String getPaper_start_time() {
        return paper_start_time;
    }

    public void setPaper_start_time(String paper_start_time) {
        this.paper_start_time = paper_start_time;
    }

    public String getPaper_end_time() {
        return paper_end_time;
    }

    public void setPaper_end_time(String paper_end_time) {
        this.paper_end_time = paper_end_time;
    }

    public String getSubjectTestName() {
        return subjectTestName;
    }

    public void setSubjectTestName(String subjectTestName) {
        this.subjectTestName = subjectTestName;
    }
}

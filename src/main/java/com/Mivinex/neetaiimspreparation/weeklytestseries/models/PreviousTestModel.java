/*
 * Serializable holder for one test paper already assigned to the user, with scheduled times, the
 * user's own start and end times, attempt status and marks. UpcomingPreviousPaperModel copies most
 * of these fields into its previous-paper form. When copying, it picks user_paper_start_time over
 * paper_start_time whenever the user's time holds a real value. Every value is stored exactly as
 * given, with no checks or conversions.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries.models;

import java.io.Serializable;

public class PreviousTestModel implements Serializable {

    private int paper_id;
    private int paper_duration;
    /**
     * Numeric attempt status, kept apart from the text form in attempt_status;
     * UpcomingPreviousPaperModel copies both.
     */
    private int attempt_status_id;
    private int report_display_time;
    private String paper_name;
    private String paper_start_time;
    private String paper_end_time;
    /**
     * When this is null, empty or the text "null" in any letter case, UpcomingPreviousPaperModel
     * uses paper_start_time instead.
     */
    private String user_paper_start_time;
    /**
     * Not copied by UpcomingPreviousPaperModel, which always takes paper_end_time.
     */
    private String user_paper_end_time;
    private String attempt_status;
    private int assign_auto_id;
    /**
     * Marks are held as a String rather than a number and are passed on unchanged.
     */
    private String marks;
    private String category_name;
    private int category_id;
    /**
     * Defaults to "0", so an object whose flag was never set still carries a value;
     * UpcomingTestModel has no such default and starts at null.
     */
    private String isAdaptiveTest="0";
    private String subjectTestName;

    public String getIsAdaptiveTest() {
        return isAdaptiveTest;
    }

    public void setIsAdaptiveTest(String isAdaptiveTest) {
        this.isAdaptiveTest = isAdaptiveTest;
    }

    public String getUser_paper_start_time() {
        return user_paper_start_time;
    }

    public void setUser_paper_start_time(String user_paper_start_time) {
        this.user_paper_start_time = user_paper_start_time;
    }

    public String getUser_paper_end_time() {
        return user_paper_end_time;
    }

    public void setUser_paper_end_time(String user_paper_end_time) {
        this.user_paper_end_time = user_paper_end_time;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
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

    public int getAttempt_status_id() {
        return attempt_status_id;
    }

    public void setAttempt_status_id(int attempt_status_id) {
        this.attempt_status_id = attempt_status_id;
    }

    public int getReport_display_time() {
        return report_display_time;
    }

    public void setReport_display_time(int report_display_time) {
        this.report_display_time = report_display_time;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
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

    public String getAttempt_status() {
        return attempt_status;
    }

    public void setAttempt_status(String attempt_status) {
        this.attempt_status = attempt_status;
    }

    public String getSubjectTestName() {
        return subjectTestName;
    }

    public void setSubjectTestName(String subjectTestName) {
        this.subjectTestName = subjectTestName;
    }
}

/*
 * Serializable description of one dashboard tile: ID, name, icon and tagline strings, test timing
 * data, and optional nested content such as long- and short-term crash courses and a
 * continue-watching video list. Several properties have two accessor pairs over one field.
 * getWeekly_testid and getWeeklyTestId both read weekly_testid, and the same holds for
 * testentry_end_time, paper_duration and freecount. A write through either name is seen by both.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Models;

import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;

import java.io.Serializable;
import java.util.List;

public class ModelDashboardComponent implements Serializable {
    /**
     * Fields with an initializer start as "", while subjectTestName, startDate, start_date,
     * end_date, currentTime, paperName and testPaperId start null. Callers must treat "" or null
     * as the unset value depending on the field.
     */
    private String component_Id = "";
    private String component_name = "";
    private String component_icon = "";
    private String component_tagline = "";
    /**
     * Held as text, so a caller needing a number must parse it, and the empty default won't parse
     * as an integer.
     */
    private String Start_timer_sec = "";
    private String weekly_testid = "";
    private String subjectTestName;
    /**
     * startDate and start_date are separate fields read by getStartDate and getStart_date. Setting
     * one leaves the other unchanged, unlike the doubled accessor pairs that share one field.
     */
    private String startDate;
    private String testentry_end_time = "";
    private String paper_duration = "";
    private String freecount = "";
    private String start_date;
    private String end_date;
    private String currentTime;

    private String paperName;


    /**
     * The crash-course models and continue_watching stay null until set. Serializing this object
     * also serializes them, so the instances assigned must be serializable.
     */
    private LongTermCrashCourseModel longTermCrashCourseModel;
    private ShortTermCrashCourseModel shortTermCrashCourseModel;
    private List<TopicVideo> continue_watching;

    private String testPaperId;

    public List<TopicVideo> getContinue_watching() {
        return continue_watching;
    }

    public void setContinue_watching(List<TopicVideo> continue_watching) {
        this.continue_watching = continue_watching;
    }

    public ShortTermCrashCourseModel getShortTermCrashCourseModel() {
        return shortTermCrashCourseModel;
    }

    public void setShortTermCrashCourseModel(ShortTermCrashCourseModel shortTermCrashCourseModel) {
        this.shortTermCrashCourseModel = shortTermCrashCourseModel;
    }

    public LongTermCrashCourseModel getLongTermCrashCourseModel() {
        return longTermCrashCourseModel;
    }

    public void setLongTermCrashCourseModel(LongTermCrashCourseModel longTermCrashCourseModel) {
        this.longTermCrashCourseModel = longTermCrashCourseModel;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getWeekly_testid() {
        return weekly_testid;
    }

    public void setWeekly_testid(String weekly_testid) {
        this.weekly_testid = weekly_testid;
    }


    public String getTestentry_end_time() {
        return testentry_end_time;
    }

    public String getTestPaperId() {
        return testPaperId;
    }

    public void setTestPaperId(String testPaperId) {
        this.testPaperId = testPaperId;
    }

    public void setTestentry_end_time(String testentry_end_time) {
        this.testentry_end_time = testentry_end_time;
    }

    public String getPaper_duration() {
        return paper_duration;
    }

    public void setPaper_duration(String paper_duration) {
        this.paper_duration = paper_duration;
    }

    public String getFreecount() {
        return freecount;
    }

    public void setFreecount(String freecount) {
        this.freecount = freecount;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getComponent_Id() {
        return component_Id;
    }

    public void setComponent_Id(String component_Id) {
        this.component_Id = component_Id;
    }

    public String getComponent_name() {
        return component_name;
    }

    public void setComponent_name(String component_name) {
        this.component_name = component_name;
    }

    public String getComponent_icon() {
        return component_icon;
    }

    public void setComponent_icon(String component_icon) {
        this.component_icon = component_icon;
    }


    public String getComponent_tagline() {
        return component_tagline;
    }

    public void setComponent_tagline(String component_tagline) {
        this.component_tagline = component_tagline;
    }

    public String getStart_timer_sec() {
        return Start_timer_sec;
    }

    public void setStart_timer_sec(String start_timer_sec) {
        Start_timer_sec = start_timer_sec;
    }

    /**
     * Second accessor pair over weekly_testid, with the same effect as getWeekly_testid and
     * setWeekly_testid.
     */
    public String getWeeklyTestId() {
        return weekly_testid;
    }

    public void setWeeklyTestId(String weekly_testid) {
        this.weekly_testid = weekly_testid;
    }

    /**
     * Reads and writes the same field as getTestentry_end_time and setTestentry_end_time.
     */
    public String getTestEntry_EndTime() {
        return testentry_end_time;
    }

    public void setTestEntry_EndTime(String testentry_end_time) {
        this.testentry_end_time = testentry_end_time;
    }

    /**
     * Shares paper_duration with getPaper_duration and setPaper_duration.
     */
    public String getPaperDuration() {
        return paper_duration;
    }

    public void setPaperDuration(String paper_duration) {
        this.paper_duration = paper_duration;
    }

    /**
     * Shares freecount with getFreecount and setFreecount.
     */
    public String getFreeCount() {
        return freecount;
    }

    public void setFreeCount(String freecount) {
        this.freecount = freecount;
    }
    public String getSubjectTestName() {
        return subjectTestName;
    }

    public void setSubjectTestName(String subjectTestName) {
        this.subjectTestName = subjectTestName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}

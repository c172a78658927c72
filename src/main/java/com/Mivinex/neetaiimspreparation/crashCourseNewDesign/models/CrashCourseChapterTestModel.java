/*
 * Serializable holder for one test's data, all stored as strings: component id, name and tagline,
 * start and end timer seconds, paper name and duration, an assignment id, a current time, start
 * and end dates, and a test paper id. CrashCourseNewModel keeps one of these as weekly_test_info.
 * Because this type is Serializable, that enclosing model can be serialized with it.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing fields changes that value, and copies serialized before the change can no longer be
 * read.
 */
public class CrashCourseChapterTestModel implements Serializable {
    private String component_id;
    private String component_name;
    private String component_tagline;
    /**
     * Timer values are kept as text, so callers must parse them into numbers before any countdown
     * math. A null or empty value would fail such parsing.
     */
    private String start_timer_sec;
    private String end_timer_sec;
    private String paper_name;
    private String assign_auto_id;
    private String paper_duration;
    /**
     * Held as a string like every other field here. This class never compares it with start_date
     * or end_date.
     */
    private String currentTime;
    private String start_date;
    private String end_date;
    private String test_paper_id;

    public String getComponent_id() {
        return component_id;
    }

    public void setComponent_id(String component_id) {
        this.component_id = component_id;
    }

    public String getComponent_name() {
        return component_name;
    }

    public void setComponent_name(String component_name) {
        this.component_name = component_name;
    }

    public String getComponent_tagline() {
        return component_tagline;
    }

    public void setComponent_tagline(String component_tagline) {
        this.component_tagline = component_tagline;
    }

    public String getStart_timer_sec() {
        return start_timer_sec;
    }

    public void setStart_timer_sec(String start_timer_sec) {
        this.start_timer_sec = start_timer_sec;
    }

    public String getEnd_timer_sec() {
        return end_timer_sec;
    }

    public void setEnd_timer_sec(String end_timer_sec) {
        this.end_timer_sec = end_timer_sec;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getAssign_auto_id() {
        return assign_auto_id;
    }

    /**
     * This getter and setter for test_paper_id sit between the assign_auto_id pair. The order of
     * methods has no effect on behaviour.
     */
    public String getTest_paper_id() {
        return test_paper_id;
    }

    public void setTest_paper_id(String test_paper_id) {
        this.test_paper_id = test_paper_id;
    }

    public void setAssign_auto_id(String assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public String getPaper_duration() {
        return paper_duration;
    }

    public void setPaper_duration(String paper_duration) {
        this.paper_duration = paper_duration;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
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
}

/*
 * Serializable record for one course-planner pack. It holds IDs, title, start and end dates and
 * planner URL as strings, plus an integer status, an integer paper type and a purchased flag.
 * Unlike the dashboard models, none of its fields are initialized. String getters therefore return
 * null, and the ints and flag read 0 and false, until set.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Models;

import java.io.Serializable;

public class LongTermCoursePackModel implements Serializable {
    private String course_planner_id;
    private String wesite_category_id;
    private String title;
    /**
     * Dates are kept as raw strings, and nothing here parses them or checks that start_date comes
     * before end_date.
     */
    private String start_date;
    private String end_date;
    private String planner_url;
    /**
     * course_status and paperType are plain ints with no range check, so their meaning is fixed by
     * whoever fills the model.
     */
    private int course_status;
    private int paperType;
    private boolean isPurchased;

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public int getCourse_status() {
        return course_status;
    }

    public void setCourse_status(int course_status) {
        this.course_status = course_status;
    }

    public String getCourse_planner_id() {
        return course_planner_id;
    }

    public void setCourse_planner_id(String course_planner_id) {
        this.course_planner_id = course_planner_id;
    }

    public String getWesite_category_id() {
        return wesite_category_id;
    }

    public void setWesite_category_id(String wesite_category_id) {
        this.wesite_category_id = wesite_category_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getPlanner_url() {
        return planner_url;
    }

    public void setPlanner_url(String planner_url) {
        this.planner_url = planner_url;
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    public void setPurchased(boolean purchased) {
        isPurchased = purchased;
    }
}

/*
 * Describes one crash course: its title, paper type, status, a message, icon, details, start and
 * end dates, a planner link and a list of online classes. It is a Serializable bean, created
 * through the no-arg constructor and filled through setters. The date fields are strings, and no
 * code here parses or compares them.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Models;

import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;

import java.io.Serializable;
import java.util.List;

public class ShortTermCrashCourseModel implements Serializable{
    /**
     * paper_type and courseStatus are ints and default to 0 until set, so 0 cannot be told apart
     * from "never set".
     */
    private int paper_type;
    private String course_title;

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public int getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(int paper_type) {
        this.paper_type = paper_type;
    }

    private int courseStatus;
    private String CrashCourseMessage;
    private String courseIcon;
    private String courseDetail;
    /**
     * start_date and end_date are stored as given. Any format checks or ordering checks belong to
     * the caller.
     */
    private String start_date;
    private String end_date;
    private String planner_url;

    public int getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(int courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getCrashCourseMessage() {
        return CrashCourseMessage;
    }

    public void setCrashCourseMessage(String crashCourseMessage) {
        CrashCourseMessage = crashCourseMessage;
    }


    /**
     * Stays null until setOnlineClasses is called. Serializing this model also serializes each
     * element of the list, so the list contents must be Serializable as well.
     */
    private List<OnlineClasses> onlineClasses;

    /**
     * Leaves every reference field null and every int at 0.
     */
    public ShortTermCrashCourseModel()
    {
    }

    public String getCourseIcon() {
        return courseIcon;
    }

    public void setCourseIcon(String courseIcon) {
        this.courseIcon = courseIcon;
    }

    public String getCourseDetail() {
        return courseDetail;
    }

    public void setCourseDetail(String courseDetail) {
        this.courseDetail = courseDetail;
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

    public List<OnlineClasses> getOnlineClasses() {
        return onlineClasses;
    }

    public void setOnlineClasses(List<OnlineClasses> onlineClasses) {
        this.onlineClasses = onlineClasses;
    }
}

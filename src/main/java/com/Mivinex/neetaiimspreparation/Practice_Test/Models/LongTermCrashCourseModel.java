/*
 * Serializable group for a long-term crash course: a title, paper type, status, message and icon,
 * plus the list of LongTermCoursePackModel packs under it. No field is initialized, so the pack
 * list is null until setTermCoursePackModels is called.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Models;

import java.io.Serializable;
import java.util.List;

public class LongTermCrashCourseModel implements Serializable {
    private String course_title;
    private int paper_type;
    private int course_status;
    private String message;
    private String icon;
    /**
     * Declared as List, so serializing this model succeeds only if the assigned list instance is
     * itself serializable, as ArrayList is.
     */
    private List<LongTermCoursePackModel> termCoursePackModels;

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

    public int getCourse_status() {
        return course_status;
    }

    public void setCourse_status(int course_status) {
        this.course_status = course_status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<LongTermCoursePackModel> getTermCoursePackModels() {
        return termCoursePackModels;
    }

    public void setTermCoursePackModels(List<LongTermCoursePackModel> termCoursePackModels) {
        this.termCoursePackModels = termCoursePackModels;
    }
}

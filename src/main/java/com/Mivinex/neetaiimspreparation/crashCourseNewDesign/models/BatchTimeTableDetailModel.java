/*
 * One timetable class held as three strings: start time, end time and subject. It is Serializable,
 * so it can be written into an Intent extra or a Bundle. It has only a no-argument constructor, so
 * each field is null until its setter is called.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.models;

import java.io.Serializable;

/**
 * One class of a batch's timetable day: start time, end time and subject.
 */
public class BatchTimeTableDetailModel implements Serializable {
    /**
     * Times are stored exactly as given, with no parsing or format check, so any sorting or
     * comparison has to parse them first.
     */
    private String class_start_time;
    private String class_end_time;
    private String class_subject;

    public BatchTimeTableDetailModel() {
    }

    public String getClass_start_time() {
        return class_start_time;
    }

    public void setClass_start_time(String class_start_time) {
        this.class_start_time = class_start_time;
    }

    public String getClass_end_time() {
        return class_end_time;
    }

    public void setClass_end_time(String class_end_time) {
        this.class_end_time = class_end_time;
    }

    public String getClass_subject() {
        return class_subject;
    }

    public void setClass_subject(String class_subject) {
        this.class_subject = class_subject;
    }
}

/*
 * Plain holder for one batch's description: its ids, section name, language, start message,
 * subjects, schedule figures and end date, all kept as strings, plus a per-day timetable list and
 * a boolean flag. Nothing here parses or checks values. Getters return exactly what the setters
 * stored, and fields that were never set stay null, or false for the flag.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.models;

import java.util.ArrayList;

public class BatchModel {
    /**
     * Identifier of the batch. This field and the three after it appear by the same names as
     * parameters of BatchSelectedListener.batchItemListener.
     */
    private String batch_id;
    private String batch_home_school_id;
    private String batch_home_section_id;
    private String batch_home_section_name;
    private String batch_language;
    private String batch_start_msg;
    private String batch_subjects;
    /**
     * Frequency, days, sessions per week and session minutes are all held as text, so a caller has
     * to parse them before doing any arithmetic.
     */
    private String batch_frequency_of_classes;
    private String batch_days;
    private String batch_total_sessions_per_week;
    private String batch_per_session_duration_mins;
    /**
     * Each entry is a BatchTimeTableModel holding a day_index and its own list of details. The
     * field stays null until setTimeTableModelArrayList is called.
     */
    private ArrayList<BatchTimeTableModel> timeTableModelArrayList;
    private String batch_section_end_date;
    /**
     * Defaults to false until setExpanded_batch is called. Unlike the other fields it is a
     * primitive, so it is never null.
     */
    private boolean expanded_batch;

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getBatch_home_school_id() {
        return batch_home_school_id;
    }

    public void setBatch_home_school_id(String batch_home_school_id) {
        this.batch_home_school_id = batch_home_school_id;
    }

    public String getBatch_home_section_id() {
        return batch_home_section_id;
    }

    public void setBatch_home_section_id(String batch_home_section_id) {
        this.batch_home_section_id = batch_home_section_id;
    }

    public String getBatch_home_section_name() {
        return batch_home_section_name;
    }

    public void setBatch_home_section_name(String batch_home_section_name) {
        this.batch_home_section_name = batch_home_section_name;
    }

    public String getBatch_language() {
        return batch_language;
    }

    public void setBatch_language(String batch_language) {
        this.batch_language = batch_language;
    }

    public String getBatch_start_msg() {
        return batch_start_msg;
    }

    public void setBatch_start_msg(String batch_start_msg) {
        this.batch_start_msg = batch_start_msg;
    }

    public String getBatch_subjects() {
        return batch_subjects;
    }

    public void setBatch_subjects(String batch_subjects) {
        this.batch_subjects = batch_subjects;
    }

    public String getBatch_frequency_of_classes() {
        return batch_frequency_of_classes;
    }

    public void setBatch_frequency_of_classes(String batch_frequency_of_classes) {
        this.batch_frequency_of_classes = batch_frequency_of_classes;
    }

    public String getBatch_days() {
        return batch_days;
    }

    public void setBatch_days(String batch_days) {
        this.batch_days = batch_days;
    }

    public String getBatch_total_sessions_per_week() {
        return batch_total_sessions_per_week;
    }

    public void setBatch_total_sessions_per_week(String batch_total_sessions_per_week) {
        this.batch_total_sessions_per_week = batch_total_sessions_per_week;
    }

    public String getBatch_per_session_duration_mins() {
        return batch_per_session_duration_mins;
    }

    public void setBatch_per_session_duration_mins(String batch_per_session_duration_mins) {
        this.batch_per_session_duration_mins = batch_per_session_duration_mins;
    }

    /**
     * Returns the stored list reference itself, so adding or removing entries through it changes
     * this model.
     */
    public ArrayList<BatchTimeTableModel> getTimeTableModelArrayList() {
        return timeTableModelArrayList;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show up here.
     */
    public void setTimeTableModelArrayList(ArrayList<BatchTimeTableModel> timeTableModelArrayList) {
        this.timeTableModelArrayList = timeTableModelArrayList;
    }

    public String getBatch_section_end_date() {
        return batch_section_end_date;
    }

    public void setBatch_section_end_date(String batch_section_end_date) {
        this.batch_section_end_date = batch_section_end_date;
    }

    public boolean isExpanded_batch() {
        return expanded_batch;
    }

    public void setExpanded_batch(boolean expanded_batch) {
        this.expanded_batch = expanded_batch;
    }
}

/*
 * Holds one batch record as plain text fields, each with a getter and setter that store and return
 * the value unchanged. No parsing, checks or derived state live here. Every field is a String and
 * starts as null until its setter runs, including the dates, server time, switch counts and ids.
 * The enrolled_* group sits beside the batch_* group, so one instance carries both a batch and a
 * set of enrolment values side by side.
 */
package com.Mivinex.neetaiimspreparation.Dashboard.models;

/**
 * No constructor is declared, so Java supplies a public no-argument one and every field starts
 * null. A getter read before its setter has run returns null, not "".
 */
public class CrashCourseModel {

    private String batch_id;

    private String batch_name;

    private String section_id;

    private String batch_start_date;

    private String batch_end_date;

    /**
     * server_current_time is text beside the text start and end dates. Comparing them means the
     * caller must parse all three the same way, since nothing here does it.
     */
    private String server_current_time;

    private String course_type;

    private String batch_language;

    /**
     * batch_switch_count and total_allowed_switch are both text, so comparing them needs numeric
     * parsing first. As strings, "10" orders before "9", which would give the wrong answer.
     */
    private String batch_switch_count;

    private String total_allowed_switch;

    private String user_package_id;

    /**
     * is_display_status is a String rather than a boolean, so a check must compare against the
     * text callers use. Null means it was never set.
     */
    private String is_display_status;

    private String batch_state;

    private String batch_validation;

    private String batch_enrol_state;

    private String batch_type;

    private String enrolled_board_id;

    private String enrolled_class_id;

    private String enrolled_class_name;

    private String enrolled_batch_id;

    private String enrolled_section_id;

    private String enrolled_section_name;

    private String school_dashboard_msg;

    /**
     * Accessor names keep the underscores: getBatch_state pairs with batch_state. Bean-style
     * introspection therefore reports a property named batch_state, matching the field.
     */
    public String getBatch_state() {
        return batch_state;
    }

    public void setBatch_state(String batch_state) {
        this.batch_state = batch_state;
    }

    public String getBatch_validation() {
        return batch_validation;
    }

    public void setBatch_validation(String batch_validation) {
        this.batch_validation = batch_validation;
    }

    public String getBatch_id() {
        return batch_id;
    }

    /**
     * Setters accept any value, including null or empty text, and store it as is. Setting batch_id
     * leaves enrolled_batch_id untouched, so the two can hold different values.
     */
    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public String getBatch_start_date() {
        return batch_start_date;
    }

    public void setBatch_start_date(String batch_start_date) {
        this.batch_start_date = batch_start_date;
    }

    public String getBatch_end_date() {
        return batch_end_date;
    }

    public void setBatch_end_date(String batch_end_date) {
        this.batch_end_date = batch_end_date;
    }

    public String getServer_current_time() {
        return server_current_time;
    }

    public void setServer_current_time(String server_current_time) {
        this.server_current_time = server_current_time;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getBatch_language() {
        return batch_language;
    }

    public void setBatch_language(String batch_language) {
        this.batch_language = batch_language;
    }

    public String getBatch_switch_count() {
        return batch_switch_count;
    }

    public void setBatch_switch_count(String batch_switch_count) {
        this.batch_switch_count = batch_switch_count;
    }

    public String getTotal_allowed_switch() {
        return total_allowed_switch;
    }

    public void setTotal_allowed_switch(String total_allowed_switch) {
        this.total_allowed_switch = total_allowed_switch;
    }

    public String getUser_package_id() {
        return user_package_id;
    }

    public void setUser_package_id(String user_package_id) {
        this.user_package_id = user_package_id;
    }

    public String getIs_display_status() {
        return is_display_status;
    }

    public void setIs_display_status(String is_display_status) {
        this.is_display_status = is_display_status;
    }

    public String getBatch_enrol_state() {
        return batch_enrol_state;
    }

    public void setBatch_enrol_state(String batch_enrol_state) {
        this.batch_enrol_state = batch_enrol_state;
    }

    public String getBatch_type() {
        return batch_type;
    }

    public void setBatch_type(String batch_type) {
        this.batch_type = batch_type;
    }

    public String getEnrolled_board_id() {
        return enrolled_board_id;
    }

    public void setEnrolled_board_id(String enrolled_board_id) {
        this.enrolled_board_id = enrolled_board_id;
    }

    public String getEnrolled_class_id() {
        return enrolled_class_id;
    }

    public void setEnrolled_class_id(String enrolled_class_id) {
        this.enrolled_class_id = enrolled_class_id;
    }

    public String getEnrolled_class_name() {
        return enrolled_class_name;
    }

    public void setEnrolled_class_name(String enrolled_class_name) {
        this.enrolled_class_name = enrolled_class_name;
    }

    /**
     * enrolled_batch_id and enrolled_section_id are kept apart from batch_id and section_id, and
     * nothing here keeps them in step.
     */
    public String getEnrolled_batch_id() {
        return enrolled_batch_id;
    }

    public void setEnrolled_batch_id(String enrolled_batch_id) {
        this.enrolled_batch_id = enrolled_batch_id;
    }

    public String getEnrolled_section_id() {
        return enrolled_section_id;
    }

    public void setEnrolled_section_id(String enrolled_section_id) {
        this.enrolled_section_id = enrolled_section_id;
    }

    public String getEnrolled_section_name() {
        return enrolled_section_name;
    }

    public void setEnrolled_section_name(String enrolled_section_name) {
        this.enrolled_section_name = enrolled_section_name;
    }

    public String getSchool_dashboard_msg() {
        return school_dashboard_msg;
    }

    /**
     * Stored and returned unchanged; it reads as null until set.
     */
    public void setSchool_dashboard_msg(String school_dashboard_msg) {
        this.school_dashboard_msg = school_dashboard_msg;
    }
}

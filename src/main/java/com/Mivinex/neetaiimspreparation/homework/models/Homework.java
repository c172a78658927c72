/*
 * Holds one homework entry as a plain set of string fields with a getter and setter for each, and
 * no logic of its own. Being Serializable lets a whole ArrayList of entries travel inside a
 * Bundle, as the pager adapter does when it passes a subject's list to its fragment.
 */
package com.Mivinex.neetaiimspreparation.homework.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and bytes written with the older shape will then fail to
 * deserialize.
 */
public class Homework implements Serializable {
    /**
     * Every field, dates and counts included, is a String and stays null until its setter runs.
     * Any comparison or arithmetic therefore has to parse the text first and handle null or
     * non-numeric values.
     */
    private String added_date;
    /**
     * The count is kept as text; parse it before treating it as a number, for example "2" to 2,
     * and expect null when it was never set.
     */
    private String attachment_count;
    /**
     * The fields checked, submitted and lateflag are stored as raw strings; this class defines no
     * allowed values for them and does no conversion to boolean.
     */
    private String checked;
    private String checked_date;
    private String displayTime;
    private String homework_content;
    private String homework_id;
    private String homework_title;
    private String lateflag;
    private String subject_id;
    private String subject_image;
    private String subject_name;
    private String submitted;
    private String submitted_date;
    private String target_date;
    private String teacher_name;
    private String timeAgo;
    private String type;

    /**
     * Accessors neither validate nor copy: a setter stores the given reference, null included, and
     * a getter returns it unchanged.
     */
    public String getChecked_date() {
        return this.checked_date;
    }

    public void setChecked_date(String checked_date) {
        this.checked_date = checked_date;
    }

    public String getTimeAgo() {
        return this.timeAgo;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public String getHomework_id() {
        return this.homework_id;
    }

    public void setHomework_id(String homework_id) {
        this.homework_id = homework_id;
    }

    public String getHomework_title() {
        return this.homework_title;
    }

    public void setHomework_title(String homework_title) {
        this.homework_title = homework_title;
    }

    public String getHomework_content() {
        return this.homework_content;
    }

    public void setHomework_content(String homework_content) {
        this.homework_content = homework_content;
    }

    public String getSubject_name() {
        return this.subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getSubject_id() {
        return this.subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdded_date() {
        return this.added_date;
    }

    public void setAdded_date(String added_date) {
        this.added_date = added_date;
    }

    public String getDisplayTime() {
        return this.displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public String getTarget_date() {
        return this.target_date;
    }

    public void setTarget_date(String target_date) {
        this.target_date = target_date;
    }

    public String getAttachment_count() {
        return this.attachment_count;
    }

    public void setAttachment_count(String attachment_count) {
        this.attachment_count = attachment_count;
    }

    public String getSubmitted() {
        return this.submitted;
    }

    public void setSubmitted(String submitted) {
        this.submitted = submitted;
    }

    public String getSubmitted_date() {
        return this.submitted_date;
    }

    public void setSubmitted_date(String submitted_date) {
        this.submitted_date = submitted_date;
    }

    public String getChecked() {
        return this.checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getLateflag() {
        return this.lateflag;
    }

    public void setLateflag(String lateflag) {
        this.lateflag = lateflag;
    }

    public String getSubject_image() {
        return this.subject_image;
    }

    public void setSubject_image(String subject_image) {
        this.subject_image = subject_image;
    }

    public String getTeacher_name() {
        return this.teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }
}

package com.Mivinex.neetaiimspreparation.homework.models;

import java.io.Serializable;

/**
 * Serializable so a list of these can be put into a Bundle with putSerializable, as the pager
 * adapter does. Every field is a String, including counts and flags, so callers must parse them
 * themselves.
 */
public class Homework implements Serializable {
    /**
     * All date and time fields are stored exactly as set. This class does no parsing, formatting
     * or validation.
     */
    private String added_date;
    /**
     * A count held as text: a value like "3" needs Integer.parseInt, which throws on null or
     * non-numeric input.
     */
    private String attachment_count;
    /**
     * checked, submitted and lateflag are plain strings, not booleans. Compare them by value,
     * never by identity.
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

    public String getChecked_date() {
        return this.checked_date;
    }

    public void setChecked_date(String str) {
        this.checked_date = str;
    }

    public String getTimeAgo() {
        return this.timeAgo;
    }

    public void setTimeAgo(String str) {
        this.timeAgo = str;
    }

    public String getHomework_id() {
        return this.homework_id;
    }

    public void setHomework_id(String str) {
        this.homework_id = str;
    }

    public String getHomework_title() {
        return this.homework_title;
    }

    public void setHomework_title(String str) {
        this.homework_title = str;
    }

    public String getHomework_content() {
        return this.homework_content;
    }

    public void setHomework_content(String str) {
        this.homework_content = str;
    }

    public String getSubject_name() {
        return this.subject_name;
    }

    public void setSubject_name(String str) {
        this.subject_name = str;
    }

    public String getSubject_id() {
        return this.subject_id;
    }

    public void setSubject_id(String str) {
        this.subject_id = str;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String str) {
        this.type = str;
    }

    public String getAdded_date() {
        return this.added_date;
    }

    public void setAdded_date(String str) {
        this.added_date = str;
    }

    public String getDisplayTime() {
        return this.displayTime;
    }

    public void setDisplayTime(String str) {
        this.displayTime = str;
    }

    public String getTarget_date() {
        return this.target_date;
    }

    public void setTarget_date(String str) {
        this.target_date = str;
    }

    public String getAttachment_count() {
        return this.attachment_count;
    }

    public void setAttachment_count(String str) {
        this.attachment_count = str;
    }

    public String getSubmitted() {
        return this.submitted;
    }

    public void setSubmitted(String str) {
        this.submitted = str;
    }

    public String getSubmitted_date() {
        return this.submitted_date;
    }

    public void setSubmitted_date(String str) {
        this.submitted_date = str;
    }

    public String getChecked() {
        return this.checked;
    }

    public void setChecked(String str) {
        this.checked = str;
    }

    public String getLateflag() {
        return this.lateflag;
    }

    public void setLateflag(String str) {
        this.lateflag = str;
    }

    public String getSubject_image() {
        return this.subject_image;
    }

    public void setSubject_image(String str) {
        this.subject_image = str;
    }

    public String getTeacher_name() {
        return this.teacher_name;
    }

    public void setTeacher_name(String str) {
        this.teacher_name = str;
    }
}

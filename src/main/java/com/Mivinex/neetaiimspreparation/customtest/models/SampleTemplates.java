/*
 * Mutable record for one test paper entry. Every value except a String-to-String tagging map is
 * kept as a String, counts and times included, and no accessor validates or converts anything.
 */
package com.Mivinex.neetaiimspreparation.customtest.models;

import java.util.HashMap;

public class SampleTemplates {
    private String paper_id;
    private String paper_type;
    private String paper_name;
    /**
     * Held as a String, so any arithmetic on the question count needs parsing by the caller, and a
     * null or non-numeric value would fail at that point.
     */
    private String paper_questions;
    private String paper_time;
    private String course_flag;
    private String assign_auto_id;
    private String res_auto_id;
    /**
     * Stored as text like the other fields, so compare attempts numerically only after parsing.
     */
    private String attempt_number;
    /**
     * Declared as HashMap rather than Map, so setPlaylistTagging accepts only a HashMap; it stays
     * null until set.
     */
    private HashMap<String,String> playlistTagging;

    public HashMap<String, String> getPlaylistTagging() {
        return playlistTagging;
    }

    /**
     * Stores the given map reference itself, so later changes to that map show through
     * getPlaylistTagging.
     */
    public void setPlaylistTagging(HashMap<String, String> playlistTagging) {
        this.playlistTagging = playlistTagging;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPaper_questions() {
        return paper_questions;
    }

    public void setPaper_questions(String paper_questions) {
        this.paper_questions = paper_questions;
    }

    public String getPaper_time() {
        return paper_time;
    }

    public void setPaper_time(String paper_time) {
        this.paper_time = paper_time;
    }

    public String getCourse_flag() {
        return course_flag;
    }

    public void setCourse_flag(String course_flag) {
        this.course_flag = course_flag;
    }

    public String getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(String assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public String getRes_auto_id() {
        return res_auto_id;
    }

    public void setRes_auto_id(String res_auto_id) {
        this.res_auto_id = res_auto_id;
    }

    public String getAttempt_number() {
        return attempt_number;
    }

    public void setAttempt_number(String attempt_number) {
        this.attempt_number = attempt_number;
    }
}

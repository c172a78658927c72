/*
 * Carries one paper enrolment's details as String fields, each with a plain getter and setter. It
 * is Serializable, so an instance can be written out as a whole. Dates, times, duration and ids
 * are all text, and nothing here parses, checks or links them. Most fields start null, but
 * is_prep_material_available, user_enrolled_class and user_enrolled_board start as "", so an unset
 * value reads differently depending on the field.
 */
package com.Mivinex.neetaiimspreparation.Dashboard.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field makes copies written earlier fail to read back.
 */
public class EnrolledPaperInfoModel implements Serializable {
    private String paper_name;

    private String enrollment_id;

    private String paper_start_date;

    private String paper_end_date;

    /**
     * currentTime uses camel case, unlike its neighbours, so its accessors are getCurrentTime and
     * setCurrentTime rather than the underscore style.
     */
    private String currentTime;

    /**
     * paper_duration is text with no unit recorded here. A caller must parse it before adding it
     * to a parsed start time.
     */
    private String paper_duration;

    private String result_awaited_msg;

    private String result_declaration_date;

    private String result_declared_msg;

    /**
     * class_id and board_id are stored separately from user_enrolled_class and
     * user_enrolled_board, and the class never compares or syncs them.
     */
    private String class_id;

    private String board_id;

    /**
     * A slot is split into four strings for start and end dates and times. A full slot start needs
     * open_slot_start_date and open_slot_start_time joined by the caller.
     */
    private String open_slot_start_date;

    private String open_slot_end_date;

    private String open_slot_start_time;

    private String open_slot_end_time;

    /**
     * The "" default changes what an unset read returns. On a new instance,
     * getIs_prep_material_available() returns "" while getPaper_name() returns null, so checks
     * must treat both as empty.
     */
    private String is_prep_material_available = "";

    private String user_enrolled_class = "";

    private String user_enrolled_board = "";

    public String getIs_prep_material_available() {
        return is_prep_material_available;
    }

    /**
     * A setter can still store null here, replacing the "" default, so the empty-string guarantee
     * holds only until a setter runs.
     */
    public void setIs_prep_material_available(String is_prep_material_available) {
        this.is_prep_material_available = is_prep_material_available;
    }

    public String getUser_enrolled_class() {
        return user_enrolled_class;
    }

    public void setUser_enrolled_class(String user_enrolled_class) {
        this.user_enrolled_class = user_enrolled_class;
    }

    public String getUser_enrolled_board() {
        return user_enrolled_board;
    }

    public void setUser_enrolled_board(String user_enrolled_board) {
        this.user_enrolled_board = user_enrolled_board;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getEnrollment_id() {
        return enrollment_id;
    }

    public void setEnrollment_id(String enrollment_id) {
        this.enrollment_id = enrollment_id;
    }

    public String getPaper_start_date() {
        return paper_start_date;
    }

    public void setPaper_start_date(String paper_start_date) {
        this.paper_start_date = paper_start_date;
    }

    public String getPaper_end_date() {
        return paper_end_date;
    }

    public void setPaper_end_date(String paper_end_date) {
        this.paper_end_date = paper_end_date;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getPaper_duration() {
        return paper_duration;
    }

    public void setPaper_duration(String paper_duration) {
        this.paper_duration = paper_duration;
    }

    public String getResult_awaited_msg() {
        return result_awaited_msg;
    }

    public void setResult_awaited_msg(String result_awaited_msg) {
        this.result_awaited_msg = result_awaited_msg;
    }

    public String getResult_declaration_date() {
        return result_declaration_date;
    }

    public void setResult_declaration_date(String result_declaration_date) {
        this.result_declaration_date = result_declaration_date;
    }

    public String getResult_declared_msg() {
        return result_declared_msg;
    }

    public void setResult_declared_msg(String result_declared_msg) {
        this.result_declared_msg = result_declared_msg;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    public String getOpen_slot_start_date() {
        return open_slot_start_date;
    }

    public void setOpen_slot_start_date(String open_slot_start_date) {
        this.open_slot_start_date = open_slot_start_date;
    }

    public String getOpen_slot_end_date() {
        return open_slot_end_date;
    }

    public void setOpen_slot_end_date(String open_slot_end_date) {
        this.open_slot_end_date = open_slot_end_date;
    }

    public String getOpen_slot_start_time() {
        return open_slot_start_time;
    }

    public void setOpen_slot_start_time(String open_slot_start_time) {
        this.open_slot_start_time = open_slot_start_time;
    }

    public String getOpen_slot_end_time() {
        return open_slot_end_time;
    }

    /**
     * Stored and returned unchanged, like every other field.
     */
    public void setOpen_slot_end_time(String open_slot_end_time) {
        this.open_slot_end_time = open_slot_end_time;
    }
}

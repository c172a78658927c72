/*
 * Holds the details of one saved video as plain values. It can be filled either by the full
 * constructor or by the no-argument constructor followed by setters, and it is read back through
 * getters. Because it implements Serializable, a whole record can pass through Java serialization,
 * for example as an Intent extra. It has no behaviour beyond storing and returning fields, so any
 * parsing, such as turning the played-seconds text into a number, falls to callers.
 */
package com.Mivinex.neetaiimspreparation.database.model;

import java.io.Serializable;

public class DownloadData implements Serializable {
    /**
     * Every field here is a String, including the rating and the last played position in seconds,
     * so numeric values are kept as text exactly as the caller supplied them. Each stays null
     * until set when the no-argument constructor is used.
     */
    private String video_path,video_title,video_downloaded_date,video_id,faculty_id,subject_id,dow_video_rating,video_master_id,video_langauge,video_langauge_code,faculty_name,subject_name,last_video_played_sec;
    /**
     * A boxed Boolean rather than boolean, so it can be null. Unboxing the result of
     * getIspremimum() on a record built with the no-argument constructor would throw
     * NullPointerException.
     */
    private Boolean ispremimum;

    public DownloadData() {
    }


    /**
     * The parameter order differs from the field declaration order: ispremimum sits eighth,
     * between dow_video_rating and video_master_id. Thirteen of the fourteen parameters are
     * Strings, so swapping two of them still compiles, and callers must match this exact order.
     */
    public DownloadData(String video_path, String video_title, String video_downloaded_date, String video_id, String faculty_id, String subject_id, String dow_video_rating, Boolean ispremimum, String video_master_id, String video_langauge, String video_langauge_code, String faculty_name, String subject_name, String last_video_played_sec) {
        this.video_path = video_path;
        this.video_title = video_title;
        this.video_downloaded_date = video_downloaded_date;
        this.video_id = video_id;
        this.faculty_id = faculty_id;
        this.subject_id = subject_id;
        this.dow_video_rating = dow_video_rating;
        this.ispremimum = ispremimum;
        this.video_master_id = video_master_id;
        this.video_langauge = video_langauge;
        this.video_langauge_code = video_langauge_code;
        this.faculty_name = faculty_name;
        this.subject_name = subject_name;
        this.last_video_played_sec = last_video_played_sec;

    }

    public String getVideo_langauge_code() {
        return video_langauge_code;
    }

    public void setVideo_langauge_code(String video_langauge_code) {
        this.video_langauge_code = video_langauge_code;
    }

    public String getVideo_langauge() {
        return video_langauge;
    }

    public void setVideo_langauge(String video_langauge) {
        this.video_langauge = video_langauge;
    }

    public String getVideo_master_id() {
        return video_master_id;
    }

    public void setVideo_master_id(String video_master_id) {
        this.video_master_id = video_master_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getFaculty_name() {
        return faculty_name;
    }

    public void setFaculty_name(String faculty_name) {
        this.faculty_name = faculty_name;
    }

    public String getDow_video_rating() {
        return dow_video_rating;
    }

    public void setDow_video_rating(String dow_video_rating) {
        this.dow_video_rating = dow_video_rating;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getFaculty_id() {
        return faculty_id;
    }

    public void setFaculty_id(String faculty_id) {
        this.faculty_id = faculty_id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_downloaded_date() {
        return video_downloaded_date;
    }

    public void setVideo_downloaded_date(String video_downloaded_date) {
        this.video_downloaded_date = video_downloaded_date;
    }

    public Boolean getIspremimum() {
        return ispremimum;
    }

    public void setIspremimum(Boolean ispremimum) {
        this.ispremimum = ispremimum;
    }

    /**
     * Returns the position as stored text. A caller needing seconds must parse it and handle null
     * or non-numeric values itself.
     */
    public String getLast_video_played_sec() {
        return last_video_played_sec;
    }

    public void setLast_video_played_sec(String last_video_played_sec) {
        this.last_video_played_sec = last_video_played_sec;
    }
}

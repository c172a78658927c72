/*
 * Serializable record describing one scheduled or recorded session, with the subject, title,
 * timing, faculty, video and link details all held as strings, plus the list of questions raised
 * in it. Setters store values as given, without checks, so every format rule lies with whoever
 * fills and reads the record. DoubtListModel keeps one of these per doubt, which is how a doubt
 * reaches its session details.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.models;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionInfoModel implements Serializable {
    /**
     * Subject identity and display data for the session.
     */
    private String subject_id;
    private String subject_name;
    private String color;
    private String master_class_id;
    private String title;
    /**
     * The scheduled time, kept as text. Comparing it with current_server_time, or adding duration,
     * needs the caller to parse both.
     */
    private String date_time;
    /**
     * Also a string. Its unit is not fixed here, so readers must agree on it with whoever sets it.
     */
    private String duration;
    private String faculty_name;
    /**
     * Faculty name and code are separate strings; nothing here links them to a Faculty object.
     */
    private String faculty_code;
    /**
     * Presenter and recording links, stored as given; either may be null when a session has only
     * one kind.
     */
    private String presenter_url;
    private String recording_url;
    private String icon;
    /**
     * A time reported with the session data and kept as text, so callers can compare it against
     * date_time without relying on the device clock.
     */
    private String current_server_time;
    /**
     * Video and session identifiers, with video_source naming where the video comes from; the
     * meaning of each value is left to the code that reads it.
     */
    private String video_id;
    private String session_id;
    private String video_source;
    /**
     * Stream address and key, stored as plain strings like every other field here.
     */
    private String youtube_url;
    private String youtube_obs_key;
    /**
     * Alarm state as text; it is stored as received and not checked against any set of values.
     */
    private String alarm_status;
    /**
     * Session type as text; readers compare it against values they define themselves.
     */
    private String session_type;
    /**
     * Separate student and teacher links for the same session, each set independently.
     */
    private String inhouse_student_url;
    private String inhouse_teacher_url;
    /**
     * Path to the lecture, kept apart from recording_url.
     */
    private String lecture_path;

    /**
     * Questions raised in this session. Null until setSessionDetailsModels is called, so readers
     * must handle null as well as an empty list.
     */
    private ArrayList<SessionDetailsModel> sessionDetailsModels ;

    /**
     * Returns the stored list itself, not a copy, so additions made through it show up in this
     * record.
     */
    public ArrayList<SessionDetailsModel> getSessionDetailsModels() {
        return sessionDetailsModels;
    }

    /**
     * Keeps the caller's list by reference, so later changes by the caller are seen here.
     */
    public void setSessionDetailsModels(ArrayList<SessionDetailsModel> sessionDetailsModels) {
        this.sessionDetailsModels = sessionDetailsModels;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getMaster_class_id() {
        return master_class_id;
    }

    public void setMaster_class_id(String master_class_id) {
        this.master_class_id = master_class_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFaculty_name() {
        return faculty_name;
    }

    public void setFaculty_name(String faculty_name) {
        this.faculty_name = faculty_name;
    }

    public String getFaculty_code() {
        return faculty_code;
    }

    public void setFaculty_code(String faculty_code) {
        this.faculty_code = faculty_code;
    }

    public String getPresenter_url() {
        return presenter_url;
    }

    public void setPresenter_url(String presenter_url) {
        this.presenter_url = presenter_url;
    }

    public String getRecording_url() {
        return recording_url;
    }

    public void setRecording_url(String recording_url) {
        this.recording_url = recording_url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCurrent_server_time() {
        return current_server_time;
    }

    public void setCurrent_server_time(String current_server_time) {
        this.current_server_time = current_server_time;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getVideo_source() {
        return video_source;
    }

    public void setVideo_source(String video_source) {
        this.video_source = video_source;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getYoutube_url() {
        return youtube_url;
    }

    public void setYoutube_url(String youtube_url) {
        this.youtube_url = youtube_url;
    }
    /**
     * Paired with youtube_url and read back exactly as it was set.
     */
    public String getYoutube_obs_key() {
        return youtube_obs_key;
    }

    public void setYoutube_obs_key(String youtube_obs_key) {
        this.youtube_obs_key = youtube_obs_key;
    }

    public String getAlarm_status() {
        return alarm_status;
    }

    public void setAlarm_status(String alarm_status) {
        this.alarm_status = alarm_status;
    }

    public String getSession_type() {
        return session_type;
    }

    public void setSession_type(String session_type) {
        this.session_type = session_type;
    }

    public String getInhouse_student_url() {
        return inhouse_student_url;
    }

    public void setInhouse_student_url(String inhouse_student_url) {
        this.inhouse_student_url = inhouse_student_url;
    }

    public String getInhouse_teacher_url() {
        return inhouse_teacher_url;
    }

    public void setInhouse_teacher_url(String inhouse_teacher_url) {
        this.inhouse_teacher_url = inhouse_teacher_url;
    }

    /**
     * Returns the path exactly as it was set, possibly null.
     */
    public String getLecture_path() {
        return lecture_path;
    }

    public void setLecture_path(String lecture_path) {
        this.lecture_path = lecture_path;
    }

}

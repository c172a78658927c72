/*
 * Holds one class session's details as plain values, mostly strings, and SetSessionAlarmTask
 * receives one alongside its alarm request. An instance is filled by one of the two field-setting
 * constructors, or by the empty constructor followed by setters. Every getter returns whatever was
 * last stored, with no parsing or validation. Times, durations, ratings and flags stay as raw
 * strings, so any conversion to numbers or dates happens in the code that reads them. Implementing
 * Serializable lets an instance be written out whole, including its list of session details.
 */
package com.Mivinex.neetaiimspreparation.sessionSchedule.Model;

import com.Mivinex.neetaiimspreparation.doubtsession.models.SessionDetailsModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Details of a single class session, live or recorded.
 */


public class OnlineClasses implements Serializable {

    /**
     * Starts as an empty string rather than null, so a reader can call string methods on it before
     * any setter runs. Neither constructor assigns it, so it keeps this default until
     * setLast_video_played_sec is called.
     */
    private String last_video_played_sec        ="";
    /**
     * Has the same empty-string default as the field above, and both constructors likewise leave
     * it untouched.
     */
    private String video_total_time_sec         ="";
    /**
     * Only topic_id and language_id get an empty-string default on this line; the other four start
     * as null. The long constructor overwrites topic_id and language_id with whatever it is given,
     * so passing null there replaces the empty default with null.
     */
    private String pdf_path, pdf_path_extension,topic_id="",language_id="",last_seen,container_video_id;
    private String web_file_path,mob_file_path,tab_file_path;
    private String inhouse_student_url,lecture_path;
    /**
     * Holds four playback source strings that are set and read only through their own accessors;
     * no constructor fills them.
     */
    private String hls4_3,hls_16_9,mP4_4_3,mP4_16_9;
    private String lecture_date_time_ios,video_rating,video_category,session_icon;
    private String master_class_id;
    private String title;
    private String date_time;
    private String topic_name,topic_icon,master_video_id,video_path;
    private String faculty_name;
    private String faculty_code;
    private String presenter_url;
    private String recording_url;
    private String duration;
    private String subject_id;
    private String subject_name;
    private String color;
    private String current_server_time;
    private String lecture_type;
    private String session_language_name;
    private String session_language_code;
    private String alarm_status;
    private String session_id;
    private String session_type;
    private String video_source,
    video_id, inhouse_teacher_url,youtube_url,youtube_obs_key;
    /**
     * The only field that is not a string. Serializing an instance also writes this list and its
     * elements, so Java serialization throws NotSerializableException if any element is not
     * serializable.
     */
    private ArrayList<SessionDetailsModel> sessionDetailsModelArrayList;
    private String language_name;
    /**
     * Leaves every field at its declared default: empty string for the two played/total time
     * fields, topic_id and language_id, and null for the rest. Callers fill the remaining fields
     * through setters.
     */
    public OnlineClasses() {

    }

    /**
     * Fills only the class id, title, time, faculty, link and duration fields. Subject, language,
     * alarm, video and topic fields stay at their defaults.
     */
    public OnlineClasses(String master_class_id, String title, String date_time, String faculty_name, String faculty_code, String presenter_url, String recording_url, String duration) {
        this.master_class_id = master_class_id;
        this.title = title;
        this.date_time = date_time;
        this.faculty_name = faculty_name;
        this.faculty_code = faculty_code;
        this.presenter_url = presenter_url;
        this.recording_url = recording_url;
        this.duration = duration;
    }

    /**
     * Copies every argument straight into the same-named field with no checks. Every parameter
     * except the session details list is a String, so swapping two arguments still compiles and
     * silently stores values in the wrong fields; keep call sites in the declared order. The pdf,
     * stream and file path fields, inhouse_teacher_url, last_seen and the two played/total time
     * fields are not parameters here and keep their defaults.
     */
    public OnlineClasses(String subject_id, String subject_name, String color, String master_class_id,
                         String title, String date_time, String faculty_name, String faculty_code,
                         String presenter_url, String recording_url, String duration, String current_server_time,
                         String lecture_type, String session_language_name, String session_language_code,
                         String session_icon, String alarm_status, String session_id, String session_type,
                         String video_source, String video_id, String youtube_url, String youtube_obs_key, ArrayList<SessionDetailsModel> sessionDetailsModelArrayList,
                         String topic_id,String topic_name,String topic_icon,String master_video_id,String video_path,String language_id,String language_name) {
        this.subject_id = subject_id;
        this.subject_name = subject_name;
        this.color = color;
        this.master_class_id = master_class_id;
        this.title = title;
        this.date_time = date_time;
        this.faculty_name = faculty_name;
        this.faculty_code = faculty_code;
        this.presenter_url = presenter_url;
        this.recording_url = recording_url;
        this.duration = duration;
        this.current_server_time = current_server_time;
        this.lecture_type = lecture_type;
        this.session_language_name = session_language_name;
        this.session_language_code = session_language_code;
        this.session_icon = session_icon;
        this.alarm_status = alarm_status;
        this.session_id = session_id;
        this.session_type = session_type;
        this.video_source = video_source;
        this.video_id = video_id;
        this.youtube_url = youtube_url;
        this.youtube_obs_key = youtube_obs_key;
        // Stores the caller's list object itself, so later changes to that list show through
        // getSessionDetailsModelArrayList.
        this.sessionDetailsModelArrayList = sessionDetailsModelArrayList;
        this.topic_id = topic_id;
        this.topic_name = topic_name;
        this.topic_icon = topic_icon;
        this.master_video_id = master_video_id;
        this.video_path = video_path;
        this.language_id = language_id;
        this.language_name = language_name;
    }

    /**
     * Null until set, since no constructor assigns it.
     */
    public String getLast_seen() {
        return last_seen;
    }

    public void setLast_seen(String last_seen) {
        this.last_seen = last_seen;
    }

    /**
     * Null until set; neither constructor takes it.
     */
    public String getContainer_video_id() {
        return container_video_id;
    }

    public void setContainer_video_id(String container_video_id) {
        this.container_video_id = container_video_id;
    }

    /**
     * Returns the stored string as is, which is empty until a setter replaces it. Turning it into
     * a number is up to the caller.
     */
    public String getLast_video_played_sec() {
        return last_video_played_sec;
    }

    /**
     * Accepts null, which then replaces the empty-string default.
     */
    public void setLast_video_played_sec(String last_video_played_sec) {
        this.last_video_played_sec = last_video_played_sec;
    }

    public String getPdf_path_extension() {
        return pdf_path_extension;
    }

    public void setPdf_path_extension(String pdf_path_extension) {
        this.pdf_path_extension = pdf_path_extension;
    }

    public void setWeb_file_path(String web_file_path) {
        this.web_file_path = web_file_path;
    }

    public void setMob_file_path(String mob_file_path) {
        this.mob_file_path = mob_file_path;
    }

    public void setTab_file_path(String tab_file_path) {
        this.tab_file_path = tab_file_path;
    }

    /**
     * Has the same empty-string default as the played-position getter above.
     */
    public String getVideo_total_time_sec() {
        return video_total_time_sec;
    }

    public void setVideo_total_time_sec(String video_total_time_sec) {
        this.video_total_time_sec = video_total_time_sec;
    }

    public String getPdf_path() {
        return pdf_path;
    }

    public void setPdf_path(String pdf_path) {
        this.pdf_path = pdf_path;
    }

    public String getLecture_path() {
        return lecture_path;
    }

    public void setLecture_path(String lecture_path) {
        this.lecture_path = lecture_path;
    }

    public String getHls4_3() {
        return hls4_3;
    }

    public void setHls4_3(String hls4_3) {
        this.hls4_3 = hls4_3;
    }

    public String getHls_16_9() {
        return hls_16_9;
    }

    public void setHls_16_9(String hls_16_9) {
        this.hls_16_9 = hls_16_9;
    }

    /**
     * The accessor names keep the field's lower-case m, so they read getmP4_4_3 and setmP4_4_3
     * rather than getMP4_4_3.
     */
    public String getmP4_4_3() {
        return mP4_4_3;
    }

    public void setmP4_4_3(String mP4_4_3) {
        this.mP4_4_3 = mP4_4_3;
    }

    public String getmP4_16_9() {
        return mP4_16_9;
    }

    public void setmP4_16_9(String mP4_16_9) {
        this.mP4_16_9 = mP4_16_9;
    }

    public String getInhouse_student_url() {
        return inhouse_student_url;
    }

    public void setInhouse_student_url(String inhouse_student_url) {
        this.inhouse_student_url = inhouse_student_url;
    }

    public String getLecture_date_time_ios() {
        return lecture_date_time_ios;
    }

    public void setLecture_date_time_ios(String lecture_date_time_ios) {
        this.lecture_date_time_ios = lecture_date_time_ios;
    }

    public String getSession_language_name() {
        return session_language_name;
    }

    public void setSession_language_name(String session_language_name) {
        this.session_language_name = session_language_name;
    }

    public String getSession_language_code() {
        return session_language_code;
    }

    public void setSession_language_code(String session_language_code) {
        this.session_language_code = session_language_code;
    }

    public String getVideo_rating() {
        return video_rating;
    }

    public void setVideo_rating(String video_rating) {
        this.video_rating = video_rating;
    }

    public String getVideo_category() {
        return video_category;
    }

    public void setVideo_category(String video_category) {
        this.video_category = video_category;
    }

    public String getSession_icon() {
        return session_icon;
    }

    public void setSession_icon(String session_icon) {
        this.session_icon = session_icon;
    }

    /**
     * Returns an empty string until set, unless the long constructor stored another value,
     * possibly null.
     */
    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getTopic_icon() {
        return topic_icon;
    }

    public void setTopic_icon(String topic_icon) {
        this.topic_icon = topic_icon;
    }

    public String getMaster_video_id() {
        return master_video_id;
    }

    public void setMaster_video_id(String master_video_id) {
        this.master_video_id = master_video_id;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    /**
     * Behaves like topic_id: the empty default holds unless the long constructor or this setter
     * supplied another value, null included.
     */
    public String getLanguage_id() {
        return language_id;
    }

    public void setLanguage_id(String language_id) {
        this.language_id = language_id;
    }

    public String getLanguage_name() {
        return language_name;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }

    public String getYoutube_url() {
        return youtube_url;
    }

    public void setYoutube_url(String youtube_url) {
        this.youtube_url = youtube_url;
    }

    public String getYoutube_obs_key() {
        return youtube_obs_key;
    }

    public void setYoutube_obs_key(String youtube_obs_key) {
        this.youtube_obs_key = youtube_obs_key;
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

    public String getSession_type() {
        return session_type;
    }

    public void setSession_type(String session_type) {
        this.session_type = session_type;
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

    /**
     * Stored as text, so its unit and format are whatever the producer supplied.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Kept as the raw string given; no clock comparison happens in this class.
     */
    public String getCurrent_server_time() {
        return current_server_time;
    }

    public void setCurrent_server_time(String current_server_time) {
        this.current_server_time = current_server_time;
    }

    public String getLecture_type() {
        return lecture_type;
    }

    public void setLecture_type(String lecture_type) {
        this.lecture_type = lecture_type;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this instance.
     * It is null when the instance came from the empty or short constructor and no setter ran.
     */
    public ArrayList<SessionDetailsModel> getSessionDetailsModelArrayList() {
        return sessionDetailsModelArrayList;
    }

    /**
     * Keeps the given reference; no copy is made, and null is accepted.
     */
    public void setSessionDetailsModelArrayList(ArrayList<SessionDetailsModel> sessionDetailsModelArrayList) {
        this.sessionDetailsModelArrayList = sessionDetailsModelArrayList;
    }

    /**
     * Returned exactly as stored; no fixed set of values is enforced here.
     */
    public String getAlarm_status() {
        return alarm_status;
    }

    public void setAlarm_status(String alarm_status) {
        this.alarm_status = alarm_status;
    }

    /**
     * inhouse_teacher_url is filled only through this setter, because neither constructor takes
     * it.
     */
    public String getInhouse_teacher_url() {
        return inhouse_teacher_url;
    }

    public void setInhouse_teacher_url(String inhouse_teacher_url) {
        this.inhouse_teacher_url = inhouse_teacher_url;
    }
}

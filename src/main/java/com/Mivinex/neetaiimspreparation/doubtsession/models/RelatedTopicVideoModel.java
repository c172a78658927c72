/*
 * Mutable, Serializable bean filled through setters; every field starts null and stays null until
 * set, so any getter may return null. All values, the rating and date-time included, are kept as
 * plain strings, and any parsing falls to the reader.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.models;

import java.io.Serializable;

/**
 * A topic video related to a doubt (related_content.topic_video); travels inside DoubtListModel.
 */
public class RelatedTopicVideoModel implements Serializable {
    private String video_id;
    private String title;
    private String faculty_id;
    private String faculty_name;
    /**
     * Date and time as received text; its format is not checked here.
     */
    private String lecture_date_time;
    /**
     * Rating as text; convert it before comparing or averaging.
     */
    private String video_rating;
    private String video_type;
    /**
     * Three separate locations follow, for the video, its PDF and a further file; any of them may
     * be unset.
     */
    private String video_path;
    private String pdf_path;
    private String file_path;

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFaculty_id() {
        return faculty_id;
    }

    public void setFaculty_id(String faculty_id) {
        this.faculty_id = faculty_id;
    }

    public String getFaculty_name() {
        return faculty_name;
    }

    public void setFaculty_name(String faculty_name) {
        this.faculty_name = faculty_name;
    }

    public void setLecture_date_time(String lecture_date_time) {
        this.lecture_date_time = lecture_date_time;
    }

    public String getVideo_rating() {
        return video_rating;
    }

    public void setVideo_rating(String video_rating) {
        this.video_rating = video_rating;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public void setPdf_path(String pdf_path) {
        this.pdf_path = pdf_path;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }
}

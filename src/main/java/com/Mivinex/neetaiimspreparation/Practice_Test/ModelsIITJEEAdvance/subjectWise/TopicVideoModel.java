/*
 * Describes one video entry by title, faculty id and name, a lecture date-time string and a video
 * path. It also carries four further strings, hls4_3, hls_16_9, mP4_4_3 and mP4_16_9. All values
 * are Strings stored without parsing or checking.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise;

import java.io.Serializable;

/**
 * Every field is a String, so serializing an instance needs nothing beyond this class.
 */
public class TopicVideoModel implements Serializable {
    private String title;
    private String facultyId;
    private String facultyName;
    /**
     * The date-time is kept as raw text, so any ordering or formatting has to parse it outside
     * this class.
     */
    private String lectureDteTime;
    private String videoPath;

    /**
     * The constructor never sets these four fields, so they stay null until their setters are
     * called. Callers reading them must handle null.
     */
    private String hls4_3;
    private String hls_16_9;
    private String mP4_4_3;
    private String mP4_16_9;

    public TopicVideoModel(String title, String facultyId, String facultyName, String lectureDteTime, String videoPath) {
        this.title = title;
        this.facultyId = facultyId;
        this.facultyName = facultyName;
        this.lectureDteTime = lectureDteTime;
        this.videoPath = videoPath;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFacultyId() {
        return facultyId;
    }

    public void setFacultyId(String facultyId) {
        this.facultyId = facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getLectureDteTime() {
        return lectureDteTime;
    }

    public void setLectureDteTime(String lectureDteTime) {
        this.lectureDteTime = lectureDteTime;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}

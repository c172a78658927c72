/*
 * Plain holder of a video's link, its source, subject name and title, all Strings set after
 * construction. It is Serializable so an instance can travel in an Intent extra or Bundle, and
 * DoubtSolvingSession reuses every field by extending it.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

import java.io.Serializable;

/**
 * A tips-and-tricks video of the EYSE preparation material.
 */
public class TipsTrick implements Serializable {
    private String videoUrl;
    private String videoSource;
    private String subjectName;
    private String title;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Plain mutable bean for one related video, filled through setters with no Gson annotations. It
 * holds the duration, thumbnail, title, video id and YouTube path, along with the subject, topic,
 * chapter and class names of the rack the video belongs to. Every field is a String and nothing is
 * validated, so any setter may store null and the matching getter will then return null.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

/**
 * A video related to a question's rack (get_rack_related_data related_videos).
 */
public class ModelRelatedVideo {

    /**
     * Duration stays as text, so the field does no unit conversion or number parsing.
     */
    private String durationMins;
    private String thumb;
    private String title;
    private String videoId;
    /**
     * Stored as given, with no check that it forms a complete path or link.
     */
    private String youTubeVideoPath;
    private String subject_name;
    private String topic_name;
    private String chapter_name;
    private String class_name;

    public void setDurationMins(String durationMins) {
        this.durationMins = durationMins;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getYouTubeVideoPath() {
        return youTubeVideoPath;
    }

    public void setYouTubeVideoPath(String youTubeVideoPath) {
        this.youTubeVideoPath = youTubeVideoPath;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }
}

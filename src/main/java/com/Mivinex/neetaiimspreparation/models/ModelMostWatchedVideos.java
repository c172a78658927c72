/*
 * Holds one most-watched video entry as plain strings: its link, icon path, subject and chapter
 * names, and its subject, chapter, class, service and content ids. Each field has a plain getter
 * and setter with no checks, so any field may be null until it is set.
 */
package com.Mivinex.neetaiimspreparation.models;

/** A most-watched video of the dashboard, from the subject list reply. */
public class ModelMostWatchedVideos {

    private String url;
    private String icon_path;
    private String subject_name;
    private String chapter_name;
    /**
     * The ids are strings, so comparing them with int ids, such as ClassModel's board_id, needs
     * parsing.
     */
    private String subject_id;
    private String chapter_id;
    private String class_id;
    private String service_id;
    private String content_id;
    /**
     * Kept as text, like the ids. The class gives its value no meaning, so any check on it belongs
     * to the caller.
     */
    private String lpt_status;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getLpt_status() {
        return lpt_status;
    }

    public void setLpt_status(String lpt_status) {
        this.lpt_status = lpt_status;
    }
}

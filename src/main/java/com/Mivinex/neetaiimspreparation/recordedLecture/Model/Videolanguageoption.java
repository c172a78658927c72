/*
 * Describes one alternative of a video as a serializable data holder, with file paths, faculty,
 * rating, language, paper and stream-path fields. It declares no constructor, so instances come
 * from the implicit no-argument one and are filled through setters, each of which stores its value
 * unchanged. TopicVideo keeps a list of these. Many fields mirror TopicVideo's but differ in name
 * or type, such as pdf_path against pdfpath, and video_type, which is a String here but an int
 * there.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture.Model;

import java.io.Serializable;
import java.util.HashMap;

public class Videolanguageoption implements Serializable {
    private String video_path;
    private String pdf_path;
    private String mob_file_path;
    private String tab_file_path;
    private String web_file_path;
    private String title;
    private String facultyId;
    private String facultyName;
    private String assignAutoId;
    private String video_rating;
    /**
     * An int that defaults to 0 when unset, the same type as TopicVideo's video_id, so it copies
     * across without conversion.
     */
    private int video_id;
    /**
     * Kept as a String, unlike the same-named int field in TopicVideo, so copying between them
     * needs Integer.parseInt or String.valueOf. parseInt throws NumberFormatException on null or
     * non-numeric text.
     */
    private String video_type;
    private String Watch_later;
    private String Like_status;
    /**
     * Must stay a Serializable type, because serializing this object, whether alone or inside a
     * TopicVideo's list, also serializes the referenced PaperData.
     */
    private PaperData paperData;
    private String language_id;
    private String language_name;
    private String hls_16_9;
    private String hls4_3;
    private String mP4_4_3;
    private String mP4_16_9;
    /**
     * The map is stored and returned by reference. HashMap is Serializable, so it is written out
     * with the object, and it stays null until set.
     */
    private HashMap<String,String> playlistTagging;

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

    public String getFacultyId() {
        return facultyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getAssignAutoId() {
        return assignAutoId;
    }

    public void setAssignAutoId(String assignAutoId) {
        this.assignAutoId = assignAutoId;
    }

    public String getWatch_later() {
        return Watch_later;
    }

    public void setWatch_later(String watch_later) {
        Watch_later = watch_later;
    }

    public String getLike_status() {
        return Like_status;
    }

    public void setLike_status(String like_status) {
        Like_status = like_status;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public String getVideo_rating() {
        return video_rating;
    }

    public void setVideo_rating(String video_rating) {
        this.video_rating = video_rating;
    }

    public String getVideo_type() {
        return video_type;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    /**
     * Returns null until set; none of the other path fields is used as a fallback.
     */
    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getPdf_path() {
        return pdf_path;
    }

    public void setPdf_path(String pdf_path) {
        this.pdf_path = pdf_path;
    }

    public String getWeb_file_path() {
        return web_file_path;
    }

    public void setWeb_file_path(String web_file_path) {
        this.web_file_path = web_file_path;
    }

    public String getMob_file_path() {
        return mob_file_path;
    }

    public void setMob_file_path(String mob_file_path) {
        this.mob_file_path = mob_file_path;
    }

    public String getTab_file_path() {
        return tab_file_path;
    }

    public void setTab_file_path(String tab_file_path) {
        this.tab_file_path = tab_file_path;
    }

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

    public HashMap<String, String> getPlaylistTagging() {
        return playlistTagging;
    }

    public void setPlaylistTagging(HashMap<String, String> playlistTagging) {
        this.playlistTagging = playlistTagging;
    }

    /**
     * Returns the stored PaperData instance itself, so changes made through it are seen by every
     * holder of the same reference.
     */
    public PaperData getPaperData() {
        return paperData;
    }

    public void setPaperData(PaperData paperData) {
        this.paperData = paperData;
    }
}

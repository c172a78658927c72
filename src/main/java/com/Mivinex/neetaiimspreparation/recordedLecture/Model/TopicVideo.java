/*
 * Carries one video entry as a serializable data holder, with subject, chapter, topic, faculty,
 * paper, language and stream-path details. Objects are built either by one of two argument
 * constructors or by the no-argument constructor followed by setters, and each accessor reads or
 * writes one field directly with no validation. Nested data is a list of Videolanguageoption
 * entries, a PaperData object and a String-to-String map, each kept by reference. Fields that are
 * never set keep Java defaults, which are null, 0 or false, except the two progress strings, which
 * start empty.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture.Model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class TopicVideo implements Serializable {
    /**
     * Starts as an empty string rather than null, so reading it on an object that never set it
     * yields "" and any numeric parse must handle that case. The 13-argument constructor
     * overwrites it with whatever it is given, null included.
     */
    private String last_video_played_sec = "";
    /**
     * Also starts empty, and no constructor sets it, so only the setter changes it.
     */
    private String video_total_time_sec = "";
    private String Title;
    private String Topic_icon;
    private String Topic_name;
    private String Color_code;
    private String content_type_id;
    private String content_type_name;
    private String facultyId;
    private String facultyName;
    private String lecDateTime;
    private String videoPath;
    private String assignAutoId;
    private String video_rating;
    /**
     * Both ints are 0 after the no-argument constructor, so a stored 0 cannot be told apart from a
     * value that was never set.
     */
    private int video_id;
    private int video_type;
    private String Watch_later;
    private String Like_status;
    private String pdfpath;
    private String language_id;
    private String language_name;
    private String master_video_id;
    private String playlist_item_id;
    private String last_seen;
    private String subject_id;
    private String subject_name;
    private String chapter_id;
    private String chapter_name;
    private String topic_id;
    /**
     * Because the class is Serializable, every nested type must be serializable too. ArrayList,
     * HashMap, PaperData and Videolanguageoption all are; a field of any other type would make
     * serializing a TopicVideo throw NotSerializableException.
     */
    private ArrayList<Videolanguageoption> language;
    private PaperData paperData;
    private String video_category;
    private String paper_id;
    private String paper_title;
    private String paper_max_marks;
    private String paper_max_time;
    private String paper_set;
    private String paper_year;
    private String paper_instruction;
    private String paper_icon;
    /**
     * A plain selection flag that is false on construction. It is exposed as
     * isSelected/setSelected, the boolean accessor form, rather than getIsSelected.
     */
    private boolean isSelected;
    private String videoThumbnail;
    private String hls_16_9;
    private String hls4_3;
    private String mP4_4_3;
    private String mP4_16_9;
    private HashMap<String,String> playlistTagging;

    public String getVideo_category() {
        return video_category;
    }

    public void setVideo_category(String video_category) {
        this.video_category = video_category;
    }

    /**
     * Leaves every field at its default, for callers that fill the object through setters.
     */
    public TopicVideo(){

    }

    /**
     * Sets only the ten fields given. Subject, language, paper, and stream-path fields stay null,
     * and the two progress strings keep their empty initial value.
     */
    public TopicVideo(String title, String facultyId, String facultyName, String lecDateTime, String videoPath, String assignAutoId, String video_rating, int video_id, int video_type, String pdfpath) {
        // Title is assigned without this. because the parameter name differs in case from the
        // field, so nothing is shadowed.
        Title = title;
        this.facultyId = facultyId;
        this.facultyName = facultyName;
        this.lecDateTime = lecDateTime;
        this.videoPath = videoPath;
        this.assignAutoId = assignAutoId;
        this.video_rating = video_rating;
        this.video_id = video_id;
        this.video_type = video_type;
        this.pdfpath = pdfpath;
    }

    /**
     * The parameter order differs from the other constructor: subject_id comes second, and
     * language_name comes before language_id, so arguments passed in field-declaration order would
     * swap the name and the id. pdfpath is not set here and stays null.
     */
    public TopicVideo(String title, String subject_id, String facultyId, String facultyName, String lecDateTime, String videoPath, String assignAutoId, String video_rating, int video_id, int video_type,
                      String language_name, String language_id, String last_video_played_sec) {
        Title = title;
        this.facultyId = facultyId;
        this.facultyName = facultyName;
        this.lecDateTime = lecDateTime;
        this.videoPath = videoPath;
        this.assignAutoId = assignAutoId;
        this.video_rating = video_rating;
        this.video_id = video_id;
        this.video_type = video_type;
        this.language_id = language_id;
        this.language_name = language_name;
        this.subject_id = subject_id;
        // Field initializers run before this body, so the "" default is replaced by the argument
        // even when that argument is null.
        this.last_video_played_sec = last_video_played_sec;
    }

    public String getLast_seen() {
        return last_seen;
    }

    public void setLast_seen(String last_seen) {
        this.last_seen = last_seen;
    }

    public String getVideo_total_time_sec() {
        return video_total_time_sec;
    }

    public void setVideo_total_time_sec(String video_total_time_sec) {
        this.video_total_time_sec = video_total_time_sec;
    }

    public boolean isSelected() {
        return isSelected;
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

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPaper_max_marks() {
        return paper_max_marks;
    }

    public void setPaper_max_marks(String paper_max_marks) {
        this.paper_max_marks = paper_max_marks;
    }

    public String getPaper_max_time() {
        return paper_max_time;
    }

    public void setPaper_max_time(String paper_max_time) {
        this.paper_max_time = paper_max_time;
    }

    public String getPaper_title() {
        return paper_title;
    }

    public void setPaper_title(String paper_title) {
        this.paper_title = paper_title;
    }

    public String getPaper_icon() {
        return paper_icon;
    }

    public void setPaper_icon(String paper_icon) {
        this.paper_icon = paper_icon;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getPaper_instruction() {
        return paper_instruction;
    }

    public void setPaper_instruction(String paper_instruction) {
        this.paper_instruction = paper_instruction;
    }

    public String getPaper_year() {
        return paper_year;
    }

    public void setPaper_year(String paper_year) {
        this.paper_year = paper_year;
    }

    public String getPaper_set() {
        return paper_set;
    }

    public void setPaper_set(String paper_set) {
        this.paper_set = paper_set;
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

    public String getMaster_video_id() {
        return master_video_id;
    }

    public void setMaster_video_id(String master_video_id) {
        this.master_video_id = master_video_id;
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

    public String getTopic_name() {
        return Topic_name;
    }

    public void setTopic_name(String topic_name) {
        Topic_name = topic_name;
    }

    public String getTopic_icon() {
        return Topic_icon;
    }

    public void setTopic_icon(String topic_icon) {
        Topic_icon = topic_icon;
    }

    public String getColor_code() {
        return Color_code;
    }

    public void setColor_code(String color_code) {
        Color_code = color_code;
    }

    public String getContent_type_id() {
        return content_type_id;
    }

    public void setContent_type_id(String content_type_id) {
        this.content_type_id = content_type_id;
    }

    public String getContent_type_name() {
        return content_type_name;
    }

    public void setContent_type_name(String content_type_name) {
        this.content_type_name = content_type_name;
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

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    /**
     * Stored apart from the paper_* String fields above. This class keeps no link between them, so
     * setting one leaves the others unchanged.
     */
    public PaperData getPaperData() {
        return paperData;
    }

    public void setPaperData(PaperData paperData) {
        this.paperData = paperData;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object; the result is null if the list was never set.
     */
    public ArrayList<Videolanguageoption> getLanguage() {
        return language;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show up here.
     */
    public void setLanguage(ArrayList<Videolanguageoption> language) {
        this.language = language;
    }

    public String getPdfpath() {
        return pdfpath;
    }

    public void setPdfpath(String pdfpath) {
        this.pdfpath = pdfpath;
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

    /**
     * Returns an int, while Videolanguageoption keeps video_type as a String, so moving the value
     * between the two needs a conversion.
     */
    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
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

    public String getLecDateTime() {
        return lecDateTime;
    }

    public void setLecDateTime(String lecDateTime) {
        this.lecDateTime = lecDateTime;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getAssignAutoId() {
        return assignAutoId;
    }

    public void setAssignAutoId(String assignAutoId) {
        this.assignAutoId = assignAutoId;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    /**
     * Same reference behaviour as the language list: the map is returned and stored as is, and it
     * is null until set.
     */
    public HashMap<String,String> getPlaylistTagging() {
        return playlistTagging;
    }

    public void setPlaylistTagging(HashMap<String,String> playlistTagging) {
        this.playlistTagging = playlistTagging;
    }

    public String getPlaylist_item_id() {
        return playlist_item_id;
    }

    public void setPlaylist_item_id(String playlist_item_id) {
        this.playlist_item_id = playlist_item_id;
    }

    /**
     * Returns "" rather than null for objects from the no-argument or 10-argument constructor
     * unless the setter has been called.
     */
    public String getLast_video_played_sec() {
        return last_video_played_sec;
    }

    /**
     * Accepts any string, including null or non-numeric text, and nothing here checks the value.
     */
    public void setLast_video_played_sec(String last_video_played_sec) {
        this.last_video_played_sec = last_video_played_sec;
    }
}

/*
 * Describes one content item, such as a lecture video with its title, faculty, timing, rating,
 * type, ids, language, like status and several file paths. Every value is a String held as given,
 * with no parsing or checks, and each stays null until its setter runs.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models;

public class ContentDataModel {
    private String content_title;
    private String faculty_id;
    private String faculty_name;
    /**
     * The date and time stay raw text with no format enforced here, so sorting these strings
     * orders them by characters, not by time.
     */
    private String lecture_date_time;
    /**
     * Kept as text, so any numeric use needs parsing first, which fails on values that are not
     * numbers.
     */
    private String video_rating;
    private String video_type;
    /**
     * Web, default, mobile and tablet paths, plus the PDF path, are separate fields; no getter
     * falls back to another when its own is null, so callers choose the variant and handle a
     * missing one.
     */
    private String web_file_path;
    /**
     * Two ids are kept side by side and neither is derived from the other, so each must be set on
     * its own.
     */
    private String video_id;
    private String master_video_id;
    private String pdf_path;
    private String file_path;
    private String mob_file_path;
    private String tab_file_path;
    private String language_id;
    /**
     * Stored as a String, so callers compare it as text rather than as a boolean.
     */
    private String like_status;
    public void setMaster_video_id(String master_video_id){
        this.master_video_id=master_video_id;
    }
    public String getMaster_video_id(){
        return this.master_video_id;
    }
    public void setVideo_id(String video_id){
        this.video_id=video_id;
    }
    public String getVideo_id(){
        return this.video_id;
    }
    public void setContent_title(String content_title){
        this.content_title=content_title;
    }
    public String getContent_title(){
        return this.content_title;
    }
    public void setFaculty_id(String faculty_id){
        this.faculty_id=faculty_id;
    }
    public String getFaculty_id(){
        return this.faculty_id;
    }
    public void setFaculty_name(String faculty_name){
        this.faculty_name=faculty_name;
    }
    public String getFaculty_name(){
        return this.faculty_name;
    }
    public void setLecture_date_time(String lecture_date_time){
        this.lecture_date_time=lecture_date_time;
    }
    public String getLecture_date_time(){
        return this.lecture_date_time;
    }
    public void setVideo_rating(String video_rating){
        this.video_rating=video_rating;
    }
    public String getVideo_rating(){
        return this.video_rating;
    }
    public void setVideo_type(String video_type){
        this.video_type=video_type;
    }
    public String getVideo_type(){
        return this.video_type;
    }
    public void setFile_path(String file_path){
        this.file_path=file_path;
    }
    public String getFile_path(){
        return this.file_path;
    }
    public void setPdf_path(String pdf_path){
        this.pdf_path=pdf_path;
    }
    public String getPdf_path(){
        return this.pdf_path;
    }
    public void setWeb_file_path(String web_file_path){
        this.web_file_path=web_file_path;
    }
    public String getWeb_file_path(){
        return this.web_file_path;
    }
    public void setMob_file_path(String mob_file_path){
        this.mob_file_path=mob_file_path;
    }
    public String getMob_file_path(){
        return this.mob_file_path;
    }
    public void setTab_file_path(String tab_file_path){
        this.tab_file_path=tab_file_path;
    }
    public String getTab_file_path(){
        return this.tab_file_path;
    }
    public void setLanguage_id(String language_id){
        this.language_id=language_id;
    }
    public String getLanguage_id(){
        return this.language_id;
    }
    public void setLike_status(String like_status){
        this.like_status=like_status;
    }
    public String getLike_status(){
        return this.like_status;
    }

}

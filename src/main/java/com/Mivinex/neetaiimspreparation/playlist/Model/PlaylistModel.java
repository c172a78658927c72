/*
 * Describes a single playlist: its identity, title, creator and recommender, category, type,
 * thumbnail, creation date, the user's subscription state and the videos it holds. Each of its
 * fourteen fields is private with a public getter and setter and no checks, so values are stored
 * and returned exactly as given. String fields and the content list stay null until set, and
 * subscribe_status starts at 0.
 */
package com.Mivinex.neetaiimspreparation.playlist.Model;

import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializing an instance also writes each TopicVideo in playlist_content_data, so that works only
 * if TopicVideo is Serializable as well.
 */
public class PlaylistModel implements Serializable {
    private String playlist_id;
    private String playlist_title;

    public String getPlaylist_category_name() {
        return Playlist_category_name;
    }

    public void setPlaylist_category_name(String playlist_category_name) {
        Playlist_category_name = playlist_category_name;
    }

    /**
     * These four fields, and Playlist_category_name, begin with an upper-case P while their
     * accessors use the lower-case form; anything that maps by field name sees the names as
     * written here.
     */
    private String Playlist_created_by;
    private String Playlist_recommended_by;
    private String Playlist_recommender_id;
    private String Playlist_default_status;

    public String getPlaylist_category_id() {
        return playlist_category_id;
    }

    public void setPlaylist_category_id(String playlist_category_id) {
        this.playlist_category_id = playlist_category_id;
    }

    private String Playlist_category_name;


    private String playlist_created_date;
    /**
     * playlist_category and playlist_category_id are separate from Playlist_category_name; setting
     * one does not change the others.
     */
    private String playlist_category;
    private String playlist_category_id;
    private String playlist_thumbnail;

    public String getPlaylist_type() {
        return playlist_type;
    }

    public void setPlaylist_type(String playlist_type) {
        this.playlist_type = playlist_type;
    }

    private String playlist_type;
    /**
     * No range is enforced here; the subscription request in this package sends subscribe_status
     * as "1" or "2", while this field reads 0 until set.
     */
    private int subscribe_status;

    public ArrayList<TopicVideo> getPlaylist_content_data() {
        return playlist_content_data;
    }

    public void setPlaylist_content_data(ArrayList<TopicVideo> playlist_content_data) {
        this.playlist_content_data = playlist_content_data;
    }

    /**
     * The getter returns this list itself, not a copy, so edits made through it change the
     * playlist.
     */
    private ArrayList<TopicVideo> playlist_content_data;

    public int getSubscribe_status() {
        return subscribe_status;
    }

    public void setSubscribe_status(int subscribe_status) {
        this.subscribe_status = subscribe_status;
    }

    public String getPlaylist_recommender_id() {
        return Playlist_recommender_id;
    }

    public void setPlaylist_recommender_id(String playlist_recommender_id) {
        Playlist_recommender_id = playlist_recommender_id;
    }

    public String getPlaylist_default_status() {
        return Playlist_default_status;
    }

    public void setPlaylist_default_status(String playlist_default_status) {
        Playlist_default_status = playlist_default_status;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
    }

    public String getPlaylist_title() {
        return playlist_title;
    }

    public void setPlaylist_title(String playlist_title) {
        this.playlist_title = playlist_title;
    }

    public String getPlaylist_created_date() {
        return playlist_created_date;
    }

    public void setPlaylist_created_date(String playlist_created_date) {
        this.playlist_created_date = playlist_created_date;
    }

    public String getPlaylist_category() {
        return playlist_category;
    }

    public void setPlaylist_category(String playlist_category) {
        this.playlist_category = playlist_category;
    }

    public String getPlaylist_created_by() {
        return Playlist_created_by;
    }

    public void setPlaylist_created_by(String playlist_created_by) {
        Playlist_created_by = playlist_created_by;
    }

    public String getPlaylist_recommended_by() {
        return Playlist_recommended_by;
    }

    public void setPlaylist_recommended_by(String playlist_recommended_by) {
        Playlist_recommended_by = playlist_recommended_by;
    }

    public String getPlaylist_thumbnail() {
        return playlist_thumbnail;
    }

    public void setPlaylist_thumbnail(String playlist_thumbnail) {
        this.playlist_thumbnail = playlist_thumbnail;
    }
}

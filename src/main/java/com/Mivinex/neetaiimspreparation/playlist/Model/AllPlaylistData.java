/*
 * Describes one group of playlists: a title, subtitle, icon and category id, plus the
 * PlaylistModel entries in that group, each field with a plain getter and setter. Every field type
 * is Serializable, so a whole group can be serialized in one piece.
 */
package com.Mivinex.neetaiimspreparation.playlist.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class AllPlaylistData implements Serializable {
    private String playlist_title;
    private String playlist_subtitle;
    private String playlist_icon;
    private String playlist_category_id;


    /**
     * Null until set; the getter hands back this same list, so changes made through it change the
     * group.
     */
    private ArrayList<PlaylistModel> playlist_data;

    public String getPlaylist_title() {
        return playlist_title;
    }

    public void setPlaylist_title(String playlist_title) {
        this.playlist_title = playlist_title;
    }

    public String getPlaylist_subtitle() {
        return playlist_subtitle;
    }

    public void setPlaylist_subtitle(String playlist_subtitle) {
        this.playlist_subtitle = playlist_subtitle;
    }

    public String getPlaylist_icon() {
        return playlist_icon;
    }

    public void setPlaylist_icon(String playlist_icon) {
        this.playlist_icon = playlist_icon;
    }

    public String getPlaylist_category_id() {
        return playlist_category_id;
    }

    public void setPlaylist_category_id(String playlist_category_id) {
        this.playlist_category_id = playlist_category_id;
    }

    public ArrayList<PlaylistModel> getPlaylist_data() {
        return playlist_data;
    }

    public void setPlaylist_data(ArrayList<PlaylistModel> playlist_data) {
        this.playlist_data = playlist_data;
    }

}

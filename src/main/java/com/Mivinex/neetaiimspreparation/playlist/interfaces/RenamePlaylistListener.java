/*
 * Single-method callback interface that receives a playlist name and its id.
 */
package com.Mivinex.neetaiimspreparation.playlist.interfaces;

public interface RenamePlaylistListener {
    void itemListener(String playlistName, String playlistId);
}

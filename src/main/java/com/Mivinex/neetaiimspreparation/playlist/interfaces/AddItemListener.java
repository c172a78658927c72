/*
 * Callback interface that reports a success flag and maps of added and removed playlists.
 */
package com.Mivinex.neetaiimspreparation.playlist.interfaces;

import java.util.HashMap;

public interface AddItemListener {
    void itemListener(boolean  isSuccess, HashMap<String,String>  added_playlists_list , HashMap<String,String>  removed_playlists_list);
}

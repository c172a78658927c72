/*
 * Callback that reports which save requests ran, the watch-later result, and maps of added and
 * removed playlists.
 */
package com.Mivinex.neetaiimspreparation.playlist.interfaces;

import java.util.HashMap;

public interface AddPlaylistItemListener {
    void itemListener(boolean  isWatchlistCalled , boolean  watchlistStatus ,boolean  isPlaylistCalled ,  HashMap<String,String> addedPlaylists ,  HashMap<String,String> removedPlaylists );
}

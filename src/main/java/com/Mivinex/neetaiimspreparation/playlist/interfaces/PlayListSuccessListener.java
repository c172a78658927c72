/*
 * Callback that delivers a PlaylistModel list; getUserPlaylist below treats null or empty as
 * nothing to show.
 */
package com.Mivinex.neetaiimspreparation.playlist.interfaces;

import com.Mivinex.neetaiimspreparation.playlist.Model.PlaylistModel;

import java.util.ArrayList;

public interface PlayListSuccessListener {

    void allPlaylistData(ArrayList<PlaylistModel> mPlayListModel);
}

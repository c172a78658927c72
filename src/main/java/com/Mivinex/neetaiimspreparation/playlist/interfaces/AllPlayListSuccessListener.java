/*
 * Callback interface that hands over a list of AllPlaylistData records.
 */
package com.Mivinex.neetaiimspreparation.playlist.interfaces;

import com.Mivinex.neetaiimspreparation.playlist.Model.AllPlaylistData;

import java.util.ArrayList;

public interface AllPlayListSuccessListener {

    void allPlaylistData(ArrayList<AllPlaylistData> mAllplaylist);
}

/*
 * Callback that receives one boolean, which the save sheet forwards as watch-later status.
 */
package com.Mivinex.neetaiimspreparation.playlist.interfaces;

public interface WatchListItemListener {
    void itemListener(boolean isAddWatchList);
}

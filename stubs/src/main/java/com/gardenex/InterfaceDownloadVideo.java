// Stand-in for the com.gardenex download module (video/PDF download, storage paths, file protection),
// which is no public library. Downloads are stored as received; "decrypting" makes the playable copy
// the players open and delete.
package com.gardenex;

/** Hears how a download goes; the flag says whether the file is the PDF. Called from the download thread. */
public interface InterfaceDownloadVideo {

    void setVideoPercentage(double percentage, boolean isPdf);

    void videoDownloaded(boolean isPdf);

    void exception(Exception e, boolean isPdf);
}

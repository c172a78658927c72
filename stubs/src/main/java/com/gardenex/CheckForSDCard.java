// Stand-in for the com.gardenex download module (video/PDF download, storage paths, file protection),
// which is no public library. Downloads are stored as received; "decrypting" makes the playable copy
// the players open and delete.
package com.gardenex;

import android.os.Environment;

import java.io.File;

/**
 * Where downloads live: one folder per video under the app's folder on external storage. The
 * folder holds the stored downloads (video.dat, notes.dat) and, while a player uses them, the
 * playable copies named after the title (.mp4, .pdf).
 */
public class CheckForSDCard {

    static final String STORED_VIDEO = "video.dat";
    static final String STORED_PDF = "notes.dat";

    public boolean isSDCardPresent() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    static File folder(String packageName, String videoId) {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/files/downloads/" + videoId);
    }

    private static String safe(String title) {
        String name = title == null ? "" : title.replaceAll("[^A-Za-z0-9._-]", "_");
        return name.isEmpty() ? "file" : name;
    }

    /** With encrypted true, whether the download is stored; else whether the playable copy is there. */
    public boolean doesVideoExists(String videoId, String packageName, String title, boolean encrypted) {
        File folder = folder(packageName, videoId);
        return (encrypted ? new File(folder, STORED_VIDEO) : new File(folder, safe(title) + ".mp4")).exists();
    }

    /** The playable copy of the video. */
    public File videoUri(String videoId, String packageName, String title) {
        return new File(folder(packageName, videoId), safe(title) + ".mp4");
    }

    /** The playable copy of the video's PDF. */
    public String filePathWithNamePdfString(String packageName, String videoId, String title) {
        return new File(folder(packageName, videoId), safe(title) + ".pdf").getPath();
    }

    /** The video's folder (folder true), or its stored download. */
    public String filePathWithNameString(String packageName, String videoId, String title, boolean folder) {
        File dir = folder(packageName, videoId);
        return (folder ? dir : new File(dir, STORED_VIDEO)).getPath();
    }

    /** Whether the video's PDF was downloaded. */
    public boolean filePdfExists(String packageName, String videoId, String title) {
        return new File(folder(packageName, videoId), STORED_PDF).exists();
    }

    /** Deletes a folder with everything in it (or a single file); true when it is gone. */
    public boolean deleteFileDir(String path) {
        return delete(new File(path));
    }

    public boolean deleteFile(String path) {
        return new File(path).delete();
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }
}

// Stand-in for the com.gardenex download module (video/PDF download, storage paths, file protection),
// which is no public library. Downloads are stored as received; "decrypting" makes the playable copy
// the players open and delete.
package com.gardenex;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a video (or, with isPdf, its PDF) into the video's folder, telling the listener the
 * percentage done, then that it finished, or the error. The file appears only when complete.
 */
public class VideoDownloadTask extends AsyncTask<Void, Void, Void> {

    private final String url;
    private final String videoId;
    private final String packageName;
    private final InterfaceDownloadVideo listener;
    private final boolean isPdf;

    public VideoDownloadTask(Context context, String url, String title, String videoId, String packageName,
                             InterfaceDownloadVideo listener, boolean isPdf, String apiKey, String salt) {
        this.url = url;
        this.videoId = videoId;
        this.packageName = packageName;
        this.listener = listener;
        this.isPdf = isPdf;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        File folder = CheckForSDCard.folder(packageName, videoId);
        File target = new File(folder, isPdf ? CheckForSDCard.STORED_PDF : CheckForSDCard.STORED_VIDEO);
        File partial = new File(folder, target.getName() + ".part");
        try {
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(30_000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        listener.setVideoPercentage(done * 100.0 / total, isPdf);
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (!partial.renameTo(target)) {
                throw new IOException("cannot store " + target);
            }
            listener.setVideoPercentage(100.0, isPdf);
            listener.videoDownloaded(isPdf);
        } catch (Exception e) {
            partial.delete();
            listener.exception(e, isPdf);
        }
        return null;
    }
}

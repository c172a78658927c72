/*
 * Runs as a three-step AsyncTask. onPreExecute may show a loader. doInBackground streams the URL
 * into the file and returns null on success or an error text. onPostExecute turns that result into
 * a toast and, for type 0, an open call. fileName and filelocalpath are written on the background
 * thread and read afterwards in onPostExecute.
 */
package com.Mivinex.neetaiimspreparation.homework;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one homework attachment into Downloads/TestPrep, named by the part after "~" (else the
 * last path segment), where HomeworkDetailAdapter looks for it. With showProgress a loader is shown
 * and the outcome is told in a toast; downloadType 0 (a single attachment tapped) opens the file
 * once it is there, 1 (one of "download all") only stores it.
 */
public class DownloadHomeworkFile extends AsyncTask<String, Integer, String> {

    private Context context;
    private boolean showProgress;
    private int downloadType;
    private Dialog dialog;
    private String filelocalpath = "";
    private String fileName = "";

    public DownloadHomeworkFile(Context context, boolean showProgress, int downloadType) {
        this.context = context;
        this.showProgress = showProgress;
        this.downloadType = downloadType;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showProgress && context != null) dialog = UtilCommon.showProgressLoader(context);
    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            String name = sUrl[0].contains("~") ? sUrl[0].split("~")[1] : sUrl[0];
            String[] parts = name.split("/");
            fileName = parts[parts.length - 1];
            connection = (HttpURLConnection) new URL(sUrl[0]).openConnection();
            connection.connect();
            // Any status other than 200 ends here with text such as "HTTP 404", which
            // onPostExecute treats as failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "HTTP " + connection.getResponseCode();
            }
            input = connection.getInputStream();
            // Public Downloads/TestPrep; if mkdirs fails, the FileOutputStream below throws and
            // the catch returns the exception text.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/TestPrep");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            filelocalpath = folder + File.separator + fileName;
            output = new FileOutputStream(filelocalpath);
            byte[] data = new byte[4096];
            int count;
            while ((count = input.read(data)) != -1) {
                // Checked per 4096-byte chunk; after a cancel, AsyncTask calls onCancelled instead
                // of onPostExecute, so no toast or open follows.
                if (isCancelled()) {
                    return null;
                }
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            return e.toString();
        } finally {
            // Output is closed before input; an IOException while closing is only printed and does
            // not change the result.
            try {
                if (output != null) output.close();
                if (input != null) input.close();
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }
            if (connection != null) connection.disconnect();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (dialog != null) UtilCommon.hideProgressLoader(dialog);
        // Any non-null result, whether an HTTP status or exception text, counts as failure;
        // without showProgress the failure is silent.
        if (result != null) {
            if (showProgress) Toast.makeText(context, LanguageConstants.download_errer, Toast.LENGTH_LONG).show();
            return;
        }
        if (showProgress) Toast.makeText(context, LanguageConstants.file_downloaded, Toast.LENGTH_SHORT).show();
        if (downloadType == 0) {
            try {
                new UtilCommon().openDownlodedFile(context, filelocalpath, fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

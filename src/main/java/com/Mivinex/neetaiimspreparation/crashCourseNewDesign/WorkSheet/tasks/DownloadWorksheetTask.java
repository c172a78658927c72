/*
 * Downloads one worksheet file from a URL into an app-private folder on a background thread, then
 * updates the worksheet screen to suit the file's type. onPreExecute takes a partial wake lock and
 * shows a progress loader. doInBackground streams the response to disk and records the saved path
 * in filelocalpath. onPostExecute releases the lock, hides the loader and, when openapp is true,
 * sets the icon, labels and visibility from the path's extension, then hands the path to the
 * GetDownloadedPath callback. The path is read only after doInBackground has set it, because
 * AsyncTask runs these callbacks in that order.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.GetDownloadedPath;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.activities.WorksheetDownloadActivity;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Takes URL strings as input and publishes no progress of its own; the result is null on success
 * or the exception text on failure.
 */
public class DownloadWorksheetTask extends AsyncTask<String, Integer, String> {
  private Context context;
  private Dialog dialog;
  private Boolean openapp;
  private PowerManager.WakeLock mWakeLock;
  private WorksheetDownloadActivity worksheetDownloadActivity;
  private GetDownloadedPath getDownloadedPath;
  /**
   * Absolute path of the saved file, written on the worker thread in doInBackground and read later
   * on the main thread by onPostExecute and showWorksheetImage; it stays empty if the download
   * fails before the path is built.
   */
  private String filelocalpath = "";

  public DownloadWorksheetTask(Context context, Boolean openapp, WorksheetDownloadActivity worksheetDownloadActivity, GetDownloadedPath getDownloadedPath) {
    this.context = context;
    this.openapp = openapp;
    this.worksheetDownloadActivity = worksheetDownloadActivity;
    this.getDownloadedPath = getDownloadedPath;
  }

  @Override
  protected String doInBackground(String... sUrl) {
    InputStream input = null;
    HttpURLConnection connection = null;
    try {
      // Only the first URL is used, and the file name is the last segment after splitting on "/",
      // so "a/b/ws1.pdf" gives "ws1.pdf"; because split drops trailing empty strings, a URL ending
      // in "/" yields the segment before that slash.
      String strURL = sUrl[0];
      String[] stringArr = strURL.split("/");
      long fileSize = stringArr.length;
      String fileName = stringArr[(int) (fileSize - 1)];
      URL url = new URL(strURL);
      connection = (HttpURLConnection) url.openConnection();
      connection.connect();

      connection.getPermission();

      connection.getContentLength();
      // download the file
      input = connection.getInputStream();
      // Keeps the server's file name so that the extension checks in onPostExecute can work on the
      // saved path.
      filelocalpath = context.getDir("SchoolErp", Context.MODE_PRIVATE) + "/" + fileName;
      File file = new File(filelocalpath);
      // Deleting any existing file first means that downloading the same name again replaces the
      // old copy.
      if (file.exists()) {
        file.delete();
      }
      file.createNewFile();
      FileOutputStream f = new FileOutputStream(file);
      InputStream in = connection.getInputStream();
      byte[] buffer = new byte[1024];
      int len1 = 0;
      // Copies 1 KB at a time until read returns -1 at the end of the stream.
      while ((len1 = in.read(buffer)) != -1) {
        f.write(buffer, 0, len1);
      }
      f.close();
      in.close();
    } catch (Exception e) {
      // Any failure, such as a bad URL, an HTTP error or an I/O error, returns the exception text,
      // and onPostExecute treats any non-null result as failure.
      return e.toString();
    } finally {
      // Runs on both success and failure so the stream and the connection are released either way.
      try {
        if (input != null)
          input.close();
      } catch (IOException ignored) {
      }
      if (connection != null)
        connection.disconnect();
    }
    return null;
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    // The partial wake lock keeps the CPU running so the download can continue with the screen
    // off; onPostExecute releases it.
    mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
    // The timeout is 1 * 60 * 10000 = 600000 ms, which is ten minutes, after which the system
    // drops the lock even if the task is still running.
    mWakeLock.acquire(1 * 60 * 10000);
    try {
      if (context != null) {
        dialog = UtilCommon.showProgressLoader(context);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onProgressUpdate(Integer... progress) {
    super.onProgressUpdate(progress);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @Override
  protected void onPostExecute(String result) {
    // Lock and loader are cleared before any other step, so both end whatever the outcome.
    mWakeLock.release();
    if (dialog != null) {
      UtilCommon.hideProgressLoader(dialog);
    }
    // A failed download shows a toast, but the openapp branch below still runs with whatever
    // filelocalpath holds.
    if (result != null)
      Toast.makeText(context, LanguageConstants.download_errer, Toast.LENGTH_LONG).show();
    if (openapp) {
      try {
        File file = new File(filelocalpath);
        // The type is found by a substring match anywhere in the full path, checked in the order
        // Word, PDF, PowerPoint, image, and the first match wins; "notes.docx" already matches
        // ".doc".
        if (file.toString().contains(".doc") || file.toString().contains(".docx")) {
          if (worksheetDownloadActivity != null) {
            worksheetDownloadActivity.im_file_type_icon.setImageResource(R.drawable.ic_thumbnail_word);
            worksheetDownloadActivity.tv_viewmore.setVisibility(View.VISIBLE);
            worksheetDownloadActivity.iv_homework.setVisibility(View.GONE);
            worksheetDownloadActivity.linear_document.setVisibility(View.VISIBLE);
            worksheetDownloadActivity.tv_viewmore.setText("View Document");
            worksheetDownloadActivity.tx_file_type.setText("Click View Document Button to see the document");
          }
        } else if (file.toString().contains(".pdf")) {
          if (worksheetDownloadActivity != null) {
            worksheetDownloadActivity.im_file_type_icon.setImageResource(R.drawable.pdf_icon_hw);
            worksheetDownloadActivity.tv_viewmore.setVisibility(View.VISIBLE);
            worksheetDownloadActivity.iv_homework.setVisibility(View.GONE);
            worksheetDownloadActivity.linear_document.setVisibility(View.VISIBLE);
            worksheetDownloadActivity.tv_viewmore.setText("View Pdf");
            worksheetDownloadActivity.tx_file_type.setText("Click View Pdf Button to see the pdf");
          }
        } else if (file.toString().contains(".ppt") || file.toString().contains(".pptx")) {
          if (worksheetDownloadActivity != null) {
            worksheetDownloadActivity.im_file_type_icon.setImageResource(R.drawable.ic_thumbnail_ppt);
            worksheetDownloadActivity.iv_homework.setVisibility(View.GONE);
            worksheetDownloadActivity.tv_viewmore.setVisibility(View.VISIBLE);
            worksheetDownloadActivity.linear_document.setVisibility(View.VISIBLE);
            worksheetDownloadActivity.tv_viewmore.setText("View Document");
            worksheetDownloadActivity.tx_file_type.setText("Click View Document Button to see the document");
          }
        } else if (file.toString().contains(".jpg") || file.toString().contains(".JPG") || file.toString().contains(".jpeg") ||
                file.toString().contains(".png") || file.toString().contains(".PNG")) {

          // For images, the document panel and the image view are hidden first; showWorksheetImage
          // makes the view visible again only after a bitmap is decoded.
          if (worksheetDownloadActivity != null) {
            worksheetDownloadActivity.linear_document.setVisibility(View.GONE);
            worksheetDownloadActivity.iv_homework.setVisibility(View.GONE);
            showWorksheetImage();
          }
        } else {
          // An unsupported type only gets a toast, and its path is still passed on below.
          Toast.makeText(context, LanguageConstants.unsupprted_file_error, Toast.LENGTH_SHORT).show();
        }
        // Reports the saved path for every type, including unsupported ones, provided nothing
        // above threw.
        getDownloadedPath.getdownloadpath(filelocalpath);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void showWorksheetImage() {
    try {
      File file = new File(filelocalpath);
      if (file.exists()) {
        // The context must be an Activity, because the display size comes from its window manager;
        // a failed cast is caught below.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The target size is the screen minus 50 px in each dimension, so a 1080x1920 display asks
        // decodeSampledBitmapFromFile for 1030x1870.
        int upperPadding = 50;
        int deviceWidth = size.x - upperPadding;
        int deviceHeight = size.y - upperPadding;
        Bitmap finalBitmap = UtilCommon.decodeSampledBitmapFromFile(file.getAbsolutePath(), deviceWidth, deviceHeight);
        if (worksheetDownloadActivity != null) {
          worksheetDownloadActivity.iv_homework.setVisibility(View.VISIBLE);
          worksheetDownloadActivity.iv_homework.setImageBitmap(finalBitmap);
        }
      }
    } catch (OutOfMemoryError | Exception e) {
      // OutOfMemoryError is caught as well, so a large image only logs a message; if the decode
      // fails, the image view stays hidden.
      Log.e("EM", e.getMessage());
    }
  }
}

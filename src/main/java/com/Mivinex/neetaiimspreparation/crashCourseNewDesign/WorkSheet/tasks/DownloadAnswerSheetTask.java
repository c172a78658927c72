/*
 * Downloads one answer-sheet file over HTTP into the public Downloads folder, then sets up the
 * answer-sheet screen for its type. onPreExecute takes a partial wake lock and shows a loader.
 * doInBackground streams the first URL argument to disk. onPostExecute releases the lock, hides
 * the loader, picks a document or image view by the path's extension and passes the path to the
 * GetDownloadedPath callback. The field filelocalpath is written on the background thread and read
 * afterwards on the UI thread, which is how the saved location reaches the display code.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.ShowAnswerSheetActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.GetDownloadedPath;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadAnswerSheetTask extends AsyncTask<String, Integer, String> {

    private Context context;
    private ShowAnswerSheetActivity answerSheetActivity;
    private PowerManager.WakeLock mWakeLock;
    private Dialog dialog;
    private GetDownloadedPath getDownloadedPath;
    /**
     * Set in doInBackground before any bytes are written, and read by onPostExecute and
     * showWorksheetImage; it keeps its initial value if the download fails before the destination
     * is chosen.
     */
    private String filelocalpath="";

    public DownloadAnswerSheetTask(Context context,ShowAnswerSheetActivity showAnswerSheetActivity,GetDownloadedPath getDownloadedPath) {
        this.context = context;
        this.answerSheetActivity  = showAnswerSheetActivity ;
        this.getDownloadedPath  = getDownloadedPath ;
    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        String fileName ="";
        try {
            // the file is saved under the last segment of the URL
            String[] tempUrl=sUrl[0].split("/");
            fileName =tempUrl[tempUrl.length-1];
            URL url = new URL(sUrl[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // might be -1: server did not report the length
            connection.getPermission();
            // Used below only as a divisor behind a positive check, so an unknown length just
            // means no progress is published.
            int fileLength = connection.getContentLength();

            // download the file
            input = connection.getInputStream();

            String fileLocalPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/SchoolErp";

            File folder = new File(fileLocalPath);
            // mkdir creates only the last level and its result is not checked; a failure shows up
            // later as an exception when the output stream opens.
            if(!folder.exists()){
                folder.mkdir();
            }
            filelocalpath = fileLocalPath+File.separator+fileName;
            File destinationFile = new File(filelocalpath);

            if(!destinationFile.exists() && !destinationFile.isFile())
                destinationFile.createNewFile();
            // Opening the stream truncates any existing file of the same name, so a repeated
            // download overwrites it rather than appending.
            output = new FileOutputStream(destinationFile);

            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // stop if the task was cancelled
                if (isCancelled()) {
                    input.close();
                    // Returning null on cancel still runs the finally block; AsyncTask then calls
                    // onCancelled instead of onPostExecute.
                    return null;
                }
                // total is a long, so total * 100 cannot overflow; 8192 bytes of 16384 publishes
                // 50.
                total += count;

                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    publishProgress((int) (total * 100 / fileLength));

                output.write(data, 0, count);

            }


        } catch (Exception e) {
            // Any failure becomes a non-null result, which onPostExecute turns into the error
            // toast.
            return e.toString();
        } finally {
            // Output closes before input; an IOException while closing is only printed and does
            // not change the returned value.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }

            if (connection != null)
                connection.disconnect();
        }
        return null;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // keep the CPU awake during the download
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                getClass().getName());
        mWakeLock.acquire(10*60*1000L /*10 minutes*/);
        if(context!=null)dialog= UtilCommon.showProgressLoader(context);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // Only forwards to the superclass, so this task never displays the published percentages.
        super.onProgressUpdate(progress);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onPostExecute(String result) {
        mWakeLock.release();
        if(dialog!=null){UtilCommon.hideProgressLoader(dialog);}
        // An error only adds a toast; the type checks and the callback below still run with the
        // recorded path.
        if (result != null){
            Toast.makeText(context,LanguageConstants.download_errer, Toast.LENGTH_LONG).show();
        }
        try {
            File file = new File(filelocalpath);
            // Matches substrings anywhere in the full path, not just at the end, and the order of
            // the branches decides ties: "report.docx" enters this branch through ".doc", and
            // ".pptx" likewise matches ".ppt" below.
            if(file.toString().contains(".doc") || file.toString().contains(".docx")) {
                if(answerSheetActivity!=null){
                    answerSheetActivity.im_file_type_icon.setImageResource(R.drawable.ic_thumbnail_word);
                    answerSheetActivity.tv_viewmore.setVisibility(View.VISIBLE);
                    answerSheetActivity.iv_homework.setVisibility(View.GONE);
                    answerSheetActivity.linear_document.setVisibility(View.VISIBLE);
                    answerSheetActivity.tv_viewmore.setText("View Document");
                    answerSheetActivity.tx_file_type.setText("Click View Document Button to see the document");
                }
            }
            else if(file.toString().contains(".pdf")) {
                if(answerSheetActivity!=null){
                    answerSheetActivity.im_file_type_icon.setImageResource(R.drawable.pdf_icon_hw);
                    answerSheetActivity.tv_viewmore.setVisibility(View.VISIBLE);
                    answerSheetActivity.iv_homework.setVisibility(View.GONE);
                    answerSheetActivity.linear_document.setVisibility(View.VISIBLE);
                    answerSheetActivity.tv_viewmore.setText("View Pdf");
                    answerSheetActivity.tx_file_type.setText("Click View Pdf Button to see the pdf");
                }
            }
            else if(file.toString().contains(".ppt")|| file.toString().contains(".pptx")) {
                if(answerSheetActivity!=null){
                    answerSheetActivity.im_file_type_icon.setImageResource(R.drawable.ic_thumbnail_ppt);
                    answerSheetActivity.iv_homework.setVisibility(View.GONE);
                    answerSheetActivity.tv_viewmore.setVisibility(View.VISIBLE);
                    answerSheetActivity.linear_document.setVisibility(View.VISIBLE);
                    answerSheetActivity.tv_viewmore.setText("View Document");
                    answerSheetActivity.tx_file_type.setText("Click View Document Button to see the document");
                }
            }
            else if(file.toString().contains(".jpg") || file.toString().contains(".JPG") ||
                    file.toString().contains(".jpeg") || file.toString().contains(".png") ||
                    file.toString().contains(".PNG")) {
                // Only the listed spellings count as images, so a name ending in ".JPEG" or ".Png"
                // falls through to the unsupported toast.
                if(answerSheetActivity!=null){
                    answerSheetActivity.linear_document.setVisibility(View.GONE);
                    answerSheetActivity.iv_homework.setVisibility(View.GONE);
                    // Hides the image view first; showWorksheetImage makes it visible again only
                    // once the file exists and has been decoded.
                    showWorksheetImage();
                }
            }
            else {
                Toast.makeText(context, LanguageConstants.unsupprted_file_error, Toast.LENGTH_SHORT).show();
            }
            // Reached in every branch, including the unsupported one, so the callback receives the
            // path unless an exception is thrown above.
            getDownloadedPath.getdownloadpath(filelocalpath);

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }



    private void showWorksheetImage() {
        Display sceen_size;
        int max_width, max_height;
        Point point;
        Bitmap bitmap;
        try {
            File file = new File(filelocalpath);
            if (file.exists()) {
                // Needs context to be an Activity; any other context throws ClassCastException,
                // which the catch below logs, leaving the image hidden.
                sceen_size = ((Activity)context).getWindowManager().getDefaultDisplay();
                point = new Point();
                sceen_size.getSize(point);  ///measure the size of screen

                // Leaves a 50-pixel margin on each axis: a 1080 by 1920 screen gives bounds of
                // 1030 by 1870 for the sampled decode.
                max_width = point.x - 50;
                max_height = point.y - 50;

                bitmap = UtilCommon.decodeSampledBitmapFromFile(file.getAbsolutePath(), max_width, max_height);

                if(answerSheetActivity!=null){
                    answerSheetActivity.iv_homework.setVisibility(View.VISIBLE);
                    answerSheetActivity.iv_homework.setImageBitmap(bitmap);
                }
            }
        } catch (OutOfMemoryError | Exception ex) {
            Log.e("EM", ex.getMessage());
        }
    }
}

/*
 * Runs as a WorkManager worker that unpacks video, subject, faculty and language details from its
 * input Data and passes them to PlaylistVideoDownload. doWork reads each value by a fixed key, so
 * the code that enqueues this work must supply the same keys.
 */
package com.Mivinex.neetaiimspreparation.playlist.services;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.Mivinex.neetaiimspreparation.playlist.Task.PlaylistVideoDownload;

public class DownloadplayList extends Worker {
    private static final String TAG = "DownloadplayList";

    private Context context;

    public DownloadplayList(@NonNull Context c, @NonNull WorkerParameters w) {
        super(c, w);
        this.context = c;
    }
    @NonNull
    @Override
    public Result doWork() {
        Log.d(TAG, "onHandleWork");
        Data inputData = getInputData();
        // Missing string keys come back as null and missing int keys as 0. These values are passed
        // on without any check.
        String subjectId = inputData.getString("subject_id");
        String subjectName = inputData.getString("subject_name");
        String facultyId = inputData.getString("faculty_id");
        String facultyName = inputData.getString("faculty_name");
        String videoPath = inputData.getString("video_path");
        int videoId = inputData.getInt("video_id", 0);
        String videoRating = inputData.getString("video_rating");
        String pdfPath = inputData.getString("pdf_path");
        String titleName = inputData.getString("title_name");
        int videoType = inputData.getInt("video_type", 0);
        String masterVideoId = inputData.getString("master_video_id");
        String languageId = inputData.getString("language_id");
        String languageName = inputData.getString("language_name");
       new PlaylistVideoDownload(context,subjectId,subjectName,facultyId,facultyName,videoPath,videoId,videoRating,pdfPath,titleName,videoType,masterVideoId,languageId,languageName);
        // Success is reported once the PlaylistVideoDownload constructor returns; nothing from
        // that object decides the result.
        return Result.success();
    }
}

/*
 * Starts a background download of one video with progress shown in a system notification, then
 * records the finished download in the local database and, if a PDF path was given, downloads that
 * PDF too. The constructor stores its arguments, reads the course id and preferences, and calls
 * downloadvideo only when FilePermission reports write-storage permission. The notification
 * builder and manager are fields shared with the anonymous callback. The callback updates, cancels
 * or turns into a failure notice the same notification id, which is the video id. After the video
 * completes, saveVideoDownload runs and then download_pdf, so the PDF task starts only after the
 * video task.
 */
package com.Mivinex.neetaiimspreparation.playlist.Task;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.recordedLecture.Adapter.AsyncTaskGetFacultyDetailTopicVideo;
import com.Mivinex.neetaiimspreparation.utility.FilePermission;
import com.gardenex.InterfaceDownloadVideo;
import com.gardenex.VideoDownloadTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PlaylistVideoDownload {
    private DbManager dbhlpr;
    private Context context;
    private String subjectName, getFacultyId, getFacultyName, videoUrl, videoRating, pdf_path,
            downloadVideoName, courseTypeId, downloadSubjectId;
    private NotificationManagerCompat notificationManagerCompat;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * tmpPercentage is the highest whole percentage shown so far; it starts at 0 and is only ever
     * raised by the progress callback.
     */
    private int tmpPercentage, downloadVideoId;
    private SharedPreferences pref;
    private boolean isPremiumVideo;
    private String modelTopicVideomaster_id, modelTopicVideolangauge, modelTopicVideolangauge_id;

    public PlaylistVideoDownload(Context context, String downloadSubjectId, String subjectName, String getFacultyId,
                                 String getFacultyName, String videoUrl, int downloadVideoId, String videoRating, String pdf_path,
                                 String downloadVideoName, int video_Type, String modelTopicVideomaster_id, String modelTopicVideolangauge_id,
                                 String modelTopicVideolangauge) {
        super();
        this.context = context;
        this.downloadSubjectId = downloadSubjectId;
        this.subjectName = subjectName;
        dbhlpr = new DbManager(context);
        this.getFacultyId = getFacultyId;
        this.getFacultyName = getFacultyName;
        this.videoUrl = videoUrl;
        this.downloadVideoId = downloadVideoId;
        this.videoRating = videoRating;
        this.pdf_path = pdf_path;
        this.downloadVideoName = downloadVideoName;
        this.courseTypeId = String.valueOf(SharedPrefrences.getUserCourseID(context));
        this.pref = SharedPrefrences.getPreferences(context);
        // Only video_Type 2 marks the video as premium; any other value stores false.
        this.isPremiumVideo = video_Type == 2;

        // A null or empty master id falls back to the numeric video id, so downloadVideoId 417
        // with an empty master id stores "417".
        if (modelTopicVideomaster_id != null && !modelTopicVideomaster_id.isEmpty()) {
            this.modelTopicVideomaster_id = modelTopicVideomaster_id;
        } else {
            this.modelTopicVideomaster_id = String.valueOf(downloadVideoId);
        }

        this.modelTopicVideolangauge_id = modelTopicVideolangauge_id;
        this.modelTopicVideolangauge = modelTopicVideolangauge;
        // Without write-storage permission nothing is downloaded or shown, and this object does no
        // further work.
        if (FilePermission.checkPermissionWriteStorage(context)) {
            downloadvideo();
        }
    }

    private void downloadvideo() {
        notificationManagerCompat = NotificationManagerCompat.from(context);
        Intent notificationIntent = new Intent();
        // The video id serves as the PendingIntent request code and as the notification id, so
        // each video gets its own notification slot, and a second download of the same id reuses
        // it.
        final int NOTIFY_ID = downloadVideoId;

        // The Intent names no action or component.
        PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFY_ID, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // ============ building notification ================
        notificationBuilder = createNotificationBuilder();
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setTicker("Start downloading from the server");
        notificationBuilder.setOngoing(true);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        String title = downloadVideoName;
        // Names over 30 characters are cut: a 45-character name shows its first 30 characters plus
        // "...", 33 characters in all.
        if (downloadVideoName.length() > 30) {
            title = downloadVideoName.substring(0,
                    30) + "...";
        }
        notificationBuilder.setContentTitle(title);
        String content = 0 + "%";
        notificationBuilder.setContentText(content);
        notificationBuilder.setProgress(100, 0, false);
        // Both branches replace the stat_sys_download icon set above with the launcher icon;
        // Lollipop and later also get the orange accent colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_medical); // icon notification
            notificationBuilder.setColor(context.getResources().getColor(R.color.orange_dark)); // color background
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_medical);
        }

        // Posts the 0% notification before the task is started, so it is visible from the first
        // callback on.
        notificationManagerCompat.notify(downloadVideoId, notificationBuilder.build());

        VideoDownloadTask downloadTask = new VideoDownloadTask(context, videoUrl, downloadVideoName, String.valueOf(downloadVideoId), context.getPackageName(), new InterfaceDownloadVideo() {
            @Override
            public void setVideoPercentage(double updatePercent, boolean isPDF) {
                // The cast truncates, so 42.9 becomes 42.
                int percntge = (int) updatePercent;
                // A negative percentage from the task, or a negative tmpPercentage, takes the else
                // branch, which shows 0% again without changing tmpPercentage.
                if (percntge >= 0 && tmpPercentage >= 0) {
                    // Only a strictly higher whole percentage reposts the notification, which
                    // limits notify calls: 42.3 and then 42.8 both cast to 42, so the second is
                    // skipped.
                    if (percntge > tmpPercentage) {
                        String content = percntge + "%";
                        notificationBuilder.setContentText(content);
                        notificationBuilder.setProgress(100, percntge, false);
                        notificationManagerCompat.notify(downloadVideoId, notificationBuilder.build());
                        tmpPercentage = percntge;
                        Log.e("VIDEO_DOWNNLOAD_per", percntge + "");
                    }
                } else {
                    Log.e("VIDEO_DOWNNLOAD_com", "COMPLETE");
                    String content = 0 + "%";
                    notificationBuilder.setContentText(content);
                    notificationBuilder.setProgress(100, 0, false);
                    notificationManagerCompat.notify(downloadVideoId, notificationBuilder.build());
                }
            }

            @Override
            public void videoDownloaded(boolean isPDF) {
                Log.e("EM", "PlaylistVideoDownload  isPdf " + isPDF + " downloadVideoId " + downloadVideoId);
                // The download is saved to the database before the progress notification is
                // removed and before any PDF download starts.
                saveVideoDownload();
                // The notification is removed on success rather than changed into a completion
                // notice.
                notificationManagerCompat.cancel(downloadVideoId);
                if (pdf_path != null && !pdf_path.isEmpty()) {
                    Log.e("EM", "PlaylistVideoDownload download_pdf called");
                    download_pdf();
                } else {
                    Log.e("EM", "PlaylistVideoDownload pdf pathEmpty");
                }
            }

            @Override
            public void exception(Exception e, boolean isPDF) {
                Log.e("EM", "PlaylistVideoDownload  " + e.getMessage());
                // The progress notification is reused as a failure notice. setOngoing(false) lets
                // the user dismiss it, and setProgress(0, 0, false) hides the bar.
                notificationBuilder.setContentTitle("Download fail");
                notificationBuilder.setSmallIcon(android.R.drawable.stat_notify_error);
                notificationBuilder.setOngoing(false);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setContentText("fail");
                notificationBuilder.setProgress(0, 0, false);
                notificationManagerCompat.notify(downloadVideoId, notificationBuilder.build());
            }
        }, false, PPUConstants.API_KEY_NAME, PPUConstants.SALT_NAME);
        // Runs on the shared thread pool, so it is not queued behind other AsyncTasks on the
        // serial executor.
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * On Android O and later, this registers the minimum-importance "downloader_channel" before
     * building. Below O, the channel id is passed to the builder but the platform does not use it.
     */
    private NotificationCompat.Builder createNotificationBuilder() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.app_name);

            int importance = NotificationManager.IMPORTANCE_MIN;
            String CHANNEL_ID = "downloader_channel";
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
            return new NotificationCompat.Builder(context, CHANNEL_ID);
        }
        return new NotificationCompat.Builder(context, "downloader_channel");
    }

    private void saveVideoDownload() {
        // The saved date is day-month-year in the default locale.
        String dt = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        // courseTypeId was made with String.valueOf from an int in the constructor, so parseInt
        // here always succeeds.
        dbhlpr.insertDownloadsubject(downloadSubjectId, subjectName, Integer.parseInt(this.courseTypeId));
        // The quality is stored as the fixed "sd". The user id falls back to "" when it is missing
        // from preferences.
        dbhlpr.insertVideoDetail(String.valueOf(downloadVideoId), downloadVideoName, dt, "sd", getFacultyId, getFacultyName, downloadSubjectId, subjectName,
                pref.getString(PPUConstants.USERID, ""), videoRating, isPremiumVideo, modelTopicVideomaster_id, modelTopicVideolangauge, modelTopicVideolangauge_id);
        // After saving, the faculty details for this video's faculty are fetched in the
        // background.
        new AsyncTaskGetFacultyDetailTopicVideo(getFacultyId, context, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The PDF is fetched under the same name and id as the video. It gets no notification, its
     * progress and completion callbacks do nothing, and a failure only prints the stack trace.
     */
    private void download_pdf() {
        VideoDownloadTask downloadTask = new VideoDownloadTask(context, pdf_path, downloadVideoName, String.valueOf(downloadVideoId), context.getPackageName(), new InterfaceDownloadVideo() {
            @Override
            public void videoDownloaded(boolean isPdf) {

            }

            @Override
            public void setVideoPercentage(double p1, boolean isPdf) {

            }

            @Override
            public void exception(Exception e, boolean isPdf) {
                e.printStackTrace();
            }

        }, true, PPUConstants.API_KEY_NAME, PPUConstants.SALT_NAME);
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}

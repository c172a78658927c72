/*
 * Plays a recorded lecture in an ExoPlayer view with custom controls, and around it offers
 * download of the video and its PDF, a switch between the main video and its first
 * alternate-language version, like and dislike, watch-later, playlist and report actions. onCreate
 * reads the TopicVideo model from the intent into fields and wires the views. onResume builds the
 * player through preparePlayer, which asks getRendererBuilder for an HLS or progressive source for
 * contentUri and then seeks to video_millis. A one-second java.util.Timer refreshes the seek bar
 * and time labels through the main-thread handler, while a separate CountDownTimer counts seconds
 * on screen for the rating prompt in onBackPressed. onPause stops both timers and reports the
 * watched position; the player is released in onDestroy and rebuilt when the language or the audio
 * capabilities change.
 */
package com.Mivinex.neetaiimspreparation.ExoPlayer_Main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.playlist.Task.AsynTaskWatchlistTransactions;
import com.Mivinex.neetaiimspreparation.playlist.Task.LikeVideoActionTask;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.AddPlaylistItemListener;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.LikeTransactionListener;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.WatchListItemListener;
import com.Mivinex.neetaiimspreparation.playlist.playlist_dialog.AddItemInPlaylistBottomSheet;
import com.Mivinex.neetaiimspreparation.recordedLecture.Adapter.AsyncTaskGetFacultyDetailTopicVideo;
import com.Mivinex.neetaiimspreparation.recordedLecture.Adapter.TopicVideoAdapter;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Videolanguageoption;
import com.Mivinex.neetaiimspreparation.recordedLecture.TakeTestCommon;
import com.Mivinex.neetaiimspreparation.recordedLecture.tasks.AddProgressReportTask;
import com.Mivinex.neetaiimspreparation.recordedLecture.tasks.VideoPlayedTask;
import com.Mivinex.neetaiimspreparation.utility.AccessExpirePopUp;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.CheckVideoExists;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.NotificationUtils;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.gardenex.InterfaceDownloadVideo;
import com.gardenex.VideoDownloadTask;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

/**
 * The activity is its own click, touch, audio-capabilities, player-event and like-result listener,
 * so each callback below is routed by view id or event type rather than by separate listener
 * objects.
 */
public class VideoPlayerActivity_online extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, AudioCapabilitiesReceiver.Listener, Player.EventListener, LikeTransactionListener {

    /**
     * Created while the activity is constructed on the main thread, so runnables posted from the
     * Timer's background thread run on the UI thread, where the views and the player may be
     * touched.
     */
    private final Handler handler = new Handler();
    /**
     * True when the next watch-later menu action should add the video and false when it should
     * remove it; every path that changes watchlater sets this to match it.
     */
    boolean WatchLaterTranscation;
    DbManager dbhlpr;
    ArrayList<Videolanguageoption> videolanguageoptionlist;
    TopicVideo topicDetailModel;
    String userId;
    ArrayList<TopicVideo> modelTopicVideoArrayList;
    UtilCommon utilCommon;
    private SimpleExoPlayer player;
    private SharedPreferences pref;
    private ImageView player_three_dot;
    /**
     * False until the first onResume, which only sets it; every later resume toggles the control
     * overlay instead.
     */
    private boolean play_status;
    /**
     * Last position, in milliseconds, that videoTimePassed formatted; onBackPressed converts it to
     * seconds to compare with screenTime.
     */
    private long seekbartimeinmiilisec;
    /**
     * Set by whichever touch strip fed the event to the gesture detector, and read in onDoubleTap
     * to choose between jumping back and jumping ahead.
     */
    private boolean isRewind;
    private PlayGifView iv_rewind, iv_forward;
    /**
     * Value of the tick counter at the last double tap; the timer task hides the jump icons once
     * the counter reaches this value plus one.
     */
    private long oldForwardRewindTime;
    private boolean isTablet;
    private String downloadSubjectId;
    private boolean isPremiumVideo;
    private Intent intent;
    private String videoUrl;
    private PlayerView playerView;
    private ImageView lear_pause_button;
    private RelativeLayout playerButtons;
    private TextView tvTimePassed;
    private TextView tvTimeDuration;
    private GestureDetector gestureDetector;
    // timer
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Counts ticks of the one-second UI timer; it is incremented at the end of each tick and never
     * reset, so it keeps counting across pause and resume.
     */
    private long timerValueIncremental = 0;
    private ProgressBar progressBar1;
    private SeekBar seekBarCustom;
    /**
     * Latest seek bar progress from 0 to 100, which is the percent of the video played;
     * onBackPressed needs at least 70 to offer the rating prompt.
     */
    private int seekBarValue;
    private AudioManager audioManager;
    private Uri contentUri;
    /**
     * Launch value from the content_type extra; getRendererBuilder overwrites it with 2 whenever
     * the URI names an .m3u8 playlist, which is why the language switch reads the extra again.
     */
    private int contentType;
    private int downloadVideoId;
    private int downloadVideoIsPremium;
    private String downloadVideoName;
    private ImageView iv_download, iv_download_pdf;
    private NotificationManagerCompat notificationManagerCompat;
    private NotificationCompat.Builder notificationBuilder;
    private TextView tv_download, tv_download_pdf;
    private ProgressBar pb_download, pb_download_circle, pb_download_pdf, pb_download_circle_pdf;

    private boolean clickeddownload = false;
    /**
     * Highest whole percentage already pushed to the download notification, so the notification is
     * rebuilt only when the percentage rises; it goes back to 0 on success or failure.
     */
    private int tmpPercentage = 0;
    /* for audio video options */
    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    private AudioCapabilities audioCapabilities;
    /**
     * When true, the next preparePlayer call hands a fresh media source to prepare; a newly
     * created player and every player error set it.
     */
    private boolean playerNeedsPrepare;
    // Set when an error prepares the source again, cleared once it is ready, so an error that
    // persists is retried once and not in an endless loop.
    private boolean retriedAfterError;
    /**
     * Position in milliseconds that preparePlayer seeks to; it starts from the model's last played
     * seconds and is updated by seek bar drags and by the fullscreen player's result.
     */
    private long video_millis = 0;
    /* for timer code */
    private long totalSeconds = 3000, intervalSeconds = 1;
    private CountDownTimer cdt;
    /**
     * Whole seconds the current CountDownTimer has been running, written on each tick.
     */
    long screenTime;
    /* for changing video languages */
    private int currentVideocode = 1;
    private String modelTopicVideolangauge, modelTopicVideolangauge_id, modelTopicVideomaster_id;
    /* for pdf data */
    private String pdf_path = "";
    private TextView tv_faculty_name;
    private String getFacultyName;
    private String getFacultyId;
    private ImageView img_like, img_dislike;
    private boolean already_liked = false;
    private boolean already_disliked = false;
    private String videoRating;
    /**
     * 1 means the video is in watch later; 0 and 2 are both treated as not in it when the menu
     * title is chosen.
     */
    private int watchlater;
    /**
     * Map of playlist tags for the version now playing; it is handed to the playlist bottom sheet
     * and edited in place by its callback.
     */
    private HashMap<String, String> playlistTagging;

    private String chapterId, topicId, chapterName, topicName, subjectName;
    private LinearLayout linear_pdf;
    private TextView tv_sub_topic_name, txtdownload, txtpdf;
    /**
     * Playlist id and privacy status default to "0" when the launching intent does not carry them;
     * both, with videoCategory, are forwarded to AddProgressReportTask.
     */
    private String playlist_id = "0", privacy_status = "0", videoCategory;

    /**
     * Request code matched in onRequestPermissionsResult to continue a download after the storage
     * prompt.
     */
    private final int READ_WRITE_REQUEST_CODE = 2011;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        pref = SharedPrefrences.getPreferences(this);
        userId = pref.getString(PPUConstants.USERID, "");
        // Tablets get landscape and, in portraitWork, no list of related videos; phones are locked
        // to portrait.
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isTablet = true;
        } else {
            isTablet = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // ProviderInstaller updates the security provider through Google Play services; failures
        // of that or of building the TLSv1.2 context are only printed, so the screen still opens.
        try {
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();

        } catch (KeyManagementException | NoSuchAlgorithmException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }

        intent = getIntent();
        // Read before any source is built, because getRendererBuilder chooses the source type from
        // this value; -1 is the result when the extra is missing.
        contentType = intent.getIntExtra("content_type", -1);
        // The layout must be set before findByIdAndClickTouch and portraitWork look up views;
        // findByIdAndClickTouch also creates the audio receiver that onResume registers.
        setContentView(R.layout.activity_premium_video);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        findByIdAndClickTouch();

        DemoUtil.setDefaultCookieManager();
        portraitWork();
    }

    @SuppressLint("SetTextI18n")
    private void portraitWork() {

        dbhlpr = new DbManager(VideoPlayerActivity_online.this);
        utilCommon = new UtilCommon(this);
        modelTopicVideoArrayList = new ArrayList<>();

        Intent intent = getIntent();

        // Every extra is optional except the detail model: topicDetailModel is dereferenced right
        // after this block, so the modelTopicVideoArrayList_detail extra must be present.
        if (intent != null) {

            if (intent.hasExtra("modelTopicVideoArrayList")) {
                modelTopicVideoArrayList = (ArrayList) intent.getSerializableExtra("modelTopicVideoArrayList");
            }
            if (intent.hasExtra("modelTopicVideoArrayList_detail")) {
                topicDetailModel = (TopicVideo) intent.getSerializableExtra("modelTopicVideoArrayList_detail");
            }
            if (intent.hasExtra("chapterName")) {
                chapterName = intent.getStringExtra("chapterName");
            }
            if (intent.hasExtra("chapterId")) {
                chapterId = getIntent().getStringExtra("chapterId");
            }
            if (intent.hasExtra("topicId")) {
                topicId = getIntent().getStringExtra("topicId");
            }
            if (intent.hasExtra("subjectName")) {
                subjectName = getIntent().getStringExtra("subjectName");
            }
            if (intent.hasExtra("download_video_is_premium")) {
                downloadVideoIsPremium = getIntent().getIntExtra("download_video_is_premium", 0);
            }
            if (intent.hasExtra("download_subject_id")) {
                downloadSubjectId = getIntent().getStringExtra("download_subject_id");
            }
            if (intent.hasExtra("video_category")) {
                videoCategory = getIntent().getStringExtra("video_category");
            }
            if (intent.hasExtra("current_video_playlist_id")) {
                playlist_id = getIntent().getStringExtra("current_video_playlist_id");
            }
            if (intent.hasExtra("current_video_playlist_privacy_status")) {
                privacy_status = getIntent().getStringExtra("current_video_playlist_privacy_status");
            }
            if (intent.hasExtra("from_screen_to_player")) {
                StaticUtilCommon.printLog("EM", "VideoPlayerActivity_online " +  getIntent().getStringExtra("from_screen_to_player"));
            }

        }
        StaticUtilCommon.printLog("EM", "VideoPlayerActivity_online " +  downloadVideoIsPremium);

        // isPremiumVideo is true only for the value 2; a missing extra leaves the field at 0 and
        // so false.
        isPremiumVideo = downloadVideoIsPremium == 2;
        getFacultyId = topicDetailModel.getFacultyId();
        getFacultyName = topicDetailModel.getFacultyName();

        // The trimmed path is what the download task fetches, while playback parses the untrimmed
        // path through getContentUriForDevice.
        videoUrl = topicDetailModel.getVideoPath().trim();

        // The model stores whole seconds, converted here to milliseconds for seeking: "90" becomes
        // 90,000 ms; null or empty starts at 0, and a non-numeric string makes parseLong throw.
        if (topicDetailModel.getLast_video_played_sec() != null && !topicDetailModel.getLast_video_played_sec().isEmpty()) {
            Log.d("video_milles---", topicDetailModel.getLast_video_played_sec());
            video_millis = Long.parseLong(topicDetailModel.getLast_video_played_sec());
            video_millis = video_millis*1000;
        } else {
            video_millis = 0;
        }
        Log.d("video_milles---", video_millis + "");


        // -1 selects the main video path rather than an entry of the language list.
        contentUri = getContentUriForDevice(-1);
        System.out.println("VideoPlayerActivity_online.portraitWork content Uri "+contentUri);


        if (topicDetailModel.getWatch_later() != null && !topicDetailModel.getWatch_later().isEmpty())
            watchlater = Integer.parseInt(topicDetailModel.getWatch_later());
        else watchlater = 0;
        // The field starts as a fresh empty map but is replaced by the model's own map when that
        // one is non-empty, so later in-place edits in the playlist callback also land in the
        // model.
        playlistTagging = new HashMap<>();
        if (topicDetailModel.getPlaylistTagging() != null && topicDetailModel.getPlaylistTagging().size() > 0)
            playlistTagging = topicDetailModel.getPlaylistTagging();
        downloadVideoId = topicDetailModel.getVideo_id();
        videoRating = topicDetailModel.getVideo_rating();
        pdf_path = topicDetailModel.getPdfpath();
        String t_name = topicDetailModel.getTitle();
        // Only the first two underscore-separated pieces are kept: "Cell_Biology_Part1" shows as
        // "Cell Biology", and a title without an underscore is shown as is.
        if (t_name.contains("_")) {
            String arry[] = t_name.split("_");
            topicName = arry[0] + " " + arry[1];
        } else topicName = t_name;
        // With no master id the video's own id stands in: an empty master id and video id 42 give
        // "42".
        if (topicDetailModel.getMaster_video_id() != null && !topicDetailModel.getMaster_video_id().isEmpty()) {
            modelTopicVideomaster_id = topicDetailModel.getMaster_video_id();
        } else modelTopicVideomaster_id = String.valueOf(downloadVideoId);
        modelTopicVideolangauge_id = topicDetailModel.getLanguage_id();
        modelTopicVideolangauge = topicDetailModel.getLanguage_name();
        videolanguageoptionlist = topicDetailModel.getLanguage();
        downloadVideoName = topicDetailModel.getTitle();

        TextView txtlangauge = findViewById(R.id.txtlangauge);
        TextView txt_likedcount = findViewById(R.id.txt_likedcount);
        TextView txt_dislikedcount = findViewById(R.id.txt_dislikedcount);
        txtpdf = findViewById(R.id.txtpdf);
        txtdownload = findViewById(R.id.txtdownload);
        ImageView iv_change_language = findViewById(R.id.iv_changelanguage);
        ImageView iv_download_video = findViewById(R.id.iv_download);
        iv_download = iv_download_video;
        ImageView iv_download_video_pdf = findViewById(R.id.iv_download_pdf);
        iv_download_pdf = iv_download_video_pdf;
        tv_download_pdf = findViewById(R.id.tv_download_pdf);
        pb_download_pdf = findViewById(R.id.pb_download_pdf);
        pb_download_circle_pdf = findViewById(R.id.pb_download_circle_pdf);
        pb_download = findViewById(R.id.pb_download);
        pb_download_circle = findViewById(R.id.pb_download_circle);
        tv_download = findViewById(R.id.tv_download);
        ImageView buttonFullscreen = findViewById(R.id.iv_fullscreen);
        tv_faculty_name = findViewById(R.id.tv_faculty_name);
        linear_pdf = findViewById(R.id.linear_pdf);
        tv_sub_topic_name = findViewById(R.id.tv_sub_topic_name);
        LinearLayout linear_change_language = findViewById(R.id.linear_changelanguage);
        LinearLayout linear_liked = findViewById(R.id.linear_liked);
        LinearLayout linear_disliked = findViewById(R.id.linear_disliked);
        img_dislike = findViewById(R.id.img_dislike);
        img_like = findViewById(R.id.img_like);
        txt_likedcount.setText(LanguageConstants.like);
        txt_dislikedcount.setText(LanguageConstants.dislike);
        txtpdf.setText(LanguageConstants.pdf_);
        txtlangauge.setText(LanguageConstants.language_change_);

        tv_sub_topic_name.setText(topicName);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(subjectName);
        tv_faculty_name.setText(LanguageConstants.by + ": " + getFacultyName);

        iv_download_video.setOnClickListener(this);
        iv_download_video_pdf.setOnClickListener(this);
        iv_change_language.setOnClickListener(this);
        buttonFullscreen.setOnClickListener(this);
        linear_liked.setOnClickListener(this);
        linear_disliked.setOnClickListener(this);
        tv_faculty_name.setOnClickListener(this);
        RecyclerView my_recycler_view = findViewById(R.id.recycler_layout_child);
        // On phones the horizontal list shows the other videos of the topic after dropping entries
        // with the current video id, and it is hidden when nothing remains or no list was passed.
        if (isTablet) {
            my_recycler_view.setVisibility(View.GONE);
        } else {
            my_recycler_view.setVisibility(View.VISIBLE);
            if (modelTopicVideoArrayList != null && modelTopicVideoArrayList.size() > 0) {
                StaticUtilCommon.printLog("valuus", "size  " + modelTopicVideoArrayList.size());
                for (int i = 0; i < modelTopicVideoArrayList.size(); i++) {
                    if (downloadVideoId == modelTopicVideoArrayList.get(i).getVideo_id())
                        modelTopicVideoArrayList.remove(i);
                }
                if (modelTopicVideoArrayList != null && modelTopicVideoArrayList.size() > 0) {
                    TopicVideoAdapter topicVideoAdapter = new TopicVideoAdapter(this, modelTopicVideoArrayList, chapterName, topicId, topicName, subjectName, downloadSubjectId, downloadVideoId, chapterId);
                    my_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    my_recycler_view.setAdapter(topicVideoAdapter);
                } else my_recycler_view.setVisibility(View.GONE);
            } else {
                my_recycler_view.setVisibility(View.GONE);
            }
        }
        // When CheckVideoExists reports true, the button shows the Downloaded label and is
        // disabled; otherwise it offers the download.
        if (new CheckVideoExists().checkvideo(this, String.valueOf(downloadVideoId), downloadVideoName, true, userId)) {
            disbledownload();
        } else {
            enabledownload();
        }
        // The PDF button and its label appear only when the model has a non-empty PDF path.
        if (pdf_path != null && !pdf_path.isEmpty()) {
            iv_download_pdf.setVisibility(View.VISIBLE);
            txtpdf.setVisibility(View.VISIBLE);
            linear_pdf.setVisibility(View.VISIBLE);
        } else {
            iv_download_pdf.setVisibility(View.GONE);
            txtpdf.setVisibility(View.GONE);
            linear_pdf.setVisibility(View.GONE);
        }

        // The language switch appears only for a non-empty language list, which
        // Changevideolanguage needs before it reads entry 0.
        if (videolanguageoptionlist != null && videolanguageoptionlist.size() > 0) {
            iv_change_language.setVisibility(View.VISIBLE);
            linear_change_language.setVisibility(View.VISIBLE);
        } else {
            iv_change_language.setVisibility(View.GONE);
            linear_change_language.setVisibility(View.GONE);
        }
        // "1" marks liked, "2" marks disliked, and any other value, including null or empty,
        // clears both.
        if (topicDetailModel.getLike_status() != null && !topicDetailModel.getLike_status().isEmpty()) {
            if (topicDetailModel.getLike_status().equalsIgnoreCase("0")) {
                EnableAction("0");
            } else if (topicDetailModel.getLike_status().equalsIgnoreCase("1")) {
                EnableAction("1");
            } else if (topicDetailModel.getLike_status().equalsIgnoreCase("2")) {
                EnableAction("2");
            }
        } else
            EnableAction("0");
        new VideoPlayedTask(this, userId, String.valueOf(downloadVideoId), isPremiumVideo, PPUConstants.RECORDED, PPUConstants.is_crash_course_content_value, modelTopicVideomaster_id, modelTopicVideolangauge);
        // Starts the screen-time countdown that onBackPressed compares against the playback
        // position.
        startTimer();
    }

    /**
     * The result depends only on videoCode: -1 gives the model's main video path and any other
     * value indexes the language list, so an index beyond that list throws; the camcorder profile
     * is only logged.
     */
    private Uri getContentUriForDevice(int videoCode) {
        CamcorderProfile profile=CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        Log.d("MainActivity", "Max Width: " + profile.videoFrameWidth);
        Log.d("MainActivity", "Max Height: " + profile.videoFrameHeight);
        if (PPUConstants.IS_HLS_MODE) {
            if (videoCode == -1) return Uri.parse(topicDetailModel.getVideoPath());
            else return Uri.parse(topicDetailModel.getLanguage().get(videoCode).getVideo_path());

        } else {
            if (videoCode == -1) return Uri.parse(topicDetailModel.getVideoPath());
            else return Uri.parse(topicDetailModel.getLanguage().get(videoCode).getVideo_path());

        }

    }

    /**
     * Fetches the PDF with VideoDownloadTask, swapping the PDF icon for a spinner and then a
     * percentage bar; each callback hops to the UI thread and does nothing once the activity is no
     * longer running.
     */
    private void download_pdf() {
        pb_download_circle_pdf.setVisibility(View.VISIBLE);
        iv_download_pdf.setVisibility(View.GONE);
        txtpdf.setVisibility(View.GONE);
        iv_download_pdf.setEnabled(false);
        clickeddownload = false;
        new VideoDownloadTask(VideoPlayerActivity_online.this, pdf_path, downloadVideoName, String.valueOf(downloadVideoId), getPackageName(), new InterfaceDownloadVideo() {
            @Override
            public void setVideoPercentage(double percentage, boolean newpath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (utilCommon.isActivityRunning(VideoPlayerActivity_online.this)) {
                            iv_download_pdf.setVisibility(View.GONE);
                            txtpdf.setVisibility(View.GONE);
                            pb_download_circle_pdf.setVisibility(View.GONE);
                            tv_download_pdf.setVisibility(View.VISIBLE);
                            pb_download_pdf.setVisibility(View.VISIBLE);
                            // The fractional percentage is truncated, so 37.9 shows as 37.
                            int per = (int) percentage;
                            tv_download_pdf.setText(String.valueOf(per));
                            pb_download_pdf.setProgress(per);
                        }
                    }
                });

            }

            @Override
            public void videoDownloaded(boolean isdownloaded) {
                VideoPlayerActivity_online.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (utilCommon.isActivityRunning(VideoPlayerActivity_online.this)) {
                            pb_download_circle_pdf.setVisibility(View.GONE);
                            tv_download_pdf.setVisibility(View.GONE);
                            pb_download_pdf.setVisibility(View.GONE);
                            // Success restores the icon and re-enables it so the PDF can be
                            // opened, then confirms with a toast.
                            iv_download_pdf.setVisibility(View.VISIBLE);
                            txtpdf.setVisibility(View.VISIBLE);
                            iv_download_pdf.setEnabled(true);
                            Custom_Toast.sucess_pop_up(VideoPlayerActivity_online.this, LanguageConstants.video_downloded, Toast.LENGTH_LONG, 0);

                        }
                    }
                });
            }

            @Override
            public void exception(Exception e, boolean newpath) {
                VideoPlayerActivity_online.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (utilCommon.isActivityRunning(VideoPlayerActivity_online.this)) {
                            pb_download_circle_pdf.setVisibility(View.GONE);
                            tv_download_pdf.setVisibility(View.GONE);
                            pb_download_pdf.setVisibility(View.GONE);
                            iv_download_pdf.setVisibility(View.VISIBLE);
                            txtpdf.setVisibility(View.VISIBLE);
                            // Failure puts back the plain download icon and re-enables the button
                            // so the user can try again.
                            iv_download_pdf.setImageResource(R.drawable.ic_download);
                            iv_download_pdf.setEnabled(true);
                        }
                    }
                });
                e.printStackTrace();
            }
        }, true, PPUConstants.API_KEY_NAME, PPUConstants.SALT_NAME).execute();
    }


    /**
     * Looks up the player controls, builds the gesture detector before the touch strips that
     * forward events to it, and starts the UI refresh timer.
     */
    private void findByIdAndClickTouch() {
        View root = findViewById(R.id.root);
        playerButtons = findViewById(R.id.player_buttons);
        ImageView btnBack = findViewById(R.id.btn_back);
        progressBar1 = findViewById(R.id.progressBar1);
        lear_pause_button = findViewById(R.id.lear_pause_button);
        tvTimeDuration = findViewById(R.id.tv_time_duration);
        iv_rewind = findViewById(R.id.iv_rewind);
        View v_rewind = findViewById(R.id.v_rewind);
        iv_forward = findViewById(R.id.iv_forward);
        View v_forward = findViewById(R.id.v_forward);
        tvTimePassed = findViewById(R.id.tv_time_passed);
        seekBarCustom = findViewById(R.id.seek_bar_custom);
        playerView = findViewById(R.id.surface_view);
        iv_rewind.setImageResource(R.raw.next_btn_two);
        iv_forward.setImageResource(R.raw.next_btn_two);
        player_three_dot = findViewById(R.id.player_three_dot);
        player_three_dot.setVisibility(View.VISIBLE);
        player_three_dot.setOnClickListener(this);
        lear_pause_button.setOnClickListener(this);
        doubleTapRewindForward();
        v_rewind.setOnTouchListener(this);
        v_forward.setOnTouchListener(this);
        seekBarCustom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setValuesPlayer calls setProgress every second, which also lands here; only a
                // user drag seeks, e.g. progress 40 on a 500,000 ms video seeks to 200,000 ms.
                seekBarValue = seekBarCustom.getProgress();
                if (fromUser && player != null) {
                    video_millis = seekBarProgressToMillisForVideo();
                    tvTimePassed.setText(videoTimePassed(video_millis));
                    player.seekTo(video_millis);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The first UI timer starts here; onResume starts one only when timer is null, so the
        // first resume does not add a second.
        StartTimer();
        root.setOnTouchListener(this);
        btnBack.setOnClickListener(this);
        // Created once here, registered in onResume and unregistered in onPause and onStop.
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(getApplicationContext(), this);
    }

    private void rateUsPopup() {
        // The rating dialog needs a connection; offline, only a toast is shown.
        if (CheckConnection.checkingMyNetworkConncetion(this)) {
            TakeTestCommon.dialogRateUsVideo(VideoPlayerActivity_online.this, downloadVideoId + "", userId, topicId, 1);
        } else
            Custom_Toast.sucess_pop_up(this, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 1);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_changelanguage:
                Changevideolanguage();
                break;
            case R.id.iv_download:
                // A download needs the access rule to allow it; otherwise an access-expired popup
                // is shown and nothing is fetched.
                ApplicationAccessRules applicationAccessRules = new ApplicationAccessRules();
                if (applicationAccessRules.isVideoDownload(this)) {
                    clickeddownload = true;
                    // The prompt appears only when both write and read are denied; if either one
                    // is granted, the download starts at once.
                    if (ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            &&ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE}, READ_WRITE_REQUEST_CODE);
                    }else {
                        StaticUtilCommon.printLoge("EM", "VideoPlayerActivity_online Already permission");
                        StaticUtilCommon.setFireBaseEvents("reference_file_download", "When user clicks on reference file to download",getClass().getSimpleName(),"");

                        downloadvideo();
                    }
                } else {
                    new AccessExpirePopUp().accessExpirePopUp(this, LanguageConstants.download_access_denied, Toast.LENGTH_LONG);

                }
                break;
            case R.id.iv_download_pdf:
                try {
                    // Hands pdf_path to any app that can view PDFs through a chooser; with no such
                    // app the ActivityNotFoundException is only printed.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(pdf_path), "application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Intent.createChooser(intent, "Open File"));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_fullscreen:
                // Both branches pause here and pass the current position in milliseconds as a
                // string; request code 1 makes onActivityResult seek back to where the fullscreen
                // player stopped.
                if (PPUConstants.IS_HLS_MODE) {
                    pauseVideo();
                    Intent intent = new Intent(VideoPlayerActivity_online.this, VideoPlayerActivity_new.class);
                    intent.setData(contentUri);
                    intent.putExtra("content_id", 1);
                    intent.putExtra("content_type", 3);
                    intent.putExtra("ICON_COLOR", "#ff797a");
                    intent.putExtra("From", "VideoDetail_Schedule");
                    intent.putExtra("video_millis", String.valueOf(player.getCurrentPosition()));
                    intent.putExtra("video_title", topicName);
                    intent.putExtra("video_length", getVideoduration());
                    startActivityForResult(intent, 1);
                } else {
                    pauseVideo();
                    Intent intent = new Intent(VideoPlayerActivity_online.this, VideoPlayerActivity.class);
                    intent.setData(contentUri);
                    intent.putExtra("content_type", 3);
                    intent.putExtra("from_screen_to_player", "VideoPlayerActivity_online");
                    intent.putExtra("video_millis", String.valueOf(player.getCurrentPosition()));
                    intent.putExtra("video_title", topicName);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.lear_pause_button:
                // The button follows playWhenReady, not the playback state, so a buffering video
                // counts as playing.
                if (player.getPlayWhenReady()) {
                    pauseVideo();
                } else {
                    playVideo();
                }
                break;
            case R.id.linear_disliked:
                // Tapping the already selected choice sends "0" to clear it, otherwise "2" for
                // dislike; the server's answer returns through itemListener, which redraws the
                // icons.
                if (already_disliked)
                    new LikeVideoActionTask(VideoPlayerActivity_online.this, String.valueOf(downloadVideoId), "5", "0", VideoPlayerActivity_online.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                else {
                    new LikeVideoActionTask(VideoPlayerActivity_online.this, String.valueOf(downloadVideoId), "5", "2", VideoPlayerActivity_online.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

                break;
            case R.id.linear_liked:
                // Same scheme as dislike, with "1" marking a like.
                if (already_liked)
                    new LikeVideoActionTask(VideoPlayerActivity_online.this, String.valueOf(downloadVideoId), "5", "0", VideoPlayerActivity_online.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                else
                    new LikeVideoActionTask(VideoPlayerActivity_online.this, String.valueOf(downloadVideoId), "5", "1", VideoPlayerActivity_online.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                break;
            case R.id.player_three_dot:
                ContextThemeWrapper ctw;
                // The popup text style follows the tablet check, with the larger style on tablets.
                if (Device_info.isTablet(this))
                    ctw = new ContextThemeWrapper(this, R.style.myPopupMenuTextAppearanceLarge);
                else
                    ctw = new ContextThemeWrapper(this, R.style.myPopupMenuTextAppearanceSmall);

                PopupMenu popup = new PopupMenu(ctw, player_three_dot);
                popup.getMenuInflater().inflate(R.menu.video_option, popup.getMenu());
                popup.setGravity(Gravity.END);
                Menu menu = popup.getMenu();
                menu.findItem(R.id.report_video).setTitle(LanguageConstants.report);
                menu.findItem(R.id.share_video).setTitle(LanguageConstants.share);
                menu.findItem(R.id.share_video).setVisible(false);
                // Watch later and add-to-playlist are shown only when playlists are enabled; the
                // share entry is always hidden.
                if (PPUConstants.IS_SHOW_PLAYLIST) {
                    menu.findItem(R.id.watch_later).setVisible(true);
                    menu.findItem(R.id.add_play_list).setTitle(LanguageConstants.addplaylist);
                    menu.findItem(R.id.add_play_list).setVisible(true);

                    // The title offers the opposite of the current state, and
                    // WatchLaterTranscation records which action that title stands for.
                    if (watchlater == 2 || watchlater == 0) {
                        menu.findItem(R.id.watch_later).setTitle(LanguageConstants.addwatchtxt);
                        WatchLaterTranscation = true;
                    } else if (watchlater == 1) {
                        menu.findItem(R.id.watch_later).setTitle(LanguageConstants.removewatchtxt);
                        WatchLaterTranscation = false;
                    }
                } else {
                    menu.findItem(R.id.watch_later).setVisible(false);
                    menu.findItem(R.id.add_play_list).setVisible(false);
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.watch_later) {
                            if (CheckConnection.checkingMyNetworkConncetion(VideoPlayerActivity_online.this)) {
                                // The callback reports the final state, so both fields flip
                                // together and the next menu shows the opposite title.
                                new AsynTaskWatchlistTransactions(VideoPlayerActivity_online.this, String.valueOf(downloadVideoId), "5", WatchLaterTranscation, true, true, new WatchListItemListener() {
                                    @Override
                                    public void itemListener(boolean isAddedInWatchLater) {
                                        if (isAddedInWatchLater) {
                                            watchlater = 1;
                                            WatchLaterTranscation=false;
                                        } else {
                                            watchlater = 2;
                                            WatchLaterTranscation=true;
                                        }
                                    }
                                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else
                                Custom_Toast.sucess_pop_up(VideoPlayerActivity_online.this, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                        }
                        if (item.getItemId() == R.id.report_video) {
                            if (CheckConnection.checkingMyNetworkConncetion(VideoPlayerActivity_online.this)) {
                                DialogReportAnIssue report = new DialogReportAnIssue();

                                report.dialog(VideoPlayerActivity_online.this, downloadVideoId);
                            } else
                                Custom_Toast.sucess_pop_up(VideoPlayerActivity_online.this, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                        }
                        if (item.getItemId() == R.id.add_play_list) {

                            // The sheet gets the current watch-later value and tag map; in its
                            // callback, watchState says watch later changed with watchStatus as
                            // the new value, and plStatus says playlists changed.
                            AddItemInPlaylistBottomSheet bottomSheetItemInPlaylistAdded = new AddItemInPlaylistBottomSheet(VideoPlayerActivity_online.this,watchlater,String.valueOf(downloadVideoId),5,playlistTagging, new AddPlaylistItemListener() {
                                @Override
                                public void itemListener(boolean watchState, boolean watchStatus, boolean plStatus, HashMap<String, String> add, HashMap<String, String> remove) {
                                    StaticUtilCommon.printLog("Em","wState "+watchState);
                                    StaticUtilCommon.printLog("Em","plStatus "+plStatus);
                                    if(watchState){
                                        if(watchStatus) {
                                            watchlater = 1;
                                            WatchLaterTranscation=false;
                                        }
                                        else {
                                            watchlater = 2;
                                            WatchLaterTranscation=true;
                                        }
                                    }
                                    if(plStatus){

                                        // tmpPlaylistTagging is the same map object as
                                        // playlistTagging, so the removals and additions below
                                        // change playlistTagging, and any model map it shares, in
                                        // place.
                                        HashMap<String,String> tmpPlaylistTagging = playlistTagging;
                                        if (remove != null && remove.size() > 0) {
                                            for (Map.Entry<String, String> entry : remove.entrySet()) {
                                                String wlKey = entry.getKey();
                                                StaticUtilCommon.printLog("Em","TopicVideo Remove key "+wlKey);
                                                tmpPlaylistTagging.remove(wlKey);
                                            }
                                        }
                                        if (add != null && add.size() > 0) {
                                            for (Map.Entry<String, String> entry : add.entrySet()) {
                                                String wlKey = entry.getKey();
                                                String wlValue = entry.getValue();
                                                StaticUtilCommon.printLog("Em","TopicVideo Add key "+wlKey+" value "+wlValue);
                                                tmpPlaylistTagging.put(wlKey,wlValue);
                                            }
                                        }
                                        playlistTagging.putAll(tmpPlaylistTagging);
                                    }

                                }
                            });
                            bottomSheetItemInPlaylistAdded.show(getSupportFragmentManager(), bottomSheetItemInPlaylistAdded.getTag());
                            bottomSheetItemInPlaylistAdded.setCancelable(true);
                        }

                        return true;
                    }
                });

                popup.show();
                break;
            case R.id.tv_faculty_name:
                // Faculty details are fetched only when online; offline a toast explains the
                // request needs the internet.
                if (CheckConnection.checkingMyNetworkConncetion(VideoPlayerActivity_online.this)) {
                    new AsyncTaskGetFacultyDetailTopicVideo(getFacultyId, VideoPlayerActivity_online.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else
                    Custom_Toast.sucess_pop_up(this, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);

                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data carries a position; it is a long in milliseconds and is
        // applied at once when a player exists.
        if (requestCode == 1) {
            if (data != null) {
                if (resultCode == RESULT_OK) {
                    video_millis = data.getLongExtra("video_millis", 0);
                    if (player != null) {
                        player.seekTo(video_millis);
                    }
                }
            }
        }
        // The pause icon is set in every case because onResume, which runs after this result,
        // restarts playback.
        pauseVideoImage();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on the root toggle the controls; the strip views forward their events to the
        // gesture detector for double-tap jumps and single-tap toggles.
        switch (v.getId()) {
            case R.id.root:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    toggleControlsVisibility();
                    // Press lowers the music stream by one step and release raises it by one, so a
                    // complete tap leaves the volume where it was.
                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 1, 0);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume + 1, 0);
                    v.performClick();
                }
                // Returning true consumes the event so the root keeps receiving the rest of the
                // gesture.
                return true;
            case R.id.v_rewind:
                isRewind = true;
                gestureDetector.onTouchEvent(event);
                v.performClick();
                return true;

            case R.id.v_forward:
                isRewind = false;
                gestureDetector.onTouchEvent(event);
                v.performClick();
                return true;

            default:
                return false;
        }
    }

    private void doubleTapRewindForward() {
        gestureDetector = new GestureDetector(VideoPlayerActivity_online.this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A jump moves 10,000 ms with clamping: at 7,000 ms a rewind goes to 0, and at
                // 595,000 ms of 600,000 a forward goes to 600,000.
                oldForwardRewindTime = timerValueIncremental;

                if (isRewind) {
                    iv_rewind.setVisibility(View.VISIBLE);
                    iv_forward.setVisibility(View.GONE);
                    if (player.getCurrentPosition() < 10000) {
                        player.seekTo(0);
                    } else {
                        player.seekTo(player.getCurrentPosition() - 10000);
                    }
                } else {
                    iv_rewind.setVisibility(View.GONE);
                    iv_forward.setVisibility(View.VISIBLE);
                    if ((player.getCurrentPosition() + 10000) >= player.getDuration()) {
                        player.seekTo(player.getDuration());
                    } else {
                        player.seekTo(player.getCurrentPosition() + 10000);
                    }
                }
                // Refreshes the labels and seek bar at once instead of waiting for the next timer
                // tick.
                setValuesPlayer();
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                toggleControlsVisibility();
                return false;
            }

        });

    }

    /**
     * The first run comes one second after scheduling and then every second, on the Timer's own
     * thread; the work is posted to the main-thread handler.
     */
    private void StartTimer() {
        timer = new Timer();
        initializeTimerTask();
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Each tick refreshes the display, hides the jump icons one tick after a double tap, swaps to
     * the play icon when the position equals the duration, and then advances the counter.
     */
    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        setValuesPlayer();
                        // With a double tap at counter N, the next tick compares N+1 with N and
                        // then counts to N+1; the tick after that matches, so the icon shows for
                        // one to two seconds.
                        if (oldForwardRewindTime + 1 == timerValueIncremental) {
                            iv_rewind.setVisibility(View.GONE);
                            iv_forward.setVisibility(View.GONE);
                        }
                        try {
                            if (player != null) {
                                if (player.getCurrentPosition() == player.getDuration()) {
                                    playVideoImage();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        timerValueIncremental++;
                    }
                });
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // releasePlayer does nothing while player is null, so this path simply builds a new
        // player; an existing player is only set playing again.
        if (player == null) {
            releasePlayer();
            preparePlayer();
        } else {
            player.setPlayWhenReady(true);
        }
        // onPause cancels and nulls the timer, so it is recreated here on each resume after a
        // pause.
        if (timer == null) StartTimer();
        audioCapabilitiesReceiver.register();
        // The first resume only sets the flag; later resumes show or hide the controls.
        if (play_status)
            toggleControlsVisibility();
        else play_status = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Playback stops before the progress report so the reported position does not move
            // during it.
            player.setPlayWhenReady(false);
        }
        audioCapabilitiesReceiver.unregister();
        if (cdt != null) {
            // The countdown is cancelled and its empty onFinish is called; it is not restarted on
            // resume, so screenTime stays frozen until a language switch starts a new one.
            cdt.cancel();
            cdt.onFinish();
        }
        if (timer != null) {
            timer.cancel();
            timer=null;
        }

        StaticUtilCommon.printLoge("EM", "VideoPlayerActivity_online screen time " + player.getCurrentPosition());
        // Positions are reported in whole seconds, e.g. 125,400 ms becomes 125, and the value is
        // also written back to the model.
        long currentDuration = player.getCurrentPosition() / 1000;
        long totalDuration = player.getDuration() / 1000;
        topicDetailModel.setLast_video_played_sec(currentDuration + "");
        new AddProgressReportTask(getApplicationContext(), topicId, modelTopicVideolangauge_id, String.valueOf(downloadVideoId), "" + currentDuration, "" + totalDuration,playlist_id,privacy_status,videoCategory);
    }

    @Override
    public void onDestroy() {

        try {
            StaticUtilCommon.printLoge("Em", "VideoPlayerActivity_online  onDestroy");
            // The download notification is keyed by the video id, the same id downloadvideo posts
            // it under.
            if (notificationManagerCompat != null)
                notificationManagerCompat.cancel(downloadVideoId);



            try {
                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                // Every notification of the app is cleared, not only the download one.
                notificationManager.cancelAll();
                NotificationUtils.clearNotifications(getApplicationContext());

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The player is released inside the outer try so that any failure above is printed and
            // super.onDestroy still runs.
            releasePlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    // AudioCapabilitiesReceiver.Listener methods
    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // The player is rebuilt when none exists or the reported capabilities differ from the
        // stored ones; video_millis decides where the rebuilt player starts.
        boolean audioCapabilitiesChanged = !audioCapabilities.equals(this.audioCapabilities);
        if (player == null || audioCapabilitiesChanged) {
            this.audioCapabilities = audioCapabilities;
            releasePlayer();
            preparePlayer();
        }
    }

    // Internal methods
    private MediaSource getRendererBuilder() {
        // Any URI containing .m3u8 is played as HLS with chunkless preparation, which builds
        // tracks from the master playlist without loading segments first; types 3 and 5 play
        // progressively, and any other value, such as -1 from a missing extra on a non-HLS URI,
        // throws IllegalStateException.
        String userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, userAgent));
        if (contentUri.toString().contains(".m3u8")) {
            contentType = 2;
        }

        switch (contentType) {
            case 2:
                return new HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true).createMediaSource(contentUri);
            case 3:
            case 5:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(contentUri);

            default: {
                throw new IllegalStateException("Unsupported type: " + contentType);
            }

        }

    }

    private void preparePlayer() {

        // A new player gets the custom controls instead of the built-in controller, this activity
        // as its event listener, and a flag so the source is prepared below.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(VideoPlayerActivity_online.this);
            playerView.setShowBuffering(1);
            playerView.setUseController(false);
            playerView.setPlayer(player);
           player.addListener(this);
            player.seekTo(0);
            playerNeedsPrepare = true;
        }
        if (playerNeedsPrepare) {
          // On an existing player this runs only after onPlayerError has set the flag, preparing
          // the same instance with a source built from the updated contentUri.
          player.prepare(getRendererBuilder());
            playerNeedsPrepare = false;
        }
        player.setPlayWhenReady(true);
        // Playback starts and jumps to video_millis on every call, including after an error retry.
        player.seekTo(video_millis);

    }

    /**
     * After this, player is null, so the next preparePlayer creates a new instance.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void setValuesPlayer() {
        // Any failure here is only printed; a zero duration makes the seek bar division throw
        // ArithmeticException, which lands in this catch.
        try {
            videoTimeDuration();
            tvTimeDuration.setText(videoTimeDuration());
            if (player != null) {
                tvTimePassed.setText(videoTimePassed(player.getCurrentPosition()));
            }
            seekBarCustom.setProgress(seekBarProgressValueToSet());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toggleControlsVisibility() {
        // The button bar and the play/pause button are hidden and shown together, and the labels
        // are refreshed before showing so they are not stale.
        if (playerButtons.getVisibility() == View.VISIBLE) {
            playerButtons.setVisibility(View.GONE);
            lear_pause_button.setVisibility(View.GONE);
        } else {
            tvTimeDuration.setText(videoTimeDuration());
            setValuesPlayer();
            playerButtons.setVisibility(View.VISIBLE);
            lear_pause_button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The icon shows the action the button will take next: playing shows pause, paused shows play.
     */
    private void playVideo() {
        player.setPlayWhenReady(true);
        pauseVideoImage();
    }

    private void pauseVideoImage() {
        lear_pause_button.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_btn));
    }

    private void pauseVideo() {
        player.setPlayWhenReady(false);
        playVideoImage();
    }

    private void playVideoImage() {
        lear_pause_button.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_btn));
    }

    @Override
    public void onBackPressed() {
        // The flag is set on every exit path, including when the rating dialog is shown instead of
        // leaving.
        Singleton.is_from_PlayerActivity = true;
        long newTime = TimeUnit.MILLISECONDS.toSeconds(seekbartimeinmiilisec);
        // The rating prompt replaces back navigation when at least 70 percent was played and the
        // screen time reaches the position: with progress 75 and position 400 s, a screenTime of
        // 420 shows the prompt, while 300 leaves the screen.
        if (seekBarValue >= 70) {
            if (screenTime >= newTime) {
                SharedPrefrences.getPreferences(this)
                      .edit().putInt(PPUConstants.SURVEY_MONKEY_VALUE_VIDEO, 1).apply();
                rateUsPopup();
            } else {
                super.onBackPressed();
            }
        } else
            super.onBackPressed();
    }

    /**
     * Percent played: 150,000 ms of 600,000 gives 25.
     */
    private int seekBarProgressValueToSet() {
        return (int) (player.getCurrentPosition() * 100 / player.getDuration());
    }

    private long seekBarProgressToMillisForVideo() {
        // The int progress is widened to long in the multiplication, so 40 of 600,000 ms gives
        // 240,000 ms without overflow.
        return ((seekBarCustom.getProgress() * player.getDuration()) / 100);
    }

    /**
     * Besides formatting, this records the position for onBackPressed, e.g. 125,000 ms becomes 125
     * s, 2 min 5 s, "02:05".
     */
    private String videoTimePassed(long milliseconds) {
        seekbartimeinmiilisec = milliseconds;

        long pastAllSec = millisToSec(milliseconds);
        long pastSec = totalSecToSec(pastAllSec);
        long pastMin = totalSecToMin(pastAllSec);
        return formatTimeForDisplay(pastMin, pastSec);
    }

    /**
     * Minutes are not wrapped into hours: 3,725,000 ms gives 62 min 5 s, "62:05"; with no player
     * the fallback is "00 : 00", with spaces.
     */
    private String videoTimeDuration() {
        try {
            if (player != null) {
                long totalAllSec = millisToSec(player.getDuration());
                long totalSec = totalSecToSec(totalAllSec);
                long totalMin = totalSecToMin(totalAllSec);
                return formatTimeForDisplay(totalMin, totalSec);
            } else return "00 : 00";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "00 : 00";
    }

    /**
     * Minutes only, padded to two digits, e.g. 540,000 ms gives "09"; it is sent as video_length
     * to the HLS fullscreen player.
     */
    private String getVideoduration() {
        try {
            if (player != null) {
                long totalAllSec = millisToSec(player.getDuration());
                long totalMin = totalSecToMin(totalAllSec);
                return formatTimeForString(totalMin);
            } else return "0";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    private long millisToSec(long milliseconds) {
        return milliseconds / 1000;
    }

    private long totalSecToMin(long totalSec) {
        return totalSec / 60;
    }

    private long totalSecToSec(long totalSec) {
        return totalSec % 60;
    }

    /**
     * Values below 10 get a leading zero, so 5 becomes "05" and 12 stays "12".
     */
    private String formatTimeForString(long time) {
        return (time < 10) ? "0" + time : String.valueOf(time);
    }

    private String formatTimeForDisplay(long min, long sec) {
        Log.d("DEBUG_ER__", min + "-----" + sec);
        // Negative minutes come from an unknown duration, which ExoPlayer reports as the negative
        // C.TIME_UNSET.
        if (min < 0) {
            return "00" + ":" + "00";
        }
        return formatTimeForString(min) + ":" + formatTimeForString(sec);
    }

    /**
     * Posts an ongoing notification keyed by the video id, then fetches videoUrl with
     * VideoDownloadTask; progress, success and failure callbacks update both the on-screen button
     * and that notification from the UI thread.
     */
    private void downloadvideo() {
        pb_download_circle.setVisibility(View.VISIBLE);
        iv_download.setVisibility(View.GONE);
        iv_download.setEnabled(false);
        clickeddownload = false;
        notificationManagerCompat = NotificationManagerCompat.from(this);
        Intent intent = new Intent();
        PendingIntent contentIntent = PendingIntent.getActivity(this, downloadVideoId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder = createNotificationBuilder();
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setTicker(LanguageConstants.start_download);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        String tittle;
        // Titles over 30 characters are cut to their first 30 and followed by "...".
        if (downloadVideoName.length() > 30) {
            String substr = downloadVideoName.substring(0, 30);
            tittle = substr + "...";
        } else tittle = downloadVideoName;
        notificationBuilder.setContentTitle(tittle);
        notificationBuilder.setContentText("0%");
        notificationBuilder.setProgress(100, 0, false);
        if (Build.VERSION.SDK_INT >= 21) {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_medical);
            notificationBuilder.setColor(getResources().getColor(R.color.orange_dark));
        } else notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_medical);

        notificationManagerCompat.notify(downloadVideoId, notificationBuilder.build());
        new VideoDownloadTask(VideoPlayerActivity_online.this, videoUrl, downloadVideoName, String.valueOf(downloadVideoId), getPackageName(), new InterfaceDownloadVideo() {
            @Override
            public void setVideoPercentage(double percentage, boolean newpath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (utilCommon.isActivityRunning(VideoPlayerActivity_online.this)) {
                            iv_download.setEnabled(false);
                            pb_download_circle.setVisibility(View.GONE);
                            tv_download.setVisibility(View.VISIBLE);
                            pb_download.setVisibility(View.VISIBLE);
                            int per = (int) percentage;
                            tv_download.setText(String.valueOf(per));
                            pb_download.setProgress(per);
                            // The notification is rebuilt only when the whole percentage rises, so
                            // 12.3 followed by 12.8 notifies once; a negative percentage resets it
                            // to 0%.
                            if (per >= 0 && tmpPercentage >= 0) {
                                if (per > tmpPercentage) {
                                    notificationBuilder.setContentText(per + "%");
                                    notificationBuilder.setProgress(100, per, false);
                                    notificationManagerCompat.notify(downloadVideoId, notificationBuilder.build());
                                    tmpPercentage = per;
                                }
                                // At 100 percent the bar gives way to the spinner until
                                // videoDownloaded arrives.
                                if (100 <= per) {
                                    pb_download_circle.setVisibility(View.VISIBLE);
                                    tv_download.setVisibility(View.GONE);
                                    pb_download.setVisibility(View.GONE);
                                }
                            } else {
                                notificationBuilder.setContentText("0%");
                                notificationBuilder.setProgress(100, 0, false);
                                notificationManagerCompat.notify(downloadVideoId, notificationBuilder.build());
                            }
                        }
                    }
                });

            }

            @Override
            public void videoDownloaded(boolean isdownloaded) {
                VideoPlayerActivity_online.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (utilCommon.isActivityRunning(VideoPlayerActivity_online.this)) {
                            // On success the row is stored in the database, the button shows
                            // Downloaded, the notification is removed, and the PDF download
                            // follows when there is one, showing its own toast.
                            tmpPercentage = 0;
                            Savedata();
                            pb_download_circle.setVisibility(View.GONE);
                            disbledownload();
                            notificationManagerCompat.cancel(downloadVideoId);
                            if (pdf_path != null && !pdf_path.isEmpty()) {
                                download_pdf();
                            } else
                                Custom_Toast.sucess_pop_up(VideoPlayerActivity_online.this, LanguageConstants.video_downloded, Toast.LENGTH_LONG, 0);
                        }
                    }
                });
            }

            @Override
            public void exception(Exception e, boolean newpath) {
                VideoPlayerActivity_online.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (utilCommon.isActivityRunning(VideoPlayerActivity_online.this)) {
                            // On failure the button is re-enabled and the notification becomes a
                            // dismissable failure entry with no progress bar.
                            tmpPercentage = 0;
                            pb_download_circle.setVisibility(View.GONE);
                            tv_download.setVisibility(View.GONE);
                            pb_download.setVisibility(View.GONE);
                            iv_download.setVisibility(View.VISIBLE);
                            iv_download.setImageResource(R.drawable.ic_download);
                            iv_download.setEnabled(true);
                            notificationBuilder.setContentTitle("Download fail");
                            notificationBuilder.setSmallIcon(android.R.drawable.stat_notify_error);
                            notificationBuilder.setOngoing(false);
                            notificationBuilder.setAutoCancel(true);
                            notificationBuilder.setContentText("fail");
                            notificationBuilder.setProgress(0, 0, false);
                            notificationManagerCompat.notify(downloadVideoId, notificationBuilder.build());
                        }
                    }
                });
                e.printStackTrace();
            }
        }, false, PPUConstants.API_KEY_NAME, PPUConstants.SALT_NAME).execute();
    }


    /**
     * From Android O a low-importance channel is created before the builder uses it; older
     * versions ignore the channel id passed to the builder.
     */
    private NotificationCompat.Builder createNotificationBuilder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.app_name);
            String id = "downloader_channel";
            int importance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "downloader_channel");
        return mBuilder;
    }

    public void startTimer() {
        // screenTime counts up from zero: with 2,940,000 ms left, (3,000,000 - 2,940,000) / 1000 =
        // 60 seconds.
        cdt = new CountDownTimer(totalSeconds * 1000, intervalSeconds * 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                screenTime = (totalSeconds * 1000 - millisUntilFinished) / 1000;
            }

            @Override
            public void onFinish() {
            }
        };
        cdt.start();
    }

    /**
     * Each branch saves the outgoing version's watch-later and playlist state into its model,
     * loads the incoming version's fields, rebuilds the player, refreshes the PDF and download
     * buttons and restarts the countdown; the new player seeks to whatever video_millis holds.
     */
    private void Changevideolanguage() {
        if (currentVideocode == 0) {
            currentVideocode = 1;
            if (topicDetailModel.getVideoPath() != null && !topicDetailModel.getVideoPath().isEmpty()) {
                videoUrl = topicDetailModel.getVideoPath();
                modelTopicVideolangauge = topicDetailModel.getLanguage_name();
                modelTopicVideolangauge_id = topicDetailModel.getLanguage_id();
                downloadVideoId = topicDetailModel.getVideo_id();
                getFacultyId = topicDetailModel.getFacultyId();
                getFacultyName = topicDetailModel.getFacultyName();
                tv_faculty_name.setText(LanguageConstants.by + ": " + getFacultyName);
                // Going back to the main video, the language entry being left keeps its
                // watch-later value and tags.
                topicDetailModel.getLanguage().get(0).setWatch_later(String.valueOf(watchlater));
                if (playlistTagging != null && playlistTagging.size() > 0)
                    topicDetailModel.getLanguage().get(0).setPlaylistTagging(playlistTagging);
                if (topicDetailModel.getWatch_later() != null && !topicDetailModel.getWatch_later().isEmpty())
                    watchlater = Integer.parseInt(topicDetailModel.getWatch_later());
                else watchlater = 0;
                playlistTagging = new HashMap<>();
                if (topicDetailModel.getPlaylistTagging() != null && topicDetailModel.getPlaylistTagging().size() > 0)
                    playlistTagging.putAll(topicDetailModel.getPlaylistTagging());
                String t_name = topicDetailModel.getTitle();
                if (t_name.contains("_")) {
                    String arry[] = t_name.split("_");
                    topicName = arry[0] + " " + arry[1];
                } else topicName = t_name;
                tv_sub_topic_name.setText(topicName);
                contentUri = getContentUriForDevice(-1);
                // The launch value is read again because getRendererBuilder may have turned
                // contentType into 2 for the previous URI.
                contentType = intent.getIntExtra("content_type", -1);
                // Releasing and nulling makes preparePlayer create a new player with its flag set,
                // so the new source is prepared.
                player.release();
                player = null;
                preparePlayer();
                String msg = topicDetailModel.getLanguage_name();
                downloadVideoName = topicDetailModel.getTitle();
                pdf_path = topicDetailModel.getPdfpath();
                if (pdf_path != null && !pdf_path.isEmpty() && !pdf_path.equalsIgnoreCase("")) {
                    iv_download_pdf.setVisibility(View.VISIBLE);
                    txtpdf.setVisibility(View.VISIBLE);
                    linear_pdf.setVisibility(View.VISIBLE);
                } else {
                    iv_download_pdf.setVisibility(View.GONE);
                    txtpdf.setVisibility(View.GONE);
                    linear_pdf.setVisibility(View.GONE);
                }
                if (new CheckVideoExists().checkvideo(this, String.valueOf(downloadVideoId), downloadVideoName, true, userId)) {
                    disbledownload();
                } else {
                    enabledownload();
                }
                if (cdt != null) {
                    cdt.cancel();
                    cdt.onFinish();
                }
                startTimer();
                Toast.makeText(getApplicationContext(), LanguageConstants.video_playing + " " + msg, Toast.LENGTH_SHORT).show();
            }
        } else if (currentVideocode == 1) {
            // With no language entries nothing changes and currentVideocode stays 1.
            if (topicDetailModel.getLanguage() != null && topicDetailModel.getLanguage().size() > 0) {
                currentVideocode = 0;
                videoUrl = topicDetailModel.getLanguage().get(0).getVideo_path();
                modelTopicVideolangauge = topicDetailModel.getLanguage().get(0).getLanguage_name();
                modelTopicVideolangauge_id = topicDetailModel.getLanguage().get(0).getLanguage_id();
                downloadVideoId = topicDetailModel.getLanguage().get(0).getVideo_id();
                tv_sub_topic_name.setText(topicName);
                topicDetailModel.setWatch_later(String.valueOf(watchlater));
                if (playlistTagging != null && playlistTagging.size() > 0)
                    topicDetailModel.setPlaylistTagging(playlistTagging);
                if (topicDetailModel.getLanguage().get(0).getWatch_later() != null && !topicDetailModel.getLanguage().get(0).getWatch_later().isEmpty())
                    watchlater = Integer.parseInt(topicDetailModel.getLanguage().get(0).getWatch_later());
                else watchlater = 0;
                playlistTagging = new HashMap<>();
                if (topicDetailModel.getLanguage().get(0).getPlaylistTagging() != null && topicDetailModel.getLanguage().get(0).getPlaylistTagging().size() > 0)
                    playlistTagging = topicDetailModel.getLanguage().get(0).getPlaylistTagging();
                String t_name = null;

                // Title, faculty id and faculty name of the language entry fall back to the main
                // model's values when empty.
                if (topicDetailModel.getLanguage().get(0).getTitle() != null && !topicDetailModel.getLanguage().get(0).getTitle().isEmpty())
                    t_name = topicDetailModel.getLanguage().get(0).getTitle();
                else t_name = topicDetailModel.getTitle();
                if (t_name.contains("_")) {
                    String arry[] = t_name.split("_");
                    topicName = arry[0] + " " + arry[1];
                } else topicName = t_name;

                tv_sub_topic_name.setText(topicName);
                if (topicDetailModel.getLanguage().get(0).getFacultyId() != null && !topicDetailModel.getLanguage().get(0).getFacultyId().isEmpty())
                    getFacultyId = topicDetailModel.getLanguage().get(0).getFacultyId();
                else getFacultyId = topicDetailModel.getFacultyId();
                if (topicDetailModel.getLanguage().get(0).getFacultyName() != null && !topicDetailModel.getLanguage().get(0).getFacultyName().isEmpty())
                    getFacultyName = topicDetailModel.getLanguage().get(0).getFacultyName();
                else getFacultyName = topicDetailModel.getFacultyName();
                tv_faculty_name.setText(LanguageConstants.by + ": " + getFacultyName);
                contentUri = getContentUriForDevice(0);
                contentType = intent.getIntExtra("content_type", -1);
                player.release();
                player = null;
                preparePlayer();
                String msg = topicDetailModel.getLanguage().get(0).getLanguage_name();
                // The shown title is built from t_name, and the raw t_name is kept as the name
                // under which the download is saved.
                downloadVideoName = t_name;
                pdf_path = topicDetailModel.getLanguage().get(0).getPdf_path();
                if (pdf_path != null && !pdf_path.isEmpty()) {
                    iv_download_pdf.setVisibility(View.VISIBLE);
                    txtpdf.setVisibility(View.VISIBLE);
                    linear_pdf.setVisibility(View.VISIBLE);
                } else {
                    iv_download_pdf.setVisibility(View.GONE);
                    txtpdf.setVisibility(View.GONE);
                    linear_pdf.setVisibility(View.GONE);
                }
                if (new CheckVideoExists().checkvideo(this, String.valueOf(downloadVideoId), downloadVideoName, true, userId)) {
                    disbledownload();
                } else {
                    enabledownload();
                }
                if (cdt != null) {
                    cdt.cancel();
                    cdt.onFinish();
                }
                startTimer();
                Toast.makeText(getApplicationContext(), LanguageConstants.video_playing + " " + msg, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Offers the download: label Download, plain icon, button enabled and progress views hidden.
     */
    private void enabledownload() {
        txtdownload.setText(LanguageConstants.Download);
        tv_download.setVisibility(View.GONE);
        pb_download.setVisibility(View.GONE);
        iv_download.setVisibility(View.VISIBLE);
        iv_download.setImageResource(R.drawable.ic_download);
        iv_download.setEnabled(true);
    }

    /**
     * Marks the video as downloaded: label Downloaded, downloaded icon, button disabled.
     */
    private void disbledownload() {
        txtdownload.setText(LanguageConstants.Downloaded);
        tv_download.setVisibility(View.GONE);
        pb_download.setVisibility(View.GONE);
        iv_download.setVisibility(View.VISIBLE);
        iv_download.setImageResource(R.drawable.ic_downloaded);
        iv_download.setEnabled(false);
    }

    /**
     * Sets the icons and both flags so that at most one of like and dislike is selected; the flags
     * decide in onClick whether a tap clears or sets.
     */
    private void EnableAction(String likeStatus) {
        if (likeStatus.equalsIgnoreCase("1")) {
            img_like.setImageResource(R.drawable.like_phone_selected);
            img_dislike.setImageResource(R.drawable.dislike);
            already_liked = true;
            already_disliked = false;
        } else if (likeStatus.equalsIgnoreCase("2")) {
            img_like.setImageResource(R.drawable.like);
            img_dislike.setImageResource(R.drawable.dislike_selected);
            already_liked = false;
            already_disliked = true;
        } else {
            img_like.setImageResource(R.drawable.like);
            img_dislike.setImageResource(R.drawable.dislike);
            already_liked = false;
            already_disliked = false;
        }
    }

    /**
     * Records the subject for the user's course and then the video row under the current language
     * and master ids, stamped with today's date in dd-MM-yyyy; the faculty detail task is started
     * with a false flag.
     */
    private void Savedata() {
        String itemDownloadDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        dbhlpr.insertDownloadsubject(downloadSubjectId, subjectName, SharedPrefrences.getUserCourseID(this));
        dbhlpr.insertVideoDetail(String.valueOf(downloadVideoId), downloadVideoName, itemDownloadDate, "sd", getFacultyId, getFacultyName, downloadSubjectId, subjectName, userId, videoRating, isPremiumVideo, modelTopicVideomaster_id, modelTopicVideolangauge, modelTopicVideolangauge_id);
        new AsyncTaskGetFacultyDetailTopicVideo(getFacultyId, this, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        StaticUtilCommon.printLog("value_to_be_inster", "id  " + downloadSubjectId + "name " + subjectName + " course " + SharedPrefrences.getUserCourseID(this));
        StaticUtilCommon.printLog("value_to_be_inster", "userId   " + userId + "  id  " + downloadVideoId + "video name " + downloadVideoName + "facid " + getFacultyId + " fac_name " + getFacultyName +
                "subid  " + downloadSubjectId + "rea " + videoRating + "pre " + isPremiumVideo + "master " + modelTopicVideomaster_id + "lan  " + modelTopicVideolangauge);

    }



    /**
     * These player events cause no action here.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onTimelineChanged(@NonNull Timeline timeline, @Nullable Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(@NonNull TrackGroupArray trackGroups, @NonNull TrackSelectionArray trackSelections) {
    }


    // Player.EventListener implementation
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The progress spinner is visible only while buffering.
        switch (playbackState) {
            case Player.STATE_IDLE:
                progressBar1.setVisibility(View.GONE);
                break;
            case Player.STATE_BUFFERING:
                progressBar1.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
                progressBar1.setVisibility(View.GONE);
                // Reaching the ready state clears the retry flag, so a later error can trigger a
                // new single retry.
                retriedAfterError = false;
                break;
            case Player.STATE_ENDED:
                progressBar1.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // Setting the flag makes preparePlayer prepare the existing player again; for an .m3u8
        // language track that fails, contentUri switches to the main path and, if that fails too
        // before becoming ready, no further retry follows.
        playerNeedsPrepare = true;
        // Progressive mp4 sources are not retried; other sources fall back to the main video path,
        // unless the last retry has not reached the ready state yet
        if (!contentUri.toString().contains(".mp4") && !contentUri.toString().contains(".MP4") && !retriedAfterError) {
            retriedAfterError = true;
            contentUri = Uri.parse(topicDetailModel.getVideoPath());
            preparePlayer();
        }
    }

    @Override
    public void itemListener(String status) {
        // The status string uses the same codes as EnableAction; only like and dislike get a
        // toast, and clearing redraws silently.
        if (status.equalsIgnoreCase("1")) {
            Toast.makeText(this, LanguageConstants.like_txt, Toast.LENGTH_SHORT).show();
            EnableAction("1");
        } else if (status.equalsIgnoreCase("2")) {
            Toast.makeText(this, LanguageConstants.dislike_txt, Toast.LENGTH_SHORT).show();
            EnableAction("2");
        } else EnableAction("0");
    }

    @Override
    protected void onStop() {
        StaticUtilCommon.printLoge("Em", "VideoPlayerActivity_online onstop");
        // Playback stops and the audio receiver is unregistered; the player itself is kept until
        // onDestroy.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        audioCapabilitiesReceiver.unregister();
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_WRITE_REQUEST_CODE) {
            try {
                // Only the first result, which is the write permission, is checked; when granted
                // the same analytics event is sent and the download starts, and otherwise a toast
                // explains storage access is required.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    StaticUtilCommon.printLoge("EM", "VideoPlayerActivity_online Permission granted");
                    StaticUtilCommon.setFireBaseEvents("reference_file_download", "When user clicks on reference file to download",getClass().getSimpleName(),"");
                    downloadvideo();
                } else {
                    Toast.makeText(this, LanguageConstants.storage_permission_requires, Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                StaticUtilCommon.printLoge("EM", "VideoActivity_online " + e.getMessage());
            }
        }
    }
}

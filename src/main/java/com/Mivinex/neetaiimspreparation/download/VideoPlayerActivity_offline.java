/*
 * Plays a downloaded lecture video from local storage with ExoPlayer in a custom layout that has
 * no built-in controller. Around playback it offers a linked PDF, faculty details, issue
 * reporting, a full-screen hand-off and switching between language versions of the same lecture.
 * onCreate reads the intent and wires views through findByIdAndClickTouch and then portraitWork,
 * while onResume builds the player through preparePlayer and getRendererBuilder. A one-second
 * Timer posts to the main-thread handler to refresh the time labels and seek bar, and double taps
 * on the side strips seek ten seconds through a GestureDetector. onDestroy stores the position in
 * seconds, deletes the files at the held video and PDF paths, and releases the player.
 */
package com.Mivinex.neetaiimspreparation.download;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.DemoUtil;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.DialogReportAnIssue;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.PlayGifView;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.OfflinePdfView;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.database.model.DownloadData;
import com.Mivinex.neetaiimspreparation.database.model.Faculty;
import com.Mivinex.neetaiimspreparation.recordedLecture.Adapter.AsyncTaskGetFacultyDetailTopicVideo;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.recordedLecture.TakeTestCommon;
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
import com.gardenex.CheckForSDCard;
import com.gardenex.DecryptFile;

import java.io.File;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLContext;

public class VideoPlayerActivity_offline extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener,
        AudioCapabilitiesReceiver.Listener, Player.EventListener {

    /**
     * False until the first onResume sets it. Every later resume toggles the controls instead of
     * leaving them as they are.
     */
    private boolean play_status;
    private TextView tvTimePassed, tvTimeDuration;
    private ProgressBar progressBar1;
    /**
     * onTouch sets this just before the event reaches gestureDetector, so onDoubleTap knows which
     * strip was tapped: true for the rewind strip, false for the forward strip.
     */
    private boolean isRewind;
    /**
     * Tick count captured at a double tap. The timer task hides the rewind and forward animations
     * once timerValueIncremental equals this value plus one.
     */
    private long oldForwardRewindTime;
    private GestureDetector gestureDetector;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    /**
     * True when a player instance exists but still needs prepare() with a media source. It is set
     * when a player is created and after a playback error, and cleared once preparePlayer has
     * prepared.
     */
    private boolean playerNeedsPrepare;
    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    /**
     * Last capabilities seen by onAudioCapabilitiesChanged. It starts null, so the first callback
     * always counts as a change.
     */
    private AudioCapabilities audioCapabilities;
    private RelativeLayout playerButtons;
    private SeekBar seekBarCustom;
    private ImageView lear_pause_button;
    /**
     * Created with the activity on the main thread, so runnables posted from the Timer's
     * background thread run where views may be touched.
     */
    private final Handler handler = new Handler();
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Counts timer ticks, one per second. It is incremented at the end of each tick, after the
     * hide check against oldForwardRewindTime.
     */
    private long timerValueIncremental = 0;
    private AudioManager audioManager;
    /**
     * The file currently playing. contentUri1 holds either the file prepared for the other
     * language or the one played before the last switch, and onDestroy deletes both.
     */
    private Uri contentUri;
    private Uri contentUri1;
    /**
     * Read from the "content_type" extra, or -1 when the extra is absent. getRendererBuilder
     * overrides it with 2 whenever the URI contains ".m3u8".
     */
    private int contentType;
    /**
     * The literal "sd" (any case) makes the full-screen branch pass contentUri. Any other value is
     * parsed as the URI to hand over.
     */
    private String videoUrl;
    private Intent intent;
    private SharedPreferences pref;
    private PlayGifView iv_rewind, iv_forward;
    private ImageView iv_download, iv_report;
    private ImageView iv_download_pdf;
    private ImageView iv_fullscreen;
    private CheckForSDCard checkForSDCard = new CheckForSDCard();
    DbManager dbhlpr;
    UtilCommon utilCommon;
    /**
     * pdf_path is the PDF for the video now playing. pdf_path1 keeps the one from before the last
     * language switch, so onDestroy can delete both.
     */
    String topicName, pdf_path = "";
    private String downloadVideoName, getFacultyId;

    /**
     * currentVideocode alternates between 0 and 1 on each language switch and selects which saved
     * download entry plays next. downloadVideoId stays 0 when no id was passed, which disables
     * language switching.
     */
    private int currentVideocode, downloadVideoId;
    ArrayList<DownloadData> savedvideodata;
    ImageView iv_changelanguage;
    String pdf_path1 = "";
    /**
     * Position in milliseconds returned by the full-screen player. preparePlayer seeks here
     * whenever it is above zero, including on rebuilds after a language switch.
     */
    private long video_millis = 0;
    String subject_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new PreventScreenCapture(this);

        // Updates the Google Play services security provider if needed and initializes a TLSv1.2
        // context. Any of the listed failures is only printed, so the rest of onCreate still runs.
        try {
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (KeyManagementException | NoSuchAlgorithmException | GooglePlayServicesNotAvailableException |
                GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
        // The intent's data URI is the video file that getRendererBuilder turns into a media
        // source. The content type is kept here because the language switch rereads it later from
        // the same intent.
        intent = getIntent();
        contentUri = intent.getData();
        contentType = intent.getIntExtra("content_type", -1);

        setContentView(R.layout.activity_video_player_offline);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        pref = SharedPrefrences.getPreferences(this);
        // View wiring, the seek bar listener and the one-second timer are set up before
        // portraitWork fills the title bar, download state and PDF button from the intent extras.
        findByIdAndClickTouch();
        DemoUtil.setDefaultCookieManager();
        portraitWork();
    }

    @SuppressLint("SetTextI18n")
    private void portraitWork() {
        dbhlpr = new DbManager(this);
        utilCommon = new UtilCommon(this);

        // This list is only indexed when a second language version exists. In that case element 1
        // supplies the video id for contentUri1, so it must then hold at least two entries.
        ArrayList<TopicVideo> modelTopicVideoArrayList = (ArrayList<TopicVideo>) getIntent().getSerializableExtra("modelTopicVideoArrayList");
        videoUrl = getIntent().getStringExtra("videoUrl");
        // Keeps only the first two underscore-separated parts, joined by a space:
        // "Physics_Motion_Part" becomes "Physics Motion". A name without an underscore is used
        // unchanged.
        if (intent.hasExtra("topicName")) {
            String tempTopicName = getIntent().getStringExtra("topicName");
            if (tempTopicName.contains("_")) {
                String[] tempTopicArray = tempTopicName.split("_");
                topicName = tempTopicArray[0] + " " + tempTopicArray[1];
            } else {
                topicName = tempTopicName;
            }
        }

        getFacultyId = getIntent().getStringExtra("getFacultyId");
        String getFacultyName = getIntent().getStringExtra("getFacultyName");
        downloadVideoId = getIntent().getIntExtra("download_video_id", 0);
        downloadVideoName = getIntent().getStringExtra("downloadVideoName");
        currentVideocode = getIntent().getIntExtra("currentVideocode", 0);
        subject_id = getIntent().getStringExtra("subject_id");

        iv_download = findViewById(R.id.iv_download);
        iv_download_pdf = findViewById(R.id.iv_download_pdf);
        iv_report = findViewById(R.id.iv_report);
        ProgressBar pb_download = findViewById(R.id.pb_download);
        TextView tv_download = findViewById(R.id.tv_download);
        iv_fullscreen = findViewById(R.id.iv_fullscreen);
        TextView tv_faculty_name = findViewById(R.id.tv_faculty_name);
        iv_changelanguage = findViewById(R.id.iv_changelanguage);

        iv_download.setOnClickListener(this);
        iv_download_pdf.setOnClickListener(this);
        iv_report.setOnClickListener(this);
        iv_fullscreen.setOnClickListener(this);
        tv_faculty_name.setOnClickListener(this);
        iv_changelanguage.setOnClickListener(this);

        tv_faculty_name.setText(LanguageConstants.by + ": " + getFacultyName);
        ((TextView) findViewById(R.id.tv_sub_topic_name)).setText(topicName);
        // Falls back to the "my downloads" label when the subject id has no name in the database,
        // or the name is empty.
        String title = dbhlpr.fetchsubjectname(subject_id);

        if (title != null && !title.isEmpty()) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        } else {
            ((TextView) findViewById(R.id.tv_title)).setText(LanguageConstants.my_downloads);
        }
        //For Download
        if (checkForSDCard.doesVideoExists(String.valueOf(downloadVideoId), getPackageName(), downloadVideoName, false) && dbhlpr.checkvideoexists(String.valueOf(downloadVideoId),
                pref.getString(PPUConstants.USERID, ""))) {
            tv_download.setVisibility(View.GONE);
            pb_download.setVisibility(View.GONE);
            iv_download.setVisibility(View.VISIBLE);
            iv_download.setImageResource(R.drawable.ic_downloaded);
            iv_download.setEnabled(false);
        }
        // If no file is at the PDF path, DecryptFile is constructed on that path and existence is
        // checked again. The PDF button shows only when a file is present afterwards, and
        // decryption errors are printed, which leaves the button hidden. A null path hides it
        // directly.
        pdf_path = checkForSDCard.filePathWithNamePdfString(getPackageName(), String.valueOf(downloadVideoId), downloadVideoName);
        if (pdf_path != null) {
            if (new File(pdf_path).exists()) {
                iv_download_pdf.setVisibility(View.VISIBLE);
            } else {
                if (pdf_path != null) {
                    try {
                        new DecryptFile(pdf_path, PPUConstants.API_KEY_NAME, PPUConstants.SALT_NAME);
                    } catch (IOException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
                        e.printStackTrace();
                    }
                }
                if (new File(pdf_path).exists()) {
                    iv_download_pdf.setVisibility(View.VISIBLE);
                } else {
                    iv_download_pdf.setVisibility(View.GONE);
                }
            }
        } else {
            iv_download_pdf.setVisibility(View.GONE);
        }
        // Language switching is offered only for a known download id whose master id is neither
        // empty nor "0", and which has more than one saved download under that master id for this
        // user.
        if (downloadVideoId != 0) {
            // get master id
            String master_id = dbhlpr.getmasterid(String.valueOf(downloadVideoId), pref.getString(PPUConstants.USERID, ""));
            if (master_id != null && !master_id.isEmpty()) {
                if (master_id.equalsIgnoreCase("0")) {
                    iv_changelanguage.setVisibility(View.GONE);
                } else {
// get all downloaded videos of this master id
                    savedvideodata = dbhlpr.fetchdownloaddata(master_id, pref.getString(PPUConstants.USERID, ""));
                    StaticUtilCommon.printLog("value_check", savedvideodata.size() + "");
                    if (savedvideodata != null && savedvideodata.size() > 1) {
                        iv_changelanguage.setVisibility(View.VISIBLE);
                        StaticUtilCommon.printLog("value_check", "no decrypt ");
                        contentUri1 = null;
                        // contentUri1 is built from the second topic video's id and this
                        // download's name, then passed to DecryptAsyncTask. Because contentUri1 is
                        // set here, onDestroy deletes the file at this path even if the user never
                        // switches.
                        contentUri1 = Uri.fromFile(checkForSDCard.videoUri
                                (String.valueOf(modelTopicVideoArrayList.get(1).getVideo_id()), getPackageName(), downloadVideoName));
                        new DecryptAsyncTask(this, contentUri1, false).execute();
                    } else {
                        iv_changelanguage.setVisibility(View.GONE);
                    }
                }

            }


        } else {
            iv_changelanguage.setVisibility(View.GONE);

        }
    }

    /**
     * Finds the player views and wires clicks, touches and the seek bar. The gesture detector is
     * created before the side strips get touch listeners, because onTouch forwards their events to
     * it.
     */
    private void findByIdAndClickTouch() {
        View root = findViewById(R.id.root);

        playerButtons = findViewById(R.id.player_buttons);
        ImageView btn_back = findViewById(R.id.btn_back);
        progressBar1 = findViewById(R.id.progressBar1);
        lear_pause_button = findViewById(R.id.lear_pause_button);
        tvTimeDuration = findViewById(R.id.tv_time_duration);
        iv_rewind = findViewById(R.id.iv_rewind);
        View v_rewind = findViewById(R.id.v_rewind);
        iv_forward = findViewById(R.id.iv_forward);
        View v_forward = findViewById(R.id.v_forward);
        tvTimePassed = findViewById(R.id.tv_time_passed);
        seekBarCustom = findViewById(R.id.seek_bar_custom);
        playerView = findViewById(R.id.surface_view); /*player*/
        iv_rewind.setImageResource(R.raw.next_btn_two);
        iv_forward.setImageResource(R.raw.next_btn_two);
        lear_pause_button.setOnClickListener(this);

        doubleTapRewindForward();

        v_rewind.setOnTouchListener(this);
        v_forward.setOnTouchListener(this);

        // Only user drags (fromUser true) seek the player. The timer's own setProgress calls
        // arrive with fromUser false, so they do not feed back into seekTo. Example: in a 180,000
        // ms video, dragging to 25 seeks to 45,000 ms and shows "00:45".
        seekBarCustom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                seekBarValue = seekBarCustom.getProgress();

                if (b) {
                    if (player != null) {
                        long millis = seekBarProgressToMillisForVideo();
                        tvTimePassed.setText(videoTimePassed(millis));
                        player.seekTo(millis);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Starts the once-per-second UI refresh. It keeps running through pause and resume until
        // onDestroy cancels the timer.
        StartTimer();

        root.setOnTouchListener(this);
        btn_back.setOnClickListener(this);

        // Created here but registered only in onResume, and unregistered in both onPause and
        // onStop.
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(getApplicationContext(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // The normal back handling runs first. The shared flag is then set and the
                // left-to-right slide transition applied as the activity finishes.
                onBackPressed();
                Singleton.is_from_PlayerActivity = true;
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;

            case R.id.iv_download_pdf:
                // Opens the PDF at whichever path is current, so after a language switch it shows
                // the PDF of the selected entry.
                new OfflinePdfView(this, new File(pdf_path), pdf_path, getPackageName());
                break;

            // Pauses playback, then starts the full player with content type 3 and the current
            // position in milliseconds as a string extra. Request code 1 matches onActivityResult,
            // which reads the returned position into video_millis.
            case R.id.iv_fullscreen:
                pauseVideo();
                final Intent intent = new Intent(this, VideoPlayerActivity.class);
                Uri uri = videoUrl.equalsIgnoreCase("sd") ? contentUri : Uri.parse(videoUrl);
                intent.setData(uri);
                intent.putExtra("content_type", 3);
                intent.putExtra("from_screen_to_player", "VideoPlayerActivity_offline");
                intent.putExtra("video_title", topicName);
                intent.putExtra("video_millis", String.valueOf(player.getCurrentPosition()));
                startActivityForResult(intent, 1);
                break;


            // Toggles on the player's playWhenReady flag rather than on the icon. playVideo and
            // pauseVideo also swap the icon, so the icon follows the player state.
            case R.id.lear_pause_button:
                if (player.getPlayWhenReady()) {
                    pauseVideo();
                } else {
                    playVideo();
                }
                break;

            // With a network, faculty details load through AsyncTaskGetFacultyDetailTopicVideo.
            // Offline they come from the downloaded faculty record, and no dialog appears if the
            // id is null or no record is stored.
            case R.id.tv_faculty_name:
                if (CheckConnection.checkingMyNetworkConncetion(this)) {
                    new AsyncTaskGetFacultyDetailTopicVideo(getFacultyId, this).execute();
                } else {
                    if (getFacultyId != null) {
                        Faculty fa = dbhlpr.fetchDownloadedfacultysingle(getFacultyId);
                        if (fa != null) {
                            TakeTestCommon.dialogFacultyDetail(this, fa.getFaculty_name(), fa.getFaculty_rating(), fa.getFaculty_bio(), fa.getFaculty_pic());
                        }
                    }
                }
                break;

            // Reporting needs a network. Only in that case is the video paused, an analytics event
            // logged and the dialog opened for this download id. Offline the user gets a toast and
            // playback continues.
            case R.id.iv_report:
                if (CheckConnection.checkingMyNetworkConncetion(this)) {
                    pauseVideo();
                    StaticUtilCommon.setFireBaseEvents("report_an_error", "When user reports an error corresponding to video", getClass().getSimpleName(), "");
                    DialogReportAnIssue dialogReportAnIssue = new DialogReportAnIssue();
                    dialogReportAnIssue.dialog(this, downloadVideoId);
                } else {
                    Custom_Toast.sucess_pop_up(this, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);

                }
                break;

            // Each press flips currentVideocode: from 0 it plays saved entry 0 and sets 1, and
            // from 1 it plays entry 1 and sets 0. Before the new paths are set, the previous PDF
            // path and video URI move to pdf_path1 and contentUri1.
            case R.id.iv_changelanguage:
                if (currentVideocode == 0) {
                    currentVideocode = 1;
                    // With no saved entries only the code flips, and the player keeps playing the
                    // same file.
                    if (savedvideodata != null && savedvideodata.size() > 0) {
                        StaticUtilCommon.printLog("value_check", savedvideodata.get(0).getVideo_id());
                        pdf_path1 = pdf_path;
                        // Same PDF lookup and decrypt-then-recheck sequence as in portraitWork,
                        // applied to entry 0's video id.
                        pdf_path = checkForSDCard.filePathWithNamePdfString(getPackageName(), String.valueOf(savedvideodata.get(0).getVideo_id()), downloadVideoName);
                        if (pdf_path != null) {
                            if (new File(pdf_path).exists()) {
                                iv_download_pdf.setVisibility(View.VISIBLE);
                            } else {
                                if (pdf_path != null) {
                                    try {
                                        new DecryptFile(pdf_path, PPUConstants.API_KEY_NAME, PPUConstants.SALT_NAME);
                                    } catch (IOException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (new File(pdf_path).exists()) {
                                    iv_download_pdf.setVisibility(View.VISIBLE);
                                } else {
                                    iv_download_pdf.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            iv_download_pdf.setVisibility(View.GONE);
                        }
                        contentUri1 = contentUri;
                        contentUri = null;
                        contentUri = Uri.fromFile(checkForSDCard.videoUri
                                (String.valueOf(savedvideodata.get(0).getVideo_id()), getPackageName(), downloadVideoName));
                        // The old player is released and set to null, so preparePlayer builds a
                        // fresh instance for the new file. It starts at 0, or at video_millis if
                        // the full-screen player returned a position.
                        contentType = this.intent.getIntExtra("content_type", -1);
                        player.release();
                        player = null;
                        preparePlayer();
                        String url = savedvideodata.get(0).getVideo_langauge();
                        Toast.makeText(getApplicationContext(), "Video now playing in " + url, Toast.LENGTH_LONG).show();

                    }
                } else if (currentVideocode == 1) {
                    currentVideocode = 0;
                    // This direction reads index 1, so it needs at least two saved entries. With
                    // fewer, only currentVideocode changes.
                    if (savedvideodata != null && savedvideodata.size() > 1) {

                        pdf_path1 = pdf_path;
                        pdf_path = checkForSDCard.filePathWithNamePdfString(getPackageName(), String.valueOf(savedvideodata.get(1).getVideo_id()), downloadVideoName);
                        if (pdf_path != null) {
                            if (new File(pdf_path).exists()) {
                                iv_download_pdf.setVisibility(View.VISIBLE);
                            } else {
                                if (pdf_path != null) {
                                    try {
                                        new DecryptFile(pdf_path, PPUConstants.API_KEY_NAME, PPUConstants.SALT_NAME);
                                    } catch (IOException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (new File(pdf_path).exists()) {
                                    iv_download_pdf.setVisibility(View.VISIBLE);
                                } else {
                                    iv_download_pdf.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            iv_download_pdf.setVisibility(View.GONE);
                        }
                        StaticUtilCommon.printLog("value_check", savedvideodata.get(1).getVideo_id());
                        contentUri1 = contentUri;
                        contentUri = null;
                        contentUri = Uri.fromFile(checkForSDCard.videoUri(String.valueOf(savedvideodata
                                .get(1).getVideo_id()), getPackageName(), downloadVideoName));
                        contentType = this.intent.getIntExtra("content_type", -1);

                        player.release();
                        player = null;
                        preparePlayer();
                        String url = savedvideodata.get(1).getVideo_langauge();
                        Toast.makeText(getApplicationContext(), "Video now playing in " + url, Toast.LENGTH_LONG).show();

                    }
                }
                break;
        }
    }

    /**
     * Only a successful result for request code 1 updates video_millis. The button shows the pause
     * icon in every case, since playback resumes when the activity comes back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && data != null && resultCode == RESULT_OK) {
            video_millis = data.getLongExtra("video_millis", 0);
        }
        pauseVideoImage();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Consumes events from the background and both side strips by returning true. Touches on
        // other views return false and go to default handling.
        switch (v.getId()) {
            case R.id.root:
                // A press on the background toggles the controls. The stream volume is stepped
                // down by one on press and back up by one on release.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    toggleControlsVisibility();
                    int val = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    int updatedVolume = val - 1;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, updatedVolume, 0);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int val = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    int updatedVolume = val + 1;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, updatedVolume, 0);
                    v.performClick();
                }
                return true;

            // isRewind must be set before the event reaches the detector, because onDoubleTap
            // reads it to pick the seek direction.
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
        }

        return false;
    }

    /**
     * Double tap seeks 10 seconds, clamped to the start and end. Rewind at 7,000 ms goes to 0 and
     * at 25,000 ms to 15,000 ms. Forward at 55,000 ms of a 60,000 ms video goes to 60,000 ms. A
     * confirmed single tap only toggles the controls.
     */
    private void doubleTapRewindForward() {
        gestureDetector = new GestureDetector(VideoPlayerActivity_offline.this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Records the current tick. The timer compares before incrementing, so the arrow
                // animation is hidden on the second tick after the tap, about one to two seconds
                // later.
                oldForwardRewindTime = timerValueIncremental;

                if (isRewind) {
                    iv_rewind.setVisibility(View.VISIBLE);
                    iv_forward.setVisibility(View.GONE);

                    if (player.getCurrentPosition() < 10000)
                        player.seekTo(0);
                    else
                        player.seekTo(player.getCurrentPosition() - 10000);
                } else {
                    iv_rewind.setVisibility(View.GONE);
                    iv_forward.setVisibility(View.VISIBLE);

                    if (player.getCurrentPosition() + 10000 >= player.getDuration()) {
                        player.seekTo(player.getDuration());
                    } else {
                        player.seekTo(player.getCurrentPosition() + 10000);
                    }
                }

                // Refreshes the labels and seek bar at once instead of waiting up to a second for
                // the next tick.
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

    @SuppressLint("ClickableViewAccessibility")
    private void StartTimer() {
        // First tick after one second, then one tick every second. All the work in each tick is
        // posted to the main thread through handler.
        timer = new Timer();
        initializeTimerTask();
        timer.schedule(timerTask, 1000, 1000);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initializeTimerTask() {

        timerTask = new TimerTask() {
            public void run() {
                // TimerTask.run executes on the Timer's background thread, so every view and
                // player access is posted through handler.
                handler.post(new Runnable() {
                    public void run() {
                        setValuesPlayer();

                        // Example: a tap while the counter is 10 stores 10. The next tick sees 10
                        // and increments to 11, and the tick after sees 11 and hides both
                        // animations.
                        if (oldForwardRewindTime + 1 == timerValueIncremental) {
                            iv_rewind.setVisibility(View.GONE);
                            iv_forward.setVisibility(View.GONE);
                        }

                        try {
                            // Switches the button to the play icon only when position and duration
                            // are exactly equal, which is how the end of the video is detected
                            // here. Exceptions are printed so the counter still advances.
                            if (player != null)
                                if (player.getCurrentPosition() == player.getDuration()) {
                                    playVideoImage();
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

    /**
     * The player is built on the first resume after creation, or on any resume after it was
     * released. Otherwise playback simply restarts. The first resume only sets play_status, and
     * later resumes also toggle the controls.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (player == null) {
            releasePlayer();
            preparePlayer();
        } else {
            player.setPlayWhenReady(true);
        }

        // Registered on every resume, and paired with unregister in onPause and onStop.
        audioCapabilitiesReceiver.register();

        if (play_status) {
            toggleControlsVisibility();
        } else {
            play_status = true;
        }

    }

    @Override
    public void onPause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        audioCapabilitiesReceiver.unregister();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Progress is saved in whole seconds for this user and download id: 95,400 ms stores "95".
        // The timer is then cancelled, files at both video URIs and both PDF paths are deleted,
        // and the player is released. Any exception is printed, so teardown does not throw, but
        // the steps after the failing one are skipped.
        super.onDestroy();
        try {
            if (player != null) {
                long currentposition = player.getCurrentPosition() / 1000;
                dbhlpr.addofflineProgress(pref.getString(PPUConstants.USERID, ""), String.valueOf(downloadVideoId), "" + currentposition);
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            if (contentUri != null)
                checkForSDCard.deleteFile(contentUri.getPath());

            if (contentUri1 != null)
                checkForSDCard.deleteFile(contentUri1.getPath());

            if (pdf_path != null && !pdf_path.isEmpty())
                checkForSDCard.deleteFile(pdf_path);

            if (pdf_path1 != null && !pdf_path1.isEmpty())
                checkForSDCard.deleteFile(pdf_path1);

            releasePlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the player when none exists or the capabilities differ from the last stored value.
     * The stored value starts null, so the first callback always rebuilds, restarting from 0 or
     * from video_millis.
     */
    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        boolean audioCapabilitiesChanged = !audioCapabilities.equals(this.audioCapabilities);
        if (player == null || audioCapabilitiesChanged) {
            this.audioCapabilities = audioCapabilities;
            releasePlayer();
            preparePlayer();
        }
    }

    /**
     * Creates and attaches a player only if none exists, with the built-in controller off because
     * this layout supplies its own buttons. It prepares only when playerNeedsPrepare is set, then
     * starts playback and seeks to video_millis when that is positive.
     */
    private void preparePlayer() {
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(this);
            playerView.setShowBuffering(1);
            playerView.setUseController(false);
            playerView.setPlayer(player);
            player.addListener(this);
            player.seekTo(0);
            playerNeedsPrepare = true;
        }

        if (playerNeedsPrepare) {
            player.prepare(getRendererBuilder());
            playerNeedsPrepare = false;
        }

        player.setPlayWhenReady(true);
        if (video_millis > 0) {
            player.seekTo(video_millis);
        }
    }

    /**
     * Builds the media source from contentUri and contentType. Any type other than 2, 3 or 5
     * throws IllegalStateException, which propagates out of preparePlayer.
     */
    private MediaSource getRendererBuilder() {
        String userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
        String userAgent1 = Util.getUserAgent(this, userAgent);
        DefaultDataSourceFactory dataSourceFactory1 = new DefaultDataSourceFactory(this, userAgent1);

        // The URI check overrides the intent's type: a path ending in "lecture.m3u8" plays as HLS
        // even when the extra said 3.
        if (contentUri.toString().contains(".m3u8") == true) {
            contentType = 2;
        }
        // 2: HLS stream, 3 and 5: progressive file
        switch (contentType) {
            case 2:
                return new HlsMediaSource.Factory(dataSourceFactory1).setAllowChunklessPreparation(true)
                        .createMediaSource(contentUri);
            case 3:
            case 5:
                return new ProgressiveMediaSource.Factory(dataSourceFactory1).createMediaSource(contentUri);
            default:
                throw new IllegalStateException("Unsupported type: " + contentType);
        }
    }

    /**
     * Does nothing when there is no player. Otherwise it nulls the field, so later null checks
     * create a new instance.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups,
                                TrackSelectionArray trackSelections) {

    }

    // Player.EventListener implementation

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * Only STATE_BUFFERING shows the spinner. Ready, idle and ended all hide it.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_ENDED:
                progressBar1.setVisibility(View.GONE);

                break;
            case Player.STATE_BUFFERING:
                progressBar1.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_IDLE:
                progressBar1.setVisibility(View.GONE);
                break;
            case Player.STATE_READY:
                progressBar1.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // Flags that the next preparePlayer call must prepare the existing player again rather
        // than skip preparation.
        playerNeedsPrepare = true;
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    protected void onStop() {

        // Same pause and unregister as onPause, so both lifecycle paths stop audio output.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        audioCapabilitiesReceiver.unregister();
        super.onStop();
    }

    /**
     * Any failure, such as a null player or a zero duration in the percentage division, is caught
     * and printed, so a timer tick or a tap never throws.
     */
    private void setValuesPlayer() {
        try {
            videoTimeDuration();

            tvTimeDuration.setText(videoTimeDuration());
            tvTimePassed.setText(videoTimePassed(player.getCurrentPosition()));
            seekBarCustom.setProgress(seekBarProgressValueToSet());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the button bar and play/pause button together, or refreshes the times first and then
     * shows both.
     */
    private void toggleControlsVisibility() {
        seekBarCustom.getProgress();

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
     * The button shows the action it will take next: while playing it carries the pause icon, and
     * pauseVideo sets the play icon.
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
        super.onBackPressed();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    /**
     * Latest seek bar progress, stored on every change, whether it came from the user or from the
     * timer.
     */
    int seekBarValue;

    /**
     * Scales the position to 0–100: 45,000 ms of 180,000 ms gives 45,000*100/180,000 = 25.
     * Multiplying before the integer division keeps the whole percentage instead of truncating to
     * 0.
     */
    private int seekBarProgressValueToSet() {
        long exoplayerVideoDuration = player.getDuration();
        long exoplayerVideoCurrent = player.getCurrentPosition();
        exoplayerVideoCurrent = exoplayerVideoCurrent * 100;
        return (int) (exoplayerVideoCurrent / exoplayerVideoDuration);
    }

    /**
     * Inverse of seekBarProgressValueToSet, treating progress as a percentage: progress 25 with a
     * 180,000 ms duration gives 25*180,000/100 = 45,000 ms.
     */
    private long seekBarProgressToMillisForVideo() {
        long exoplayerVideoDuration = player.getDuration();
        long seekBarValueLong = seekBarCustom.getProgress();

        return (seekBarValueLong * exoplayerVideoDuration) / 100;
    }

    /**
     * Last millisecond value passed to videoTimePassed.
     */
    long seekbartimeinmiilisec;

    /**
     * Example: 125,000 ms becomes 125 s, then 2 minutes and 5 seconds, then "02:05". Minutes are
     * not capped at 59, so 3,725 s shows "62:05".
     */
    private String videoTimePassed(long seekbartimemilisec) {
        seekbartimeinmiilisec = seekbartimemilisec;
        long totalSec = millisToSec(seekbartimemilisec);
        long totalMinute = TimeUnit.MILLISECONDS.toSeconds(seekbartimeinmiilisec);
        long sec = totalSecToSec(totalSec);
        long min = totalSecToMin(totalSec);
        String finalTime = formatTimeForDisplay(min, sec);

        return finalTime;
    }

    /**
     * Returns "00 : 00", with spaces, when there is no player or an exception occurs. Otherwise it
     * uses the same min:sec format without spaces, e.g. 600,000 ms gives "10:00".
     */
    private String videoTimeDuration() {
        try {
            if (player != null) {
                long totalSec = millisToSec(player.getDuration());
                long sec = totalSecToSec(totalSec);
                long min = totalSecToMin(totalSec);
                String finalTime = formatTimeForDisplay(min, sec);
                return finalTime;
            } else {
                return "00 : 00";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "00 : 00";
    }

    private long millisToSec(long millis) {
        return millis / 1000;
    }

    private long totalSecToMin(long sec) {
        return (sec / 60);
    }

    private long totalSecToSec(long totalsec) {
        return (totalsec % 60);
    }

    /**
     * Pads single digits to two characters: 5 becomes "05", and 12 stays "12".
     */
    private String formatTimeForString(long time) {
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    private String formatTimeForDisplay(long min, long sec) {
        return formatTimeForString(min) + ":" + formatTimeForString(sec);
    }


    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onSeekProcessed() {

    }

}

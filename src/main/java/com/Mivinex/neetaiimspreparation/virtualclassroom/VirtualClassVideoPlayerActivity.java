/*
 * Plays one online-class video in ExoPlayer behind a custom overlay of controls and records how
 * far the viewer got. onCreate reads the intent extras (class model, URL, content type, last
 * played second) into fields and binds the views; onResume then builds and prepares the player
 * from contentUri and seeks to video_millis. A one-second Timer posts to the main-thread Handler
 * to refresh the time labels and the percentage seek bar. Double taps on the two side zones jump
 * ten seconds, and a tap on the root toggles the controls. onPause stops playback and the timer
 * and writes the position in seconds back into the model; errors on non-mp4 sources prepare the
 * player once more.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.DemoUtil;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.DialogReportAnIssue;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.PlayGifView;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.doubtsession.RaisedRequestActivity;
import com.Mivinex.neetaiimspreparation.recordedLecture.Adapter.AsyncTaskGetFacultyDetailTopicVideo;
import com.Mivinex.neetaiimspreparation.recordedLecture.tasks.AddProgressReportTask;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;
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

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLContext;

/**
 * Acts as its own click, touch, audio-capability and player-event listener, so every callback
 * below reads and writes the same fields.
 */
public class VirtualClassVideoPlayerActivity extends Activity implements View.OnClickListener, View.OnTouchListener, AudioCapabilitiesReceiver.Listener, Player.EventListener {
    /**
     * Created with the activity on the main thread, so runnables posted from the Timer thread
     * touch views on the UI thread.
     */
    private final Handler handler = new Handler();
    private PlayerView playerView;
    private RelativeLayout playerButtons;
    private ImageView lear_pause_button, iv_fullscreen, ask_doubt_image, iv_report;
    private PlayGifView iv_forward, iv_rewind;
    private TextView tvTimeDuration, tvTimePassed;
    private SeekBar seekBarCustom;
    private ProgressBar progressBar1;
    private GestureDetector gestureDetector;
    private AudioManager audioManager;
    /**
     * Number of timer ticks so far, one per second while the timer runs; used as a clock for
     * hiding the seek indicators.
     */
    private long timerValueIncremental = 0;
    /**
     * Tick count captured at the last double tap, compared against timerValueIncremental to hide
     * the indicators.
     */
    private long oldForwardRewindTime;
    /**
     * Set by onTouch from the zone that was touched, before the event reaches the gesture
     * detector, so onDoubleTap knows the direction.
     */
    private boolean isRewind;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Position in milliseconds to seek to when the player is (re)prepared; set from the saved
     * second, the seek bar and the fullscreen result.
     */
    private long video_millis = 0;
    private Uri contentUri;
    /**
     * 2 selects HLS, 3 or 5 progressive; any other value makes getRendererBuilder throw unless the
     * URI contains ".m3u8".
     */
    private int contentType;
    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    private AudioCapabilities audioCapabilities;
    private String videoUrl;
    /**
     * True when the player must be given a fresh MediaSource; set for a new player or after an
     * error, cleared by preparePlayer.
     */
    private boolean playerNeedsPrepare;
    // Set when an error prepares the source again, cleared once it is ready, so an error that
    // persists is retried once and not in an endless loop.
    private boolean retriedAfterError;
    /**
     * False until the first onResume, so the controls are toggled only on later resumes, not when
     * the screen first opens.
     */
    private boolean play_status;
    private SimpleExoPlayer player;
    String topicName;
    private String downloadVideoId, videoCategory;
    private String getFacultyId;
    TextView tv_faculty_name;
    private OnlineClasses onlineClasses;
    UtilCommon utilCommon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilCommon.setConfigurations(this);
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(VirtualClassVideoPlayerActivity.this);
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        try {
            // Asks Google Play services to update the security provider and builds a TLSv1.2
            // context; any failure is only printed and the screen still loads.
            ProviderInstaller.installIfNeeded(this.getApplicationContext());
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (KeyManagementException | NoSuchAlgorithmException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
        // The layout must be set before the view lookups in findByIdAndClickTouch and
        // portraitWork.
        setContentView(R.layout.activity_crash_course_video_player_new);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Views, listeners, the timer and audioCapabilitiesReceiver are set up first; portraitWork
        // then fills contentUri and video_millis, which onResume needs to prepare the player.
        findByIdAndClickTouch();
        DemoUtil.setDefaultCookieManager();
        portraitWork();

    }

    private void portraitWork() {
        utilCommon = new UtilCommon(this);
        String subjectName = "";
        if (getIntent().hasExtra("topicName")) {
            String name = getIntent().getStringExtra("topicName");
            // Only the first two pieces are kept: "Cell_Biology_Part" gives "Cell Biology", and
            // "Cell_" gives "Cell " because the -1 limit keeps the empty trailing piece.
            if (name.contains("_")) {
                String[] fullName = name.split("_", -1);
                topicName = fullName[0] + " " + fullName[1];
            } else {
                topicName = name;
            }
        }
        contentType = getIntent().getIntExtra("content_type", -1);
        subjectName = getIntent().getStringExtra("subjectName");
        getFacultyId = getIntent().getStringExtra("getFacultyId");
        videoCategory = getIntent().getStringExtra("video_category");
        String getFacultyName = getIntent().getStringExtra("getFacultyName");
        videoUrl = getIntent().getStringExtra("videoUrl");
        downloadVideoId = getIntent().getStringExtra("download_video_id");
        onlineClasses = (OnlineClasses) getIntent().getSerializableExtra("video_model");
        StaticUtilCommon.printLog("valueddd", "" + downloadVideoId);
        contentUri = getContentUriForDevice();

        iv_report = findViewById(R.id.iv_report);
        iv_fullscreen = findViewById(R.id.iv_fullscreen);
        ask_doubt_image = findViewById(R.id.ask_doubt_image);
        iv_fullscreen.setOnClickListener(this);
        ask_doubt_image.setOnClickListener(this);

        tv_faculty_name = findViewById(R.id.tv_faculty_name);
        TextView tvSubTopicName = (TextView) findViewById(R.id.tv_sub_topic_name);
        tvSubTopicName.setText(topicName);
        TextView tvTopicName = (TextView) findViewById(R.id.tvHeader);
        tvTopicName.setText(subjectName);
        // The model stores seconds while the player seeks in milliseconds, so "90" becomes 90000;
        // a non-numeric value makes parseLong throw.
        if (onlineClasses.getLast_video_played_sec() != null && !onlineClasses.getLast_video_played_sec().isEmpty()) {
            Log.d("video_milles---", onlineClasses.getLast_video_played_sec());
            video_millis = Long.parseLong(onlineClasses.getLast_video_played_sec());
            video_millis = video_millis * 1000;

        } else {
            video_millis = 0;
        }
        Log.d("video_milles---", "" + video_millis);
        // A missing or empty faculty name hides the label, otherwise it is shown with the
        // localized "by" prefix.
        if (StringHandler.isStringEmptyOrNull(getFacultyName)) {
            tv_faculty_name.setVisibility(View.GONE);
        } else {
            tv_faculty_name.setText(LanguageConstants.by + ": " + getFacultyName);
        }

        iv_report.setOnClickListener(this);
        tv_faculty_name.setOnClickListener(this);
        ask_doubt_image.setVisibility(View.GONE);
    }

    private void findByIdAndClickTouch() {
        View root = findViewById(R.id.root);
        playerButtons = (RelativeLayout) findViewById(R.id.player_buttons);
        ImageView back = (ImageView) findViewById(R.id.back);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        lear_pause_button = (ImageView) findViewById(R.id.lear_pause_button);
        tvTimeDuration = (TextView) findViewById(R.id.tv_time_duration);
        iv_rewind = (PlayGifView) findViewById(R.id.iv_rewind);
        View vRewind = findViewById(R.id.v_rewind);
        iv_forward = (PlayGifView) findViewById(R.id.iv_forward);
        View vForward = findViewById(R.id.v_forward);
        tvTimePassed = (TextView) findViewById(R.id.tv_time_passed);
        seekBarCustom = (SeekBar) findViewById(R.id.seek_bar_custom);
        playerView = (PlayerView) findViewById(R.id.surface_view);
        iv_rewind.setImageResource(R.raw.next_btn_two);
        iv_forward.setImageResource(R.raw.next_btn_two);
        lear_pause_button.setOnClickListener(this);
        doubleTapRewindForward();
        vRewind.setOnTouchListener(this);
        vForward.setOnTouchListener(this);

        seekBarCustom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; setProgress calls from setValuesPlayer also reach
                // here but with fromUser false.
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


        // The timer starts here, so onResume only starts another one after onPause has cancelled
        // and nulled it.
        StartTimer();
        root.setOnTouchListener(this);
        back.setOnClickListener(this);
        // Registered in onResume and unregistered in onPause; its callbacks can rebuild the
        // player.
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(getApplicationContext(), this);
    }

    /**
     * Without a model the raw videoUrl extra is used; with a model its video path is parsed, with
     * the same result whichever IS_HLS_MODE is.
     */
    private Uri getContentUriForDevice() {
        if (onlineClasses == null) {
            return Uri.parse(videoUrl);
        } else {
            if (PPUConstants.IS_HLS_MODE) {
                return (Uri.parse(onlineClasses.getVideo_path()));
            } else {
                return (Uri.parse(onlineClasses.getVideo_path()));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ask_doubt_image:// for ask doubt
                pauseVideo();
                Intent intent = new Intent(this, RaisedRequestActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("screen_key", "request_doubt_session");
                bundle.putBoolean("is_crash_course", true);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.iv_fullscreen:
                pauseVideo();
                Intent intentVideoPlayer = new Intent(VirtualClassVideoPlayerActivity.this, VideoPlayerActivity.class);
                // The fullscreen player gets the same URI and the current position, so it can
                // continue from where this screen paused.
                intentVideoPlayer.setData(contentUri);
                intentVideoPlayer.putExtra("content_type", 3);
                intentVideoPlayer.putExtra("from_screen_to_player", "VirtualClassVideoPlayerActivity");
                intentVideoPlayer.putExtra("video_millis", String.valueOf(player.getCurrentPosition()));
                intentVideoPlayer.putExtra("video_title", topicName);
                // Request code 1 is matched in onActivityResult to take the position back.
                startActivityForResult(intentVideoPlayer, 1);
                break;
            case R.id.iv_report:
                if (CheckConnection.checkingMyNetworkConncetion(this)) {
                    pauseVideo();
                    StaticUtilCommon.setFireBaseEvents("report_an_error", "When user reports an error corresponding to video", getClass().getSimpleName(), "");
                    DialogReportAnIssue dialogReportAnIssue = new DialogReportAnIssue();
                    // The download video id must be a numeric string, otherwise parseInt throws
                    // before the dialog opens.
                    dialogReportAnIssue.dialog(VirtualClassVideoPlayerActivity.this, Integer.parseInt(downloadVideoId));
                } else {
                    Custom_Toast.sucess_pop_up(VirtualClassVideoPlayerActivity.this, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                }
                break;
            case R.id.lear_pause_button:
                // The button shows the opposite action: playing pauses and sets the play icon,
                // paused plays and sets the pause icon.
                if (player.getPlayWhenReady()) {
                    pauseVideo();
                } else {
                    playVideo();
                }
                break;
            case R.id.tv_faculty_name:
                if (CheckConnection.checkingMyNetworkConncetion(this)) {
                    AsyncTaskGetFacultyDetailTopicVideo getFacultyDetailTopicVideo = new AsyncTaskGetFacultyDetailTopicVideo(getFacultyId, this);
                    getFacultyDetailTopicVideo.execute();
                } else {
                    Custom_Toast.sucess_pop_up(VirtualClassVideoPlayerActivity.this, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result from the fullscreen player with data and RESULT_OK moves the position;
        // video_millis is updated too, so a rebuilt player resumes there.
        if (requestCode == 1 && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                video_millis = data.getLongExtra("video_millis", 0);
                if (player != null)
                    player.seekTo(video_millis);
            }
        }
        // Runs for every result, so the button shows the pause icon even when no position came
        // back.
        pauseVideoImage();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.v_forward:
                isRewind = false;
                // Both zones feed the same detector; the flag set just before decides the jump
                // direction.
                gestureDetector.onTouchEvent(motionEvent);
                view.performClick();
                return true;
            case R.id.v_rewind:
                isRewind = true;
                gestureDetector.onTouchEvent(motionEvent);
                view.performClick();
                return true;
            case R.id.root:
                // A press on the root toggles the controls and lowers the music stream by one
                // step; the release raises it by one step again.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    toggleControlsVisibility();
                    int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume - 1, 0);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    int volume1 = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume1 + 1, 0);
                    view.performClick();
                }
                return true;
            default:
                return false;
        }
    }

    private void doubleTapRewindForward() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                toggleControlsVisibility();

                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent ev) {
                // Storing the tick count starts the indicator countdown handled in the timer task.
                oldForwardRewindTime = timerValueIncremental;

                if (isRewind) {
                    iv_rewind.setVisibility(View.VISIBLE);
                    iv_forward.setVisibility(View.GONE);
                    // Rewind clamps at the start: at 7000 ms it seeks to 0, at 25000 ms to 15000.
                    if ((player.getCurrentPosition() < 10000))
                        player.seekTo(0);
                    else
                        player.seekTo(player.getCurrentPosition() - 10000);
                } else {
                    iv_rewind.setVisibility(View.GONE);
                    iv_forward.setVisibility(View.VISIBLE);
                    // Forward clamps at the end: with 300000 ms duration, 295000 ms seeks to
                    // 300000 rather than 305000.
                    if (player.getCurrentPosition() + 10000 >= player.getDuration())
                        player.seekTo(player.getDuration());
                    else
                        player.seekTo(player.getCurrentPosition() + 10000);
                }
                setValuesPlayer();
                return super.onDoubleTap(ev);
            }
        });
    }

    /**
     * Runs the task every 1000 ms after a first delay of 1000 ms; the task is rebuilt each time
     * because a cancelled Timer cannot be reused.
     */
    private void StartTimer() {
        //set a new Timer
        timer = new Timer();

        //initialize the TimerTask's job
        initializeTimerTask();

        //schedule the timer, after the first 1000ms the TimerTask will run every 1000ms
        timer.schedule(timerTask, 1000, 1000);
    }

    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                //use a handler to update the player controls on the main thread
                handler.post(new Runnable() {
                    public void run() {
                        setValuesPlayer();
                        // The counter is compared before it is incremented, so with a double tap
                        // at tick N the indicators hide on the second tick after it, one to two
                        // seconds later.
                        if ((oldForwardRewindTime + 1) == timerValueIncremental) {
                            iv_rewind.setVisibility(View.GONE);
                            iv_forward.setVisibility(View.GONE);
                        }
                        try {
                            if (player != null) {
                                // When the position has reached the duration the button is
                                // switched to the play icon.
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
        // A missing player is created and prepared from contentUri at video_millis; an existing
        // one just resumes.
        if (player == null) {
            releasePlayer();
            preparePlayer();
        } else {
            player.setPlayWhenReady(true);
        }
        audioCapabilitiesReceiver.register();
        if (timer == null) {
            StartTimer();
        }
        if (play_status) {
            toggleControlsVisibility();
        } else {
            play_status = true;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops, the receiver and timer are released, then the position is saved.
        player.setPlayWhenReady(false);
        audioCapabilitiesReceiver.unregister();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        StaticUtilCommon.printLoge("EM", "VideoPlayerActivity_online screen time " + player.getCurrentPosition());
        // saving the current playback position
        long current_milliseconds = player.getCurrentPosition() / 1000;

        long video_duration = player.getDuration() / 1000;

        // Writing the second back into the model keeps it in the same unit that portraitWork
        // reads.
        onlineClasses.setLast_video_played_sec("" + current_milliseconds);
        AddProgressReportTask addProgressReportTask = new AddProgressReportTask(getApplicationContext(), onlineClasses.getTopic_id(), onlineClasses.getLanguage_id(), String.valueOf(downloadVideoId), "" + current_milliseconds, "" + video_duration, null, null, videoCategory);
    }

    @Override
    public void onDestroy() {
        try {
            StaticUtilCommon.printLoge("Em", "VideoPlayerActivity_online  onDestroy");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            releasePlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // The stored capabilities start as null, so the first call always counts as a change and
        // rebuilds the player.
        boolean audioCapabilitiesChanged = !audioCapabilities.equals(this.audioCapabilities);
        if (player == null || audioCapabilitiesChanged) {
            this.audioCapabilities = audioCapabilities;
            releasePlayer();
            preparePlayer();
        }
    }

    // Internal methods
    private MediaSource getRendererBuilder() {
        String userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, userAgent));

        // 2 = HLS, 3 and 5 = progressive
        if (contentUri.toString().contains(".m3u8"))
            contentType = 2;
        // A URI containing ".m3u8" forces HLS whatever content_type the intent carried.
        switch (contentType) {
            case 3:
            case 5:
                return new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(contentUri);
            case 2:
                return new HlsMediaSource.Factory(dataSourceFactory)
                        .setAllowChunklessPreparation(true)
                        .createMediaSource(contentUri);
            default: {
                // An unknown type throws from preparePlayer, so the caller must pass 2, 3 or 5 or
                // an ".m3u8" URI.
                throw new IllegalStateException("Unsupported type: " + contentType);
            }
        }
    }

    private void preparePlayer() {
        if (player == null) {
            // A new player is bound to the view with its own controller hidden, since this screen
            // draws its own controls, and always needs a fresh source.
            player = ExoPlayerFactory.newSimpleInstance(this);

            playerView.setShowBuffering(1);
            playerView.setUseController(false);
            playerView.setPlayer(player);
            player.addListener(this);
            player.seekTo( 0);
            playerNeedsPrepare = true;
        }
        // An existing player is prepared again only when an error has set the flag, otherwise it
        // keeps its current source.
        if (playerNeedsPrepare) {
            MediaSource mediaSource = getRendererBuilder();
            player.prepare(mediaSource);
            playerNeedsPrepare = false;
        }
        player.setPlayWhenReady(true);
        // The seek runs after prepare, so a saved position of 0 leaves playback at the start.
        if (video_millis > 0) {
            player.seekTo(video_millis);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }


    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                progressBar1.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_ENDED:
                progressBar1.setVisibility(View.GONE);
                break;
            case Player.STATE_IDLE:
                progressBar1.setVisibility(View.GONE);
                break;
            case Player.STATE_READY:
                progressBar1.setVisibility(View.GONE);
                retriedAfterError = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        playerNeedsPrepare = true;
        // Only non-mp4 URIs are rebuilt and prepared again after an error, and not while the last
        // retry has not reached the ready state yet. For an ".mp4" or ".MP4" URI the player is left
        // as the error put it.
        if (do_not_run_exoplayer_for_mp4_vdo() && !retriedAfterError) {
            retriedAfterError = true;
            // The URI is rebuilt the same way getContentUriForDevice builds it, then preparePlayer
            // gives the existing player a fresh source.
            if (onlineClasses == null) {
                contentUri = Uri.parse(videoUrl);
            } else {
                contentUri = Uri.parse(onlineClasses.getVideo_path());
            }
            preparePlayer();
        }
    }

    /**
     * True when the URI contains neither ".mp4" nor ".MP4", which is when an error may prepare the
     * player again.
     */
    private boolean do_not_run_exoplayer_for_mp4_vdo() {
        return !contentUri.toString().contains(".mp4") && !contentUri.toString().contains(".MP4");
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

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
    public void onSeekProcessed() {

    }

    /**
     * Any exception, such as a null player or a zero duration in the seek bar division, is printed
     * and leaves the labels as they were.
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
     * Showing the controls refreshes the labels and bar first, so they do not show stale values
     * while hidden.
     */
    private void toggleControlsVisibility() {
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

    private void playVideo() {
        player.setPlayWhenReady(true);
        pauseVideoImage();
    }

    /**
     * Sets the pause icon, shown while the video plays.
     */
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
        // The shared flag is set before the default back handling finishes the activity.
        Singleton.is_from_PlayerActivity = true;
        super.onBackPressed();
    }

    private int seekBarProgressValueToSet() {
        // Percentage of the video played: 45000 ms of 300000 ms gives 4500000 / 300000 = 15.
        return (int) (((player.getCurrentPosition() * 100) / player.getDuration()));
    }

    private long seekBarProgressToMillisForVideo() {
        // Reverse of the bar value: progress 15 of a 300000 ms video gives 15 * 300000 / 100 =
        // 45000 ms.
        return (seekBarCustom.getProgress() * player.getDuration()) / 100;

    }

    /**
     * 125000 ms becomes 125 s, then 2 min and 5 s, shown as "02:05"; there is no hour field, so
     * 3723000 ms shows "62:03".
     */
    private String videoTimePassed(long millis) {
        long seconds = millisToSec(millis);
        long min = totalSecToMin(seconds);
        long sec = totalSecToSec(seconds);
        return formatTimeForDisplay(min, sec);

    }

    private String videoTimeDuration() {
        try{
            if (player != null) {

                long seconds = millisToSec(player.getDuration());
                long min = totalSecToMin(seconds);
                long sec = totalSecToSec(seconds);
                return formatTimeForDisplay(min, sec);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when there is no player or the lookup fails; this form has spaces around the
        // colon, unlike "00:00" below.
        return "00 : 00";
    }

    private long millisToSec(long millis) {
        return (millis / 1000);
    }

    private long totalSecToMin(long sec) {
        return sec / 60;
    }

    private long totalSecToSec(long sec) {
        return sec % 60;
    }

    /**
     * Pads one digit to two: 5 gives "05", 12 stays "12".
     */
    private String formatTimeForString(long value) {
        if (value < 10) {
            return "0" + value;
        } else {
            return String.valueOf(value);
        }
    }

    private String formatTimeForDisplay(long minute, long second) {
        Log.d("DEBUG_ER__", minute + "-----" + second);
        // A negative minute, as from a negative duration, shows "00:00".
        if (minute < 0)
            return "00:00";
        else
            return formatTimeForString(minute) + ":" + formatTimeForString(second);
    }
}

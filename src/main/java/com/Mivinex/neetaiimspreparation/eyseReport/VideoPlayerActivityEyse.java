package com.Mivinex.neetaiimspreparation.eyseReport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.DemoUtil;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.PlayGifView;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.eyseReport.models.DoubtSolvingSession;
import com.Mivinex.neetaiimspreparation.eyseReport.models.TipsTrick;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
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
import com.google.android.exoplayer2.upstream.DataSource;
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
 * Plays a tips-and-tricks or doubt-session video with custom controls. Double tap seeks 10 s, a
 * one-second timer refreshes the position, and a fullscreen handoff returns the playback position.
 */
public class VideoPlayerActivityEyse extends Activity
        implements View.OnClickListener, View.OnTouchListener,AudioCapabilitiesReceiver.Listener, Player.EventListener{
    private final Handler handler = new Handler();
    TextView tv_faculty_name;
    UtilCommon utilCommon;
    String topicName;
    private Timer timer;
    private TimerTask timerTask;
    private long timerValueIncremental = 0;
    private String videoUrl;
    private String getFacultyId;
    private long oldForwardRewindTime;
    private Uri contentUri;
    private int contentType;
    private SimpleExoPlayer player;
    private boolean playerNeedsPrepare, play_status;
    // Set when an error prepares the source again, cleared once it is ready, so an error that
    // persists is retried once and not in an endless loop.
    private boolean retriedAfterError;
    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    private AudioCapabilities audioCapabilities;
    private PlayerView playerView;
    private RelativeLayout playerButtons;
    private ImageView iv_report, iv_fullscreen, ask_doubt_image;
    private ImageView lear_pause_button;
    private PlayGifView iv_rewind;
    private PlayGifView iv_forward;
    private ProgressBar progressBar1;
    private TextView tvTimePassed, tvTimeDuration;
    private SeekBar seekBarCustom;
    private AudioManager audioManager;
    private long video_millis = 0;
    private boolean isRewind;
    private GestureDetector gestureDetector;
    private String downloadVideoId;
    private DoubtSolvingSession doubtSession;
    private String isTipsTrickOrDoubtSolving = "";
    private TipsTrick tipsTrick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // TLS setup runs before any network use. Its failures are only logged, and the screen
        // carries on loading.
        try {
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException
                | GooglePlayServicesNotAvailableException
                | NoSuchAlgorithmException
                | KeyManagementException e) {
            e.printStackTrace();
        }
        // The layout must be set before findByIdAndClickTouch looks up views. portraitWork then
        // sets contentUri, which preparePlayer in onResume reads.
        setContentView(R.layout.activity_crash_course_video_player);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        findByIdAndClickTouch();
        DemoUtil.setDefaultCookieManager();
        portraitWork();
    }

    private void portraitWork() {
        try {
            utilCommon = new UtilCommon(this);
            isTipsTrickOrDoubtSolving = "";
            if (getIntent().hasExtra("topicName")) {
                topicName = getIntent().getStringExtra("topicName");
                // Only the first two underscore-separated parts are kept and joined with a space,
                // so "a_b_c" becomes "a b".
                if (topicName.contains("_")) {
                    String[] split_topic_name = topicName.split("_");
                    topicName = split_topic_name[0] + " " + split_topic_name[1];
                }
            }
            contentType = getIntent().getIntExtra("content_type", -1);
            String subjectName = getIntent().getStringExtra("subjectName");
            getFacultyId = getIntent().getStringExtra("getFacultyId");
            getIntent().getStringExtra("getFacultyName");
            videoUrl = getIntent().getStringExtra("videoUrl");
            downloadVideoId = getIntent().getStringExtra("download_video_id");

            // "1" selects the tips model and "2" the doubt-session model. Any other value leaves
            // isTipsTrickOrDoubtSolving empty. An exception anywhere in this setup skips the
            // remaining steps.
            if (getIntent().getStringExtra("tipsTrick_doubtSolving")
                    .equalsIgnoreCase("1")) {
                tipsTrick = (TipsTrick) getIntent().getSerializableExtra("video_model");
                isTipsTrickOrDoubtSolving = getIntent().getStringExtra("tipsTrick_doubtSolving");
            } else if (getIntent().getStringExtra("tipsTrick_doubtSolving")
                    .equalsIgnoreCase("2")) {
                doubtSession = (DoubtSolvingSession) getIntent().getSerializableExtra("video_model");
                isTipsTrickOrDoubtSolving = getIntent().getStringExtra("tipsTrick_doubtSolving");
            }

            StaticUtilCommon.printLog("valueddd", downloadVideoId + "");

            // Any value other than "1" uses the doubt-session lookup. With no doubt model, that
            // lookup falls back to the videoUrl extra.
            if (isTipsTrickOrDoubtSolving.equalsIgnoreCase("1")) {
                contentUri = getContentUriForDevice();
            } else {
                contentUri = getContentUriForDevice_DoubtSolving();
            }

            iv_report = findViewById(R.id.iv_report);
            iv_fullscreen = findViewById(R.id.iv_fullscreen);
            ask_doubt_image = findViewById(R.id.ask_doubt_image);
            iv_fullscreen.setOnClickListener(this);

            tv_faculty_name = findViewById(R.id.tv_faculty_name);
            TextView tv_sub_topic = findViewById(R.id.tv_sub_topic_name);
            tv_sub_topic.setText(topicName);
            TextView tv_title = findViewById(R.id.tv_title);
            tv_title.setText(subjectName);
            ask_doubt_image.setVisibility(View.GONE);
            iv_report.setVisibility(View.GONE);
            tv_faculty_name.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
        playerView = findViewById(R.id.surface_view);

        iv_rewind.setImageResource(R.raw.next_btn_two);
        iv_forward.setImageResource(R.raw.next_btn_two);

        lear_pause_button.setOnClickListener(this);
        doubleTapRewindForward();
        v_rewind.setOnTouchListener(this);
        v_forward.setOnTouchListener(this);

        seekBarCustom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (fromUser) {
                    if (player != null) {
                        // Only user drags seek the player. The timer's setProgress calls arrive
                        // with fromUser false, so the periodic refresh never feeds back into a
                        // seek.
                        video_millis = seekBarProgressToMillisForVideo();
                        tvTimePassed.setText(videoTimePassed(video_millis));
                        player.seekTo(video_millis);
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

        // The timer starts before any player exists. setValuesPlayer and its callees tolerate a
        // null player through their try blocks.
        StartTimer();
        root.setOnTouchListener(this);

        btn_back.setOnClickListener(this);
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(getApplicationContext(), this);
    }

    /**
     * Returns the tips model's URL when a model was passed, otherwise the videoUrl extra.
     */
    private Uri getContentUriForDevice() {
        if (tipsTrick == null) {
            return Uri.parse(videoUrl);
        } else {
            if (PPUConstants.IS_HLS_MODE) {
                return Uri.parse(tipsTrick.getVideoUrl());
            } else {
                return Uri.parse(tipsTrick.getVideoUrl());
            }
        }
    }

    /**
     * Returns the doubt model's URL when a model was passed, otherwise the videoUrl extra.
     */
    private Uri getContentUriForDevice_DoubtSolving() {
        if (doubtSession == null) {
            return Uri.parse(videoUrl);
        } else {
            if (PPUConstants.IS_HLS_MODE) {
                return Uri.parse(doubtSession.getVideoUrl());
            } else {
                return Uri.parse(doubtSession.getVideoUrl());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_fullscreen:
                pauseVideo();
                Intent full = new Intent(this, VideoPlayerActivity.class);
                full.setData(contentUri);
                full.putExtra("content_type", 3);
                full.putExtra("from_screen_to_player", "VideoPlayerActivityEyse");
                // The position goes out as a String. The fullscreen screen is expected to send it
                // back as a long "video_millis" with RESULT_OK under request code 1.
                full.putExtra("video_millis", String.valueOf(player.getCurrentPosition()));
                full.putExtra("video_title", topicName);
                startActivityForResult(full, 1);
                break;
            case R.id.lear_pause_button:
                if (player.getPlayWhenReady()) {
                    pauseVideo();
                } else {
                    playVideo();
                }
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the fullscreen launch in onClick. A canceled or empty result
        // keeps the current position.
        if (requestCode == 1) {
            if (null != data) {
                if (resultCode == RESULT_OK) {
                    video_millis = data.getLongExtra("video_millis", 0);
                    if (player != null) {
                        player.seekTo(video_millis);
                    }
                }
            }
        }
        // The pause icon is shown after every return from the fullscreen screen, whatever the
        // result.
        pauseVideoImage();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The side that was touched is recorded before the event reaches the gesture detector, so
        // onDoubleTap knows the direction. Returning true consumes every event, so the detector
        // sees whole tap sequences.
        switch (v.getId()) {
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
            case R.id.root:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    toggleControlsVisibility();
                    int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume - 1, 0);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume + 1, 0);
                    v.performClick();
                }
                return true;
        }
        return false;
    }

    /**
     * The detector is created once here. onTouch feeds it events only from the rewind and forward
     * strips.
     */
    private void doubleTapRewindForward() {
        // double tap seeks 10 seconds back or forward, single tap toggles the controls
        gestureDetector = new GestureDetector(this,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        oldForwardRewindTime = timerValueIncremental;
                        if (isRewind) {
                            iv_rewind.setVisibility(View.VISIBLE);
                            iv_forward.setVisibility(View.GONE);
                            // Rewinding is clamped at the start. A position of 6,000 ms seeks to
                            // 0, not to -4,000.
                            if (player.getCurrentPosition() < 10000) {
                                player.seekTo(0);
                            } else {
                                player.seekTo(player.getCurrentPosition() - 10000);
                            }
                        } else {
                            iv_rewind.setVisibility(View.GONE);
                            iv_forward.setVisibility(View.VISIBLE);
                            // Forwarding is clamped at the end. At 95,000 of 100,000 ms it seeks
                            // to 100,000, not 105,000.
                            if (player.getCurrentPosition() + 10000 >= player
                                    .getDuration()) {
                                player.seekTo(player.getDuration());
                            } else {
                                player.seekTo(player.getCurrentPosition() + 10000);
                            }
                        }
                        setValuesPlayer();
                        // setValuesPlayer runs right away so the time labels and seek bar show the
                        // new position without waiting for the next tick.
                        return super.onDoubleTap(e);
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        toggleControlsVisibility();
                        return false;
                    }
                });

    }

    private void StartTimer() {
        this.timer = new Timer();
        this.initializeTimerTask();
        // The first tick comes after 1 s and then one every second. TimerTask runs on the timer's
        // own thread, so the work is posted to the main-thread handler before touching views.
        this.timer.schedule(this.timerTask, 1000, 1000);
    }

    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        setValuesPlayer();
                        // The timer adds one to timerValueIncremental each second, and a double
                        // tap records the current count. The rewind and forward overlays hide on
                        // the next tick. A tap at count 7 hides them when the count reaches 8, one
                        // to two seconds later.
                        if (oldForwardRewindTime + 1 == timerValueIncremental) {
                            iv_rewind.setVisibility(View.GONE);
                            iv_forward.setVisibility(View.GONE);
                        }
                        try {
                            // The play icon appears when the position has reached the duration.
                            if (player != null && player.getCurrentPosition() == player.getDuration()) {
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

    @Override
    public void onResume() {
        super.onResume();
        // The first resume, or one after a release, builds and prepares a player. Later resumes
        // only continue playback.
        if (player == null) {
            releasePlayer();
            preparePlayer();
        } else {
            player.setPlayWhenReady(true);
        }
        audioCapabilitiesReceiver.register();
        // The first resume only records that it happened. Each later resume toggles the controls.
        if (play_status) {
            toggleControlsVisibility();
        } else
            play_status = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses here, but the player is kept, so onResume continues from the same
        // position.
        player.setPlayWhenReady(false);
        audioCapabilitiesReceiver.unregister();
    }

    @Override
    public void onDestroy() {
        try {
            releasePlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cancelling the timer stops ticks from posting view updates after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * This rebuilds the player when no player exists or the reported capabilities differ from the
     * stored ones. The receiver is registered in onResume and unregistered in onPause.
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

    private MediaSource getRendererBuilder() {
        String userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
        DataSource.Factory manifestDataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, userAgent));

        // A URL containing ".m3u8" overrides the content_type extra and always takes the HLS
        // branch.
        if (contentUri.toString().contains(".m3u8")) {
            contentType = 2;
        }
        // Only type 2 (HLS) and types 3 and 5 (progressive) are supported. The default of -1 from
        // a missing extra, or any other value, throws.
        switch (contentType) {

            case 2:

                HlsMediaSource hlsSource = (new HlsMediaSource.Factory(manifestDataSourceFactory))
                        .setAllowChunklessPreparation(true)
                        .createMediaSource(contentUri);

                return hlsSource;

            case 3:
            case 5:
                ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(manifestDataSourceFactory);

                MediaSource mediaSource;

                mediaSource = mediaSourceFactory.createMediaSource(contentUri);
                return mediaSource;

            default:
                throw new IllegalStateException("Unsupported type: " + contentType);
        }
    }

    private void preparePlayer() {
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(this);
            // Native controls are turned off. The custom buttons and seek bar in this layout drive
            // playback instead.
            playerView.setShowBuffering(1);
            playerView.setUseController(false);
            playerView.setPlayer(player);
            player.addListener(this);
            player.seekTo(0);
            playerNeedsPrepare = true;
        }
        // The player is prepared only when flagged: once for a new player, and again after
        // onPlayerError. Preparing again at other times would restart loading.
        if (playerNeedsPrepare) {
            player.prepare(getRendererBuilder());
            playerNeedsPrepare = false;
        }
        player.setPlayWhenReady(true);
        // A new player starts at 0. A position saved from the seek bar or returned by the
        // fullscreen screen is restored after preparing.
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
        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // Setting this flag makes preparePlayer prepare again. Only sources whose URL has no
        // ".mp4" or ".MP4" are retried, with contentUri rebuilt from the model or the intent URL,
        // unless the last retry has not reached the ready state yet.
        playerNeedsPrepare = true;
        if (!contentUri.toString().contains(".mp4") && !contentUri.toString().contains(".MP4") && !retriedAfterError) {
            retriedAfterError = true;
            if (isTipsTrickOrDoubtSolving.equalsIgnoreCase("1")) {
                if (tipsTrick == null) {
                    contentUri = Uri.parse(videoUrl);
                } else {
                    contentUri = Uri.parse(tipsTrick.getVideoUrl());
                }
            } else if (isTipsTrickOrDoubtSolving.equalsIgnoreCase("2")) {
                if (doubtSession == null) {
                    contentUri = Uri.parse(videoUrl);
                } else {
                    contentUri = Uri.parse(doubtSession.getVideoUrl());
                }
            }
            preparePlayer();
        }
    }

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
        // The flag is set before super.onBackPressed, so it is already in place when the previous
        // screen comes back.
        Singleton.is_from_PlayerActivity = true;
        super.onBackPressed();
    }

    private int seekBarProgressValueToSet() {
        // Gives progress as a percentage from 0 to 100. Multiplying before dividing keeps integer
        // division from cutting the result to 0: position 30,000 of 120,000 ms gives 3,000,000 /
        // 120,000 = 25. A zero duration throws ArithmeticException, and the try in setValuesPlayer
        // catches it.
        return (int) ((player.getCurrentPosition() * 100) / player.getDuration());
    }

    private long seekBarProgressToMillisForVideo() {
        // This is the inverse of seekBarProgressValueToSet, again multiplying first. Progress 25
        // on a 120,000 ms video gives 25 * 120,000 / 100 = 30,000 ms.
        return (seekBarCustom.getProgress() * player.getDuration()) / 100;
    }

    private String videoTimePassed(long milliSeconds) {
        long videoTimePassedInSeconds = millisToSec(milliSeconds);
        long videoTimePassedInSeconds_OnlyForSeconds = totalSecToSec(videoTimePassedInSeconds);
        long videoTimePassedInSeconds_TotalToMins = totalSecToMin(videoTimePassedInSeconds);
        return (formatTimeForDisplay(videoTimePassedInSeconds_TotalToMins,
                videoTimePassedInSeconds_OnlyForSeconds));
    }

    /**
     * Falls back to "00 : 00" when there is no player or the calculation throws.
     */
    private String videoTimeDuration() {
        String timeDuration = "";
        try {
            if (player != null) {
                long videoDurationInSecond = millisToSec(player.getDuration());
                long videoDurationInSecond_OnlyForSeconds = totalSecToSec(videoDurationInSecond);
                long videoDurationInSecond_TotalToMins = totalSecToMin(videoDurationInSecond);
                timeDuration = (formatTimeForDisplay(videoDurationInSecond_TotalToMins,
                        videoDurationInSecond_OnlyForSeconds));
            } else {
                timeDuration = "00 : 00";
            }
        } catch (Exception e) {
            e.printStackTrace();
            timeDuration = "00 : 00";
        }
        return timeDuration;
    }

    private long millisToSec(long milliSeconds) {
        return (milliSeconds / 1000);
    }

    private long totalSecToMin(long totalSec) {
        return (totalSec / 60);
    }

    private long totalSecToSec(long totalSec) {
        return (totalSec % 60);
    }

    /**
     * Pads values below 10 to two digits. Larger values pass through, so 65 minutes stays "65".
     */
    private String formatTimeForString(long val) {
        if (val < 10)
            return "0" + val;
        else
            return String.valueOf(val);
    }

    /**
     * 125,000 ms becomes 2 minutes and 5 seconds and shows as "02:05".
     */
    private String formatTimeForDisplay(long min, long sec) {
        Log.d("DEBUG_ER__", min + "-----" + sec);
        // A negative minute count, as a duration not yet known yields, shows "00:00".
        if (min < 0) {
            return ("00:00");
        } else {
            return (formatTimeForString(min) +
                    ":" +
                    formatTimeForString(sec));
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

}

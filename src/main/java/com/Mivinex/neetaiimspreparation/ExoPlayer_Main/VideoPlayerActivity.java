/*
 * Plays one video full screen with ExoPlayer, using a custom control overlay instead of the
 * library's controller. The video comes from the launching Intent's data URI. onCreate reads the
 * extras and builds the views, and onResume creates and prepares the player through preparePlayer,
 * which picks an HLS or progressive source in getRendererBuilder; onPause, onDestroy and
 * audio-capability changes pause, release or rebuild it. A one-second Timer posts to the
 * main-thread Handler to refresh the elapsed time, the duration and a 0–100 seek bar, and to hide
 * the double-tap skip animations. Touches on the rewind and forward strips go through a
 * GestureDetector for 10-second skips, and onBackPressed stops the timer and returns the playback
 * position to the caller.
 */
package com.Mivinex.neetaiimspreparation.ExoPlayer_Main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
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
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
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

public class VideoPlayerActivity extends Activity
        implements View.OnClickListener, View.OnTouchListener,
        AudioCapabilitiesReceiver.Listener, Player.EventListener {

    public static final String CONTENT_ID_EXTRA = "content_id";
    /**
     * Integer extra naming the source kind: 2 builds an HLS source and 3 or 5 a progressive
     * source. Any other value makes getRendererBuilder throw, unless the URI contains ".m3u8".
     */
    public static final String CONTENT_TYPE_EXTRA = "content_type";
    public static final String PLAYER_VIEW_KEY = "player_view_key";

    public static final String VIDEO_TITLE_KEY = "video_title";
    public static final String FROM_EXOPLAYER_START_KEY = "from_exoplayer_start_key";


    /**
     * Created while the activity is constructed on the main thread, so runnables posted from the
     * Timer thread run on the UI thread, where views may be touched.
     */
    private final Handler handler = new Handler();
    private ProgressBar progressBar1;
    private SeekBar seekBarCustom;
    private TextView tvTimePassed, tvTimeDuration;
    private RelativeLayout playerButtons;
    private ImageView lear_pause_button;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Counts one-second ticks handled while the activity is not paused; the skip animations are
     * timed against this counter.
     */
    private long timerValueIncremental = 0;
    private PlayGifView iv_rewind;
    private PlayGifView iv_forward;
    /**
     * Tick count saved at the last double tap; the animations are hidden on the tick where the
     * counter equals this value plus one.
     */
    private long oldForwardRewindTime;
    private GestureDetector gestureDetector;
    /**
     * Set by onTouch before the event reaches the gesture detector, so onDoubleTap knows which
     * strip was tapped: true for rewind, false for forward.
     */
    private boolean isRewind;
    private String from_screen_to_player;
    // For ExoPlayer
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private Uri contentUri;
    private int contentType;
    /**
     * True only between creating a fresh player and calling prepare on it, so a player that is
     * already prepared is not prepared again.
     */
    private boolean playerNeedsPrepare;
    private boolean videoFinished;
    /**
     * Start position in milliseconds from the "video_millis" extra; zero means start from the
     * beginning, and preparePlayer seeks here on each call.
     */
    private long video_millis = 0;
    /**
     * When set, findByIdAndClickTouch hides every playback control and toggleControlsVisibility
     * returns at once, so the controls stay hidden.
     */
    private boolean isRecordedLive;

    private AudioCapabilities audioCapabilities;
    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    private AudioManager audioManager;

    /**
     * False until the first onResume; that first resume only sets it, and every later resume
     * toggles the control overlay.
     */
    private boolean play_status;
    /**
     * Set in onPause and cleared in onResume; the timer's UI runnable returns early while it is
     * true, so no refresh and no tick counting happen in the background.
     */
    private boolean activityOnPause = false;

    LinearLayout iv_header;
    TextView tv_title;

    String video_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this, true);
        // 1. Update the security provider and set up TLS 1.2
        try {
            // Asks Google Play services to update the security provider, then creates a TLS 1.2
            // context; each checked exception is only printed, so the activity keeps starting when
            // Play services is missing or the protocol is unavailable.
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // 2. Get VideoPath || VideoId
        Intent intent = getIntent();
        if (intent != null) {
            contentUri = intent.getData();
            // Defaults to -1 when absent, which getRendererBuilder rejects unless the URI is an
            // HLS playlist.
            contentType = intent.getIntExtra(CONTENT_TYPE_EXTRA, -1);
            if (intent.hasExtra("video_millis")) {
                // The extra must be a numeric string; Long.parseLong throws NumberFormatException
                // on anything else, such as null or "abc".
                video_millis = Long.parseLong(intent.getStringExtra("video_millis"));
            }
            if (intent.hasExtra(VIDEO_TITLE_KEY)) {
                video_title = getIntent().getStringExtra(VIDEO_TITLE_KEY);
            }
            if (intent.hasExtra("from_screen_to_player")) {
                from_screen_to_player = getIntent().getStringExtra("from_screen_to_player");
                StaticUtilCommon.printLog("EM", "VideoPlayerActivity " + from_screen_to_player);
            }
            isRecordedLive = getIntent().getBooleanExtra("IS_RECORDED_LIVE", false);
        }

        // 3. PlayerView and Screen Layout
        if (getIntent().hasExtra(FROM_EXOPLAYER_START_KEY)) {

            // The chatbot layout is used only when FROM_EXOPLAYER_START_KEY holds FROM_CHATBOT.
            // Every other case gets the standard layout.
            if (getIntent().getSerializableExtra(FROM_EXOPLAYER_START_KEY) == FromExoPlayerStart.FROM_CHATBOT)
                setContentView(R.layout.chatbot_activity_video_player);
            else
                setContentView(R.layout.activity_video_player);
        } else {
            setContentView(R.layout.activity_video_player);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Must run after setContentView, because it looks up views, and after video_title is read,
        // because it decides whether the title is shown.
        findByIdAndClickTouch();

        DemoUtil.setDefaultCookieManager();

    }

    //<editor-fold desc="FindById Click and Touch">
    private void findByIdAndClickTouch() {
        // Binds the views, wires the click, touch and seek listeners, starts the refresh timer and
        // creates the audio-capabilities receiver that onResume registers; the player itself is
        // created later, in onResume.
        View root = findViewById(R.id.root);
        playerButtons = findViewById(R.id.player_buttons);
        ImageView btnBack = findViewById(R.id.btn_back);
        tv_title = findViewById(R.id.tv_title);
        iv_header = findViewById(R.id.iv_header);
        progressBar1 = findViewById(R.id.progressBar1);
        lear_pause_button = findViewById(R.id.lear_pause_button);
        tvTimeDuration = findViewById(R.id.tv_time_duration);
        iv_rewind = findViewById(R.id.iv_rewind);
        View vRewind = findViewById(R.id.v_rewind);
        iv_forward = findViewById(R.id.iv_forward);
        View vForward = findViewById(R.id.v_forward);
        tvTimePassed = findViewById(R.id.tv_time_passed);
        seekBarCustom = findViewById(R.id.seek_bar_custom);
        playerView = findViewById(R.id.surface_view);

        iv_rewind.setImageResource(R.raw.next_btn_two);
        iv_forward.setImageResource(R.raw.next_btn_two);

        findViewById(R.id.iv_fullscreen).setOnClickListener(this);
        lear_pause_button.setOnClickListener(this);

        // An empty or missing title removes the title view from the layout instead of showing
        // blank text.
        if (video_title != null && !video_title.isEmpty()) {
            tv_title.setText(video_title);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        doubleTapRewindForward();

        vRewind.setOnTouchListener(this);
        vForward.setOnTouchListener(this);

        seekBarCustom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player; the timer's own setProgress calls arrive with
                // fromUser false, so a refresh never triggers another seek. Example: dragging to
                // 40 on a 300,000 ms video seeks to 120,000 ms and shows "02:00".
                if (fromUser) {
                    videoFinished = false;
                    long progress_forVideoMilli = seekBarProgressToMillisForVideo();
                    tvTimePassed.setText(videoTimePassed(progress_forVideoMilli));
                    player.seekTo(progress_forVideoMilli);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // StartTimer builds the TimerTask through initializeTimerTask and schedules it, so the
        // first tick fires one second after this call and then every second.
        StartTimer();
        root.setOnTouchListener(this);
        btnBack.setOnClickListener(this);

        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(getApplicationContext(), this);
        // Recorded live playback gets no buttons, no skip strips and no skip animations.
        if (isRecordedLive) {
            playerButtons.setVisibility(View.GONE);
            vForward.setVisibility(View.GONE);
            vRewind.setVisibility(View.GONE);
            lear_pause_button.setVisibility(View.GONE);
            iv_rewind.setVisibility(View.GONE);
            iv_forward.setVisibility(View.GONE);
        }
    }
    //</editor-fold>

    //<editor-fold desc="Click & OnTouch">

    @Override
    public void onClick(View v) {
        // The fullscreen icon and the back button both leave through onBackPressed, so both stop
        // the timer and return the position; the play/pause button decides from the player's
        // playWhenReady flag, not from the icon shown.
        switch (v.getId()) {

            case R.id.iv_fullscreen:
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.lear_pause_button:
                if (player.getPlayWhenReady()) {
                    pauseVideo();
                } else {
                    playVideo();
                }
                break;
        }

    }

    /**
     * A touch on the root toggles the overlay on ACTION_DOWN; the two skip strips set isRewind and
     * pass each event to the shared GestureDetector. Every handled view returns true, so it keeps
     * receiving the rest of the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.root:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    toggleControlsVisibility();
                    // Lowers the music stream by one step on press; the ACTION_UP branch below
                    // raises it by one step again.
                    int vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC, vol - 1,
                            0);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC, vol + 1,
                            0);
                    // Reports the release as a click for accessibility, as Android expects of
                    // views that handle touches themselves.
                    v.performClick();
                }
                return true;

            case R.id.v_rewind:
                // Only the rewind strip clears videoFinished; both strips consume the event so the
                // detector sees the whole tap sequence.
                videoFinished = false;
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
    //</editor-fold>

    //<editor-fold desc="Gesture Detector">
    private void doubleTapRewindForward() {
        // A double tap skips 10,000 ms in the direction set by isRewind, kept within the video's
        // bounds, and shows the matching animation. Example: at 7,000 ms a rewind seeks to 0, and
        // at 25,000 ms to 15,000; on a 60,000 ms video a forward from 55,000 ms would reach
        // 65,000, so it seeks to 60,000.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // Saved before seeking; the timer hides both animations on the tick where
                        // timerValueIncremental reaches this value plus one, about one to two
                        // seconds later.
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
                            if (player.getCurrentPosition() + 10000 >= player.getDuration()) {
                                player.seekTo(player.getDuration());
                            } else {
                                player.seekTo(player.getCurrentPosition() + 10000);
                            }
                        }
                        // Refreshes the time labels and the seek bar at once instead of waiting
                        // for the next tick.
                        setValuesPlayer();
                        return super.onDoubleTap(e);
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // Single taps on the skip strips toggle the overlay like taps on the root;
                        // returning false leaves the event unconsumed.
                        toggleControlsVisibility();
                        return false;
                    }
                }
        );
    }
    //</editor-fold>

    //<editor-fold desc="StartTimer">
    private void StartTimer() {
        //set a new Timer
        timer = new Timer();

        //initialize the TimerTask's job
        initializeTimerTask();

        //schedule the timer, after the first 1000ms the TimerTask will run every 1000ms
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Runs on the Timer's background thread each second but only posts a runnable to handler, so
     * all view and player access happens on the main thread.
     */
    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {

                handler.post(new Runnable() {
                    public void run() {
                        if (activityOnPause) {
                            return;
                        }
                        setValuesPlayer();
                        // Worked case: a double tap while the counter is 7 stores 7; the next tick
                        // sees 7 and increments to 8, and the tick after that sees 8, which equals
                        // 7 + 1, and hides both animations.
                        if (oldForwardRewindTime + 1 == timerValueIncremental) {
                            iv_rewind.setVisibility(View.GONE);
                            iv_forward.setVisibility(View.GONE);
                        }


                        try {
                            if (player != null) {
                                // A position equal to the duration means playback reached the end,
                                // so the button switches to the play icon; any exception from the
                                // player is printed and the tick goes on.
                                if (player.getCurrentPosition() == player.getDuration()) {
                                    playVideoImage();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Incremented after the checks, so the comparison above sees the count
                        // from before this tick.
                        timerValueIncremental++;


                    }
                });
            }
        };
    }
    //</editor-fold>


    //<editor-fold desc="OnResume & onPause">
    @Override
    public void onResume() {
        super.onResume();
        // Cleared first, so the timer resumes refreshing on its next tick.
        activityOnPause = false;

        // There is no player on the first resume; releasePlayer does nothing when player is null,
        // so this branch just builds and prepares a new player, while an existing player is only
        // unpaused.
        if (player == null) {
            releasePlayer();
            preparePlayer();
        } else {
            player.setPlayWhenReady(true);
        }

        // Registered here and unregistered in onPause, so capability changes are handled only
        // while the activity is in the foreground.
        audioCapabilitiesReceiver.register();
        if (play_status) {
            toggleControlsVisibility();
        } else {
            play_status = true;
        }
    }

    /**
     * Relies on onResume having created the player; pausing only clears playWhenReady, so the
     * player keeps its prepared media and position for the next resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        activityOnPause = true;
        player.setPlayWhenReady(false);
        audioCapabilitiesReceiver.unregister();
    }
    //</editor-fold>


    //<editor-fold desc="onDestroy">
    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy runs.
        releasePlayer();
        super.onDestroy();
    }
    //</editor-fold>


    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // The stored capabilities start as null, so the first callback always counts as a change.
        // A change, or a missing player, releases the current player and builds a new one through
        // preparePlayer, which seeks to the video_millis start position again.
        boolean audioCapabilitiesChanged = !audioCapabilities.equals(this.audioCapabilities);
        if (player == null || audioCapabilitiesChanged) {
            this.audioCapabilities = audioCapabilities;
            releasePlayer();
            preparePlayer();
        }
    }

    //<editor-fold desc="Media Source build">
    // Internal methods
    private MediaSource getRendererBuilder() {

        // The agent string built here is passed as the application name to a second getUserAgent
        // call, and the data source factory sends the result of that second call.
        String userAgent = Util.getUserAgent(VideoPlayerActivity.this, "ExoPlayerDemo");
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, userAgent));
        // HLS playlists are always played as HLS, whatever type was passed in
        if (contentUri.toString().contains(".m3u8")) {
            contentType = 2;
        }
        switch (contentType) {
            case 2:
                // Chunkless preparation lets the HLS source prepare from the playlist alone where
                // possible, without downloading media chunks first.
                return new HlsMediaSource.Factory(mediaDataSourceFactory).
                        setAllowChunklessPreparation(true).
                        createMediaSource(contentUri);
            case 3:
            case 5:
                ProgressiveMediaSource mediaSource =
                        new ProgressiveMediaSource.Factory(mediaDataSourceFactory).
                                createMediaSource(contentUri);
                return mediaSource;
            default:
                // Thrown through preparePlayer, so an unknown type reaches onResume or
                // onAudioCapabilitiesChanged uncaught.
                throw new IllegalStateException("Unsupported type: " + contentType);
        }

    }
    //</editor-fold>


    //<editor-fold desc="Prepare & Release">
    // Internal methods
    private void preparePlayer() {
        // Builds a player only when none exists, attaches it to the view with the built-in
        // controller turned off, and marks it for preparation. prepare then runs once per new
        // player; after that, playback starts, and for a positive video_millis the player seeks to
        // the requested start.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(this);
            playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING);
            playerView.setPlayer(player);
            playerView.setUseController(false);
            player.addListener(this);
            playerView.setAspectRatioListener(new AspectRatioFrameLayout.AspectRatioListener() {
                @Override
                public void onAspectRatioUpdated(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch) {
                    System.out.println("targetAspectRatio = [" + targetAspectRatio + "], naturalAspectRatio = [" + naturalAspectRatio + "], aspectRatioMismatch = [" + aspectRatioMismatch + "]");
                }
            });
            // The camcorder profile is read only to log the device's high-quality recording size;
            // it does not affect playback.
            CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
            Log.d("MainActivity", "Max Width: " + camcorderProfile.videoFrameWidth);
            Log.d("MainActivity", "Max Height: " + camcorderProfile.videoFrameHeight);
            player.seekTo(0);
            playerNeedsPrepare = true;
        }
        if (playerNeedsPrepare) {
            player.prepare(getRendererBuilder());
            playerNeedsPrepare = false;
        }
        player.setPlayWhenReady(true);

        if (video_millis > 0)
            player.seekTo(video_millis); // Here Start Seeking (if is there any seek to perform)

    }

    /**
     * Setting the field to null after release is what makes onResume and
     * onAudioCapabilitiesChanged build a fresh player on their next call.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
    //</editor-fold>


    //<editor-fold desc="PlayerStateChanged">
    // Player.EventListener
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The spinner shows only while buffering; the ready, ended and idle states all hide it.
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
                break;
            default:
                break;
        }
    }
    //</editor-fold>


    // Updates the duration, elapsed time (mm:ss) and seek bar
    private void setValuesPlayer() {
        tvTimeDuration.setText(videoTimeDuration());
        if (player != null) {
            tvTimePassed.setText(videoTimePassed(player.getCurrentPosition()));
        }
        // Progress is the truncated 0–100 percentage that seekBarProgressValueToSet computes from
        // the current position.
        seekBarCustom.setProgress(seekBarProgressValueToSet());
    }

    /**
     * The button bar's visibility decides for the whole overlay: hiding removes the bar, the
     * play/pause button and the header together, and showing refreshes the times first so old
     * values are not displayed.
     */
    private void toggleControlsVisibility() {
        if (isRecordedLive) return;
        if (playerButtons.getVisibility() == View.VISIBLE) {
            playerButtons.setVisibility(View.GONE);
            lear_pause_button.setVisibility(View.GONE);
            iv_header.setVisibility(View.GONE);
        } else {
            tvTimeDuration.setText(videoTimeDuration());
            setValuesPlayer();
            playerButtons.setVisibility(View.VISIBLE);
            lear_pause_button.setVisibility(View.VISIBLE);
            iv_header.setVisibility(View.VISIBLE);
        }

    }

    //<editor-fold desc=" PlayVideo & PauseImage & PauseVideo & Image & Y">
    private void playVideo() {
        // The button's icon shows the action the next press will take: playing shows pause, and
        // pauseVideo below switches it to play.
        player.setPlayWhenReady(true);
        pauseVideoImage();
    }

    private void pauseVideoImage() {
        //noinspection deprecation
        lear_pause_button.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_btn));

    }

    private void pauseVideo() {
        player.setPlayWhenReady(false);
        playVideoImage();
    }

    private void playVideoImage() {
        //noinspection deprecation
        lear_pause_button.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_btn));
    }
    //</editor-fold>


    //<editor-fold desc="OnBackPressed">
    @Override
    public void onBackPressed() {
        // Sets the shared static flag and stops the timer, so no tick touches the player after
        // leaving. The launching Intent is returned with its extras plus the current position in
        // milliseconds, stored as a long under "video_millis".
        Singleton.is_from_PlayerActivity = true;
        SyncVideoTime();
        final Intent intent = getIntent();
        intent.putExtra("video_millis", player.getCurrentPosition());
        setResult(RESULT_OK, intent);
        // Applied before super.onBackPressed finishes the activity, so the exit uses the slide
        // animations.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onBackPressed();
    }
    //</editor-fold>


    //<editor-fold desc="onPlayerError & Timeline">
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    /**
     * onIsPlayingChanged above and the listener callbacks below are all empty; playback is tracked
     * only through onPlayerStateChanged and the one-second timer. Pointer capture is an Activity
     * callback, not a player one.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasPointerCapture) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    //</editor-fold>

    //<editor-fold desc="SyncVideoTime">
    private void SyncVideoTime() {
        // Cancelling the timer and dropping the reference stops all further refresh ticks; a
        // cancelled Timer cannot be rescheduled, so StartTimer would have to build a new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }
    //</editor-fold>

    //<editor-fold desc="seekBarProgress">
    private int seekBarProgressValueToSet() {
        // Percentage of the video played, truncated: 90,000 ms of 600,000 ms gives 9,000,000 /
        // 600,000 = 15. The result matches the seek bar only while its range is 0 to 100.
        long x = player.getCurrentPosition();
        long d = (x * 100) / (player.getDuration());
        return (int) d;
    }

    /**
     * Inverse of the percentage above: progress 15 on a 600,000 ms video gives 15 × 600,000 / 100
     * = 90,000 ms. Multiplying before dividing keeps millisecond precision that dividing progress
     * by 100 first would lose.
     */
    private long seekBarProgressToMillisForVideo() {
        long x = seekBarCustom.getProgress();
        long d = (x * (player.getDuration())) / 100;
        return d;
    }
    //</editor-fold>


    //<editor-fold desc="videoTimePassed & videoTimeDuration">
    private String videoTimePassed(long millisToSecOpenCurrentTime) {
        // Only whole seconds count: 125,400 ms becomes 125 s, then 2 minutes and 5 seconds, then
        // "02:05". Any exception gives "00:00".
        long seconds;
        long minute;
        try {
            seconds = millisToSec(millisToSecOpenCurrentTime);
            long sec = totalSecToSec(seconds);
            minute = totalSecToMin(seconds);
            return formatTimeForDisplay(minute, sec);
        } catch (Exception e) {
            return formatTimeForDisplay(0, 0);
        }
    }

    /**
     * A missing player or a duration under one second returns "00:00"; ExoPlayer reports an
     * unknown duration as a negative value, which the seconds check also catches.
     */
    private String videoTimeDuration() {
        long seconds;
        long minute;
        try {
            if (player != null) {
                long millisToSecOpenCurrentTime = player.getDuration();
                seconds = millisToSec(millisToSecOpenCurrentTime);
                if (seconds <= 0)
                    return "00:00";

                long sec = totalSecToSec(seconds);
                minute = totalSecToMin(seconds);
                return formatTimeForDisplay(minute, sec);
            }
            return "00:00";
        } catch (Exception e) {
            e.printStackTrace();
            return "00:00";
        }
    }
    //</editor-fold>


    //<editor-fold desc="Convert Methods">
    private long millisToSec(long totalSec) {
        // The argument is in milliseconds; integer division drops the remainder, so 1,999 ms gives
        // 1 s.
        return totalSec / 1000;
    }

    /**
     * Minutes are not capped at 60, so 3,725 s gives 62 and hours are shown as minutes.
     */
    private long totalSecToMin(long seconds) {
        return seconds / 60;
    }

    /**
     * Seconds within the minute: 3,725 s gives 5.
     */
    private long totalSecToSec(long seconds) {
        return seconds % 60;
    }

    private String formatTimeForString(long value) {
        // Adding the int 0 to a string gives a leading "0" for single digits, so 5 becomes "05";
        // values of 10 and above, such as 62 or 125, are used unpadded.
        return (value < 10) ? 0 + String.valueOf(value) : String.valueOf(value);
    }

    /**
     * Joins the two padded parts as mm:ss; for example, 2 and 5 give "02:05".
     */
    private String formatTimeForDisplay(long min, long sec) {
        String TimeLeft = formatTimeForString(min) + ":" + formatTimeForString(sec);
        return TimeLeft;
    }
    //</editor-fold>
}

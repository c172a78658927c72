/*
 * Plays one crash-course video in an ExoPlayer with custom controls, resumes it from a saved
 * position and reports progress when the screen pauses. onCreate wires the views, touch handlers
 * and a one-second refresh timer, then reads the intent (url, content type and an optional
 * OnlineClasses model) into fields. onResume then creates and prepares the player through
 * preparePlayer and getRendererBuilder. The player, video_millis and contentUri are shared by the
 * seek bar, the double-tap gestures, the fullscreen round trip through VideoPlayerActivity, the
 * error retry and onPause. The timer posts to a main-thread handler that refreshes the time labels
 * and the seek bar.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign;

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

public class CrashCourseVideoPlayerActivity extends Activity implements View.OnClickListener, View.OnTouchListener, AudioCapabilitiesReceiver.Listener, Player.EventListener {
    /**
     * Position in milliseconds that preparePlayer seeks to. It is filled from the model's saved
     * seconds, from seek bar drags and from the fullscreen screen's result.
     */
    private long video_millis = 0;
    private AudioCapabilities audioCapabilities;
    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    private SimpleExoPlayer player;
    private boolean playerNeedsPrepare;
    // Set when an error prepares the source again, cleared once it is ready, so an error that
    // persists is retried once and not in an endless loop.
    private boolean retriedAfterError;
    private Uri contentUri;
    /**
     * Intent content type. getRendererBuilder uses 2 for HLS and 3 or 5 for progressive, and
     * overwrites this field with 2 when the uri contains ".m3u8".
     */
    private int contentType;
    private RelativeLayout playerButtons;
    private ProgressBar progressBar1;
    private PlayerView playerView;
    private GestureDetector gestureDetector;
    /**
     * Value of timerValueIncremental at the last double tap, used by the timer to hide the rewind
     * and forward animations again.
     */
    private long oldForwardRewindTime;
    /**
     * Tick counter, raised by one at the end of each timer run on the main thread.
     */
    private long timerValueIncremental = 0;
    private Timer timer;
    private ImageView lear_pause_button;
    private TextView tvTimeDuration, tvTimePassed;
    private SeekBar seekBarCustom;
    /**
     * Set by the touch handler of the strip that was touched, before the event reaches the gesture
     * detector, so onDoubleTap knows the direction.
     */
    private boolean isRewind;
    private PlayGifView iv_forward, iv_rewind;
    private TimerTask timerTask;
    /**
     * Created while the activity is built on the main thread, so the runnables the timer posts
     * here can touch views.
     */
    private final Handler handler = new Handler();
    private String getFacultyId, videoCategory;
    String topicName;
    /**
     * False until the first onResume. Later resumes also toggle the control bar.
     */
    private boolean play_status;
    private String videoUrl, downloadVideoId;
    private OnlineClasses onlineClasses;
    private ImageView iv_fullscreen, iv_report, ask_doubt_image;
    TextView tv_faculty_name;
    UtilCommon utilCommon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation follows the device class: tablets are held in landscape and phones in
        // portrait.
        new PreventScreenCapture(CrashCourseVideoPlayerActivity.this);
        if (Device_info.isTablet(CrashCourseVideoPlayerActivity.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Security provider setup. Each listed failure is only printed, so the screen still opens
        // without it.
        try {
            // Google Provider
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (KeyManagementException | NoSuchAlgorithmException |
                GooglePlayServicesNotAvailableException |
                GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_crash_course_video_player);
        // Full screen is set after the layout, and views are looked up before portraitWork reads
        // the intent, because portraitWork fills those views.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        findByIdAndClickTouch();
        DemoUtil.setDefaultCookieManager();
        portraitWork();
    }

    /**
     * Reads the intent into fields, fills the title, topic and faculty views, and works out the
     * resume position. It must run before onResume, because preparePlayer needs contentUri and
     * video_millis.
     */
    private void portraitWork() {
        utilCommon = new UtilCommon(this);
        if (getIntent().hasExtra("topicName")) {
            String topicNames = getIntent().getStringExtra("topicName");
            // Only the first two underscore parts are kept: "Cell_Biology_Part2" becomes "Cell
            // Biology", and "Cell_" becomes "Cell " because the -1 limit keeps the empty trailing
            // part.
            if (topicNames.contains("_")) {
                String[] name = topicNames.split("_", -1);
                topicName = name[0] + " " + name[1];
            } else {
                topicName = topicNames;
            }
        }

        contentType = getIntent().getIntExtra("content_type", -1);
        String subjectName = getIntent().getStringExtra("subjectName");
        getFacultyId = getIntent().getStringExtra("getFacultyId");
        videoCategory = getIntent().getStringExtra("video_category");
        String getFacultyName = getIntent().getStringExtra("getFacultyName");
        videoUrl = getIntent().getStringExtra("videoUrl");
        downloadVideoId = getIntent().getStringExtra("download_video_id");
        onlineClasses = (OnlineClasses) getIntent().getSerializableExtra("video_model");
        StaticUtilCommon.printLog("valueddd", downloadVideoId + "");
        // Must come after onlineClasses and videoUrl are read, since the uri is chosen from them.
        contentUri = getContentUriForDevice();
        iv_report = findViewById(R.id.iv_report);
        iv_fullscreen = findViewById(R.id.iv_fullscreen);
        ask_doubt_image = findViewById(R.id.ask_doubt_image);
        iv_fullscreen.setOnClickListener(this);
        ask_doubt_image.setOnClickListener(this);
        tv_faculty_name = findViewById(R.id.tv_faculty_name);
        TextView tv_sub_topic_name = findViewById(R.id.tv_sub_topic_name);
        tv_sub_topic_name.setText(topicName);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(subjectName);
        // The model stores whole seconds as a string, so "90" becomes 90000 ms here. A missing or
        // empty value starts playback at 0.
        if (onlineClasses != null && onlineClasses.getLast_video_played_sec() != null && !onlineClasses.getLast_video_played_sec().isEmpty()) {
            Log.d("video_milles---", "" + onlineClasses.getLast_video_played_sec());
            video_millis = Long.parseLong(onlineClasses.getLast_video_played_sec());
            video_millis = (video_millis) * 1000;
        } else {
            video_millis = 0;
        }
        Log.d("video_milles---", "" + video_millis);
        if (StringHandler.isStringEmptyOrNull(getFacultyName)) {
            tv_faculty_name.setVisibility(View.GONE);
        } else {
            // With no faculty name the label is hidden, but it still gets the click listener
            // below.
            tv_faculty_name.setText(LanguageConstants.by + ": " + getFacultyName);
        }
        iv_report.setOnClickListener(this);
        tv_faculty_name.setOnClickListener(this);
        // The doubt button is only offered when a video model was passed in.
        if (onlineClasses == null) {
            ask_doubt_image.setVisibility(View.GONE);
        }

    }

    /**
     * Find_By_Id And Click Touch
     */
    private void findByIdAndClickTouch() {
        View root = findViewById(R.id.root);
        playerButtons = findViewById(R.id.player_buttons);
        ImageView btnBack = findViewById(R.id.btn_back);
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
//--------------------------------------------------------------------------
        iv_rewind.setImageResource(R.raw.next_btn_two);
        iv_forward.setImageResource(R.raw.next_btn_two);
        lear_pause_button.setOnClickListener(this);
        // Builds gestureDetector before the strips get their touch listener, because onTouch
        // forwards every event to it.
        doubleTapRewindForward();
        vRewind.setOnTouchListener(this);
        vForward.setOnTouchListener(this);
        seekBarCustom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags seek. Progress set by setValuesPlayer each tick has b false, so
                // it doesn't feed back into a seek.
                if (b && player != null) {
                    // The progress percentage becomes milliseconds and is also kept in
                    // video_millis, so a later preparePlayer resumes at the dragged spot.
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

//-----------------------------------------------------------------------------------------
        StartTimer();
        root.setOnTouchListener(this);
        btnBack.setOnClickListener(this);
        // Registered in onResume. A changed-capabilities callback recreates the player through
        // onAudioCapabilitiesChanged.
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(getApplicationContext(), this);

    }

    /**
     * Content Uri for the video: the passed url when there is no video model, otherwise the model's video path
     */
    private Uri getContentUriForDevice() {
        if (onlineClasses == null) {
            return Uri.parse(videoUrl);
        } else if (PPUConstants.IS_HLS_MODE) {
            return Uri.parse(onlineClasses.getVideo_path());
        } else {
            return Uri.parse(onlineClasses.getVideo_path());
        }
    }

    /**
     * On Click Method
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        // Each case that leaves for another screen pauses first, so audio stops before the next
        // activity shows.
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_fullscreen:
                pauseVideo();
                intent = new Intent(CrashCourseVideoPlayerActivity.this, VideoPlayerActivity.class);
                intent.setData(contentUri);
                intent.putExtra("content_type", 3);
                intent.putExtra("from_screen_to_player", "CrashCourseVideoPlayerActivity");
                // The position is sent as a string of milliseconds with type 3 (progressive). The
                // result comes back in onActivityResult under request code 1.
                intent.putExtra("video_millis", String.valueOf(player.getCurrentPosition()));
                intent.putExtra("video_title", topicName);
                startActivityForResult(intent, 1);
                break;
            case R.id.lear_pause_button:
                if (player.getPlayWhenReady()) {
                    pauseVideo();
                } else {
                    playVideo();
                }
                break;

            case R.id.iv_report:
                if (CheckConnection.checkingMyNetworkConncetion(this)) {
                    pauseVideo();
                    StaticUtilCommon.setFireBaseEvents("report_an_error", "When user reports an error corresponding to video", this.getClass().getSimpleName(), "");
                    // The report dialog takes downloadVideoId parsed as an int.
                    new DialogReportAnIssue()
                            .dialog(CrashCourseVideoPlayerActivity.this,
                                    Integer.parseInt(downloadVideoId));

                } else {
                    Custom_Toast.sucess_pop_up(CrashCourseVideoPlayerActivity.this, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                }


                break;
            case R.id.tv_faculty_name:
                if (CheckConnection.checkingMyNetworkConncetion(this)) {
                    new AsyncTaskGetFacultyDetailTopicVideo(getFacultyId, this).execute();
                } else {
                    Custom_Toast.sucess_pop_up(CrashCourseVideoPlayerActivity.this, LanguageConstants.no_internet_connection_internet_is_required_for_request, 5, 0);
                }
                break;
            case R.id.ask_doubt_image:
                pauseVideo();
                intent = new Intent(CrashCourseVideoPlayerActivity.this, RaisedRequestActivity.class);
                Bundle bundle_sqs = new Bundle();
                bundle_sqs.putString("screen_key", "request_doubt_session");
                bundle_sqs.putBoolean("is_crash_course", true);
                intent.putExtras(bundle_sqs);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            default:
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply from the fullscreen player carries a new position. It is kept in
        // video_millis as well as applied, so a later prepare resumes there.
        if (requestCode == 1) {
            if (data != null) {
                if (resultCode == Activity.RESULT_OK) {
                    video_millis = data.getLongExtra("video_millis", 0);
                    if (player != null) {
                        player.seekTo(video_millis);
                    }
                }
            }
        }

        // The pause-style icon is set on every return, because onResume runs next and sets
        // playWhenReady back to true.
        pauseVideoImage();
    }

    private AudioManager audioManager;

    /**
     * Overriding OnTouch Method
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {//setOnTouchListener
        // Returning true from each handled view keeps the rest of the gesture (move, up) coming to
        // this listener. Unknown views return false and pass the event on.
        switch (v.getId()) {
            case R.id.root:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    toggleControlsVisibility();
                    int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume - 1, 0);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume + 1, 0);
                    v.performClick();
                }

                return true;
            // Both strips share one GestureDetector. Only the isRewind flag set just before
            // differs, so the detector sees one stream of events and can spot double taps.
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
        // A double tap jumps 10 seconds, and a confirmed single tap toggles the control bar.
        // Single taps wait for the double-tap timeout before they fire.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {

                // Records the tick counter so the timer hides the animation on the second tick
                // after this one, about one to two seconds later.
                oldForwardRewindTime = timerValueIncremental;
                if (isRewind) {
                    iv_rewind.setVisibility(View.VISIBLE);
                    iv_forward.setVisibility(View.GONE);
                    // Rewind is clamped at the start. At 7000 ms it seeks to 0, and at 25000 ms it
                    // seeks to 15000.
                    if (player.getCurrentPosition() < 10000) {
                        player.seekTo(0);
                    } else {
                        player.seekTo(player.getCurrentPosition() - 10000);
                    }
                } else {
                    iv_rewind.setVisibility(View.GONE);
                    iv_forward.setVisibility(View.VISIBLE);
                    // Forward is clamped at the end. At 115000 ms of 120000 it seeks to 120000 and
                    // does not pass the duration.
                    if (player.getCurrentPosition() + 10000 >= player.getDuration()) {
                        player.seekTo(player.getDuration());
                    } else {
                        player.seekTo(player.getCurrentPosition() + 10000);
                    }

                }
                // Refreshes the labels and seek bar at once, without waiting for the next tick.
                setValuesPlayer();
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                toggleControlsVisibility();
                // Returning false does not consume the event.
                return false;
            }
        });
    }

    /**
     * Start Timer
     */
    private void StartTimer() {
        //set a new Timer
        timer = new Timer();

        //initialize the TimerTask's job
        initializeTimerTask();

        //schedule the timer, first run after 1000ms and then every 1000ms
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Builds the task that StartTimer schedules. Each run posts one runnable, so the view and
     * player work stays on the main thread.
     */
    public void initializeTimerTask() {

        timerTask = new TimerTask() {
            public void run() {
                //use a handler to update the player views on the main thread
                handler.post(new Runnable() {
                    public void run() {
                        setValuesPlayer();

                        // The counter has not yet been raised in this run. With old N, this
                        // matches on the run where the counter reads N+1, the second tick after
                        // the tap.
                        if (oldForwardRewindTime + 1 == timerValueIncremental) {
                            iv_rewind.setVisibility(View.GONE);
                            iv_forward.setVisibility(View.GONE);
                        }
                        try {
                            // When the position reaches the duration, the button shows the play
                            // icon, so a finished video reads as stopped. Any exception from the
                            // player is printed and the tick goes on.
                            if (player != null && player.getCurrentPosition() == player.getDuration()) {
                                playVideoImage();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        timerValueIncremental = timerValueIncremental + 1;
                    }
                });
            }
        };
    }

    /**
     * on Resume
     */
    @Override
    public void onResume() {
        super.onResume();
        // The first resume, or a resume after the player was released, builds a new one. Otherwise
        // the existing player just resumes playing.
        if (player == null) {
            releasePlayer();
            preparePlayer();
        } else {
            player.setPlayWhenReady(true);
        }
        audioCapabilitiesReceiver.register();
        // The first resume only marks play_status, while each later resume flips the control bar's
        // visibility.
        if (play_status) {
            toggleControlsVisibility();
        } else {
            play_status = true;
        }
    }

    /**
     * Override On-Pause Method
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stops playback before saving, so the saved position matches where the video stopped.
        player.setPlayWhenReady(false);
        audioCapabilitiesReceiver.unregister();
        // The refresh timer is cancelled and dropped here.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        StaticUtilCommon.printLoge("EM", "VideoPlayerActivity_online screen time " + player.getCurrentPosition());
        // Positions are reported in whole seconds: 95400 ms becomes 95. The model is updated too,
        // so reopening it in this process resumes at that second.
        long currentVal = player.getCurrentPosition() / 1000;
        long totalVal = player.getDuration() / (1000);
        if (onlineClasses != null) {
            onlineClasses.setLast_video_played_sec(currentVal + "");
            new AddProgressReportTask(getApplicationContext(), onlineClasses.getTopic_id(), onlineClasses.getLanguage_id(), String.valueOf(downloadVideoId), currentVal + "", totalVal + "", null, null, videoCategory);
        }
    }

    /**
     * Override on Destroy Method
     */
    @Override
    public void onDestroy() {
        // Each step is guarded on its own, so a failing log or release doesn't skip cancelling the
        // timer and the super call.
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

    // AudioCapabilitiesReceiver.Listener methods
    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // The player is rebuilt only when it doesn't exist yet or the audio output changed. The
        // new capabilities are stored first, so the next identical callback is ignored.
        boolean audioCapabilitiesChanged = !audioCapabilities.equals(this.audioCapabilities);
        if (player == null || audioCapabilitiesChanged) {
            this.audioCapabilities = audioCapabilities;
            releasePlayer();
            preparePlayer();
        }
    }



    /**
     * Builds the media source for the content uri (HLS for type 2, progressive for types 3 and 5)
     */
    private MediaSource getRendererBuilder() {
        // Both the factory and the user agent are rebuilt on each call, so a uri or type changed
        // by the error retry is used.
        String userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
        DataSource.Factory mediaDataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, userAgent));

        // Any uri with ".m3u8" in it is forced to HLS whatever type the intent gave, and the field
        // keeps that value for later prepares.
        if (contentUri.toString().contains(".m3u8")) {
            contentType = 2;
        }
        switch (contentType) {
            case 5:
            case 3:
                return new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(contentUri);

            case 2:
                return new HlsMediaSource.Factory(mediaDataSourceFactory).setAllowChunklessPreparation(true).createMediaSource(contentUri);

            // Types other than 2, 3 and 5 throw, and the exception reaches whichever caller
            // started the prepare.
            default: {
                throw new IllegalStateException("Unsupported type: " + contentType);
            }
        }
    }


    // Internal methods
    private void preparePlayer() {
        // A new player starts at 0 and is marked for preparation. An existing player marked by
        // onPlayerError is prepared again with a freshly built source.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(this);
            playerView.setShowBuffering(1);
            // The built-in controller is off because this screen draws its own buttons, seek bar
            // and time labels.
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
        // Playback is requested before the seek, and only a positive saved position is applied.
        // With 0 the player stays at the start.
        player.setPlayWhenReady(true);
        if (video_millis > 0) {
            player.seekTo(video_millis);
        }
    }

    private void releasePlayer() {
        // Nulling the field is what makes onResume and onAudioCapabilitiesChanged build a fresh
        // player next time.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    // Player.EventListener implementation
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only the loading spinner reacts here. Play and pause icons are set by the click handlers
        // and the timer.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                progressBar1.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
                progressBar1.setVisibility(View.GONE);
                // Reaching ready clears the retry flag, so a later, separate error can be retried
                // once again.
                retriedAfterError = false;
                break;
            case Player.STATE_ENDED:
                progressBar1.setVisibility(View.GONE);
                break;
            case Player.STATE_IDLE:
                progressBar1.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // Marked before the branch, so even the mp4 case is prepared again by the next
        // preparePlayer call, for example from an audio capabilities change.
        playerNeedsPrepare = true;
        // .mp4 and .MP4 uris are left in the error state. Other uris are rebuilt from the same
        // source as getContentUriForDevice and prepared again at once, unless the last retry has
        // not reached the ready state yet.
        if (contentUri.toString().contains(".mp4") || contentUri.toString().contains(".MP4")) {
        } else if (!retriedAfterError) {
            retriedAfterError = true;
            if (onlineClasses == null) {
                contentUri = Uri.parse(videoUrl);
            } else {
                contentUri = Uri.parse(onlineClasses.getVideo_path());
            }
            preparePlayer();
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int p0) {

    }

    @Override
    public void onIsPlayingChanged(boolean p0) {

    }

    @Override
    public void onPositionDiscontinuity(int p0) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters p0) {

    }

    @Override
    public void onSeekProcessed() {

    }

    /**
     * Set Values for Player
     */
    private void setValuesPlayer() {
        // A single try covers all four updates. If the player is missing or its duration is not
        // yet known, the refresh stops at the failing step and the views keep their last values.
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
     * Toggle Controls Visibility
     */
    private void toggleControlsVisibility() {
        // The bar and the play/pause button are shown and hidden together. Before showing, the
        // labels and seek bar are refreshed so they don't show stale values.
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
     * Play Video
     */
    private void playVideo() {
        // Each play or pause call also swaps the button icon: while playing it shows pause, and
        // while paused it shows play.
        player.setPlayWhenReady(true);
        pauseVideoImage();
    }

    /**
     * Pause Video Image
     */
    private void pauseVideoImage() {
        lear_pause_button.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_btn));
    }

    /**
     * Pause Video
     */
    private void pauseVideo() {
        player.setPlayWhenReady(false);
        playVideoImage();
    }

    /**
     * Play Video Image
     */
    private void playVideoImage() {
        lear_pause_button.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_btn));
    }


    @Override
    public void onBackPressed() {
        // Sets a shared flag before leaving, for the screen that is returned to.
        Singleton.is_from_PlayerActivity = true;
        super.onBackPressed();
    }

    private int seekBarProgressValueToSet() {
        // Position as a whole percentage of the duration, matching the 0 to 100 scale that
        // seekBarProgressToMillisForVideo reads back. 30000 ms of 120000 gives 25.
        return (int) (player.getCurrentPosition() * 100 / player.getDuration());
    }

    private long seekBarProgressToMillisForVideo() {
        // The int progress times the long duration is multiplied before dividing by 100, which
        // keeps precision. Progress 25 of a 120000 ms video gives 30000.
        return (seekBarCustom.getProgress() * player.getDuration() / 100);
    }

    /**
     * Milliseconds are split into whole minutes and seconds. 125000 ms is 125 s, which is 2 min 5
     * s, shown as "02:05".
     */
    private String videoTimePassed(long current) {

        long totalSec = millisToSec(current);
        long sec = totalSecToSec(totalSec);
        long min = totalSecToMin(totalSec);
        return formatTimeForDisplay(min, sec);
    }

    private String videoTimeDuration() {
        try {
            if (player != null) {
                long total = player.getDuration();
                long totalSec = millisToSec(total);
                long sec = totalSecToSec(totalSec);
                long min = totalSecToMin(totalSec);
                return formatTimeForDisplay(min, sec);
            } else {
                // With no player, a spaced "00 : 00" is shown, which differs from the "00:00" used
                // by formatTimeForDisplay for negative minutes.
                return "00 : 00";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "00 : 00";
        }
    }

    private long millisToSec(long millis) {
        return millis / 1000;
    }

    private long totalSecToMin(long totalSec) {
        return totalSec / 60;
    }

    private long totalSecToSec(long totalSec) {
        return totalSec % 60;
    }

    private String formatTimeForString(long time) {
        // Pads only single digits. Minutes of 100 or more are shown in full, for example "125:07".
        return (time < 10 ? "0" + time : String.valueOf(time));
    }

    private String formatTimeForDisplay(long min, long sec) {

        Log.d("DEBUG_ER__", min + "-----" + sec);
        // A negative duration gives negative minutes, so it is shown as zero and not as a signed
        // value.
        if (min < 0) {
            return "00:00";
        }
        return formatTimeForString(min) + ":" + formatTimeForString(sec);
    }

    @Override
    public void onLoadingChanged(boolean p0) {

    }

    @Override
    public void onRepeatModeChanged(int p0) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean p0) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray p0, TrackSelectionArray p1) {

    }

    @Override
    public void onTimelineChanged(Timeline p0, @Nullable Object p1, int p2) {
    }

}

/*
 * Plays a topic lecture video with ExoPlayer inside a bottom-sheet dialog that draws its own
 * control overlay. onCreateView reads the launch arguments, picks the stream URI from the topic
 * model and the device's high camcorder profile, binds the views and starts a one-second timer
 * that refreshes the time labels and seek bar. onResume builds and prepares the player, starting
 * at the saved position, and onPause only stops playback. Double taps seek ten seconds back or
 * forward, and the fullscreen button hands the URI and position to VideoPlayerActivity, then seeks
 * to the position it returns. A player error on a non-MP4 source retries once with the model's
 * plain video path.
 */
package com.Mivinex.neetaiimspreparation.TestReports.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.DemoUtil;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.PlayGifView;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.TopicVideoModel;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.JsonParse;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.recordedLecture.Adapter.AsyncTaskGetFacultyDetailTopicVideo;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.facebook.FacebookSdk;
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLContext;

/**
 * Serves as the click and touch handler for its own views, the audio capability listener and the
 * player event listener, so every callback shares the fields below.
 */
public class VideoPlayerBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener, View.OnTouchListener,
        AudioCapabilitiesReceiver.Listener, Player.EventListener {

    /**
     * Filled from getContext on the first onCreateView if no value is set yet.
     */
    private Context context;
    private String videoUrl, topicName, facultyName, facultyId;
    /**
     * Resume position in milliseconds, set from the launch argument, by user seek bar drags and by
     * the fullscreen activity's result; preparePlayer seeks to it only when it is positive.
     */
    private long video_millis =0;
    private RelativeLayout playerButtons;
    private ProgressBar progressBar1;
    private ImageView lear_pause_button,facultyInfoIcon;
    private TextView tvTimeDuration;
    private PlayGifView iv_rewind, iv_forward;
    private TextView tvTimePassed;
    private PlayerView playerView;
    private SeekBar seekBarCustom;
    private TextView topicNameTextView, facultyNameTextView;
    private SharedPreferences pref;

    /**
     * One detector serves both tap zones; onTouch sets isRewind just before feeding each event,
     * and that flag picks the seek direction.
     */
    private GestureDetector gestureDetector;
    /**
     * Timer tick count at the last double tap; the timer hides the seek icons on the tick where
     * the counter equals this value plus one. Example: a double tap at tick 7 stores 7, and the
     * icons are hidden on the pass where the counter reads 8.
     */
    private long oldForwardRewindTime;
    private boolean isRewind;
    private AudioManager audioManager;
    private Timer timer;
    private TimerTask timerTask;
    private final Handler handler = new Handler();
    /**
     * Counts timer passes, about one per second from onCreateView; it drives icon hiding and is
     * the viewing duration SyncToServer reports.
     */
    private long timerValueIncremental = 0;

    private SimpleExoPlayer player;
    /**
     * Set whenever a new player is created or playback fails; preparePlayer calls prepare only
     * while it is set and then clears it.
     */
    private boolean playerNeedsPrepare;
    // Set when an error prepares the source again, cleared once it is ready, so an error that
    // persists is retried once and not in an endless loop.
    private boolean retriedAfterError;
    /**
     * Chosen in onCreateView and replaced by the plain video path when the error fallback runs;
     * the fullscreen button passes the current value on.
     */
    private Uri contentUri;
    /**
     * Comes from the "content_type" argument with -1 as default; getRendererBuilder overwrites it
     * with 2 for any URI containing ".m3u8".
     */
    private int contentType;
    private TopicVideoModel topicVideoModel;


    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    private AudioCapabilities audioCapabilities;

    /**
     * The bundle must carry every key onCreateView reads: "VIDEO_PATH", "TOPIC_NAME",
     * "FACULTY_NAME", "FACULTY_ID", a serializable "topic_model", "video_millis" as a numeric
     * string, and optionally an int "content_type".
     */
    public static VideoPlayerBottomSheetFragment newInstance(Bundle args) {
        VideoPlayerBottomSheetFragment frag = new VideoPlayerBottomSheetFragment();
        frag.setArguments(args);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_video_player_bottom_sheet, container, false);

        if (context == null){
            context = getContext();
        }

        // Updates the Play Services security provider and builds a TLS 1.2 context; any of the
        // listed failures is only printed, so the view is still set up.
        try {
            ProviderInstaller.installIfNeeded(context);
            SSLContext sslContext = null;
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (KeyManagementException | NoSuchAlgorithmException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }

        Bundle args = getArguments();
        videoUrl = args.getString("VIDEO_PATH");
        topicName = args.getString("TOPIC_NAME");
        facultyName = args.getString("FACULTY_NAME");
        facultyId = args.getString("FACULTY_ID");
        // The model must be read before the next line, because getContentUriForDevice dereferences
        // it.
        topicVideoModel = (TopicVideoModel) args.getSerializable("topic_model");
        contentUri = getContentUriForDevice(-1);
        // The position arrives as a string and is parsed here, so a missing or non-numeric value
        // throws and the view is never returned.
        video_millis = Long.valueOf(args.getString("video_millis"));

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        pref = SharedPrefrences.getPreferences(getContext());

        contentType = args.getInt("content_type", -1);

        // Also starts the progress timer and creates the audio receiver that onResume registers,
        // so this must run before the fragment resumes.
        findByIdAndClickTouch(view);
        DemoUtil.setDefaultCookieManager();
        portraitWork(view);
        return view;
    }

    /**
     * Uses the 16:9 HLS URI when the model has one and the device's high profile is at least
     * 1920x1080, the 4:3 HLS URI when it has one but the profile is smaller, and the plain video
     * path when no 16:9 HLS URI exists. Example: a 1280x720 profile with both HLS URIs present
     * yields getHls4_3.
     */
    private Uri getContentUriForDevice(int updateVideoTime) {
        // The same high-quality profile that preparePlayer logs.
        CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);

        if (topicVideoModel.getHls_16_9() != null && !topicVideoModel.getHls_16_9().isEmpty()) {
            if (camcorderProfile.videoFrameWidth >= 1920 && camcorderProfile.videoFrameHeight >= 1080) {
                return Uri.parse(topicVideoModel.getHls_16_9());
            } else {
                return Uri.parse(topicVideoModel.getHls4_3());
            }
        } else {
            return Uri.parse(topicVideoModel.getVideoPath());

        }

    }

    /**
     * Setup for portrait video player fullscreen button
     *
     */

    private void portraitWork(View view) {

        new UtilCommon(getActivity());

        ImageView ivFullscreen = view.findViewById(R.id.iv_fullscreen);
        ivFullscreen.setOnClickListener(this);
    }

    /**
     * Find id and click and touch
     */

    private void findByIdAndClickTouch(View view) {
        // The root view's touches toggle the control overlay through onTouch.
        View root = view.findViewById(R.id.root);
        playerButtons = view.findViewById(R.id.player_buttons);
        progressBar1 = view.findViewById(R.id.progressBar1);
        lear_pause_button = view.findViewById(R.id.lear_pause_button);
        tvTimeDuration = view.findViewById(R.id.tv_time_duration);
        iv_rewind = view.findViewById(R.id.iv_rewind);
        View v_rewind = view.findViewById(R.id.v_rewind);
        iv_forward = view.findViewById(R.id.iv_forward);
        View v_forward = view.findViewById(R.id.v_forward);
        tvTimePassed = view.findViewById(R.id.tv_time_passed);
        seekBarCustom = view.findViewById(R.id.seek_bar_custom);
        playerView = view.findViewById(R.id.surface_view);
        // Both seek indicators use the same animation resource and stay hidden until a double tap
        // shows one of them.
        iv_rewind.setImageResource(R.raw.next_btn_two);
        iv_forward.setImageResource(R.raw.next_btn_two);

        topicNameTextView = view.findViewById(R.id.topic_name);
        facultyNameTextView = view.findViewById(R.id.faculty_name);
        facultyInfoIcon = view.findViewById(R.id.faculty_info_icon);
        facultyNameTextView.setText("By "+facultyName);
        facultyInfoIcon.setOnClickListener(this);
        lear_pause_button.setOnClickListener(this);


        // Underscores become spaces and the result is trimmed, so "Laws_of_Motion" is shown as
        // "Laws of Motion"; names without underscores are shown unchanged.
        if (topicName.contains("_")) {
            topicName = topicName.replaceAll("_", " ").trim();
            topicNameTextView.setText(topicName);
        } else {
            topicNameTextView.setText(topicName);
        }
        // The detector must exist before the touch listeners below can forward events to it.
        doubleTapRewindForward();

        v_rewind.setOnTouchListener(this);
        v_forward.setOnTouchListener(this);

        seekBarCustom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only drags by the user seek; the timer's setProgress calls arrive with fromUser
                // false, so refreshing the bar never triggers a seek back into the player.
                if (fromUser && player != null) {
                    // Converts the percentage back to a position and stores it as the resume
                    // point. Example: progress 25 on a 120000 ms video gives 30000 ms.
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

        // First tick after one second, then one every second.
        StartTimer();
        /*
         * Set touch listener on root view
         */

        root.setOnTouchListener(this);
        /*
         * Audio receiver that re-prepares the player when audio capabilities change
         */

        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(FacebookSdk.getApplicationContext(), this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Pauses first, then passes the current URI, content type 3, a source tag and the
            // current position as a string; request code 1 is what onActivityResult matches.
            case R.id.iv_fullscreen:
                pauseVideo();
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                intent.setData(contentUri);
                intent.putExtra("content_type", 3);
                intent.putExtra("from_screen_to_player", "VideoPlayerBottomSheetFragment");
                intent.putExtra("video_millis", String.valueOf(player.getCurrentPosition()));
                startActivityForResult(intent,1);
                break;

            case R.id.faculty_info_icon:
                // Fetches the faculty details for facultyId in the background.
                AsyncTaskGetFacultyDetailTopicVideo asyncTaskGetFacultyDetailTopicVideo =
                        new AsyncTaskGetFacultyDetailTopicVideo(facultyId, context);
                asyncTaskGetFacultyDetailTopicVideo.execute();
                break;

            case R.id.lear_pause_button:
                // Toggles on the requested play state rather than on actual playback, so a
                // buffering player counts as playing and this tap pauses it.
                if (player.getPlayWhenReady()) {
                    pauseVideo();
                } else {
                    playVideo();

                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 1 with RESULT_OK and data restores the position returned by the
        // fullscreen player; the icon is set to pause in every case.
        if (requestCode == 1){
            if (data != null && resultCode == Activity.RESULT_OK){
                video_millis = data.getLongExtra("video_millis",0);
                if (player != null) {
                    player.seekTo(video_millis);
                }
            }
        }
        pauseVideoImage();
    }

    /**
     * Returning true for the tap zones consumes each event, so the detector sees the full down and
     * up sequence it needs to recognise a double tap; views not handled here return false.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.v_rewind:
                isRewind = true;
                gestureDetector.onTouchEvent(motionEvent);
                view.performClick();
                return true;

            case R.id.v_forward:
                isRewind = false;
                gestureDetector.onTouchEvent(motionEvent);
                view.performClick();
                return true;

            case R.id.root:
                // ACTION_DOWN toggles the overlay and lowers the music stream by one step, and the
                // matching ACTION_UP below raises it by one step.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    toggleControlsVisibility();
                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 1, 0);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume + 1, 0);
                    view.performClick();
                }
                return true;

            default:
                return false;
        }

    }

    /**
     * Builds the detector that seeks 10 seconds per double tap, clamped to the video. Example: at
     * 7000 ms a rewind seeks to 0 and at 25000 ms to 15000; at 95000 ms of 100000 a forward seeks
     * to 100000 because 105000 is past the end.
     */
    private void doubleTapRewindForward() {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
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
                // Refreshes the labels and seek bar at once instead of waiting for the next tick.
                setValuesPlayer();
                return super.onDoubleTap(e);
            }

            // Fires only after the double-tap timeout, so a double tap never also toggles the
            // overlay.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                toggleControlsVisibility();
                return false;
            }
        });
    }

    private void StartTimer() {


        timer = new Timer();
        initializeTimerTask();
        // Delay and period are both 1000 ms.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * The Timer thread only posts to the handler created with the fragment, so all view updates
     * run on that handler's thread rather than the timer's.
     */
    public void initializeTimerTask() {

        timerTask = new TimerTask() {
            public void run() {

                handler.post(new Runnable() {
                    public void run() {

                        setValuesPlayer();

                        // Hides both seek icons on the pass after the double tap.
                        if (oldForwardRewindTime + 1 == timerValueIncremental) {
                            iv_rewind.setVisibility(View.GONE);
                            iv_forward.setVisibility(View.GONE);
                        }

                        try {
                            if (player != null) {
                                // Position equal to duration means the video reached its end, so
                                // the icon switches to play.
                                if (player.getCurrentPosition() == player.getDuration()) {
                                    playVideoImage();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Incremented after the checks, so the comparison above sees the value
                        // from before this pass.
                        timerValueIncremental++;
                    }
                });
            }
        };
    }

    @Override
    public void onResume() {
        // The first resume builds the player; later resumes only restart playback on the existing
        // one. play_status is false only on the first resume, so the overlay keeps its layout
        // state then and is toggled on every later resume.
        super.onResume();
        if (player == null) {
            releasePlayer();
            preparePlayer();
        } else {
            player.setPlayWhenReady(true);
        }
        audioCapabilitiesReceiver.register();
        if (play_status) {
            toggleControlsVisibility();
        }else {
            play_status = true;
        }
    }
    @Override
    public void onPause() {
        // The player is kept rather than released, so its position survives until onResume
        // restarts it.
        super.onPause();
        player.setPlayWhenReady(false);
        audioCapabilitiesReceiver.unregister();
    }

    // for google audio listener
    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // The stored capabilities start as null, so the first callback always counts as a change
        // and rebuilds the player.
        boolean audioCapabilitiesChanged = !audioCapabilities.equals(this.audioCapabilities);
        if (player == null || audioCapabilitiesChanged) {
            this.audioCapabilities = audioCapabilities;
            // Releasing first forces preparePlayer to build a fresh player, which seeks to
            // video_millis again.
            releasePlayer();
            preparePlayer();
        }
    }

    // Builds the media source for the content type (HLS or progressive)
    private MediaSource getRendererBuilder() {
        String userAgent = Util.getUserAgent(context, "ExoPlayerDemo");
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(context, Util.getUserAgent(context, userAgent));

        // An HLS playlist URI overrides the argument's type. Example: content type 3 with a
        // ".m3u8" URI still gets an HLS source.
        if (contentUri.toString().contains(".m3u8")) {
            contentType = 2;
        }
        switch (contentType) {

            case 2:
                HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory);
                // Chunkless preparation lets the HLS source prepare from playlist information
                // without first loading media segments.
                return hlsMediaSourceFactory.setAllowChunklessPreparation(true).createMediaSource(contentUri);

            case 3:
            case 5:
                ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
                return mediaSourceFactory.createMediaSource(contentUri);

            default:
                // Reached for the default -1 when the URI is not ".m3u8", so progressive sources
                // need type 3 or 5.
                throw new IllegalStateException("Unsupported type: " + contentType);
        }
    }


    // for prepare play
    private void preparePlayer() {

        // A new player gets the custom overlay instead of the built-in controller, this fragment
        // as listener and a start at 0, and is marked for preparation.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(context);
            playerView.setShowBuffering(1);
            playerView.setUseController(false);
            playerView.setPlayer(player);
            player.addListener(this);
            playerView.setAspectRatioListener(new AspectRatioFrameLayout.AspectRatioListener() {
                @Override
                public void onAspectRatioUpdated(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch) {
                    System.out.println("targetAspectRatio = [" + targetAspectRatio + "], naturalAspectRatio = [" + naturalAspectRatio + "], aspectRatioMismatch = [" + aspectRatioMismatch + "]");
                }
            });

            CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
            Log.d("MainActivity", "Max Width: " + camcorderProfile.videoFrameWidth);
            Log.d("MainActivity", "Max Height: " + camcorderProfile.videoFrameHeight);
            player.seekTo(0);
            playerNeedsPrepare = true;
        }
        // When called after an error with the player still present, only this step and the seek
        // below run, preparing the same player with the current URI.
        if (playerNeedsPrepare) {
            player.prepare(getRendererBuilder());
            playerNeedsPrepare = false;
        }
        player.setPlayWhenReady(true);
        // Zero or negative positions leave playback at the start.
        if (video_millis > 0) {
            player.seekTo(video_millis);
        }
    }

    private void releasePlayer() {
        // Does nothing when no player exists; nulling the field makes the next preparePlayer build
        // a fresh one.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Update duration, elapsed time and seek bar from the player
     */

    private void setValuesPlayer() {
        // Any exception, such as a missing player, is printed and that refresh is skipped, which
        // keeps the timer running.
        try {
            videoTimeDuration();
            tvTimeDuration.setText(videoTimeDuration());
            tvTimePassed.setText(videoTimePassed(player.getCurrentPosition()));
            seekBarCustom.setProgress(seekBarProgressValueToSet());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * TOGGLE BUTTON IF VISIBLE TO HIDDEN AND IF HIDDEN TO VISIBLE
     */
    private void toggleControlsVisibility() {
        // Values are refreshed before the overlay is shown, so it never appears with stale times.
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
     * Play video and image
     * set image
     */

    private boolean play_status;

    private void playVideo() {
        player.setPlayWhenReady(true);
        // The button shows the action a tap will perform, so playing shows the pause icon.
        pauseVideoImage();
    }


    private void pauseVideoImage() {
        lear_pause_button.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_btn));
    }

    /**
     * Pause video and image
     * set image
     */

    private void pauseVideo() {
        player.setPlayWhenReady(false);
        playVideoImage();
    }

    private void playVideoImage() {
        lear_pause_button.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_btn));
    }

    /*
     * Sync Video data with server
     */
    private void SyncVideoTime() {
        // The timer is cancelled before the sync, so the reported tick count stops changing.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        SyncToServer();
    }

    /**
     * Send json update request to sync video data with server
     */
    private void SyncToServer() {
        // Sends nothing without a stored user id; otherwise it reports the tick count, roughly
        // seconds since the timer started, as the lecture duration along with the stored board,
        // chapter and class ids.
        String chapter_id = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
        String userId = pref.getString(PPUConstants.USERID, "");
        if (null != userId && !userId.isEmpty()) {
            JsonParse parse = new JsonParse(context);
            long video_lecture_duration = Long.parseLong(String.valueOf(timerValueIncremental));
            parse.send_progressReport(context, pref.getString(PPUConstants.USERID, ""),
                    pref.getString(PPUConstants.USER_BOARD_ID, ""),
                    pref.getString(PPUConstants.USER_CHAPTER_ID, ""), chapter_id, video_lecture_duration,
                    "0", pref.getString(PPUConstants.USER_CLASS_ID, ""));
        }
    }

    /**
     * For seek bar
     */

    private int seekBarProgressValueToSet() {
        // Position as a truncated percentage of duration. Example: 30000 ms of 120000 ms gives 25.
        return (int) (player.getCurrentPosition() * 100 / player.getDuration());
    }


    private long seekBarProgressToMillisForVideo() {
        // Multiplying before dividing keeps precision: progress 25 on 120000 ms gives 3000000 /
        // 100 = 30000 ms.
        return (seekBarCustom.getProgress() * player.getDuration() / 100);
    }

    /**
     * Example: 125000 ms becomes 125 s, split into 2 minutes and 5 seconds, shown as "02:05".
     */
    private String videoTimePassed(long position) {

        long totalSec = millisToSec(position);
        long Sec = totalSecToSec(totalSec);
        long Min = totalSecToMin(totalSec);
        return formatTimeForDisplay(Min, Sec);
    }

    private String videoTimeDuration() {
        try {
            if (player != null) {
                long totalSec = millisToSec(player.getDuration());
                long Sec = totalSecToSec(totalSec);
                long Min = totalSecToMin(totalSec);
                return formatTimeForDisplay(Min, Sec);
            } else {
                // This placeholder has spaces around the colon, unlike the formatted "mm:ss"
                // values.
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

    private long totalSecToMin(long sec) {
        return sec / 60;
    }

    private long totalSecToSec(long sec) {
        // Seconds left after whole minutes, always 0 to 59.
        return sec % 60;
    }

    private String formatTimeForString(long Time) {
        // Prepends a zero by string concatenation, so 7 becomes "07"; values of 100 or more keep
        // all their digits, so 6000 seconds shows as "100:00".
        if (Time < 10) {
            return 0 + String.valueOf(Time);
        } else {
            return String.valueOf(Time);
        }
    }

    private String formatTimeForDisplay(long min, long Sec) {
        return formatTimeForString(min) + ":" + formatTimeForString(Sec);
    }


    /**
     * The empty callbacks only satisfy the listener interface.
     */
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
        // The spinner shows only while buffering; reaching ready also clears the retry flag, so a
        // later error can fall back again.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                progressBar1.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
                progressBar1.setVisibility(View.GONE);
                retriedAfterError = false;
                break;
            case Player.STATE_IDLE:
                progressBar1.setVisibility(View.GONE);
                break;
            case Player.STATE_ENDED:
                progressBar1.setVisibility(View.GONE);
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
    public void onPlayerError(ExoPlaybackException error) {
        // Marking the player for preparation makes the preparePlayer call below prepare the
        // existing player again instead of skipping that step.
        playerNeedsPrepare = true;
        // An error on a URI containing ".mp4" (either case) is not retried. Any other URI is
        // replaced by the model's plain video path and prepared again on the same player, unless
        // the last retry has not reached the ready state yet.
        if (contentUri.toString().contains(".mp4") || contentUri.toString().contains(".MP4")) {

        } else if (!retriedAfterError) {
            retriedAfterError = true;
            // The fallback URI also becomes the one the fullscreen button passes on.
            contentUri = Uri.parse(topicVideoModel.getVideoPath());
            preparePlayer();
        }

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

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }
}

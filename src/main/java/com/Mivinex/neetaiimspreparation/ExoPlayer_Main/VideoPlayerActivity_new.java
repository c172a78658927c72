/*
 * Plays one video from the launching Intent's data URI in a full-screen ExoPlayer view and hands
 * the position it reached back to the caller. onCreate reads the URI, content type, start offset
 * and optional title, picks a layout and wires the views. onResume or an audio-capabilities change
 * builds the player through preparePlayer, which takes its media source from getRendererBuilder. A
 * one-second Timer posts to the main-thread handler to show the play icon when playback sits at
 * the end, and it does nothing while activityOnPause is set. Leaving through back or the
 * fullscreen button cancels that timer and returns the current position as the "video_millis"
 * result extra.
 */
package com.Mivinex.neetaiimspreparation.ExoPlayer_Main;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.google.android.exoplayer2.DefaultLoadControl;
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
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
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

@SuppressWarnings("unused")
public class VideoPlayerActivity_new extends Activity implements View.OnClickListener, View.OnTouchListener,
		AudioCapabilitiesReceiver.Listener, Player.EventListener {

	/**
	 * Created on the thread that builds the activity, so runnables posted to it from the Timer
	 * thread run on the UI thread, where the player and views can be touched.
	 */
	private final Handler handler = new Handler(); //  Handler added for methods to run every second

	private SimpleExoPlayer player;
	private PlayerView playerView;
	private Intent intent;
	/**
	 * Set only when a new player is built; preparePlayer then clears it, so prepare() runs once
	 * per player instance.
	 */
	private boolean playerNeedsPrepare;

	private Uri contentUri;
	private int contentType;
	/**
	 * Increments once per timer tick while the activity is in the foreground.
	 */
	private long timerValueIncremental = 0;
	private boolean play_status;
	private ImageView lear_pause_button;
	private AudioManager audioManager;
	private Timer timer;
	private TimerTask timerTask;

	/**
	 * Start offset in milliseconds, parsed from the "video_millis" string extra; preparePlayer
	 * seeks here each time it runs with a value above zero.
	 */
	private long video_millis = 0;
	/**
	 * Direction flag that onClick sets just before singleTapRewindForward reads it.
	 */
	private boolean isRewind;
	ImageView iv_rewind, iv_forward;
	private ImageView iv_fullscreen;
	TextView tv_title;
	LinearLayout iv_header;
	DefaultTimeBar exo_progress;
	/**
	 * Set in onPause and cleared in onResume, so timer ticks do nothing while the activity is in
	 * the background.
	 */
	private boolean activityOnPause = false;
	String fromChatBot, video_title, video_length;
	private ImageView btn_back;
	private ProgressBar progressBar1;
	private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
	/**
	 * Last capabilities seen; it is null until the first callback, so that first report always
	 * counts as a change.
	 */
	private AudioCapabilities audioCapabilities;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new PreventScreenCapture(this);

		// Asks Google Play services to update the security provider and then sets up a TLSv1.2
		// context; any of the listed failures is only printed, and the activity carries on.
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
		intent = getIntent();
		if (intent != null) {
			contentUri = intent.getData();
			Log.e("cc", "" + contentUri.toString());
			// Defaults to -1 when absent, and getRendererBuilder rejects -1 unless the URI
			// contains ".m3u8".
			contentType = intent.getIntExtra("content_type", -1);


			// The offset arrives as a decimal string, while onBackPressed returns it as a long
			// extra.
			video_millis = Long.valueOf(getIntent().getStringExtra("video_millis"));
			if (intent.hasExtra("fromChatBot"))
				fromChatBot = getIntent().getStringExtra("fromChatBot");
			if (intent.hasExtra("video_title"))
				video_title = getIntent().getStringExtra("video_title");
			if (intent.hasExtra("video_length"))
				video_length = getIntent().getStringExtra("video_length");
		}
		System.out.println("fromChatBot- " + fromChatBot);
		// "yes" in any letter case selects the chatbot layout; both layouts must hold every id
		// that findByIdAndClickTouch wires up.
		if (fromChatBot != null && fromChatBot.equalsIgnoreCase("yes"))
			setContentView(R.layout.chatbot_activity_video_player);
		else
			setContentView(R.layout.activity_video_player_new);

		// Hides the status bar for full-screen playback.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		findByIdAndClickTouch();
		DemoUtil.setDefaultCookieManager();
	}

	private void findByIdAndClickTouch() {
		View view = findViewById(R.id.root);
		btn_back = findViewById(R.id.btn_back);
		tv_title = findViewById(R.id.tv_title);
		iv_header = findViewById(R.id.iv_header);
		progressBar1 = findViewById(R.id.progressBar1);
		lear_pause_button = findViewById(R.id.lear_pause_button);
		iv_rewind = findViewById(R.id.iv_rewind);
		iv_forward = findViewById(R.id.iv_forward);
		playerView = findViewById(R.id.surface_view);
		exo_progress = findViewById(R.id.exo_progress);
		iv_rewind.setOnClickListener(this);
		iv_forward.setOnClickListener(this);
		iv_fullscreen = findViewById(R.id.iv_fullscreen);
		iv_fullscreen.setOnClickListener(this);
		lear_pause_button.setOnClickListener(this);

		// The title is shown only for a non-empty extra; otherwise GONE removes the view from the
		// layout.
		if (video_title != null && !video_title.isEmpty()) {
			tv_title.setText(video_title);
			tv_title.setVisibility(View.VISIBLE);
		} else {
			tv_title.setVisibility(View.GONE);
		}

		// The timer starts here, before any player exists, which is why each tick checks the
		// player for null.
		StartTimer();

		// The root view gets raw touches, which onTouch handles.
		view.setOnTouchListener(this);
		btn_back.setOnClickListener(this);

		// Built once here; onResume registers it and onPause unregisters it.
		audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(getApplicationContext(), this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Both back and fullscreen go through onBackPressed, so the current position is
			// returned to the caller.
			case R.id.btn_back:
			case R.id.iv_fullscreen:
				onBackPressed();
				break;
			case R.id.iv_rewind:
				isRewind = true;
				singleTapRewindForward();

				break;
			case R.id.iv_forward:
				isRewind = false;
				singleTapRewindForward();

				break;
			case R.id.lear_pause_button:
				// Toggles on playWhenReady rather than on the actual playback state, so a player
				// that is buffering counts as playing.
				if (player.getPlayWhenReady()) pauseVideo();
				else playVideo();
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.e("value", event.getAction() + "");
		switch (v.getId()) {
			case R.id.root:
				// Flags 0 change the volume without showing any volume UI; the release branch also
				// dispatches a click on the root view.
				if (event.getAction() == event.ACTION_DOWN) {
					// lower the music volume by one step
					int musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume - 1, 0);

				} else if (event.getAction() == event.ACTION_UP) {
					// raise the music volume back by one step
					int musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume + 1, 0);

					v.performClick();
				}
				break;

			default:
				// Touches on any other view are not consumed.
				return false;
		}
		return true;
	}

	/**
	 * Moves 10 seconds back or ahead, kept within the media: at 7000 ms a rewind goes to 0 and at
	 * 25000 ms to 15000; with a 60000 ms duration, a forward from 55000 goes to 60000 because
	 * 65000 is past the end.
	 */
	private void singleTapRewindForward() {
		if (isRewind) {
			if (player.getCurrentPosition() < 10000) player.seekTo(0);
			else player.seekTo(player.getCurrentPosition() - 10000);
		} else {
			if (player.getCurrentPosition() + 10000 >= player.getDuration()) player.seekTo(player.getDuration());
			else player.seekTo(player.getCurrentPosition() + 10000);
		}
	}

	private void StartTimer() {
		timer = new Timer();
		initializeTimerTask();
		// First tick comes after one second, then one every second until SyncVideoTime cancels the
		// timer.
		timer.schedule(timerTask, 1000, 1000);
	}

	public void initializeTimerTask() {
		timerTask = new TimerTask() {
			public void run() {
				// The TimerTask runs on the Timer's own thread; posting moves the work onto the
				// handler's thread.
				handler.post(new Runnable() {// Handler triggers calling of runtime methods
					public void run() {
						if (activityOnPause) {
						} else {
							try {
								// Position exactly equal to duration marks the end, and only then
								// does the button switch to the play icon.
								if (player != null && player.getCurrentPosition() == player.getDuration())
									playVideoImage();
							} catch (Exception e) {
								e.printStackTrace();
							}
							timerValueIncremental++;
						}
					}
				});
			}
		};
	}

	@Override
	public void onResume() {
		super.onResume();
		activityOnPause = false;
		// A null player means a first start or a released player, so a fresh instance is built;
		// otherwise the existing player simply resumes.
		if (player == null) {
			releasePlayer();
			preparePlayer();
		} else {
			player.setPlayWhenReady(true);
		}
		audioCapabilitiesReceiver.register();

	}

	@Override
	public void onPause() {
		super.onPause();
		activityOnPause = true;
		// Pauses without releasing, so onResume continues from the same position.
		player.setPlayWhenReady(false);
		audioCapabilitiesReceiver.unregister();
	}

	@Override
	public void onDestroy() {
		releasePlayer();
		super.onDestroy();
	}

	@Override
	public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
		// Rebuilds the player when the output capabilities differ from the last ones seen or when
		// no player exists; the rebuild starts again at the intent's video_millis, not at the
		// position playback had reached.
		boolean audioCapabilitiesChanged = !audioCapabilities.equals(this.audioCapabilities);
		if (player == null || audioCapabilitiesChanged) {
			this.audioCapabilities = audioCapabilities;
			releasePlayer();
			preparePlayer();
		}
	}

	private MediaSource getRendererBuilder() {

		String userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
		DefaultDataSourceFactory manifestDataSourceFactory = new DefaultDataSourceFactory(this,
				Util.getUserAgent(this, userAgent));
		// Any URI containing ".m3u8" is treated as HLS whatever the content_type extra says; types
		// 3 and 5 both map to progressive media, and every other value throws.
		if (contentUri.toString().contains(".m3u8")) contentType = 2;
		switch (contentType) {
			case 2:
				// Chunkless preparation lets HLS prepare from the playlist without first loading
				// media segments.
				return new HlsMediaSource.Factory(manifestDataSourceFactory).setAllowChunklessPreparation(true)
						.createMediaSource(contentUri);
			case 3:
				return new ProgressiveMediaSource.Factory(manifestDataSourceFactory).createMediaSource(contentUri);
			case 5:
				return new ProgressiveMediaSource.Factory(manifestDataSourceFactory).createMediaSource(contentUri);
			default:
				throw new IllegalStateException("Unsupported type: " + contentType);
		}
	}

	private void preparePlayer() {
		if (player == null) {
			Log.e("Video", video_length + "");
			// The load control keeps 15 to 50 seconds of media buffered, starts playback once 2.5
			// seconds are buffered, needs 5 seconds after a rebuffer and allocates in 64 KiB
			// blocks; time thresholds take priority over the size target.
			player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(),
					new DefaultLoadControl.Builder().setAllocator(new DefaultAllocator(true, 1024 * 64)).setBufferDurationsMs(15000, 50000, 2500, 5000).setTargetBufferBytes(-1).setPrioritizeTimeOverSizeThresholds(true).createDefaultLoadControl());
			playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING);
			playerView.setPlayer(player);
			playerView.setUseController(true);
			player.addListener(this);
			playerView.setAspectRatioListener(new AspectRatioFrameLayout.AspectRatioListener() {
				@Override
				public void onAspectRatioUpdated(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch) {
					System.out.println("targetAspectRatio = [" + targetAspectRatio + "], naturalAspectRatio = [" + naturalAspectRatio + "], aspectRatioMismatch = [" + aspectRatioMismatch + "]");
				}
			});


			// The high-quality camcorder profile is read only to log its frame size and has no
			// effect on playback.
			CamcorderProfile camcorderProfile = CamcorderProfile.get(
					CamcorderProfile.QUALITY_HIGH);
			Log.d("MainActivity", "Max Width: " + camcorderProfile.videoFrameWidth);
			Log.d("MainActivity", "Max Height: " + camcorderProfile.videoFrameHeight);
			player.seekTo(0);
			// A newly built player needs prepare(), and a player that already exists skips it.
			playerNeedsPrepare = true;


		}
		if (playerNeedsPrepare) {
			player.prepare(getRendererBuilder());
			playerNeedsPrepare = false;
		}

		player.setPlayWhenReady(true);
		// Applied on every preparePlayer call, including rebuilds.
		if (video_millis > 0)
			player.seekTo(video_millis);


	}

	/**
	 * Nulling the field tells onResume and onAudioCapabilitiesChanged to build a new player.
	 */
	private void releasePlayer() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	@Override
	public void onPlayerError(ExoPlaybackException e) {

	}

	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
		// Every state change hides the playback controls; the spinner shows only while buffering.
		playerView.hideController();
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
		}
	}

	/**
	 * The button shows the action a tap will take next, so starting playback shows the pause icon
	 * and pausing shows the play icon.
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
		// Records in the shared Singleton that the user is returning from this player.
		Singleton.is_from_PlayerActivity = true;
		SyncVideoTime();
		Intent intent = getIntent();
		// The current position goes back as a long extra on the same intent that launched the
		// activity.
		intent.putExtra("video_millis", player.getCurrentPosition());
		setResult(RESULT_OK, intent);
		// The slide animations are set before super.onBackPressed finishes the activity.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		super.onBackPressed();
	}

	//  stops the periodic timer; called from onBackPressed
	private void SyncVideoTime() {
		if (timer != null) {// stop timer if running
			timer.cancel();
			timer = null;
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
	public void onIsPlayingChanged(boolean isPlaying) {

	}

	@Override
	public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) {

	}

	@Override
	public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

	}

	@Override
	public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

	}

	@Override
	public void onSeekProcessed() {

	}

	@Override
	public void onPositionDiscontinuity(@Player.DiscontinuityReason int reason) {

	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}

	@Override
	public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

	}

}

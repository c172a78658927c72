/*
 * Plays one YouTube video in a fullscreen, landscape, FLAG_SECURE window, using the video id,
 * title and subject passed as intent extras. onCreate reads the extras, fills the overlay labels
 * and starts the player view's asynchronous initialization. That initialization calls back into
 * onInitializationSuccess or onInitializationFailure. On success the activity registers itself for
 * playlist, playback and state events, loads the video and picks the full or minimal control style
 * from the "screen_name" extra. The overlay holding the subject and topic is hidden while playing
 * and slides back in on pause or when the video ends. Back, or an unexpected service
 * disconnection, releases the player and closes the screen.
 */
package com.Mivinex.neetaiimspreparation.sessionSchedule;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubeSessionPlayerActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener, YouTubePlayer.PlaylistEventListener, YouTubePlayer.PlaybackEventListener, YouTubePlayer.PlayerStateChangeListener, View.OnClickListener {

    /**
     * Request code given to the recovery error dialog and matched in onActivityResult to retry
     * initialization.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 10551;
    private static final String TAG = "Youtube_player";
    /**
     * Sensor landscape, or plain landscape below API 9, which lacks
     * SCREEN_ORIENTATION_SENSOR_LANDSCAPE.
     */
    private static final int LANDSCAPE_ORIENTATION = Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    private static final String GOOGLE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    /**
     * Stay null when there are no extras; a null video_id makes initialization success do nothing.
     */
    String video_id, title, session_subject;
    private com.google.android.youtube.player.YouTubePlayerView youTubeView;
    Animation animMoveleft,animMoveright;
    LinearLayout linear_overlay,linear_parent;
    TextView subjectName, sessiontopicname;
    Toolbar toolbar;
    /**
     * Set only on successful initialization with a video id; released and cleared on back.
     */
    private YouTubePlayer player;
    ImageView btn_back;
    /**
     * True only when the "screen_name" extra is true; it selects the DEFAULT player style (full
     * controls) instead of MINIMAL.
     */
    private boolean eysePreparationScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_youtube_player);
        // FLAG_SECURE stops the window content from appearing in screenshots or on non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setRequestedOrientation(LANDSCAPE_ORIENTATION);
        animMoveleft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);//animation
        animMoveright = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);//animation
        youTubeView = (com.google.android.youtube.player.YouTubePlayerView) findViewById(R.id.youtube_view);
        linear_overlay = (LinearLayout) findViewById(R.id.linear_overlay);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        btn_back =findViewById(R.id.btn_back);
        subjectName =(TextView)findViewById(R.id.subjectName);
        sessiontopicname =(TextView)findViewById(R.id.sessiontopicname);
        linear_parent =(LinearLayout)findViewById(R.id.linear_parent);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            video_id = extras.getString(PPUConstants.Session_video_id);
            title = extras.getString(PPUConstants.Session_title);
            session_subject = extras.getString(PPUConstants.Session_subject);

        }

        eysePreparationScreen = false;
        // When extras is null, containsKey throws a NullPointerException that is caught here, so
        // the flag stays false.
        try {
            if (extras.containsKey("screen_name")) {
                eysePreparationScreen = extras.getBoolean("screen_name");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Empty or missing subject and title both fall back to the generic Session label.
        if (session_subject != null &&
                !session_subject.equalsIgnoreCase("")) {
            subjectName.setText(session_subject);
        } else {
            subjectName.setText(LanguageConstants.Session);
        }
        if (title != null &&
                !title.equalsIgnoreCase("")) {
            sessiontopicname.setText(title);
        } else {
            sessiontopicname.setText(LanguageConstants.Session);
        }
        // Asynchronous; this activity receives the outcome through the OnInitializedListener
        // methods.
        youTubeView.initialize(GOOGLE_API_KEY, this);

        btn_back.setOnClickListener(this);
        linear_parent.setOnClickListener(this);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        Log.e(TAG, "Youtube error " + errorReason.toString());
        // For errors the user can fix, shows the library's recovery dialog; when it returns,
        // onActivityResult retries initialization.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
           
            Toast.makeText(this,
                    String.format(LanguageConstants.youtube_error_initialize, errorReason.toString()),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer youTubePlayer, boolean wasRestored) {
        // Without a video id nothing is registered and player stays null, so back simply finishes.
        if (video_id != null) {
            player = youTubePlayer;
            youTubePlayer.setPlaylistEventListener(this);
            youTubePlayer.setPlayerStateChangeListener(this);
            youTubePlayer.setPlaybackEventListener(this);

            if (youTubePlayer != null) {
                // A fresh initialization loads the video from 0 ms; a restored player already
                // holds the video and only needs to resume.
                if (!wasRestored) {
                    try {
                        youTubePlayer.loadVideo(video_id, 0);

                        if (eysePreparationScreen) {
                            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                        } else {
                            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                        }
                    } catch (IllegalStateException e) {
                        // If loading fails with IllegalStateException, initialization is started
                        // again, which calls back into this method.
                        youTubeView.initialize(GOOGLE_API_KEY, this);
                    }

                } else {
                    youTubePlayer.play();

                    if (eysePreparationScreen) {
                        player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    } else {
                        player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retries for any result code, so dismissing the recovery dialog also triggers another
            // attempt.
            getYouTubePlayerProvider().initialize(GOOGLE_API_KEY, this);
        }
    }

    /**
     * The YouTubePlayerView in the layout is itself the provider that initialize is called on.
     */
    private YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (com.google.android.youtube.player.YouTubePlayerView) findViewById(R.id.youtube_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (player != null) {
            // Releases the player's resources and clears the field so that a later call does not
            // release it a second time.
            player.release();
            player = null;
            finish();
        } else {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            // Taps on the parent layout are only logged.
            case R.id.linear_parent:
                Log.e(TAG,"touch");
                break;
        }
    }

    @Override
    public void onPrevious() {
    }

    @Override
    public void onNext() {
    }

    @Override
    public void onPlaylistEnded() {
    }

    @Override
    public void onPlaying() {
       // Playing hides the overlay; onPaused and onVideoEnded show it again.
       hidelayout();
    }

    @Override
    public void onPaused() {
        showlayout();
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onAdStarted() {
    }

    @Override
    public void onBuffering(boolean arg0) {
    }

    @Override
    public void onSeekTo(int arg0) {
    }

    @Override
    public void onLoaded(String arg0) {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onVideoEnded() {
        showlayout();
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason arg0) {
        // Only an unexpected service disconnection closes the screen; all other player errors are
        // ignored.
        if(arg0 == YouTubePlayer.ErrorReason.UNEXPECTED_SERVICE_DISCONNECTION){
            onBackPressed();
        }
    }

    @Override
    public void onVideoStarted() {
    }

    private void hidelayout(){
        linear_overlay.setVisibility(View.GONE);

    }

    private void showlayout(){
        linear_overlay.setVisibility(View.VISIBLE);
        // Replays the slide-in animation every time the overlay is shown.
        linear_overlay.startAnimation(animMoveleft);
    }
  
}

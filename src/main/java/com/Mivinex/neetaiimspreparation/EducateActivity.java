/*
 * Full-screen onboarding screen that streams an intro video with ExoPlayer and then sends the user
 * to sign-in. onCreate wires the views and calls setEducativeExoplayer, which shows a loader,
 * builds and starts the player, and sets a placeholder image. The player listener hides the loader
 * on loading, playing, ready or error events. When playback ends, the skip link gives way to a
 * proceed button. Skip, proceed and back all open the same sign-in screen and finish this one, and
 * onDestroy releases the player and the loader.
 */
package com.Mivinex.neetaiimspreparation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.loginprocess.SignInAndUserSignUpActivity;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class  EducateActivity extends Activity implements View.OnClickListener {

    /**
     * Created lazily in preparePlayer and released and set to null in onDestroy.
     */
    private SimpleExoPlayer player;
    private PlayerView playerView;

    private TextView tvEducateSkip;
    private RelativeLayout placeholder;
    /**
     * Made visible only in the STATE_ENDED case.
     */
    private Button btnProceed;

    /**
     * Loader dialog shown before the player is built; several player callbacks hide it, and
     * onDestroy dismisses it if it is still set.
     */
    private Dialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreventScreenCapture prevent = new PreventScreenCapture(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.educate_screen);

         tvEducateSkip = findViewById(R.id.tvEducateSkip);
         placeholder = findViewById(R.id.placeholder);
         btnProceed = findViewById(R.id.btnProceed);

        tvEducateSkip.setOnClickListener(this);
        // Proceed does the same as skip (onClick) and back: it opens sign-in with from_signup set
        // to educate_screen and finishes this activity so it leaves the back stack.
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EducateActivity.this, SignInAndUserSignUpActivity.class);
                intent.putExtra("from_signup", "educate_screen");
                startActivity(intent);
                finish();
            }
        });
        setEducativeExoplayer();
    }

    /**
     * The order matters because the loader and playerView must exist before preparePlayer, whose
     * listener hides the loader and toggles playerView.
     */
    private void setEducativeExoplayer() {
        progress =  UtilCommon.showProgressLoader(this);
        playerView = findViewById(R.id.surface_view);
        preparePlayer();
        setImageHolder();
    }


    private void preparePlayer() {
        // This guard keeps one player per activity and attaches the listener only on first
        // creation, while a media source is prepared on every call.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(this);
            playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING);
            playerView.setPlayer(player);
            // With the controller off there are no playback controls, so the user can only watch,
            // skip or go back.
            playerView.setUseController(false);
            player.seekTo(0);
            player.addListener(new Player.EventListener() {

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    UtilCommon.hideProgressLoader(progress);
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    // Ties the video view to playback: it is visible while playing and gone
                    // otherwise.
                    if (isPlaying) {
                        UtilCommon.hideProgressLoader(progress);
                        playerView.setVisibility(View.VISIBLE);
                    } else
                        playerView.setVisibility(View.GONE);
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    switch (playbackState) {
                        // At the end the skip link is swapped for the proceed button, which leads
                        // to the same sign-in navigation.
                        case Player.STATE_ENDED:
                            playerView.setVisibility(View.VISIBLE);
                            btnProceed.setVisibility(View.VISIBLE);
                            tvEducateSkip.setVisibility(View.GONE);
                            break;
                        case Player.STATE_READY:
                            UtilCommon.hideProgressLoader(progress);
                            break;
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    UtilCommon.hideProgressLoader(progress);
                }
            });
        }
        // The video comes from a fixed remote address, the same one that getMediaSource returns.
        MediaSource mediaSource = buildMediaSource(Uri.parse("https://cdn.onboarding.example/uploads/onboarding/neet_onboarding.mp4"));
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }
    private MediaSource buildMediaSource(Uri uri) {
        // The second argument is the user agent sent with HTTP requests, and
        // ProgressiveMediaSource handles a single progressive file such as this MP4.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-codelab");
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(EducateActivity.this, SignInAndUserSignUpActivity.class);
        intent.putExtra("from_signup", "educate_screen");
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(EducateActivity.this, SignInAndUserSignUpActivity.class);
        intent.putExtra("from_signup", "educate_screen");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns the video address as a Uri, and returns null only if that address string is empty.
     */
    public Uri getMediaSource() {
        Uri uri = null;
        String urlString = "https://cdn.onboarding.example/uploads/onboarding/neet_onboarding.mp4";
        if (!TextUtils.isEmpty(urlString)) {
            uri = Uri.parse(urlString);
        }
        return uri;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        // Dismissing here keeps a loader that is still showing from outliving the destroyed
        // activity's window.
        if (progress != null)
            progress.dismiss();
    }

    /**
     * Setting player to null after release lets preparePlayer build a fresh player if it is called
     * again.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void setImageHolder() {
        placeholder.setBackgroundResource(R.drawable.neet_onboarding_phone);
    }
}

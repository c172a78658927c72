// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no registry
// here serves. The player stands in plainly: it starts, and plays and shows nothing.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Starts a player that loads and plays nothing; the listener hears of it on the main thread. */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, new SilentPlayer(), false));
    }

    private static class SilentPlayer implements YouTubePlayer {

        @Override
        public void setPlaylistEventListener(PlaylistEventListener listener) {
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
        }

        @Override
        public void loadVideo(String videoId, int timeMillis) {
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void play() {
        }

        @Override
        public void release() {
        }
    }
}

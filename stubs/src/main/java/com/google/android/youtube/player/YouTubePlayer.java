// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no registry
// here serves. The player stands in plainly: it starts, and plays and shows nothing.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    enum PlayerStyle { DEFAULT, MINIMAL, CHROMELESS }

    /**
     * The real API's ErrorReason has many more values, such as NOT_PLAYABLE and NETWORK_ERROR;
     * only these two exist here.
     */
    enum ErrorReason { UNEXPECTED_SERVICE_DISCONNECTION, INTERNAL_ERROR }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaylistEventListener {
        void onPrevious();

        void onNext();

        void onPlaylistEnded();
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    /**
     * The real player has many more calls, among them cueVideo, pause and seekToMillis, which are
     * absent from this interface.
     */
    void setPlaylistEventListener(PlaylistEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void loadVideo(String videoId, int timeMillis);

    void setPlayerStyle(PlayerStyle style);

    void play();

    void release();
}

package app.player;

/**
 * Start and stop notifications with no arguments, separate from PlayerEventCallback.
 */
public interface PlaybackCallback {
    void onPlaybackStart();

    void onPlaybackStop();
}

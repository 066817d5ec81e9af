package app.player;

/**
 * Start and stop notifications with no arguments, separate from PlaybackCallback2.
 */
public interface PlaybackCallback {
    void onPlaybackStart();

    void onPlaybackStop();
}

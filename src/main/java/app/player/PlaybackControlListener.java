/*
 * Host callbacks from the full-screen player: control click, speed, playback end and free-preview
 * end.
 */
package app.player;

public interface PlaybackControlListener {

    void onControlClick();

     void onSpeed();

    void onPlayOver();

    void freePlayOver();
}

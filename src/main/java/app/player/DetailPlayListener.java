/*
 * Host-side events from the detail player: share, start, pause, progress and both kinds of
 * playback end.
 */
package app.player;

// 播放控制接口
public interface DetailPlayListener {
    void onShare();
    void onPlayOver();
    void freePlayOver();
    void onPlayPause();
    void onPlayStart();
    void onProgressChange();

}

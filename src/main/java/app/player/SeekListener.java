/*
 * Seek bar callbacks: a requested position plus seek start and end notifications.
 */
package app.player;

public interface SeekListener{
    void onSeek(long progress);
    void onSeekStart();
    void onSeekEnd();
}

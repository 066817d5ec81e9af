/*
 * Single callback asking the receiver to start playing.
 */
package app.player;

//播放监听器
public interface PlayListener{
    void toPlay();
}

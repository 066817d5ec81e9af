/*
 * Events a player sends to its view. All but onClear carry the MediaType of the reporting player,
 * so video and audio reports can be told apart.
 */
package app.player;

public interface PlayerEventCallback {

    void onPlayStart(long startTime, long duration, MediaType mediaType);

    void onComplete(MediaType mediaType);

    void onError(MediaType mediaType);

    void onUpdateTime(long updateTime, long duration, MediaType mediaType);

    void onBufferTime(long bufferedTime, MediaType mediaType);

    void onClear();

    void onStatusChange(PlayState state, MediaType mediaType);
}

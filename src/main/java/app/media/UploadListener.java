/*
 * Callbacks for one upload: start, byte progress, the finished URL, or an error message.
 */
package app.media;

public interface UploadListener {
    void onProgress(long currentSize, long totalSize);

    void onFinish(String url);

    void onStart();

    void onError(String message);
}

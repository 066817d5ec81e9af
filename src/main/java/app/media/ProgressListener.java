/*
 * Callbacks for a start, a finish carrying file names, and an error message.
 */
package app.media;

import java.util.List;

public interface ProgressListener {
    void onStart();
    void onFinish(List<String> fileNames);
    void onError(String error);
}

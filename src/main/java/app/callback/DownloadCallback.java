package app.callback;

import java.io.File;

/**
 * Result of a file download: the saved file, or the failure message.
 */
public interface DownloadCallback {
    void onSuccess(File file);

    void onFail(String message);
}

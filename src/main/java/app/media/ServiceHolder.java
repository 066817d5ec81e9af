package app.media;

import download2.DownloadService;

public final class ServiceHolder {
    /**
     * Shared DownloadService reference; volatile so every thread sees the latest assignment.
     */
    public static volatile DownloadService service = null;
}

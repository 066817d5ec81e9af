package download2;

import java.util.List;
import java.util.Map;

/**
 * Callbacks for a single DownloadTask. The per-block methods identify the block by blockIndex.
 */
public interface DownloadListener {

    void onInfoReady(DownloadTask task, xa.c_2 info);


    void onTaskError(DownloadTask task, ya.a_2 status, Exception ofData);

    void onStarted(DownloadTask task);


    void onResume(DownloadTask task, xa.c_2 info, ya.b_2 cause);

    void onBlockStart(DownloadTask task, int blockIndex, int precise, Map<String, List<String>> headers);

    void onBlockConnected(DownloadTask task, int blockIndex, Map<String, List<String>> headers);

    void onBlockComplete(DownloadTask task, int blockIndex, long currentOffset);

    /**
     * Reports bytes fetched since the last call, not a total.
     */
    void onFetchProgress(DownloadTask task, int blockIndex, long increaseBytes);

    /**
     * Reports the block's current offset, not an increment.
     */
    void onBlockProgress(DownloadTask task, int blockIndex, long currentOffset);

    void onResponseHeaders(DownloadTask task, Map<String, List<String>> responseHeaders);

    void onConnected(final DownloadTask task, final int blockCount, final Map<String, List<String>> headers);

}

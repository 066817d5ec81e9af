/*
 * Declares the callbacks a download listener receives, each given the DownloadTask it concerns.
 * The block methods add a block index together with an offset, a byte count or headers; the other
 * methods carry, where relevant, breakpoint info, an end cause with its exception, a
 * resume-failure cause, or response headers and a block count.
 */
package download2;

import java.util.List;
import java.util.Map;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

public interface DownloadListener {

    void onInfoReady(DownloadTask task, BreakpointInfo info);


    void onTaskError(DownloadTask task, EndCause status, Exception ofData);

    void onStarted(DownloadTask task);


    void onResume(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause);

    void onBlockStart(DownloadTask task, int blockIndex, int precise, Map<String, List<String>> headers);

    void onBlockConnected(DownloadTask task, int blockIndex, Map<String, List<String>> headers);

    void onBlockComplete(DownloadTask task, int blockIndex, long currentOffset);

    void onFetchProgress(DownloadTask task, int blockIndex, long increaseBytes);

    void onBlockProgress(DownloadTask task, int blockIndex, long currentOffset);

    void onResponseHeaders(DownloadTask task, Map<String, List<String>> responseHeaders);

    void onConnected(final DownloadTask task, final int blockCount, final Map<String, List<String>> headers);

}

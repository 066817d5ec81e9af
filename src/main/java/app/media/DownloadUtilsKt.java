/*
 * Drives OkDownload downloads into the app's download directory and reports their state over
 * EventBus. A task is built with one connection and its listener is attached through a
 * UnifiedListenerManager shared in ServiceHolder. That manager is created lazily by whichever
 * method needs it first. removeTask and pauseTask both cancel the id and detach its listener. Only
 * removeTask also drops the stored breakpoint, so a paused task keeps its progress record.
 * Finished files are recorded in DownloadCache, and DownloadFinishedEvent is posted so the list
 * reloads.
 */
package app.media;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.click.AppHolder;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.UnifiedListenerManager;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import org.greenrobot.eventbus.EventBus;
import download.DownloadCache;
import event.DownloadFinishedEvent;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadUtilsKt {

    /**
     * Cancels the id in the dispatcher, drops its breakpoint and its listeners.
     */
    public static void removeTask(int taskId) {

        OkDownload.with().downloadDispatcher().cancel(taskId);
        OkDownload.with().breakpointStore().remove(taskId);

        // Creates the shared manager lazily. The second check inside the lock stops two racing
        // threads from each creating one.
        if(ServiceHolder.service == null) {

            synchronized(ServiceHolder.class) { if(ServiceHolder.service == null) ServiceHolder.service = new UnifiedListenerManager(); }
        }

        UnifiedListenerManager service = ServiceHolder.service;

        Intrinsics.checkNotNull(service);

        // Locks on the manager so that attach and detach calls from different threads are
        // serialized.
        synchronized(service) {

            service.detachListener(taskId);
        }
    }

    /**
     * Like removeTask, but keeps the breakpoint and posts a PAUSE event for the same id.
     */
    public static void pauseTask(int taskId) {

        OkDownload.with().downloadDispatcher().cancel(taskId);

        if(ServiceHolder.service == null) {

            synchronized(ServiceHolder.class) { if(ServiceHolder.service == null) ServiceHolder.service = new UnifiedListenerManager(); }
        }

        UnifiedListenerManager service = ServiceHolder.service;

        Intrinsics.checkNotNull(service);

        synchronized(service) {

            service.detachListener(taskId);
        }

        // Posted after the listener is detached, so subscribers learn of the pause from this event
        // rather than from a task callback.
        EventBus.getDefault().post(new OkDownloadEventData(taskId, "PAUSE"));
    }

    public static String getDownloadDir() {

        Context context = AppHolder.getInstance().context;

        Intrinsics.checkNotNullExpressionValue(context, "getApplication(...)");

        String type = Environment.DIRECTORY_DOWNLOADS;

        Intrinsics.checkNotNullExpressionValue(type, "DIRECTORY_DOWNLOADS");

        File result;

        // Uses the app-specific external Downloads directory only when storage reports "mounted".
        // Otherwise it uses a folder of that name under internal files.
        if(Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {

            result = context.getApplicationContext().getExternalFilesDir(type);

        } else {

            result = new File(

                context.getApplicationContext().getFilesDir().getPath() + File.separator + type
            );

            if(!result.exists() || !result.isFile()) result.mkdirs();
        }

        String dir = String.valueOf(result);
        File dirFile = new File(dir);

        // Ensures the chosen directory exists on both paths before its path is returned.
        if(!dirFile.exists() || !dirFile.isDirectory()) dirFile.mkdirs();

        return dir;
    }

    /**
     * Settings: the given file name is kept rather than taken from the response, and a completed
     * file is downloaded again. There is one connection and no pre-allocation. Progress callbacks
     * come at most once per second on the UI thread, and Wi-Fi is not required.
     */
    public static int getDownload2TaskId(String url, String fileName) {

        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(fileName, "fileName");

        DownloadTask.Builder builder = new DownloadTask.Builder(url, getDownloadDir(), fileName);
        Boolean disabled = Boolean.FALSE;
        // The builder's Uri must be a file-scheme Uri. Any other scheme throws
        // IllegalArgumentException before the task is built.
        builder.setFilenameFromResponse(disabled);
        builder.setPassIfAlreadyCompleted(false);
        builder.setConnectionCount(1);
        builder.setPreAllocateLength(disabled);
        builder.setMinIntervalMillisCallbackProcess(1000);
        builder.setWifiRequired(false);
        builder.setAutoCallbackToUIThread(true);
        builder.setPriority(0);
        builder.setReadBufferSize(4096);
        builder.setFlushBufferSize(16384);
        builder.setSyncBufferSize(65536);
        builder.setSyncBufferIntervalMillis(2000);
        DownloadTask task = builder.build();

        if(ServiceHolder.service == null) {

            synchronized(ServiceHolder.class) { if(ServiceHolder.service == null) ServiceHolder.service = new UnifiedListenerManager(); }
        }

        UnifiedListenerManager service = ServiceHolder.service;

        Intrinsics.checkNotNull(service);

        // connectStart posts START with the task's id and taskEnd records the end. taskStart and
        // connectEnd only check their arguments.
        DownloadListener2 callback = new DownloadListener2() {
            @Override
            public void taskStart(DownloadTask task) {
                Intrinsics.checkNotNullParameter(task, "task");
            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
                Intrinsics.checkNotNullParameter(task, "task");
                Intrinsics.checkNotNullParameter(requestHeaderFields, "requestHeaderFields");
                EventBus.getDefault().post(new OkDownloadEventData(task.getId(), "START"));
            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
                Intrinsics.checkNotNullParameter(task, "task");
                Intrinsics.checkNotNullParameter(responseHeaderFields, "responseHeaderFields");
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
                Intrinsics.checkNotNullParameter(task, "task");
                Intrinsics.checkNotNullParameter(cause, "cause");
                // A finished file is recorded at its full path (status 2) and the download list
                // reloads; an error marks the item failed (status 1).
                if (cause == EndCause.COMPLETED) {
                    File file = task.getFile();
                    DownloadCache.INSTANCE.markDownloadedTo((int) file.length(), task.getId(), file.getAbsolutePath());
                    EventBus.getDefault().post(new DownloadFinishedEvent());
                } else if (cause == EndCause.ERROR) {
                    // Only ERROR posts FAIL. Other end causes, such as the cancel from pauseTask
                    // or removeTask, post nothing here.
                    EventBus.getDefault().post(new OkDownloadEventData(task.getId(), "FAIL"));
                }
            }
        };

        synchronized(service) {

            // Attaches the callback and enqueues the task only when it is not already running. The
            // id is returned in either case.
            service.attachAndEnqueueIfNotRun(task, callback);
        }

        return task.getId();
    }

    /** Starts a download of url into the download directory and returns its task id. */
    public static long startDownload(String url, String fileName) {
        // Same as getDownload2TaskId, with the int id widened to long.
        return getDownload2TaskId(url, fileName);
    }
}

/*
 * Offers a main-thread handler and one background handler whose thread starts when the class
 * loads, plus postSafely, which queues work on that thread wrapped so an Exception is logged
 * instead of escaping the looper. Background tasks run one at a time in posting order.
 */
package app.media;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

// 工具类
public final class HandlerUtils {

    // 主线程的 Handler
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 后台线程的 Handler，用于执行非 UI 任务
    public static final Handler backgroundHandler;

    static {
        HandlerThread thread = new HandlerThread("background_thread_utils");
        thread.start();
        // start must come before getLooper, which waits until the looper exists; the thread is
        // never quit, so it lasts as long as the process.
        backgroundHandler = new Handler(thread.getLooper());
    }

    // 当前进程名，AppInitializer 解析后缓存
    public static String processName = null;


    // 安全地在后台线程执行任务
    public static void postSafely(Runnable task) {
        backgroundHandler.post(new SafeRunnable(task));
    }

    /**
     * 为了安全地执行任务，将 Runnable 包装在一个带有异常捕获的任务中。
     */
    public static final class SafeRunnable implements Runnable {
        public final Runnable task;

        public SafeRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            // A null task is skipped; only Exception is caught, so an Error still propagates out
            // of the background looper.
            if (task != null) {
                try {
                    task.run();
                } catch (Exception e) {
                    // 捕获异常，避免后台线程崩溃
                    Log.e("HandlerUtils", "background task failed", e);
                }
            }
        }
    }

}

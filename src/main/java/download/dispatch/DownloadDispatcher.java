/*
 * Keeps download calls in four lists guarded by this object's monitor and runs them on a lazily
 * built pool. Used slots are counted as runningAsyncTasks size minus runningCount. enqueue and
 * promoteReadyTasks start a call only while that count is below maxRunningCount; otherwise the
 * call waits in readyTasks. cancelById cancels a call found by id and reports CANCELED, then
 * refills slots. completeIfCached, checkBusy and isFileInUse use stored info and file paths to end
 * a task at once as COMPLETED or busy.
 */
package download.dispatch;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.IdentifiedTask;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.breakpoint.DownloadStore;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.dispatcher.CallbackDispatcher;
import com.liulishuo.okdownload.core.download.DownloadCall;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import download2.DownloadCore;


/**
 * Schedules download tasks: a task waits in the ready list until a running slot is free,
 * at most maxRunningCount tasks run at the same time.
 */
public class DownloadDispatcher {
    /**
     * Set on the first getExecutor call under the monitor; volatile so other threads see the
     * reference.
     */
    public volatile ThreadPoolExecutor executor;

    /**
     * Store handed to every DownloadCall that enqueue builds and to validInfoOnCompleted in
     * completeIfCached.
     */
    @SuppressFBWarnings(value = "IS", justification = "Not so urgency")
    public DownloadStore listener;
    /**
     * ready tasks.
     */
    public final List<DownloadCall> readyTasks = new ArrayList<>();
    /**
     * running async tasks.
     */
    public final List<DownloadCall> runningAsyncTasks = new ArrayList<>();
    /**
     * running sync tasks.
     */
    public final List<DownloadCall> runningSyncTasks = new ArrayList<>();
    /**
     * finished tasks.
     */
    public final List<DownloadCall> finishedTasks = new ArrayList<>();


    /**
     * Example: five async calls with runningCount 0 give 5 - 0 = 5, not below 5, so the next call
     * waits in readyTasks; with runningCount 1 it would start.
     */
    @SuppressFBWarnings(value = "IS", justification = "Not so urgency")
    public final int maxRunningCount = 5;
    public final AtomicInteger runningCount = new AtomicInteger();
    /**
     * Number of cancelById calls under way; while above zero promoteReadyTasks starts nothing.
     */
    public final AtomicInteger inProgressCount = new AtomicInteger();


    public final synchronized ExecutorService getExecutor() {
        if (executor == null) {
            // Core size 0, no upper bound and a SynchronousQueue mean each execute hands the call
            // to an idle thread or creates one, and idle threads end after 60 seconds. The
            // concurrency limit therefore comes from this class's counting, not from the pool.
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>(), Util.threadFactory("OkDownload Download", false));
        }
        return executor;
    }

    public final synchronized void enqueue(DownloadTask task) {
        DownloadCall runnable = DownloadCall.create(task, true, listener);
        if (runningAsyncTasks.size() - runningCount.get() < maxRunningCount) {
            runningAsyncTasks.add(runnable);
            getExecutor().execute(runnable);
        } else {
            readyTasks.add(runnable);
        }
    }
    /**
     * cancel execution or sync the canceled task.
     *
     * @param id the unique key for cancel task.
     */
    public final void cancelById( final int id) {
        // Raised before taking the monitor and lowered after releasing it, so a promoteReadyTasks
        // running during the cancel returns early.
        inProgressCount.incrementAndGet();
        // Placeholder carrying only the id; findMatchingTask matches on identity or getId.
        IdentifiedTask cancelInfo = DownloadTask.mockTaskForCompare(id);
        synchronized (this) {
            ArrayList<DownloadCall> cancelAsyncRunnables = new ArrayList<>();
            ArrayList<DownloadCall> runningRunnables = new ArrayList<>();
            // The finally block makes callbacks fire for whatever was collected even if the search
            // throws.
            try {
                // 查找，并将其从分配集合中移除
                findMatchingTask(cancelInfo, cancelAsyncRunnables, runningRunnables);
            } finally {
                // 回调被取消的队列
                notifyCanceledTasks(cancelAsyncRunnables, runningRunnables);
            }
        }
        inProgressCount.decrementAndGet();
        // Refills freed slots; if another cancel is still under way this returns early, and the
        // last cancel to finish does the promotion.
        promoteReadyTasks();
    }

    /**
     * 将其从分配集合中移除
     */
    public final synchronized void findMatchingTask(IdentifiedTask cancelInfo, ArrayList<DownloadCall> cancelAsyncRunnables,ArrayList<DownloadCall> runningRunnables) {
        // Searches ready, then async running, then sync running calls, and returns at the first
        // match, so at most one call is collected. A ready match goes only into
        // cancelAsyncRunnables, since it never ran. A running match goes into both lists, so
        // notifyCanceledTasks calls cancel() on it; it stays in its running list.
        for (Iterator<DownloadCall> i = readyTasks.iterator(); i.hasNext(); ) {
            DownloadCall call = i.next();
            DownloadTask task = call.task;
            if (task == cancelInfo || task.getId() == cancelInfo.getId()) {
                // Neither canceled nor finishing: take it out of the ready list.
                if (!call.isCanceled() && !call.isFinishing()) {
                    i.remove();
                    cancelAsyncRunnables.add(call);
                }
                // A matching ready call that is already canceled or finishing stays queued, is
                // collected nowhere, and still ends the search.
                return;
            }
        }
        for (DownloadCall runnable : runningAsyncTasks) {
            DownloadTask task = runnable.task;
            if (task == cancelInfo || task.getId() == cancelInfo.getId()) {
                cancelAsyncRunnables.add(runnable);
                runningRunnables.add(runnable);
                return;
            }
        }

        for (DownloadCall runnable : runningSyncTasks) {
            DownloadTask task = runnable.task;
            if (task == cancelInfo || task.getId() == cancelInfo.getId()) {
                cancelAsyncRunnables.add(runnable);
                runningRunnables.add(runnable);
                return;
            }
        }
    }

    public final synchronized void notifyCanceledTasks(ArrayList<DownloadCall> cancelAsyncRunnables, ArrayList<DownloadCall> runningRunnables) {
        if (!runningRunnables.isEmpty()) {
            for (DownloadCall just : runningRunnables) {
                // a running task that refuses the cancel gets no callback.
                if (!just.cancel()) {
                    cancelAsyncRunnables.remove(just);
                }
            }
        }
        // notify the canceled task.
        if (!cancelAsyncRunnables.isEmpty()) {
            // A single call gets taskEnd CANCELED directly; longer lists go to
            // endTasksWithCanceled as one batch.
            if (cancelAsyncRunnables.size() <= 1) {
                DownloadCall just = cancelAsyncRunnables.get(0);
                DownloadCore.getInstance().callbackHolder.dispatch().taskEnd(just.task, EndCause.CANCELED, null);
            } else {
                ArrayList<DownloadTask> tasks = new ArrayList<>();
                for (DownloadCall just : cancelAsyncRunnables) {
                    tasks.add(just.task);
                }
                DownloadCore.getInstance().callbackHolder.endTasksWithCanceled(tasks);
            }
        }
    }

    /**
     * @return true: complete task ,flash the download task to completed status.
     * if the task have been completed.
     */
    public final boolean completeIfCached(DownloadTask task) {
        // Tasks that do not opt in to passing when already completed return false before any
        // lookup.
        if (!task.isPassIfAlreadyCompleted()) return false;
        DownloadCore core = DownloadCore.getInstance();
        DownloadStore store = core.remitSelf;
        BreakpointInfo info = store.get(task.getId());
        String responseFileName = task.getFilenameHolder().get();
        // 3: the file is already complete
        int outputStream;
        String basename;
        File parentFile = task.getParentFile();//目录
        File file = task.getFile();//文件
        // Only decision code 3 lets the task end as completed; any other code returns false below.
        // Example: stored info with totalOffset 1024 equal to totalLength 1024, and a task file
        // equal to the stored file that exists on disk, gives 3.
        if (info != null) { // 这个文件是下载过的（用ID判断）
            if (!info.isChunked() && info.getTotalLength() <= 0) {
                outputStream = 5;
            } else if (file != null && file.equals(info.getFile()) && file.exists() && info.getTotalOffset() == info.getTotalLength()) { // 文件名就是库中的文件名 完备性合格
                // 信息库中存在对应任务的信息
                // 已经下载完成
                outputStream = 3;
            } else if ((responseFileName == null && info.getFile() != null && info.getFile().exists())
                    || (file != null && file.equals(info.getFile()) && file.exists())) {
                // 信息库中存在对应任务的信息，并且根据磁盘找到了本地文件，但是任务为 完成状态
                // 没有指定 响应文件名，并且 信息中的文件就存在
                outputStream = 4;
            } else {
                outputStream = 5;
            }
        } else if (!store.isOnlyMemoryCache() && !store.isFileDirty(task.getId())) {
            if (file != null && file.exists()) {// 同一个路径存在同一名称的文件
                outputStream = 3;
            } else {
                basename = store.getResponseFilename(task.getUrl());// url 对应的文件名
                if (basename != null && new File(parentFile, basename).exists()) {//文件名不为空
                    outputStream = 3;
                } else {
                    outputStream = 5;
                }
            }
        } else {
            outputStream = 5;
        }
        if (outputStream != 3) return false;

        // A task without its own filename returns false unless the strategy accepts one from the
        // store.
        if (task.getFilename() == null && !core.taskStrategy.validFilenameFromStore(task)) return false;

        // The strategy builds the completed info (one block covering the whole file) with this
        // dispatcher's own store, not core.remitSelf used above, and sets it on the task before
        // the COMPLETED callback so listeners see the new info.
        core.taskStrategy.validInfoOnCompleted(task, this.listener);
        core.callbackHolder.dispatch().taskEnd(task, EndCause.COMPLETED, null);
        return true;
    }
    /**
     * @return true 任务因冲突被结束
     */
    public final boolean checkBusy(DownloadTask task, List<DownloadCall> runnables) {
        // Skips canceled calls. An equal task still finishing moves to finishedTasks and the
        // method returns false. An equal task not finishing ends the new task with SAME_TASK_BUSY.
        // A different task on the same file ends it with FILE_BUSY.
        CallbackDispatcher callbackProxy = DownloadCore.getInstance().callbackHolder;
        for (Iterator<DownloadCall> i = runnables.iterator(); i.hasNext(); ) {
            DownloadCall just = i.next();
            if (just.isCanceled()) continue;
            if (just.task.equals(task)) {
                if (just.isFinishing()) {
                    finishedTasks.add(just);
                    i.remove();
                    // Breaking here also skips file checks against the remaining calls.
                    break;
                }
                callbackProxy.dispatch().taskEnd(task, EndCause.SAME_TASK_BUSY, null);
                return true;
            }

            // 不是同一个任务，路径也一样
            File file = just.task.getFile();
            File file1 = task.getFile();
            if (file != null && file1 != null && file.equals(file1)) {
                callbackProxy.dispatch().taskEnd(task, EndCause.FILE_BUSY, null);
                return true;
            }
        }
        return false;
    }


    /**
     * 同路径 但是 非同一任务 正在下载
     */
    public final synchronized boolean isFileInUse(DownloadTask task) {
        int id = task.getId();
        File file1 = task.getFile();
        if (file1 == null) return false;

        // Sync calls are checked before async ones; canceled calls and the identical task instance
        // (identity, not equals) are skipped.
        for (DownloadCall just : runningSyncTasks) {
            if (just.isCanceled()) continue;
            DownloadTask inner = just.task;
            if (inner == task) continue;
            File file = inner.getFile();// path
            if (file != null && file1.equals(file)) {
                return true;
            }
        }
        for (DownloadCall just : runningAsyncTasks) {
            if (just.isCanceled()) continue;
            DownloadTask inner = just.task;
            if (inner == task) continue;
            File file = inner.getFile();// path
            if (file != null && file1.equals(file)) {// 同路径 但是 非同一任务
                return true;
            }
        }
        return false;
    }

    /**
     * Moves eligible tasks from ready queue to running queue
     */
    public final synchronized void promoteReadyTasks() {
        if (inProgressCount.get() > 0) {// 有取消操作正在进行
            return;
        }
        // 运行中的任务已达上限
        if ((runningAsyncTasks.size() - runningCount.get()) >= maxRunningCount) {
            return;
        }
        if (readyTasks.isEmpty()) {
            return;
        }
        // Each ready call is removed before its checks, so a call rejected with FILE_BUSY is
        // dropped, not retried. isFileInUse reenters the same monitor, which Java monitors allow.
        for (Iterator<DownloadCall> i = readyTasks.iterator(); i.hasNext(); ) {
            DownloadCall just = i.next();
            i.remove();

            DownloadTask task = just.task;
            if (isFileInUse(task)) {// 另一个任务正在写同一路径的文件
                DownloadCore.getInstance().callbackHolder.dispatch().taskEnd(task, EndCause.FILE_BUSY, null);
                continue;
            }

            // Example: 4 used slots and 3 ready calls; the first start makes 5, the check below
            // returns, and two calls stay ready.
            runningAsyncTasks.add(just);
            getExecutor().execute(just);
            // 只补充最大可执行任务的数量
            if ((runningAsyncTasks.size() - runningCount.get()) >= maxRunningCount) {
                return;
            }
        }
    }


}

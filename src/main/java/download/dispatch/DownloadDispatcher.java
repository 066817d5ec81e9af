package download.dispatch;

import runner.DownloadListener;
import runner.TaskRunnable;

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
import download2.DownloadTask;

import breakpoint.BlockInfo;
import breakpoint.DownloadInfo;
import breakpoint.InfoStore;

import status.DownloadStatus;

import util.ContentLength;
import util.ThreadFactoryNamed;

/**
 * Schedules download tasks: a task waits in the ready list until a running slot is free,
 * at most maxRunningCount tasks run at the same time.
 */
public class DownloadDispatcher {
    /**
     * Created lazily in getExecutor under the dispatcher lock; volatile so a reader outside the
     * lock sees the created pool.
     */
    public volatile ThreadPoolExecutor executor;

    @SuppressFBWarnings(value = "IS", justification = "Not so urgency")
    public InfoStore listener;
    /**
     * ready tasks.
     */
    public final List<TaskRunnable> readyTasks = new ArrayList<>();
    /**
     * running async tasks.
     */
    public final List<TaskRunnable> runningAsyncTasks = new ArrayList<>();
    /**
     * running sync tasks.
     */
    public final List<TaskRunnable> runningSyncTasks = new ArrayList<>();
    /**
     * finished tasks.
     */
    public final List<TaskRunnable> finishedTasks = new ArrayList<>();


    @SuppressFBWarnings(value = "IS", justification = "Not so urgency")
    public final int maxRunningCount = 5;
    /**
     * Subtracted from runningAsyncTasks.size() wherever free slots are counted, so the tasks it
     * counts do not occupy a running slot.
     */
    public final AtomicInteger runningCount = new AtomicInteger();
    /**
     * Held above zero for the length of each cancelById call; while it is above zero,
     * promoteReadyTasks returns without starting anything.
     */
    public final AtomicInteger inProgressCount = new AtomicInteger();


    /**
     * Core size 0, no practical upper bound and a SynchronousQueue: each execute hands off to an
     * idle thread or starts a new one, and idle threads exit after 60 seconds. The limit on
     * running tasks comes from maxRunningCount, not from the pool.
     */
    public final synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>(), new ThreadFactoryNamed("OkDownload Download"));
        }
        return executor;
    }

    public final synchronized void enqueue(DownloadTask task) {
        TaskRunnable runnable = new TaskRunnable(task, listener);
        // Occupied slots are running async tasks minus runningCount. For example, 5 running with
        // runningCount 1 gives 4 occupied, so with a limit of 5 the new task starts at once.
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
        // Raised before taking the lock so a concurrent promoteReadyTasks skips promotion until
        // this cancel has finished. It is lowered at the end, and promotion is retried only after
        // that; calling it earlier would hit the early return.
        inProgressCount.incrementAndGet();
        DownloadTask.CancelInfo cancelInfo = new DownloadTask.CancelInfo(id);
        synchronized (this) {
            ArrayList<TaskRunnable> cancelAsyncRunnables = new ArrayList<>();
            ArrayList<TaskRunnable> runningRunnables = new ArrayList<>();
            // The finally block still reports whatever was collected, even if the search throws.
            try {
                // 查找，并将其从分配集合中移除
                findMatchingTask(cancelInfo, cancelAsyncRunnables, runningRunnables);
            } finally {
                // 回调被取消的队列
                notifyCanceledTasks(cancelAsyncRunnables, runningRunnables);
            }
        }
        inProgressCount.decrementAndGet();
        promoteReadyTasks();
    }

    /**
     * 将其从分配集合中移除
     */
    public final synchronized void findMatchingTask(DownloadTask.CancelInfo cancelInfo, ArrayList<TaskRunnable> cancelAsyncRunnables,ArrayList<TaskRunnable> runningRunnables) {
        // Searches ready, then running async, then running sync, and stops at the first match, so
        // one call handles at most one task. A matching ready task that is already canceled or
        // finishing stays in the list and is not reported. Running matches are not removed from
        // their lists here; they go into both output lists so notifyCanceledTasks can call
        // cancel() on them.
        for (Iterator<TaskRunnable> i = readyTasks.iterator(); i.hasNext(); ) {
            TaskRunnable call = i.next();
            DownloadTask task = call.task;
            // Matches either the cancel info object itself or any task with the same id.
            if (task == cancelInfo || task.id == cancelInfo.id) {
                // Neither canceled nor finishing: take it out of the ready list.
                if (!call.canceled && !call.finishing) {
                    i.remove();
                    cancelAsyncRunnables.add(call);
                }
                return;
            }
        }
        for (TaskRunnable runnable : runningAsyncTasks) {
            DownloadTask task = runnable.task;
            if (task == cancelInfo || task.id == cancelInfo.id) {
                cancelAsyncRunnables.add(runnable);
                runningRunnables.add(runnable);
                return;
            }
        }

        for (TaskRunnable runnable : runningSyncTasks) {
            DownloadTask task = runnable.task;
            if (task == cancelInfo || task.id == cancelInfo.id) {
                cancelAsyncRunnables.add(runnable);
                runningRunnables.add(runnable);
                return;
            }
        }
    }

    /**
     * Only running tasks get cancel(); those whose cancel() returns false are dropped and get no
     * callback. A single task is reported through taskEnd with CANCELED, and several are reported
     * as one endCanceled batch.
     */
    public final synchronized void notifyCanceledTasks(ArrayList<TaskRunnable> cancelAsyncRunnables, ArrayList<TaskRunnable> runningRunnables) {
        if (!runningRunnables.isEmpty()) {
            for (TaskRunnable just : runningRunnables) {
                // a running task that refuses the cancel gets no callback.
                if (!just.cancel()) {
                    cancelAsyncRunnables.remove(just);
                }
            }
        }
        // notify the canceled task.
        if (!cancelAsyncRunnables.isEmpty()) {
            if (cancelAsyncRunnables.size() <= 1) {
                TaskRunnable just = cancelAsyncRunnables.get(0);
                DownloadCore.getInstance().callbackHolder.listener.taskEnd(just.task, DownloadStatus.CANCELED, null);
            } else {
                ArrayList<DownloadTask> tasks = new ArrayList<>();
                for (TaskRunnable just : cancelAsyncRunnables) {
                    tasks.add(just.task);
                }
                DownloadCore.getInstance().callbackHolder.endCanceled(tasks);
            }
        }
    }

    /**
     * @return true: complete task ,flash the download task to completed status.
     * if the task have been completed.
     */
    public final boolean completeIfCached(DownloadTask task) {
        // Without passIfCompleted the store is never consulted and the task is not
        // short-circuited.
        if (!task.passIfCompleted) return false;
        DownloadCore core = DownloadCore.getInstance();
        InfoStore store = core.remitSelf;
        DownloadInfo info = store.get(task.id);
        String responseFileName = task.filenameHolder.value;
        // 3: the file is already complete
        int outputStream;
        String basename;
        File parentFile = task.parentFile;//目录
        File file = task.getFile();//文件
        // With a stored record, the file is complete only if it equals the recorded file, exists,
        // and the offset equals the total length, e.g. 1000 of 1000 bytes. A non-chunked record
        // with no positive length never counts.
        if (info != null) { // 这个文件是下载过的（用ID判断）
            if (!info.chunked && info.getTotalLength() <= 0) {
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
        } else if (!store.isMemoryOnly() && !store.isFileDirty(task.id)) {
            if (file != null && file.exists()) {// 同一个路径存在同一名称的文件
                outputStream = 3;
            } else {
                basename = store.getFilename(task.url);// url 对应的文件名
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

        // A task with no filename takes the one stored for its URL. If there is none, it is not
        // treated as complete even though the checks above passed.
        if (task.filenameHolder.value == null) {
            core.taskStrategy.getClass();
            // 从信息库补全文件名
            String filename = core.remitSelf.getFilename(task.url);
            if (filename == null) return false;
            task.filenameHolder.value = filename;
        }

        DownloadListener strategy = core.taskStrategy;
        // This is the dispatcher's own store, not core.remitSelf used above.
        InfoStore infoStore = this.listener;
        strategy.getClass();
        infoStore.checkCompleted();

        // all done right now.
        DownloadInfo newInfo = new DownloadInfo(task.id, task.url, task.parentFile, task.filenameHolder.value);
        // 设置新文件下载完成
        long totalOffset;
        // Content URIs take their length from ContentLength; any other scheme uses the file
        // length, or 0 when there is no file.
        if (task.uri.getScheme().equals("content")) {
            totalOffset = ContentLength.fromUri(task.uri);
        } else {
            File file1 = task.getFile();
            if (file1 == null) {
                totalOffset = 0;
            } else {
                totalOffset = file1.length();
            }
        }
        // One block from offset 0 with both sizes equal to totalOffset, e.g. (0, 2048, 2048) for a
        // 2048-byte file.
        BlockInfo blockInfo = new BlockInfo(0, totalOffset, totalOffset);
        newInfo.blocks.add(blockInfo);

        // Set before the COMPLETED callback so listeners see the new info.
        task.info = newInfo;
        core.callbackHolder.listener.taskEnd(task, DownloadStatus.COMPLETED, null);
        return true;
    }
    /**
     * @return true 任务因冲突被结束
     */
    public final boolean checkBusy(DownloadTask task, List<TaskRunnable> runnables) {
        CallbackProxy callbackProxy = DownloadCore.getInstance().callbackHolder;
        // Iterates and removes from the given list without taking the dispatcher lock itself.
        for (Iterator<TaskRunnable> i = runnables.iterator(); i.hasNext(); ) {
            TaskRunnable just = i.next();
            if (just.canceled) continue;
            // For the same task: if it is finishing, it moves to finishedTasks and the scan stops
            // with false, without checking the remaining entries. Otherwise the new task ends with
            // SAME_TASK_BUSY.
            if (just.task.equals(task)) {
                if (just.finishing) {
                    finishedTasks.add(just);
                    i.remove();
                    break;
                }
                callbackProxy.listener.taskEnd(task, DownloadStatus.SAME_TASK_BUSY, null);
                return true;
            }

            // 不是同一个任务，路径也一样
            File file = just.task.getFile();
            File file1 = task.getFile();
            // A different task writing the same file ends the new task with FILE_BUSY.
            if (file != null && file1 != null && file.equals(file1)) {
                callbackProxy.listener.taskEnd(task, DownloadStatus.FILE_BUSY, null);
                return true;
            }
        }
        return false;
    }


    /**
     * 同路径 但是 非同一任务 正在下载
     */
    public final synchronized boolean isFileInUse(DownloadTask task) {
        int id = task.id;
        File file1 = task.getFile();
        // A task with no file can never conflict.
        if (file1 == null) return false;

        // Skips canceled runnables and the task itself, compared by identity, not id. Ready tasks
        // are not checked.
        for (TaskRunnable just : runningSyncTasks) {
            if (just.canceled) continue;
            DownloadTask inner = just.task;
            if (inner == task) continue;
            File file = inner.getFile();// path
            if (file != null && file1.equals(file)) {
                return true;
            }
        }
        for (TaskRunnable just : runningAsyncTasks) {
            if (just.canceled) continue;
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
        // Promotion waits until no cancel is in progress; cancelById calls back here when it is
        // done.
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
        // Each ready task is removed before the checks. A file conflict ends it with FILE_BUSY
        // instead of putting it back.
        for (Iterator<TaskRunnable> i = readyTasks.iterator(); i.hasNext(); ) {
            TaskRunnable just = i.next();
            i.remove();

            DownloadTask task = just.task;
            if (isFileInUse(task)) {// 另一个任务正在写同一路径的文件
                DownloadCore.getInstance().callbackHolder.listener.taskEnd(task, DownloadStatus.FILE_BUSY, null);
                continue;
            }

            runningAsyncTasks.add(just);
            getExecutor().execute(just);
            // 只补充最大可执行任务的数量
            if ((runningAsyncTasks.size() - runningCount.get()) >= maxRunningCount) {
                return;
            }
        }
    }


}

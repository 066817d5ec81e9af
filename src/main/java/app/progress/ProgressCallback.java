/*
 * Handles the four message codes posted by ProgressUploader.MessageSender: 0 starts tracking a
 * module, 1 stops it, 2 uploads one report at once, and 3 pauses. Each case reads modelType,
 * modelId and couId from the message Bundle and compares them with the owner's progressData. It
 * cancels the owner's timer where tracking ends or changes, and hands uploads to an
 * UploadProgressJob launched on the IO dispatcher. The static ProgressUploader.lastReadTime is
 * shared with ProgressTask, which sends it on each timed report.
 */
package app.progress;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ProgressCallback implements Handler.Callback {
    public final ProgressUploader owner;

    @Override
    public boolean handleMessage(Message msg) {
        ProgressUploader uploader = this.owner;
        int what = msg.what;
        switch(what) {
            case 0:
                Bundle readProgress = msg.getData();
                int modelType = readProgress.getInt("modelType", 0);
                int modelId = readProgress.getInt("modelId", 0);
                int couId = readProgress.getInt("couId", 0);
                int readTime = readProgress.getInt("readTime", 0);
                // A start for the module already being tracked is ignored unless tracking is
                // paused. For example, with current ids (1, 5, 9), a start with (1, 5, 9) while
                // not paused returns at once and leaves the timer and lastReadTime untouched.
                boolean changed = uploader.progressData.currentModelId != modelId || uploader.progressData.currentCourseId != couId || uploader.progressData.currentModelType != modelType;
                if (changed) {
                    if (uploader.timer != null) {
                        Timer timer = uploader.timer;
                        timer.cancel();
                    }
                } else if (uploader.progressData.isPause) {
                    if (uploader.timer != null) {
                        Timer timer = uploader.timer;
                        timer.cancel();
                    }
                } else {
                    return false;
                }
                // Saved before the upload so that later timed reports carry this read time.
                ProgressUploader.lastReadTime = readTime;
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UploadProgressJob(false, uploader, modelId, modelType, couId, readTime));
                break;
            case 1:
                Bundle stopProgressBundle = msg.getData();
                int modelBundle = stopProgressBundle.getInt("modelType", 0);
                int modelIdBundle = stopProgressBundle.getInt("modelId", 0);
                int couIdBundle = stopProgressBundle.getInt("couId", 0);
                // Stop only acts when all three ids match the current ones; a stop for any other
                // module is dropped. The pause flag is not cleared here.
                if (uploader.progressData.currentModelId == modelIdBundle && uploader.progressData.currentCourseId == couIdBundle && uploader.progressData.currentModelType == modelBundle) {
                    uploader.progressData.currentModelId = 0;
                    uploader.progressData.currentCourseId = 0;
                    uploader.progressData.currentModelType = 0;
                    ProgressUploader.lastReadTime = 0;
                    if (uploader.timer != null) {
                        Timer timer = uploader.timer;
                        timer.cancel();
                    }
                }
                break;
            case 2:
                Bundle reportBundle = msg.getData();
                // Missing keys default to -1, and a missing readTime to 1, so the check below
                // rejects any message lacking an id.
                int modelTypeReport = reportBundle.getInt("modelType", -1);
                int modelIdReport = reportBundle.getInt("modelId", -1);
                int couIdReport = reportBundle.getInt("couId", -1);
                int readTimeReport = reportBundle.getInt("readTime", 1);
                if (modelIdReport > 0 && modelTypeReport > 0 && modelIdReport > 0 && couIdReport > 0 && readTimeReport >= 0) {
                    // Immediate upload that changes neither the tracked ids nor the timer.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UploadProgressJob(true, uploader, modelIdReport, modelTypeReport, couIdReport, readTimeReport));
                    break;
                }
                break;
            case 3:
                Bundle pauseBundle = msg.getData();
                int modelPauseBundle = pauseBundle.getInt("modelType", -1);
                int modelIdPauseBundle = pauseBundle.getInt("modelId", -1);
                int couIdPauseBundle = pauseBundle.getInt("couId", -1);
                // Pausing the tracked module keeps its ids, so a later start for the same ids is
                // not ignored by the start case.
                if (uploader.progressData.currentModelType == modelPauseBundle && uploader.progressData.currentModelId == modelIdPauseBundle && uploader.progressData.currentCourseId == couIdPauseBundle) {
                    uploader.progressData.isPause = true;
                    if (uploader.timer != null) {
                        Timer timer = uploader.timer;
                        timer.cancel();
                    }
                } else if (modelPauseBundle != 0 && modelIdPauseBundle != 0 && couIdPauseBundle != 0) {
                    uploader.progressData.currentModelId = 0;
                    uploader.progressData.currentCourseId = 0;
                    uploader.progressData.currentModelType = 0;
                    ProgressUploader.lastReadTime = 0;
                    if (uploader.timer != null) {
                        Timer timer = uploader.timer;
                        timer.cancel();
                    }
                }
        }

        // Returns false in every case, so the Handler's own handleMessage still runs after this
        // callback.
        return false;
    }

    public ProgressCallback(ProgressUploader owner) {
        super();
        this.owner = owner;
    }

}

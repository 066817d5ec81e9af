/*
 * Timer task that launches a non-immediate UploadProgressJob on each tick, for the module ids
 * fixed at construction.
 */
package app.progress;

import java.util.TimerTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ProgressTask extends TimerTask {
    public final ProgressUploader owner;
    public final int modelType;
    public final int modelId;
    public final int couId;

    /**
     * 上报倒计
     */

    @Override
    public void run() {

        // Read at each run rather than at construction, so it sends whatever the handler last
        // stored, or 0 after a stop or pause reset.
        int readTime = ProgressUploader.lastReadTime;
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UploadProgressJob(false, this.owner, this.modelId, this.modelType, this.couId, readTime));
    }

    public ProgressTask(ProgressUploader owner, int modelType, int modelId, int couId) {
        super();
        this.owner = owner;
        this.modelType = modelType;
        this.modelId = modelId;
        this.couId = couId;
    }
}

package app.progress;

import java.util.TimerTask;

import vc.i0_2;
import vc.r0_2;

/**
 * Repeating timer task that reports progress for a single item.
 */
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

        // Reads the shared value each tick, so every report carries the latest recorded read time.
        int readTime = ProgressUploader.lastReadTime;
        a2.a_2.b0(r0_2.a, i0_2.b, 0, new UploadProgressJob(false, this.owner, this.modelId, this.modelType, this.couId, readTime, null), 2);
    }

    public ProgressTask(ProgressUploader owner, int modelType, int modelId, int couId) {
        super();
        this.owner = owner;
        this.modelType = modelType;
        this.modelId = modelId;
        this.couId = couId;
    }
}

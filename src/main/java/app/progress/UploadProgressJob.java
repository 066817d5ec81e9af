package app.progress;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.business.base.net.HttpData;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sends one play-time report. A tracking report (isReport false) for an item
 * other than the tracked one, or for the tracked one while paused, first makes it the tracked item
 * and starts the timer; a timer tick for the tracked item only sends. A one-off report (isReport
 * true) leaves the tracking state alone.
 */
public final class UploadProgressJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // The reports belong to no screen, so their results are delivered for as long as the app runs.
    private static final LifecycleOwner APP_OWNER = new LifecycleOwner() {
        private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    };

    public final boolean isReport;
    public final ProgressUploader uploader;
    public final int modelId;
    public final int modelType;
    public final int couId;
    public final int readTime;

    public UploadProgressJob(boolean isReport, ProgressUploader uploader, int modelId, int modelType, int couId, int readTime) {
        this.isReport = isReport;
        this.uploader = uploader;
        this.modelId = modelId;
        this.modelType = modelType;
        this.couId = couId;
        this.readTime = readTime;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ClassProgressData data = uploader.progressData;
        // The uploader's one request object is filled and sent by one job at a time.
        synchronized (uploader.mediaPlayTimeApi) {
            if (!isReport && (data.currentModelId != modelId || data.currentCourseId != couId || data.currentModelType != modelType || data.isPause)) {
                data.currentModelId = modelId;
                data.currentCourseId = couId;
                data.currentModelType = modelType;
                data.isPause = false;
                ProgressUploader.startTimer(uploader, modelType, modelId, couId);
            }
            EasyHttp.post(APP_OWNER)
                    .api(uploader.mediaPlayTimeApi.setModel_id(modelId).setModel_type(modelType).setCou_id(couId).setRead_time(readTime))
                    .request(new OnHttpListener<HttpData<Object>>() {

                        @Override
                        public void onHttpSuccess(HttpData<Object> result) {
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                        }
                    });
        }
        return Unit.INSTANCE;
    }
}

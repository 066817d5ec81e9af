/*
 * Process-wide uploader of course progress, created lazily from the application held by AppHolder.
 * Callers use the MessageSender methods, which pack the ids into a Bundle under a message code and
 * post it to the inherited handler. There the ProgressCallback built here updates progressData,
 * cancels the timer and launches uploads. startTimer schedules ProgressTask to send periodic
 * reports at the interval held in progressData.
 */
package app.progress;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.business.api.find.MediaPlayTimeApi;

import app.media.UploadThreadHolder;
import app.click.AppHolder;

import java.util.Timer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class ProgressUploader extends UploadThreadHolder {

    /**
     * SYNCHRONIZED mode makes every thread see the single instance that InstanceFactory builds on
     * the first getValue call.
     */
    public static final Lazy<ProgressUploader> instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);

    // Read time sent with each timed report
    public static int lastReadTime = 0;

    public final String threadName;

    public final MediaPlayTimeApi mediaPlayTimeApi = new MediaPlayTimeApi();
    /**
     * Null until startTimer runs; the callback cancels it when tracking changes, stops or pauses.
     */
    public Timer timer;

    public final ClassProgressData progressData = new ClassProgressData();

    public final ProgressCallback callback = new ProgressCallback(this);

    public ProgressUploader(Application context) {
        super(context);
        threadName = "UploadProgressThread";

    }

    // Schedules periodic progress reports at the configured interval
    public static final void startTimer(ProgressUploader uploader, int modelType, int modelId, int couId) {
        // A new Timer is created on every call, because a cancelled java.util.Timer throws
        // IllegalStateException when asked to schedule.
        uploader.timer = new Timer();
        ProgressTask task = new ProgressTask(uploader, modelType, modelId, couId);
        Timer timer = uploader.timer;
        long interval = uploader.progressData.reportIntervalTime;
        // The first report comes after one interval and then repeats at that period; with the
        // default 3000 ms, reports go at 3 s, 6 s, 9 s and so on.
        timer.schedule(task, interval, interval);
    }

    /**
     * Each sender obtains a pooled Message and sets the code that ProgressCallback switches on
     * (start 0, stop 1, report 2, pause 3). It then copies the arguments into a Bundle under the
     * keys the callback reads.
     */
    public static final class MessageSender {

        public static void sendStart(int type, int modelId, int couId, int readTime) {
            Message message = Message.obtain();
            message.what = 0;

            Bundle bundle = new Bundle();
            bundle.putInt("modelType", type);
            bundle.putInt("modelId", modelId);
            bundle.putInt("couId", couId);
            bundle.putInt("readTime", readTime);

            message.setData(bundle);
            Handler handler = instance.getValue().handler;
            // With no handler the message is dropped, not queued for later.
            if (handler != null) {
                handler.sendMessage(message);
            }
        }

        public static void sendStop(int type, int modelId, int couId) {
            Message message = Message.obtain();
            message.what = 1;

            Bundle bundle = new Bundle();
            bundle.putInt("modelType", type);
            bundle.putInt("modelId", modelId);
            bundle.putInt("couId", couId);

            message.setData(bundle);
            Handler handler = instance.getValue().handler;
            if (handler != null) {
                handler.sendMessage(message);
            }
        }

        public static void sendReport(int type, int modelId, int couId, int readTime) {
            Message message = Message.obtain();
            message.what = 2;

            Bundle bundle = new Bundle();
            bundle.putInt("modelType", type);
            bundle.putInt("modelId", modelId);
            bundle.putInt("couId", couId);
            bundle.putInt("readTime", readTime);

            message.setData(bundle);
            Handler handler = instance.getValue().handler;
            if (handler != null) {
                handler.sendMessage(message);
            }
        }

        public static void sendPause(int type, int modelId, int couId) {
            Message message = Message.obtain();
            message.what = 3;

            Bundle bundle = new Bundle();
            bundle.putInt("modelType", type);
            bundle.putInt("modelId", modelId);
            bundle.putInt("couId", couId);

            message.setData(bundle);
            Handler handler = instance.getValue().handler;
            if (handler != null) {
                handler.sendMessage(message);
            }
        }
    }

    public static final class InstanceFactory extends Lambda<ProgressUploader> implements Function0<ProgressUploader> {
        public static final InstanceFactory INSTANCE = new InstanceFactory();

        public InstanceFactory() {
            super(0);
        }

        /**
         * Runs once, under the lazy lock, on the first access to the instance.
         */
        @Override
        public ProgressUploader invoke() {
            Application application = AppHolder.getInstance().application;

            return new ProgressUploader(application);
        }
    }
}

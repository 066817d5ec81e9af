package app.media;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Holds a HandlerThread built on the first handlerThread.getValue by HandlerThreadProvider and
 * named by threadName; it is not started here, and handler stays null until set elsewhere.
 */
public abstract class UploadThreadHolder {
    public final String threadName = "UploadClassProgressThread";
    public Handler handler;
    public final Lazy<HandlerThread> handlerThread = LazyKt.lazy(new HandlerThreadProvider(this));

    public UploadThreadHolder(@NonNull Application application) {

    }
}

package app.media;

import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for UploadThreadHolder.handlerThread: invoke builds a new, unstarted
 * HandlerThread named by the owner's threadName, so whoever takes it must call start before
 * getLooper.
 */
public final class HandlerThreadProvider extends Lambda<HandlerThread> implements Function0<HandlerThread> {
    public final UploadThreadHolder owner;

    public HandlerThreadProvider(UploadThreadHolder owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public HandlerThread invoke() {
        return new HandlerThread(owner.threadName);
    }
}

package app.media;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.phone.Preconditions;
import kotlin.Lazy;

public abstract class UploadThreadHolder {
    public final String threadName = "UploadClassProgressThread";
    public Handler handler;
    public final Lazy lazyThread = Preconditions.lazy(new HandlerThreadProvider(this));

    public UploadThreadHolder(@NonNull Application application) {

    }
}

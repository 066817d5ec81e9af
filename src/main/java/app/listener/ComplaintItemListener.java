package app.listener;

import android.app.Application;

/**
 * Marker type that ItemCallbackDispatcher implements; its callers call no member of it.
 */
public interface ComplaintItemListener {

    /**
     * Activity lifecycle callbacks carrying one value, which AssignFieldRunnable sets later and
     * UnregisterCallbacksRunnable removes from the application.
     */
    abstract class CallbackHolder implements Application.ActivityLifecycleCallbacks {
        public Object value;
    }
}

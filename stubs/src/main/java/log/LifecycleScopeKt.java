// Stand-in for the logger of the unidentified payment (cashier) SDK; no served package holds it.
package log;

import android.util.Log;

public final class LifecycleScopeKt {
    public static void logError(Throwable error) {
        Log.e("mspl", String.valueOf(error));
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}

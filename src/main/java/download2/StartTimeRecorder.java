/*
 * Records the uptime of the first markStart call only; zero means not yet started.
 */
package download2;

import android.os.SystemClock;

public final class StartTimeRecorder {

    public long startTimeMillis;

    public final synchronized void markStart(long uptimeMillis) {
        if (startTimeMillis == 0) {
            startTimeMillis = SystemClock.uptimeMillis();
        }
    }

}

package log;

import android.util.Log;

import java.util.Arrays;

/**
 * Writes a reported problem to the error log.
 */
public final class ErrorReporter {

    public static final ErrorReporter DEFAULT = new ErrorReporter();

    private ErrorReporter() {
    }

    public void report(Object... args) {
        Log.e("ErrorReporter", Arrays.toString(args));
    }
}

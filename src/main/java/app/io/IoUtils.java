package app.io;

import java.nio.charset.Charset;

/**
 * Shared I/O constants.
 */
public final class IoUtils {

    /** The only charset LineReader accepts: lines are plain ASCII text. */
    public static final Charset CHARSET = Charset.forName("US-ASCII");

    private IoUtils() {
    }
}

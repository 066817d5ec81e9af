package util;

import java.util.Locale;

/**
 * 时间文本：毫秒转为 "mm:ss"（满一小时为 "HH:mm:ss"）。
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** 125000 gives "02:05", 3725000 gives "01:02:05"; negative values count as 0. */
    public static String formatTime(long millis) {
        long totalSeconds = Math.max(0L, millis) / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, seconds);
    }

    /** A play length as text, in the same form as formatTime. */
    public static String formatDuration(long millis) {
        return formatTime(millis);
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The reverse of formatTime, in seconds: "02:05" gives 125, "01:02:05" gives 3725. */
    public static long parseTime(String text) {
        long seconds = 0L;
        for (String part : text.trim().split(":")) {
            seconds = seconds * 60L + Long.parseLong(part.trim());
        }
        return seconds;
    }
}

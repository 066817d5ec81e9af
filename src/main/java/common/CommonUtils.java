package common;

import java.io.File;
import java.util.Locale;
import java.util.Set;

import app.media.MmkvStore;

/**
 * The app's own helpers: share links and file sizes. Share link bases come from the "share_url"
 * string set that SplashPresenter stores in MMKV, one "key#url" entry per link kind.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** Base of the link that shares a college; the caller appends the col_id. */
    public static String getShareUrl() {
        return getStoredShareUrl("college_share_url");
    }

    /** Link that shares a discover course or article: the discover base followed by the id. */
    public static String getShareUrl(String couId) {
        return getStoredShareUrl("discover_share_url") + couId;
    }

    /** Link that shares a course of a college: the college list base followed by the id. */
    public static String getCourseShareUrl(String couId) {
        return getStoredShareUrl("college_list_share_url") + couId;
    }

    /** The url stored under key in the "share_url" set, or "" when there is none. */
    private static String getStoredShareUrl(String key) {
        Set<String> urls = MmkvStore.getInstance().getStringSet("share_url", null);
        if (urls != null) {
            String prefix = key + "#";
            for (String entry : urls) {
                if (entry.startsWith(prefix)) {
                    return entry.substring(prefix.length());
                }
            }
        }
        return "";
    }

    /** Size in bytes as text with the largest fitting unit, e.g. "1.50GB". */
    public static String formatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1) {
            return size + "B";
        }
        double mb = kb / 1024.0;
        if (mb < 1) {
            return String.format(Locale.getDefault(), "%.2fKB", kb);
        }
        double gb = mb / 1024.0;
        if (gb < 1) {
            return String.format(Locale.getDefault(), "%.2fMB", mb);
        }
        return String.format(Locale.getDefault(), "%.2fGB", gb);
    }

    /** Total size in bytes of the files under dir (a plain file gives its own length). */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    /** Download progress in percent as text, e.g. "45%". */
    public static String formatProgress(int progress) {
        return progress + "%";
    }
}

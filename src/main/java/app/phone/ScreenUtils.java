package app.phone;

import app.media.AppContext;

/**
 * 屏幕尺寸工具。
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Height of the screen in pixels. */
    public static int getScreenHeight() {
        return AppContext.resources.getDisplayMetrics().heightPixels;
    }
}

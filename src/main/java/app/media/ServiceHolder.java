/*
 * Holds one static, volatile UnifiedListenerManager reference that starts as null.
 */
package app.media;

import com.liulishuo.okdownload.UnifiedListenerManager;

public final class ServiceHolder {
    public static volatile UnifiedListenerManager service = null;
}

/*
 * Reads typed values from whatever Bundle the implementer returns and falls back to the caller's
 * default. Each getter fetches the Bundle once per call, so a null Bundle and an absent key both
 * give the default.
 */
package action;

import android.os.Bundle;

/**
 * 参数意图：从 Bundle 读取值，取不到时返回默认值。
 */
public interface BundleProvider {

    Bundle getBundle();

    default boolean getBoolean(String key, boolean defaultValue) {
        Bundle bundle = getBundle();
        // For example, getBoolean("edit", false) with a null Bundle returns false without looking
        // at the key, and a key stored as another type also yields the default.
        return bundle == null ? defaultValue : bundle.getBoolean(key, defaultValue);
    }

    default int getInt(String key, int defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getInt(key, defaultValue);
    }

    default double getDouble(String key, double defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getDouble(key, defaultValue);
    }

    default float getFloat(String key, float defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getFloat(key, defaultValue);
    }

    default long getLong(String key, long defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getLong(key, defaultValue);
    }
}

// Stand-in for MMKV (com.tencent.mmkv): a key-value store kept in the app's SharedPreferences, one file per id.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class MMKV {

    private static Context sContext;

    private final SharedPreferences mPreferences;

    private MMKV(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public static void initialize(Context context) {
        sContext = context;
    }

    /** The store named mmapID; values written to it are kept across restarts. */
    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(sContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return mPreferences.getStringSet(key, defaultValue);
    }

    /** Each put is visible to reads at once and written to disk in the background. */
    public MMKV putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
        return this;
    }

    public MMKV putStringSet(String key, Set<String> value) {
        mPreferences.edit().putStringSet(key, value).apply();
        return this;
    }

    /** Waits until the puts so far are on disk; false if writing failed. */
    public boolean commit() {
        return mPreferences.edit().commit();
    }

    public void clearAll() {
        mPreferences.edit().clear().apply();
    }

    /** SharedPreferences has no cache that can be dropped while keeping the values, so nothing to do. */
    public void clearMemoryCache() {
    }
}

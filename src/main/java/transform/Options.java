/*
 * Holds per-request option values in a map keyed by Option and serves as a cache Key. get returns
 * the stored value or falls back to the option's default. updateDiskCacheKey walks the entries in
 * map index order and lets each option's updater write into the digest.
 */
package transform;

import java.security.MessageDigest;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap<>();

    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int index = 0;
        while (true) {
            SimpleArrayMap simpleArrayMap = this.values;
            // size() is reread on each pass, and the index walk visits each stored entry exactly
            // once.
            if (index < simpleArrayMap.size()) {
                Option option = (Option) simpleArrayMap.keyAt(index);
                Object value = this.values.valueAt(index);
                Option.CacheKeyUpdater cacheKeyUpdater = option.updater;
                // The key bytes are cached on the Option, so later digests skip re-encoding the
                // same key with Key.CHARSET.
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(Key.CHARSET);
                }
                cacheKeyUpdater.update(option.keyBytes, value, messageDigest);
                index++;
            } else {
                return;
            }
        }
    }

    public final <T> T get(Option<T> option) {
        SimpleArrayMap simpleArrayMap = this.values;
        // containsKey is checked instead of testing for null, so an explicitly stored null is
        // returned rather than the default.
        return simpleArrayMap.containsKey(option) ? (T) simpleArrayMap.get(option) : option.value;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            // Map equality compares entries, and Option equality is by key, so two Options objects
            // are equal when they hold equal values under the same keys.
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}

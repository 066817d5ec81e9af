/*
 * A named, typed setting with a default value and an updater that folds the value into a cache
 * digest. An option's identity is its key string alone: equals and hashCode ignore the value and
 * the updater, so two options with the same key count as the same map entry.
 */
package transform;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            // Adds nothing beyond the key to the digest.
        }
    };
    public final T value;
    public final String key;
    /**
     * Filled lazily by Options.updateDiskCacheKey with the key's encoded bytes. It is volatile so
     * that a cached array written on one thread is seen on others; a race only recomputes the same
     * bytes.
     */
    public volatile byte[] keyBytes;
    public final CacheKeyUpdater<T> updater;

    public Option(String key, T value, CacheKeyUpdater<T> updater) {
        // A null or empty key is rejected because equals, hashCode and digesting all call methods
        // on key.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    public final String toString() {
        return "Option{key='" + this.key + "'}";
    }

    /**
     * The arguments are value first, then key. The option uses EMPTY_UPDATER, so its value never
     * reaches the digest.
     */
    public static Option of(Object value, String key) {
        return new Option<>(key, value, EMPTY_UPDATER);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }
}

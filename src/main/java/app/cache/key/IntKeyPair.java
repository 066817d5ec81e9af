/*
 * Combines a Glide Key with an int so the pair can act as one cache key. Equality and hash need
 * both parts to match. The disk-cache digest gets the wrapped key's bytes first, then the int.
 */
package app.cache.key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

public final class IntKeyPair implements Key {

    public final int value;
    public final Key key;

    public IntKeyPair(int value, Key key) {
        this.value = value;
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // ByteBuffer is big-endian by default, so a value of 1 adds the bytes 00 00 00 01 after
        // the key's data. Swapping the two steps would change every digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(value).array());
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if (!(obj instanceof IntKeyPair)) {
            return false;
        }
        IntKeyPair other = (IntKeyPair) obj;
        int otherValue = other.value;
        if (value == otherValue && key.equals(other.key)) {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int i = value;
        return Util.hashCode(key, i);
    }
}

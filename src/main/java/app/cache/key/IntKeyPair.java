package app.cache.key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import app.util.HashUtil;

import transform.DigestableKey;

public final class IntKeyPair implements DigestableKey {

    public final int value;
    public final DigestableKey key;

    public IntKeyPair(int i, DigestableKey key) {
        this.value = i;
        this.key = key;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        key.updateDigest(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(value).array());
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        // Equal only when value and the wrapped key both match, the same two fields hashCode
        // combines.
        if (!(obj instanceof IntKeyPair)) {
            return false;
        }
        IntKeyPair other = (IntKeyPair) obj;
        int otherValue = other.value;
        if (value == otherValue && key.equals(other.key)) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int i = value;
        return HashUtil.hash(i, key);
    }
}

/*
 * Maps source classes to EncoderProvider instances kept in an ordered list; find returns the
 * provider of the first entry whose type accepts the class.
 */
package app.registry;

import java.util.ArrayList;

import transform.EncoderProvider;

public final class CodecRegistry {
    public final ArrayList<Entry<?>> entries = new ArrayList<>();

    @SuppressWarnings({"rawtypes", "unchecked"})
    public synchronized <Z> EncoderProvider<Z> find(Class<Z> sourceClass) {
        int size = entries.size();
        for (int i = 0; i < size; ++i) {
            Entry<?> entry = entries.get(i);
            if (entry.type.isAssignableFrom(sourceClass)) {
                return (EncoderProvider<Z>) entry.codec;
            }
        }
        return null;
    }

    public static final class Entry<T> {
        public final Class<T> type;
        public final EncoderProvider<T> codec;

        public Entry(Class<T> type, EncoderProvider<T> codec) {
            this.type = type;
            this.codec = codec;
        }
    }
}

/*
 * Holds an ordered list of bindings from a class to its FileEncoder, with no lookup of its own.
 */
package app.registry;

import java.util.ArrayList;

import transform.FileEncoder;

public final class EntryList {
    public final ArrayList<Binding<?>> entries = new ArrayList<>();

    public static final class Binding<T> {
        public final Class<T> type;
        public final FileEncoder<T> codec;

        public Binding(Class<T> type, FileEncoder<T> codec) {
            this.type = type;
            this.codec = codec;
        }
    }
}

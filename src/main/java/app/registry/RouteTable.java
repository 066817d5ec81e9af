/*
 * Holds load paths keyed by MultiClassKey in an ArrayMap, plus one atomically swappable key that
 * starts null and a shared EMPTY path.
 */
package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.transcode.IdentityTranscoder;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.util.MultiClassKey;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class RouteTable {
    // One static instance shared by every table: a LoadPath over Object whose single DecodePath
    // has no decoders and uses an IdentityTranscoder.
    public static final LoadPath<?, ?, ?> EMPTY = new LoadPath<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new DecodePath<>(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.emptyList(),
                            new IdentityTranscoder<Object>(),
                            null
                    )
            ),
            null
    );

    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> routes = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> current = new AtomicReference<>();
}

package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.transcode.IdentityTranscoder;

import keys.LazyValue;

import p.b_2;

import route.RouteEntry;
import route.RouteStep;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class RouteTable {
    // Fallback route from Object to Object with a single step that passes values through an
    // identity transcoder and lists no further steps.
    public static final RouteEntry<?, ?, ?> EMPTY = new RouteEntry<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new RouteStep<>(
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

    public final b_2<LazyValue, RouteEntry<?, ?, ?>> routes = new b_2<>();
    // Held in an AtomicReference so the key can be swapped and read without taking a lock.
    public final AtomicReference<LazyValue> current = new AtomicReference<>();
}

package androidx.activity;

import functions.Invocable;

/**
 * Invocable that forwards to ComponentActivity.g with the held activity.
 */
public final class f_2 implements Invocable {
    public final ComponentActivity a;

    public f_2(ComponentActivity a) {
        this.a = a;
    }

    @Override
    public final Object invoke() {
        return ComponentActivity.g(a);
    }
}

package androidx.activity;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that forwards to ComponentActivity.g with the held activity.
 */
public final class f_2 implements Function0 {
    public final ComponentActivity a;

    public f_2(ComponentActivity a) {
        this.a = a;
    }

    @Override
    public final Object invoke() {
        return ComponentActivity.g(a);
    }
}

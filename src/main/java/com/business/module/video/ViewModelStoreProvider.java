/*
 * Returns the activity's ViewModelStore each time it is invoked, so a lazy view-model holder can
 * look up or keep its instance there.
 */
package com.business.module.video;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        // Passes an arity of zero to the Kotlin lambda base, matching the no-argument invoke.
        super(0);
        this.activity = activity;
    }

    @Override // Function0
    public final Object invoke() {
        ComponentActivity activity = this.activity;
        return activity.getViewModelStore();
    }
}

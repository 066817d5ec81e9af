package app.media;

import android.util.TypedValue;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts dp to pixels with TypedValue and the application's display metrics from AppContext;
 * dpToPx truncates instead of rounding, so 10 dp at density 2.75 gives 27, where DensityUtils
 * gives 28.
 */
public final class DimensionUtilsKt {
    public static final float dpToPxFloat(@NonNull Float f) {
        Intrinsics.checkNotNullParameter(f, "<this>");
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f.floatValue(), AppContext.resources.getDisplayMetrics());
    }

    public static final int dpToPx(@NonNull Float f) {
        Intrinsics.checkNotNullParameter(f, "<this>");
        return (int) dpToPxFloat(f);
    }
}

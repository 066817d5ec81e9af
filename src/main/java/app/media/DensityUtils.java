package app.media;

import java.util.Random;

import app.click.AppHolder;

/**
 * Converts dp to whole pixels using the current activity's display density and rounding half up,
 * so 10 dp at density 2.75 gives 27.5 + 0.5, cast to 28; AppHolder's activity must be non-null.
 */
public final class DensityUtils {

    public static int dpToPx(double dp) {
        final float scale = AppHolder.getInstance().activity.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5);
    }
    public static int dpToPxInt(int dp) {
        final float scale = AppHolder.getInstance().activity.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private static final Random random = new Random();

}

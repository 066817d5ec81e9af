package app.overscroll;

/**
 * Marks an AnimatedViewHolder whose view is scaled (ScaleAlphaUpdater kind 1) or faded
 * (AlphaUpdater).
 */
public interface ScaleTarget {
}

package app.overscroll;

/**
 * Marks an AnimatedViewHolder whose view is faded (ScaleAlphaUpdater, kinds other than 0 and 1).
 */
public interface AlphaTarget {
}

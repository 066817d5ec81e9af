package image;

/**
 * Whether image grids show their delete buttons. HomeWorkDetailActivity clears it for its
 * read-only grid; ImageListAdapter reads it after each bind.
 */
public final class ImageFlags {
    public static boolean enabled = false;

    private ImageFlags() {
    }
}

package app.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;

/**
 * MediaStore helpers that need API 30 (R).
 */
public final class MediaStoreCompat {

    private MediaStoreCompat() {
    }

    /**
     * Removes a media row whose write failed, so no broken pending entry is left behind.
     */
    public static void cleanUp(ContentResolver resolver, Uri uri) {
        if (uri != null) {
            resolver.delete(uri, (Bundle) null);
        }
    }
}

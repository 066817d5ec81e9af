/*
 * Holds the array pool, bitmap pool, content resolver and image header parsers given at
 * construction as final fields, using Glide's pool and parser types. A PoolConfig with argument 3
 * is built once when the class loads.
 */
package app.imageconfig;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import u2.PoolConfig;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class ImageLoadConfig {

    public final ArrayPool arrayPool;

    public final BitmapPool bitmapPool;

    public final ContentResolver resolver;

    public final List<ImageHeaderParser> parsers;

    static {
        // Created during class initialisation; the instance itself is not kept.
        new PoolConfig(3);
    }

    /**
     * Arguments are stored as given, with no copying or null checks, so the caller's parser list
     * object is the one held here.
     */
    public ImageLoadConfig(List<ImageHeaderParser> list, ArrayPool arrayPool, BitmapPool bitmapPool, ContentResolver contentResolver) {
        this.arrayPool = arrayPool;
        this.bitmapPool = bitmapPool;
        this.resolver = contentResolver;
        this.parsers = list;
    }
}

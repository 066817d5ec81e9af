/*
 * Provides an empty register, so subclasses override it only when they add registry entries.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class BaseGlideRegistry implements GlideRegistrar {

    @Override
    public void register(Context context, Glide glide, Registry registry) {

    }
}

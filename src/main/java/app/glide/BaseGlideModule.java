/*
 * Supplies a no-op initialize and inherits a no-op register. isNotGlideConfig is true for any
 * instance that is not a GlideConfig.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.business.glide.GlideConfig;

public abstract class BaseGlideModule extends BaseGlideRegistry implements GlideInitializer {

    @Override
    public void initialize(Context context, GlideBuilder builder) {

    }

    public boolean isNotGlideConfig() {
        return !(this instanceof GlideConfig);
    }

}

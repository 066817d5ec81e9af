/*
 * A cache Key that maps a resource to a new one for a target width and height.
 */
package transform;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {
    Resource transform(GlideContext requestContext, Resource resource, int width, int height);
}

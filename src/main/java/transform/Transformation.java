package transform;

import com.bumptech.glide.f_2;

import w4.Resource;

/**
 * Being a Key, every transformation adds itself to the disk cache key.
 */
public interface Transformation<T> extends Key {
    Resource transform(f_2 requestContext, Resource resource, int width, int height);
}

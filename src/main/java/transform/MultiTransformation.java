/*
 * Chains several transformations into one. transform feeds each result into the next in array
 * order, and updateDiskCacheKey feeds every member into one shared digest in that same order, so
 * reordering the members changes the cache key. Equality and hash come only from the member list.
 */
package transform;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public final class MultiTransformation<T> implements Transformation<T> {
    public final List<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        // An empty array is rejected, so the chain always holds at least one member.
        if (transformations.length != 0) {
            // Arrays.asList wraps the caller's array without copying it, so later writes to that
            // array change the chain.
            this.transformations = Arrays.asList(transformations);
            return;
        }
        throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
    }

    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        for (Transformation transformation : this.transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    public final Resource transform(GlideContext requestContext, Resource resource, int width, int height) {
        Resource current = resource;
        for (Transformation transformation : this.transformations) {
            Resource transformed = transformation.transform(requestContext, current, width, height);
            // Intermediate results that are neither the input nor the new result are no longer needed.
            if (!(current == null || current.equals(resource) || current.equals(transformed))) {
                current.recycle();
            }
            current = transformed;
        }
        return current;
    }

    public final boolean equals(Object other) {
        if (other instanceof MultiTransformation) {
            return this.transformations.equals(((MultiTransformation) other).transformations);
        }
        return false;
    }

    public final int hashCode() {
        return this.transformations.hashCode();
    }
}

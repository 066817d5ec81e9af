package transform;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

/**
 * Applies the transformations in list order, each taking the previous output. The cache key,
 * equality and hash cover the whole list, so order counts.
 */
public final class MultiTransformation<T> implements Transformation<T> {
    public final List<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformationArr) {
        // An empty list would return the input unchanged and add nothing to the key, so it is
        // refused.
        if (transformationArr.length != 0) {
            this.transformations = Arrays.asList(transformationArr);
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
        Resource resource2 = resource;
        for (Transformation transform : this.transformations) {
            // Example with A then B: if A's output differs from B's, A's output is recycled once B
            // returns. The caller's resource is never recycled here.
            Resource transform2 = transform.transform(requestContext, resource2, width, height);
            // Intermediate results that are neither the input nor the new result are no longer needed.
            if (!(resource2 == null || resource2.equals(resource) || resource2.equals(transform2))) {
                resource2.recycle();
            }
            resource2 = transform2;
        }
        return resource2;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            return this.transformations.equals(((MultiTransformation) obj).transformations);
        }
        return false;
    }

    public final int hashCode() {
        return this.transformations.hashCode();
    }
}

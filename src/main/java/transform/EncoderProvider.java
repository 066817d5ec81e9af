/*
 * Encodes a Glide Resource to a file and reports its EncodeStrategy for the given options.
 */
package transform;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

public interface EncoderProvider<T> extends FileEncoder<Resource<T>> {
    EncodeStrategy getEncoder(Options options);
}

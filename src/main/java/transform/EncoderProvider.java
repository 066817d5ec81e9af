package transform;

import w4.Resource;

/**
 * A resource encoder that also picks an Encoder for the given options.
 */
public interface EncoderProvider<T> extends FileEncoder<Resource<T>> {
    Encoder getEncoder(Options options);
}

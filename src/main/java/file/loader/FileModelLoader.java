/*
 * Glide decoder that accepts every model and wraps a File in a ByteSource resource; width, height
 * and options are ignored.
 */
package file.loader;

import app.data.ByteSource;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public final class FileModelLoader implements ResourceDecoder {


    @Override
    public final boolean handles(Object model, Options options) {
        return true;
    }

    @Override
    public final Resource decode(Object model, int width, int height, Options options) {
        // The model must be a File; since handles accepts everything, any other type throws
        // ClassCastException at this cast.
        File file = (File) model;
        return new ByteSource(file);
    }
}

package file.loader;

import app.data.ByteSource;

import java.io.File;

import resource.Resource;

import transform.Options;
import transform.ResourceDecoder;

/**
 * Accepts every model, but decode casts to File, so any other type throws ClassCastException.
 */
public final class FileModelLoader implements ResourceDecoder {


    @Override
    public final boolean handles(Object model, Options options) {
        return true;
    }

    @Override
    public final Resource decode(Object model, int width, int height, Options options) {
        File file = (File) model;
        return new ByteSource(file);
    }
}

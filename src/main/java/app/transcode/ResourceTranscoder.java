/*
 * Re-declares Glide's transcoder interface in this package with the same transcode signature, so
 * one implementation satisfies both types.
 */
package app.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * 资源转码接口，定义压缩/转换操作
 */
public interface ResourceTranscoder<Z, R>
        extends com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> input, Options options);
}

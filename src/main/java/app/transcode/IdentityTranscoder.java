/*
 * Pass-through transcoder for cases where the source and result types are the same.
 */
package app.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * 恒等转码器，不执行任何实际转换操作
 */
public final class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * One shared raw-typed instance; it holds no state, so it can serve any Z through an unchecked
     * cast.
     */
    public static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder();

    /**
     * 直接返回输入资源，不做转换
     * @param input 输入资源
     * @return 原始输入资源
     */
    @Override
    public Resource<Z> transcode(Resource<Z> input, Options options) {
        // Returns the same object, so nothing is copied or recycled.
        return input;
    }
}

package app.transcode;

import transform.h_2;

import w4.v_2;

/**
 * 恒等转码器，不执行任何实际转换操作
 */
public final class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * Holds no state, so one shared instance serves every type parameter.
     */
    public static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder();

    /**
     * 直接返回输入资源，不做转换
     * @param input 输入资源
     * @return 原始输入资源
     */
    @Override
    public v_2<Z> transcode(v_2<Z> input, h_2 options) {
        return input;
    }
}

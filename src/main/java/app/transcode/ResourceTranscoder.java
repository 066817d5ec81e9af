package app.transcode;

import transform.h_2;

import w4.v_2;

/**
 * 资源转码接口，定义压缩/转换操作
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Converts a resource of type Z into one of type R, using options.
     */
    v_2<R> transcode(v_2<Z> input, h_2 options);
}

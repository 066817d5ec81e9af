/*
 * Carries a failed business reply: the server's message becomes the exception message, and the
 * whole decoded envelope stays reachable through getHttpData, so callers can read its code.
 */
package com.business.base.net;

import com.hjq.http.exception.HttpException;

/**
 *    desc   : 请求错误
 *
 */
public final class ResultException extends HttpException {

    private final HttpData<?> mData;

    public ResultException(String message, HttpData<?> data) {
        super(message);
        mData = data;
    }

    public ResultException(String message, Throwable cause, HttpData<?> data) {
        super(message, cause);
        mData = data;
    }

    public HttpData<?> getHttpData() {
        return mData;
    }
}

/*
 * Marks an expired login; the request handler throws it after logging out, and requestFail reacts
 * to it by opening phone login.
 */
package com.business.base.net;

import com.hjq.http.exception.HttpException;

/**
 *    desc   : 请求被拒绝异常，需要重新登录账号
 *
 */
public final class TokenException extends HttpException {

    public TokenException(String message) {
        super(message);
    }

    public TokenException(String message, Throwable cause) {
        super(message, cause);
    }
}

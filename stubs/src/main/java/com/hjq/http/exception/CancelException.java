// Stand-in for the EasyHttp library (com.hjq.http): failure when the request was cancelled or broke off.
package com.hjq.http.exception;

public final class CancelException extends HttpException {

    public CancelException(String message, Throwable cause) {
        super(message, cause);
    }
}

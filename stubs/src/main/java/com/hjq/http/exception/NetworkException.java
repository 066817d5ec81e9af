// Stand-in for the EasyHttp library (com.hjq.http): failure when there is no network.
package com.hjq.http.exception;

public final class NetworkException extends HttpException {

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}

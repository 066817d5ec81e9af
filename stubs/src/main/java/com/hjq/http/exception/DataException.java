// Stand-in for the EasyHttp library (com.hjq.http): failure when the response could not be read or parsed.
package com.hjq.http.exception;

public final class DataException extends HttpException {

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}

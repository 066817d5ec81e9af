// Stand-in for the EasyHttp library (com.hjq.http): failure when a downloaded file does not match its MD5.
package com.hjq.http.exception;

public final class FileMd5Exception extends HttpException {

    public FileMd5Exception(String message) {
        super(message);
    }
}

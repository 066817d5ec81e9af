// Stand-in for the EasyHttp library (com.hjq.http): turns responses and failures into results.
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    /** Converts the response into the listener's type; a thrown exception goes to requestFail. */
    Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Exception;

    /** Converts a failure into the exception the listener receives. */
    Exception requestFail(HttpRequest<?> httpRequest, Exception e);

    Object readCache(HttpRequest<?> httpRequest, Type type, long cacheTime);

    boolean writeCache(HttpRequest<?> httpRequest, Response response, Object result);

    void clearCache();

    Exception downloadFail(HttpRequest<?> httpRequest, Exception e);
}

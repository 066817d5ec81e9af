// Stand-in for the EasyHttp library (com.hjq.http): receives a request's result on the main thread.
package com.hjq.http.listener;

/** The type argument is the type the response is converted to. */
public interface OnHttpListener<T> {

    void onHttpSuccess(T result);

    void onHttpFail(Exception e);
}

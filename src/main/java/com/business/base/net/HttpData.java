/*
 * Holds one decoded server reply: business code, message and typed payload, plus the HTTP headers
 * that the request handler attaches after parsing.
 */
package com.business.base.net;

import okhttp3.Headers;

/**
 *    desc   : 统一请求结果封装
 *    返回统一json格式转换的实体
 */
public class HttpData<T> {

    /** 状态码 */
    private int code;
    /** 消息 */
    private String msg;
    /** 数据 */
    private T data;

    /** headers */
    private Headers responseHeaders;

    public int getCode() {
        return code;
    }
    public T getData() {
        return data;
    }

    public String getMessage() {
        return msg;
    }

    public void setResponseHeaders(Headers headers) {
        responseHeaders = headers;
    }

    public Headers getResponseHeaders() {
        return responseHeaders;
    }

    public boolean isRequestSuccess() {
        return code == 0;
    }

    /**
     * Exact complement of isRequestSuccess: code 0 succeeds and every other code fails, including
     * 7, the expired-login code.
     */
    public boolean isRequestFail() {
        return code !=0;
    }

    /**
     * 是否token失效
     */
    public boolean isTokenInvalidation() {
        return code == 7;
    }
}

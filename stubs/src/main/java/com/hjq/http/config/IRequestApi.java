// Stand-in for the EasyHttp library (com.hjq.http): a request; its instance fields are the parameters.
package com.hjq.http.config;

public interface IRequestApi {

    /** The path, appended to the server's host. */
    String getApi();
}

// Stand-in for the EasyHttp library (com.hjq.http): the server that requests go to.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestServer {

    String getHost();

    BodyType getBodyType();
}

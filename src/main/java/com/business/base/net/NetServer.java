package com.business.base.net;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

/**
 *    desc   : 请求服务器配置
 *
 */
public final class NetServer implements IRequestServer {

    @Override
    public String getHost() {
         return "https://www.school.example/";
    }

    /**
     * Request bodies are sent as JSON, not as form fields.
     */
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}

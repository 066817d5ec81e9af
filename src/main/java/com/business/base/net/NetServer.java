package com.business.base.net;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

/**
 *    desc   : 请求服务器配置
 *
 */
public final class NetServer implements IRequestServer {

    /**
     * The system property "school.server" points the app at another server (the back-end
     * stand-in on this machine); without it the app's own host is used.
     */
    @Override
    public String getHost() {
         return System.getProperty("school.server", "https://www.school.example/");
    }

    /**
     * Request bodies are sent as JSON, not as form fields.
     */
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}

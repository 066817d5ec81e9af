package com.business.base.net;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.request.HttpRequest;
import com.tencent.mmkv.MMKV;

/**
 * 请求缓存：按接口路径和参数生成键，值存在单独的 MMKV 里。
 */
public final class HttpCacheManager {

    private static volatile MMKV mmkv;

    private HttpCacheManager() {
    }

    /** The api path and the request object's fields as JSON, so equal requests share a key. */
    public static String generateCacheKey(HttpRequest<?> httpRequest) {
        return httpRequest.getRequestApi().getApi() + "\n"
                + GsonFactory.getSingletonGson().toJson(httpRequest.getRequestApi());
    }

    public static MMKV getMmkv() {
        if (mmkv == null) {
            synchronized (HttpCacheManager.class) {
                if (mmkv == null) {
                    mmkv = MMKV.mmkvWithID("http_cache_id");
                }
            }
        }
        return mmkv;
    }
}

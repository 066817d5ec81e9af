/*
 * Names the endpoint that deletes search logs. It carries no parameters, so the request is the
 * path alone.
 */
package com.business.api.expert;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 删除搜索记录
 */
@SuppressWarnings("all")
public final class DeleteSearchLogApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Expert/delSearchLog";
    }
}

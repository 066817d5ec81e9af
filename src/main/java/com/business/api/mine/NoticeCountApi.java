/*
 * Parameterless request that reads the notice count from its endpoint path alone.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  获取消息数量
 */
public final class NoticeCountApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/getNoticeCount";
    }
}

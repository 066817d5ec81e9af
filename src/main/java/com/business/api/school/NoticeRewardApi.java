/*
 * Request for Native/Notice/noticeReturn with a single notice_return_id, which stays 0 if
 * setNotice_return_id is never called.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class NoticeRewardApi implements IRequestApi {

    private int notice_return_id;

    @Override
    public String getApi() {
        return "Native/Notice/noticeReturn";
    }

    public NoticeRewardApi setNotice_return_id(int notice_return_id) {
        this.notice_return_id = notice_return_id;
        return this;
    }
}

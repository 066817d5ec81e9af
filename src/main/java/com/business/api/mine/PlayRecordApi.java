/*
 * Paged request for the course play records; page and pageSize are ints set by chained setters and
 * default to 0.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description: 播放记录列表接口
 */
public final class PlayRecordApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Course/getCourseRecord";
    }

    private int page;
    private int pageSize;

    public PlayRecordApi setPage(int page) {
        this.page = page;
        return this;
    }

    public PlayRecordApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}

/*
 * Describes a paged request to "Native/Course/getCourseRecommend" for a course id and a user id,
 * filled in through chained setters.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class PreviousApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Course/getCourseRecommend";
    }

    /**
     * Every field is a primitive int, so any value a caller skips is 0.
     */
    private int cou_id;
    private int page;
    private int pageSize;
    private int uid;

    public PreviousApi setCouId(int cou_id) {
        this.cou_id = cou_id;
        return this;
    }

    public PreviousApi setPage(int page) {
        this.page = page;
        return this;
    }

    public PreviousApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public PreviousApi setUid(int uid) {
        this.uid = uid;
        return this;
    }
}

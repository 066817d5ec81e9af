/*
 * Describes a paged request to "Native/Course/getCourseCollection" for one course id, filled in by
 * setters that each return this so they can chain.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class CollectionListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Course/getCourseCollection";
    }

    private int course_id;
    /**
     * page and pageSize are stored exactly as given, with no check against zero or negative
     * values.
     */
    private int page;
    private int pageSize;

    public CollectionListApi setCourseId(int course_id) {
        this.course_id = course_id;
        return this;
    }

    public CollectionListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CollectionListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}

/*
 * Describes a paged request to "Native/Course/getCourseAttention" filtered by a label and a user
 * id; each setter stores its value and returns this.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class FocusApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Course/getCourseAttention";
    }

    /**
     * label is a primitive int here, so an unset label is sent as 0 rather than being left out.
     */
    private int label;
    private int page;
    private int pageSize;
    private int uid;

    public FocusApi setLabel(int label) {
        this.label = label;
        return this;
    }

    public FocusApi setPage(int page) {
        this.page = page;
        return this;
    }

    public FocusApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public FocusApi setUid(int uid) {
        this.uid = uid;
        return this;
    }
}

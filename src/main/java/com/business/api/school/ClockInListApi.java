package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the paged request for a class's sign-in records. page and pageSize set the window, and
 * class_id and model_id pick the class. It has the same four fields as ClockInMineListApi, but
 * getApi points to the getCollegeSignRecord path, so the two classes cannot be swapped. Unset
 * fields stay 0.
 */
public final class ClockInListApi implements IRequestApi {
    private int page;
    private int pageSize;
    private int class_id;
    private int model_id;

    @Override
    public String getApi() {
        return "Native/College/getCollegeSignRecord";
    }

    public ClockInListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ClockInListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ClockInListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public ClockInListApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }
}

package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the paged request for sign-ins on the getCollegeSign path. Its page, pageSize,
 * class_id and model_id match ClockInListApi field for field, so only the path from getApi tells
 * the two apart. Each setter returns this, and any field left unset stays 0.
 */
public final class ClockInMineListApi implements IRequestApi {
    private int page;
    private int pageSize;
    private int class_id;
    private int model_id;

    @Override
    public String getApi() {
        return "Native/College/getCollegeSign";
    }

    public ClockInMineListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ClockInMineListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ClockInMineListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public ClockInMineListApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

}

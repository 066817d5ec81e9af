/*
 * Paged request for the user's classes; page and pageSize default to 0 until set through the
 * chained setters.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  我的班级读取接口
 */
public final class ClassApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/getMyClass";
    }

    private int page;
    private int pageSize;

    public ClassApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ClassApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}

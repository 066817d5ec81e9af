/*
 * Describes a paged request to "Native/Course/getContributePaginate", filtered by an array of type
 * codes and a user id and set through chained setters.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class ContributeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Course/getContributePaginate";
    }

    /**
     * The array reference is stored as passed, not copied, so later changes to its elements by the
     * caller show up here; null is also accepted.
     */
    private int[] cou_type;
    private int page;
    private int pageSize;
    private int uid;

    public ContributeApi setCou_type(int[] cou_type) {
        this.cou_type = cou_type;
        return this;
    }

    public ContributeApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ContributeApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ContributeApi setUid(int uid) {
        this.uid = uid;
        return this;
    }
}

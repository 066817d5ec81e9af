/*
 * Requests one page of dynamics for one expert. setExpertId fills the expert_id field, and every
 * setter returns this so a request can be built in one chain.
 */
package com.business.api.expert;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 专家动态
 */
@SuppressWarnings("all")
public final class DynamicApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Expert/getExpertDynamic";
    }

    /**
     * All three are ints, so an expert id, page or size that is never set stays 0.
     */
    private int expert_id;
    private int page;
    private int pageSize;

    public DynamicApi setExpertId(int expertId) {
        expert_id = expertId;
        return this;
    }

    public DynamicApi setPage(int page) {
        this.page = page;
        return this;
    }

    public DynamicApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}

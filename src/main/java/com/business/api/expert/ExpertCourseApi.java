/*
 * Requests one page of courses for one expert. setExpertId writes the expert_id field, and each
 * setter returns this for chaining.
 */
package com.business.api.expert;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 专家课程
 */
@SuppressWarnings("all")
public final class ExpertCourseApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Expert/getExpertCourse";
    }

    /**
     * Each of these int fields defaults to 0 until its setter runs.
     */
    private int expert_id;
    private int page;
    private int pageSize;

    public ExpertCourseApi setExpertId(int expertId) {
        expert_id = expertId;
        return this;
    }

    public ExpertCourseApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ExpertCourseApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}

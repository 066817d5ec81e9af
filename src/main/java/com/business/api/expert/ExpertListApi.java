/*
 * Requests a page of experts, filtered by board, category and name. Each setter stores one field
 * and returns this, so a request can be built in one chained call.
 */
package com.business.api.expert;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 专家列表
 */
@SuppressWarnings("all")
public final class ExpertListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Expert/getExpert";
    }

    /**
     * The filters are Integer and String, not int, so a filter that is never set stays null. page
     * and pageSize, as ints, default to 0.
     */
    private Integer academic_board;
    private Integer expert_category;
    private String expert_name;
    private int page;
    private int pageSize;

    /**
     * Accepts null, which clears the board filter again.
     */
    public ExpertListApi setAcademicBoard(Integer academicBoard) {
        academic_board = academicBoard;
        return this;
    }

    public ExpertListApi setExpert_category(Integer expert_category) {
        this.expert_category = expert_category;
        return this;
    }

    /**
     * The name is stored exactly as given, with no trimming or empty check.
     */
    public ExpertListApi setExpert_name(String expert_name) {
        this.expert_name = expert_name;
        return this;
    }

    public ExpertListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ExpertListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}

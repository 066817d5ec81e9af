/*
 * Lists exam submissions for one paper: besides the model, class and paging values it carries
 * paper_id and a sort string, and getApi points at the submit endpoint rather than at the list
 * endpoints of its sibling requests. Setters chain.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 考试阅卷数据
 */
public final class SubmitExamByExamRankDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeExaminationSubmit";
    }

    private int model_id;
    private int class_id;
    private int page;
    private int pageSize;

    private int paper_id;
    /**
     * sort is the one field that is not an int; unlike the ints, which default to 0, it stays null
     * until setSort is called.
     */
    private String sort;


    public SubmitExamByExamRankDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public SubmitExamByExamRankDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public SubmitExamByExamRankDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SubmitExamByExamRankDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SubmitExamByExamRankDataApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }

    public SubmitExamByExamRankDataApi setSort(String sort) {
        this.sort = sort;
        return this;
    }
}

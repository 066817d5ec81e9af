/*
 * Requests the questionnaire entries not yet submitted for one paper, model and class, in pages;
 * it has the same five fields as the submitted request, and only its path differs. Setters return
 * this for chaining.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 问卷未提交数据
 */
public final class SubmitQuestionnaireUnSubmitDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeQuestionnaireNotSubmit";
    }

    private int model_id;
    /**
     * paper_id, like every other field, is an int left at 0 when its setter is skipped; no field
     * is checked before the request goes out.
     */
    private int paper_id;
    private int class_id;
    private int page;
    private int pageSize;


    public SubmitQuestionnaireUnSubmitDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public SubmitQuestionnaireUnSubmitDataApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }

    public SubmitQuestionnaireUnSubmitDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public SubmitQuestionnaireUnSubmitDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SubmitQuestionnaireUnSubmitDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}

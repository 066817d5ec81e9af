/*
 * Fetches questionnaire marking data for a model and class a page at a time; unlike the submit and
 * not-submit questionnaire requests that go with it, it carries no paper_id. Setters chain.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 问卷阅卷数据
 */
public final class SubmitQuestionnaireDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeQuestionnaireList";
    }

    /**
     * Fields default to 0 until set.
     */
    private int model_id;
    private int class_id;
    private int page;
    private int pageSize;

    public SubmitQuestionnaireDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public SubmitQuestionnaireDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public SubmitQuestionnaireDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SubmitQuestionnaireDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}

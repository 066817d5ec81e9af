/*
 * Asks for the questionnaire submissions of one paper: paper_id joins model_id, class_id, page and
 * pageSize, and each setter stores its value and returns this object.
 * SubmitQuestionnaireUnSubmitDataApi holds the same fields for the not-submitted side.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 问卷提交数据
 */
public final class SubmitQuestionnaireSubmitDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeQuestionnaireSubmit";
    }

    private int model_id;
    /**
     * paper_id stays 0 if setPaper_id is never called.
     */
    private int paper_id;
    private int class_id;
    private int page;
    private int pageSize;


    public SubmitQuestionnaireSubmitDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public SubmitQuestionnaireSubmitDataApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }

    public SubmitQuestionnaireSubmitDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public SubmitQuestionnaireSubmitDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SubmitQuestionnaireSubmitDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}

/*
 * Paged request for Native/Naire/getNaire, filtered by model_id and class_id. getApi always
 * returns the same constant path, so moving between pages only means calling setPage with a new
 * value.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class QuestionnaireListApi implements IRequestApi {

    private int pageSize;
    private int page;
    private int model_id;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/Naire/getNaire";
    }

    public QuestionnaireListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QuestionnaireListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public QuestionnaireListApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public QuestionnaireListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}

/*
 * Paged request for Native/QuestionAnswer/getQuestionAnswerPaginate, scoped by col_id and class_id
 * rather than model_id. page and pageSize are plain ints passed on as set, with no default other
 * than 0.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class QAListApi implements IRequestApi {

    private int col_id;
    private int page;
    private int pageSize;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/QuestionAnswer/getQuestionAnswerPaginate";
    }

    public QAListApi setCol_id(int col_id) {
        this.col_id = col_id;
        return this;
    }

    public QAListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public QAListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QAListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}

/*
 * Describes a paged request to "Native/Comments/getCollegeShareList" keyed by a comment id
 * together with a model id and model type. Setters store values unchanged and return this for
 * chaining.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class CommentReplyListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Comments/getCollegeShareList";
    }

    /**
     * com_id is sent alongside model_id and model_type; like every int field here, it is 0 when
     * its setter never runs.
     */
    private int com_id;
    private int model_id;
    private int model_type;
    private int page;
    private int pageSize;

    public CommentReplyListApi setComId(int com_id) {
        this.com_id = com_id;
        return this;
    }

    public CommentReplyListApi setModelId(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public CommentReplyListApi setModelType(int model_type) {
        this.model_type = model_type;
        return this;
    }

    public CommentReplyListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CommentReplyListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}

/*
 * Describes a paged request to "Native/Comments/getComment" that selects comments by class id,
 * model id and model type. Each setter stores its argument unchanged and returns this, so calls
 * can chain in any order.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class CommentListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Comments/getComment";
    }

    private int class_id;
    private int model_id;
    private int model_type;
    private int page;
    private int pageSize;

    /**
     * The setter names mix underscore and camel case, but each one writes only the field its name
     * matches.
     */
    public CommentListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public CommentListApi setModelId(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public CommentListApi setModelType(int model_type) {
        this.model_type = model_type;
        return this;
    }

    /**
     * page and pageSize are stored as given, and they stay 0 when not set.
     */
    public CommentListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CommentListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}

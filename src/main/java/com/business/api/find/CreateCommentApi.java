/*
 * Describes a request to "Native/Comments/createComment" carrying the comment text, the target
 * model id and type, and optional class and comment ids. Setters chain by returning this.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class CreateCommentApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Comments/createComment";
    }

    /**
     * class_id and com_id are boxed Integers, so they stay null until their setters run, while
     * model_id and model_type default to 0; both setters take an int and autobox it.
     */
    private Integer class_id;
    private Integer com_id;
    private String contents;
    private int model_id;
    private int model_type;

    public CreateCommentApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public CreateCommentApi setComId(int com_id) {
        this.com_id = com_id;
        return this;
    }

    public CreateCommentApi setContents(String contents) {
        this.contents = contents;
        return this;
    }

    public CreateCommentApi setModelId(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public CreateCommentApi setModelType(int model_type) {
        this.model_type = model_type;
        return this;
    }
}

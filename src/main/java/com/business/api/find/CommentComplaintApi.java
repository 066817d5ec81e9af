/*
 * Describes a request to the "Native/Report/createReport" path carrying three int ids, set through
 * chained setters.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class CommentComplaintApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Report/createReport";
    }

    /**
     * None of these ids is checked here, and an id never set stays 0.
     */
    private int dic_id;
    private int model_id;
    private int model_type;

    public CommentComplaintApi setDicId(int dic_id) {
        this.dic_id = dic_id;
        return this;
    }

    public CommentComplaintApi setModelId(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public CommentComplaintApi setModelType(int model_type) {
        this.model_type = model_type;
        return this;
    }
}

/*
 * Describes a request to "Native/Collect/unCollect" with the same four int fields and chained
 * setters as CollectApi, differing only in path.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class UnCollectApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Collect/unCollect";
    }

    /**
     * Fields that are never set stay 0.
     */
    private int class_id;
    private int col_id;
    private int item_id;
    private int model_type;


    public UnCollectApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public UnCollectApi setCol_id(int col_id) {
        this.col_id = col_id;
        return this;
    }

    public UnCollectApi setItem_id(int item_id) {
        this.item_id = item_id;
        return this;
    }

    public UnCollectApi setModel_type(int model_type) {
        this.model_type = model_type;
        return this;
    }
}

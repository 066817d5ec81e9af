/*
 * Describes a request to the "Native/Collect/collect" path with four int values that callers set
 * through setters, each returning this so the calls chain in any order.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class CollectApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Collect/collect";
    }

    /**
     * These fields are written only by the setters below; any field a caller skips keeps the int
     * default 0.
     */
    private int class_id;
    private int col_id;
    private int item_id;
    private int model_type;


    public CollectApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public CollectApi setCol_id(int col_id) {
        this.col_id = col_id;
        return this;
    }

    public CollectApi setItem_id(int item_id) {
        this.item_id = item_id;
        return this;
    }

    public CollectApi setModel_type(int model_type) {
        this.model_type = model_type;
        return this;
    }
}

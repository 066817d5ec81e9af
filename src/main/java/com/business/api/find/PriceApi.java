/*
 * Describes a request to "Native/Comments/like" for one item id and model type, each set by a
 * setter that returns this.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class PriceApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Comments/like";
    }

    private int item_id;
    private int model_type;

    public PriceApi setItem_id(int item_id) {
        this.item_id = item_id;
        return this;
    }

    public PriceApi setModel_type(int model_type) {
        this.model_type = model_type;
        return this;
    }
}

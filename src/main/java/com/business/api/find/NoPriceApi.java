/*
 * Describes a request to "Native/Comments/unlike" for one item id and model type; it has the same
 * fields and setters as PriceApi and differs only in path.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class NoPriceApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Comments/unlike";
    }

    private int item_id;
    private int model_type;

    public NoPriceApi setItem_id(int item_id) {
        this.item_id = item_id;
        return this;
    }

    public NoPriceApi setModel_type(int model_type) {
        this.model_type = model_type;
        return this;
    }
}

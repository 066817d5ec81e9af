/*
 * Request that removes several collected items in one call: an array of item ids plus one
 * model_type shared by all of them.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  批量删除收藏接口
 */
public final class UnCollectListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Collect/muiltUnCollect";
    }

    private int[] item_id;
    private int model_type;

    /**
     * Keeps the given array by reference under item_id.
     */
    public UnCollectListApi setArray(int[] item_id) {
        this.item_id = item_id;
        return this;
    }

    public UnCollectListApi setModelType(int model_type) {
        this.model_type = model_type;
        return this;
    }
}

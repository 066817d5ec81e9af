/*
 * Request for the child categories of one parent, whose id setPid stores under the p_id key.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  行业子级列表接口
 */
public final class IndustrySubApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/getCategoryChildren";
    }

    private int p_id;

    public IndustrySubApi setPid(int p_id) {
        this.p_id = p_id;
        return this;
    }
}

/*
 * Request for one college's details, keyed by col_id.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  商学院详情接口
 */
public class GetCollegeDetailApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/College/getCollegeDetail";
    }

    private Integer col_id;

    /**
     * Takes an int and autoboxes it into the Integer field, so once this is called the field is
     * never null.
     */
    public GetCollegeDetailApi setColId(int col_id) {
        this.col_id = col_id;
        return this;
    }
}

/*
 * Builds a request for the "Native/College/classAuth" path carrying two int ids, each set by a
 * chained setter that returns this same object.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public class ClassAuthApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/College/classAuth";
    }

    private int class_id;
    private int col_id;

    public ClassAuthApi setClassId(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public ClassAuthApi setColId(int col_id) {
        this.col_id = col_id;
        return this;
    }
}

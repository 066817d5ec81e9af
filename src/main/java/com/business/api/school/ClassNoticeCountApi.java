package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the request for a class's notice count, picked by class_id and col_id; each setter
 * stores one int and returns this, and an unset id stays 0.
 */
public final class ClassNoticeCountApi implements IRequestApi {
    private int class_id;
    private int col_id;

    @Override
    public String getApi() {
        return "Native/User/getClassNoticeCount";
    }
    public ClassNoticeCountApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
    public ClassNoticeCountApi setCol_id(int col_id) {
        this.col_id = col_id;
        return this;
    }
}

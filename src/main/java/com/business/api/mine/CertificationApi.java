/*
 * Paged request for issued certificates, filtered by college and class ids; all four ints start at
 * 0 unless set, and setters chain.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description: 证书发放列表接口
 */
public final class CertificationApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/College/getCollegeCertificate";
    }

    /**
     * These are primitive ints, so an unset filter or page is sent as 0 rather than left out.
     */
    private int college_id;
    private int class_id;
    private int page;
    private int pageSize;

    public CertificationApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public CertificationApi setCollege_id(int college_id) {
        this.college_id = college_id;
        return this;
    }

    public CertificationApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CertificationApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}

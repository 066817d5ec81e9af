/*
 * Describes the paged request for the user's certificates: setPage and setPageSize fill the two
 * ints and return this for chaining. A page or size that is never set is sent as 0, the int
 * default.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class AchieveCertificateDataApi implements IRequestApi {
    private int page;
    private int pageSize;

    @Override
    public String getApi() {
        return "Native/User/getCertificate";
    }

    public AchieveCertificateDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public AchieveCertificateDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}

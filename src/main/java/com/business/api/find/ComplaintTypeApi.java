/*
 * Names the "Native/Report/getVideoReportPaginate" path and carries no fields of its own.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class ComplaintTypeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Report/getVideoReportPaginate";
    }
}

/*
 * Names the "Native/Report/getCommentReportPaginate" path and carries no fields of its own.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class CommentComplaintTypeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Report/getCommentReportPaginate";
    }
}

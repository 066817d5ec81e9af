/*
 * Describes a request to "Native/Comments/removeComment" that carries one comment id, set through
 * a chained setter.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class DeleteCommentApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Comments/removeComment";
    }

    private int com_id;

    public DeleteCommentApi setComId(int com_id) {
        this.com_id = com_id;
        return this;
    }
}

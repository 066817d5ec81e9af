/*
 * Request for Native/Course/getOssReadPath. setFile_url stores the given string array in the field
 * named path, and that field is what the request carries.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class RefreshImageApi implements IRequestApi {

    private String[] path;

    @Override
    public String getApi() {
        return "Native/Course/getOssReadPath";
    }

    public RefreshImageApi setFile_url(String[] path) {
        this.path = path;
        return this;
    }
}

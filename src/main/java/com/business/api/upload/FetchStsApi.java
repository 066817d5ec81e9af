/*
 * Request with no fields; getApi alone names the path to call.
 */
package com.business.api.upload;

import com.hjq.http.config.IRequestApi;

public final class FetchStsApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/Utils/Aliyun/getStsAssumeTokenClient";
    }
}

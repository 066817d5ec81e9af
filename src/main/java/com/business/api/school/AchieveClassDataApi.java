package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * A request with no parameters; its only member, getApi, gives the class count path.
 */
public final class AchieveClassDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/User/getBusinessClassCount";
    }
}

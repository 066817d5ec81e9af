package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * A request with no parameters; its only member, getApi, gives the monthly study record path.
 */
public final class AchieveMounthDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/User/getMonthlyStudyRecord";
    }
}

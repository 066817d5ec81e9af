package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the study statistics request; type is an int, filled by the chained setType, and stays
 * 0 when that setter is not called.
 */
public final class AchieveDataApi implements IRequestApi {
    private int type;

    @Override
    public String getApi() {
        return "Native/User/studyStatistics";
    }

    public AchieveDataApi setType(int type) {
        this.type = type;
        return this;
    }
}

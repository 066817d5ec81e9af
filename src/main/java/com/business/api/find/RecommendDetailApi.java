/*
 * Describes a request to "Native/Course/getCourseDetails" for one course id and user id, set
 * through chained setters.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class RecommendDetailApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Course/getCourseDetails";
    }

    private int cou_id;
    private int uid;

    public RecommendDetailApi setCou_id(int cou_id) {
        this.cou_id = cou_id;
        return this;
    }

    public RecommendDetailApi setUid(int uid) {
        this.uid = uid;
        return this;
    }
}

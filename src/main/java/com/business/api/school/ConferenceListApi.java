package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the paged request for conferences, filtered by class_id and college_id. page and
 * pageSize bound the result. The college setter is named setCollegeId in camel case, yet it writes
 * the underscored field college_id. All four ints default to 0 when their setters are skipped.
 */
public final class ConferenceListApi implements IRequestApi {
    private int page;
    private int pageSize;
    private int class_id;
    private int college_id;

    @Override
    public String getApi() {
        return "Native/VideoConference/conferenceList";
    }

    public ConferenceListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ConferenceListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ConferenceListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public ConferenceListApi setCollegeId(int college_id) {
        this.college_id = college_id;
        return this;
    }

}

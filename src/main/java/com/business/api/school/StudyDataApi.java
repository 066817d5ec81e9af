/*
 * Request for the study data of one model and class, read in pages; getApi gives the endpoint, and
 * each chained setter stores one value and returns this object.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 学习数据
 */
public final class StudyDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeStudyData";
    }

    /**
     * Fields that are never set keep 0, including page and pageSize.
     */
    private int model_id;
    private int class_id;
    private int page;
    private int pageSize;


    public StudyDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public StudyDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public StudyDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public StudyDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}

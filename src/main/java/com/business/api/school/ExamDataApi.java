/*
 * Request for Native/College/getCollegeExaminationData keyed by paper_id, model_id and class_id.
 * All three fields are primitive ints, so any setter left uncalled leaves its field at 0 rather
 * than null.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class ExamDataApi implements IRequestApi {

    private int paper_id;
    private int model_id;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/College/getCollegeExaminationData";
    }

    public ExamDataApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }

    public ExamDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ExamDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}

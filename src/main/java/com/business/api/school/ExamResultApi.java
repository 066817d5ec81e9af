/*
 * Request for Native/Paper/getExamResult keyed by model_id, paper_id and class_id. It has the same
 * three int fields as ExamDataApi but returns a different path, so the two are not
 * interchangeable.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class ExamResultApi implements IRequestApi {

    private int model_id;
    private int paper_id;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/Paper/getExamResult";
    }

    public ExamResultApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ExamResultApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }

    public ExamResultApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}

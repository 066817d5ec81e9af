package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the request that fetches the analysis of a finished exam, picked by paper_id,
 * exam_user_record_id and model_id. The three ints default to 0. Each chained setter fills one of
 * them, and nothing in the class reads them back.
 */
public final class CheckExamineAnswerApi implements IRequestApi {
    private int paper_id;
    private int exam_user_record_id;
    private int model_id;

    @Override
    public String getApi() {
        return "Native/Paper/collegeUserLookExamAnalysis";
    }

    public CheckExamineAnswerApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }

    public CheckExamineAnswerApi setExam_user_record_id(int exam_user_record_id) {
        this.exam_user_record_id = exam_user_record_id;
        return this;
    }

    public CheckExamineAnswerApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }
}

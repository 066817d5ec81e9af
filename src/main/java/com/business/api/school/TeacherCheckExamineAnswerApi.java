/*
 * Describes one request: four int ids, each set through a chained setter that returns this so the
 * calls join in one expression, and getApi gives the relative path. An id whose setter is never
 * called keeps the int default of 0.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class TeacherCheckExamineAnswerApi implements IRequestApi {
    private int exam_user_record_id;

    private int class_id;

    private int model_id;

    private int paper_id;

    @Override
    public String getApi() {
        return "Native/Paper/getUserExamInfo";
    }

    public TeacherCheckExamineAnswerApi setExam_user_record_id(int exam_user_record_id) {
        this.exam_user_record_id = exam_user_record_id;
        return this;
    }

    public TeacherCheckExamineAnswerApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public TeacherCheckExamineAnswerApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public TeacherCheckExamineAnswerApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }
}

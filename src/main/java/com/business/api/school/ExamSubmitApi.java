/*
 * Request for Native/Paper/submitCollegeExam that carries a paper's answers with paper_id,
 * model_id, exam_user_record_id and class_id. It has the fields of ExamReDoApi except exam_type,
 * and like that class it keeps the answer array the caller passes rather than a copy.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class ExamSubmitApi implements IRequestApi {

    private int paper_id;
    /**
     * Declared as Object[] so each element can be of any type. It is null until setAnswer is
     * called.
     */
    private Object[] answer;
    private int model_id;
    private int exam_user_record_id;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/Paper/submitCollegeExam";
    }

    public ExamSubmitApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }

    public ExamSubmitApi setAnswer(Object[] answer) {
        this.answer = answer;
        return this;
    }

    public ExamSubmitApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ExamSubmitApi setExam_user_record_id(int exam_user_record_id) {
        this.exam_user_record_id = exam_user_record_id;
        return this;
    }

    public ExamSubmitApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}

/*
 * Request for Native/Paper/redoExamCollege that resubmits a paper's answers. It carries the same
 * fields as ExamSubmitApi plus exam_type, so a redo needs the existing exam_user_record_id as well
 * as the paper, model and class ids.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class ExamReDoApi implements IRequestApi {

    private int paper_id;
    /**
     * setAnswer keeps the caller's own array, not a copy, so any change the caller makes to it
     * before the request is built is carried along. The field stays null until setAnswer is
     * called.
     */
    private Object[] answer;
    private int model_id;
    private int exam_type;
    private int exam_user_record_id;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/Paper/redoExamCollege";
    }

    public ExamReDoApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }

    public ExamReDoApi setAnswer(Object[] answer) {
        this.answer = answer;
        return this;
    }

    public ExamReDoApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ExamReDoApi setExam_type(int exam_type) {
        this.exam_type = exam_type;
        return this;
    }

    public ExamReDoApi setExam_user_record_id(int exam_user_record_id) {
        this.exam_user_record_id = exam_user_record_id;
        return this;
    }

    public ExamReDoApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}

/*
 * Builds a request for Native/College/addCollegeExamComment that attaches a teacher comment to one
 * exam user record, scoped by model_id and class_id. Callers chain the setters and pass the object
 * to the EasyHttp client, which takes the path from getApi and the parameters from the fields.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class CreateTeacherCommentApi implements IRequestApi {

    private int exam_user_record_id;
    private int model_id;
    private int class_id;
    private String teacher_comment;

    @Override
    public String getApi() {
        return "Native/College/addCollegeExamComment";
    }

    public CreateTeacherCommentApi setExam_user_record_id(int exam_user_record_id) {
        this.exam_user_record_id = exam_user_record_id;
        return this;
    }

    public CreateTeacherCommentApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public CreateTeacherCommentApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public CreateTeacherCommentApi setTeacher_comment(String teacher_comment) {
        this.teacher_comment = teacher_comment;
        return this;
    }
}

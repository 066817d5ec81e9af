package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the request that adds a note to a course within a class, picked by col_id, course_id
 * and class_id. Its text is set through setContents, which writes the singular field content. The
 * ids default to 0 and the text to null when their setters are skipped.
 */
public final class CreateNoteApi implements IRequestApi {
    private int col_id;
    private String content;
    private int course_id;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/Notes/addNotes";
    }

    public CreateNoteApi setCol_id(int col_id) {
        this.col_id = col_id;
        return this;
    }

    public CreateNoteApi setContents(String content) {
        this.content = content;
        return this;
    }

    public CreateNoteApi setCourse_id(int course_id) {
        this.course_id = course_id;
        return this;
    }

    public CreateNoteApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}

/*
 * Paged request for Native/Notes/notesList. Unlike the exam and homework list requests, it filters
 * by course_id and col_id instead of model_id, alongside class_id.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class NoteListApi implements IRequestApi {

    private int pageSize;
    private int page;
    /**
     * course_id and col_id are separate fields. Setting one does not change the other, and either
     * one left unset stays 0.
     */
    private int course_id;
    private int col_id;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/Notes/notesList";
    }

    public NoteListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public NoteListApi setCol_id(int col_id) {
        this.col_id = col_id;
        return this;
    }

    public NoteListApi setCourse_id(int course_id) {
        this.course_id = course_id;
        return this;
    }

    public NoteListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public NoteListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}

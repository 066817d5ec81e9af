/*
 * Request for Native/Paper/updateReportInfo. It carries every field of ReportSubmitApi plus
 * exam_user_record_id, which names the existing record being changed. The setters only assign and
 * return this, so the record id and the new content can be set in any order before the object is
 * sent.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class ReportUpdateApi implements IRequestApi {

    /**
     * Stored as the caller's own array, not copied. It stays null if setFile_url is never called,
     * even when the other content fields are set.
     */
    private String[] file_url;
    /**
     * This field is what separates an update from a new submission. If it is never set, it stays
     * 0.
     */
    private int exam_user_record_id;
    private int model_id;
    private String work_content;
    private int paper_id;
    private int file_url_type;
    private String paper_title;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/Paper/updateReportInfo";
    }

    public ReportUpdateApi setFile_url(String[] file_url) {
        this.file_url = file_url;
        return this;
    }

    public ReportUpdateApi setExam_user_record_id(int exam_user_record_id) {
        this.exam_user_record_id = exam_user_record_id;
        return this;
    }

    public ReportUpdateApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ReportUpdateApi setWork_content(String work_content) {
        this.work_content = work_content;
        return this;
    }

    public ReportUpdateApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }

    public ReportUpdateApi setFile_url_type(int file_url_type) {
        this.file_url_type = file_url_type;
        return this;
    }

    public ReportUpdateApi setPaper_title(String paper_title) {
        this.paper_title = paper_title;
        return this;
    }

    public ReportUpdateApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}

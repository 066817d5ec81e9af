/*
 * Request for Native/Paper/submitReport that sends report text in work_content, file URLs in
 * file_url with a file_url_type, a paper_title, and the paper, model and class ids. Its fields
 * match HomeWorkSubmitApi exactly. ReportUpdateApi adds exam_user_record_id to the same set.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class ReportSubmitApi implements IRequestApi {

    private int paper_id;
    /**
     * Holds the caller's array as passed, not a copy, and stays null until setFile_url is called.
     */
    private String[] file_url;
    private int model_id;
    private String work_content;
    /**
     * A plain int that is stored without a check and stays 0 if it is never set.
     */
    private int file_url_type;
    private int class_id;
    private String paper_title;

    @Override
    public String getApi() {
        return "Native/Paper/submitReport";
    }

    public ReportSubmitApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }

    public ReportSubmitApi setFile_url(String[] file_url) {
        this.file_url = file_url;
        return this;
    }

    public ReportSubmitApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ReportSubmitApi setWork_content(String work_content) {
        this.work_content = work_content;
        return this;
    }

    public ReportSubmitApi setFile_url_type(int file_url_type) {
        this.file_url_type = file_url_type;
        return this;
    }

    public ReportSubmitApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public ReportSubmitApi setPaper_title(String paper_title) {
        this.paper_title = paper_title;
        return this;
    }
}

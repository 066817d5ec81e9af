/*
 * Request for Native/Paper/submitWork that submits a homework answer: text in work_content, file
 * URLs in file_url with a file_url_type int, plus paper_title and the paper, model and class ids.
 * It has the same seven fields as ReportSubmitApi but returns a different path from getApi.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class HomeWorkSubmitApi implements IRequestApi {

    private int paper_id;
    /**
     * The caller's array is stored directly, not copied, and the field stays null until
     * setFile_url is called. It holds URL strings, not file contents.
     */
    private String[] file_url;
    private int model_id;
    private String work_content;
    /**
     * This is a plain int with no check on this side. If setFile_url_type is never called, it
     * stays 0.
     */
    private int file_url_type;
    private String paper_title;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/Paper/submitWork";
    }

    public HomeWorkSubmitApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }

    public HomeWorkSubmitApi setFile_url(String[] file_url) {
        this.file_url = file_url;
        return this;
    }

    public HomeWorkSubmitApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public HomeWorkSubmitApi setWork_content(String work_content) {
        this.work_content = work_content;
        return this;
    }

    public HomeWorkSubmitApi setFile_url_type(int file_url_type) {
        this.file_url_type = file_url_type;
        return this;
    }

    public HomeWorkSubmitApi setPaper_title(String paper_title) {
        this.paper_title = paper_title;
        return this;
    }

    public HomeWorkSubmitApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}

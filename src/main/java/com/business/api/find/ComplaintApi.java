/*
 * Describes a report request to "Native/Report/createVideoReport" with a category id, a model id,
 * and optional text and image strings, all set through chained setters.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class ComplaintApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Report/createVideoReport";
    }

    private int dic_id;
    private int model_id;
    /**
     * The String fields stay null when their setters are not called, whereas the int fields
     * default to 0; setters store the given reference without trimming or checking it.
     */
    private String report_content;
    private String report_image;

    public ComplaintApi setDicId(int dic_id) {
        this.dic_id = dic_id;
        return this;
    }

    public ComplaintApi setModelId(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ComplaintApi setReportContent(String report_content) {
        this.report_content = report_content;
        return this;
    }

    public ComplaintApi setReportImage(String report_image) {
        this.report_image = report_image;
        return this;
    }
}

/*
 * Request that submits a name, a head image URL and a resume text, each set by its own chained
 * setter.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  个人简历补充接口
 */
public final class UpdateExamineInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/updateExamineInfo";
    }

    /**
     * These fields stay null until set; the field names are the keys sent, matching the snake_case
     * setters.
     */
    private String name;
    private String head_url;
    private String individual_resume;

    public UpdateExamineInfoApi setHead_url(String head_url) {
        this.head_url = head_url;
        return this;
    }

    public UpdateExamineInfoApi setIndividual_resume(String individual_resume) {
        this.individual_resume = individual_resume;
        return this;
    }

    public UpdateExamineInfoApi setName(String name) {
        this.name = name;
        return this;
    }
}

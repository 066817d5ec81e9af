/*
 * Request for Native/Naire/getNaireContent that fetches a questionnaire's content by naire_id and
 * also carries paper_id, model_id and class_id. QuestionnaireSubmitApi holds the same four ids
 * plus an answer array.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class QuestionnaireContentApi implements IRequestApi {

    private int paper_id;
    private int model_id;
    private int naire_id;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/Naire/getNaireContent";
    }

    public QuestionnaireContentApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }

    public QuestionnaireContentApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public QuestionnaireContentApi setNaire_id(int naire_id) {
        this.naire_id = naire_id;
        return this;
    }

    public QuestionnaireContentApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}

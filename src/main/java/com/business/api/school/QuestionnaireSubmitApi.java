/*
 * Request for Native/Naire/submitNaire that submits answers for the questionnaire named by
 * naire_id, with paper_id, model_id and class_id. It shares those four ids with
 * QuestionnaireContentApi.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class QuestionnaireSubmitApi implements IRequestApi {

    private int paper_id;
    /**
     * The caller's array is kept by reference, not copied, and stays null until setAnswer is
     * called. It is Object[], so each element can be of any type.
     */
    private Object[] answer;
    private int model_id;
    private int naire_id;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/Naire/submitNaire";
    }

    public QuestionnaireSubmitApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }

    public QuestionnaireSubmitApi setAnswer(Object[] answer) {
        this.answer = answer;
        return this;
    }

    public QuestionnaireSubmitApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public QuestionnaireSubmitApi setNaire_id(int naire_id) {
        this.naire_id = naire_id;
        return this;
    }

    public QuestionnaireSubmitApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}

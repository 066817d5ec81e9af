package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the request that posts a question on a course, picked by col_id, cou_id, class_id,
 * cha_id and stage_id. It also carries the course title and cou_type, and content holds the
 * question text. Every setter stores one field and returns this, so callers chain just the values
 * they have. Ids left unset go out as 0, and cou_title and content stay null.
 */
public final class CreateQAApi implements IRequestApi {
    private int col_id;
    private int cou_id;
    private int class_id;
    private int cha_id;
    private String cou_title;
    private int cou_type;
    private int stage_id;
    private String content;

    @Override
    public String getApi() {
        return "Native/QuestionAnswer/createQuestionAnswer";
    }

    public CreateQAApi setCol_id(int col_id) {
        this.col_id = col_id;
        return this;
    }

    public CreateQAApi setCou_id(int cou_id) {
        this.cou_id = cou_id;
        return this;
    }

    public CreateQAApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public CreateQAApi setCha_id(int cha_id) {
        this.cha_id = cha_id;
        return this;
    }

    public CreateQAApi setCou_title(String cou_title) {
        this.cou_title = cou_title;
        return this;
    }

    public CreateQAApi setCou_type(int cou_type) {
        this.cou_type = cou_type;
        return this;
    }

    public CreateQAApi setStage_id(int stage_id) {
        this.stage_id = stage_id;
        return this;
    }

    public CreateQAApi setContent(String content) {
        this.content = content;
        return this;
    }
}

/*
 * Request for Native/College/getCollegeAuth that carries col_id and class_id.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class PersonAuthApi implements IRequestApi {

    private int col_id;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/College/getCollegeAuth";
    }

    /**
     * Stores its argument in col_id. The class has no model_id field, so the value passed here
     * travels as col_id.
     */
    public PersonAuthApi setModel_id(int col_id) {
        this.col_id = col_id;
        return this;
    }

    public PersonAuthApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}

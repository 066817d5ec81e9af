package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the request that creates a sign-in record for a class. class_id and col_id pick the
 * class, s_content holds the text, and s_type and is_public are plain ints whose allowed values
 * are set outside this class. Each setter returns this for chaining. Unset ints stay 0 and
 * s_content stays null.
 */
public final class ClockInApi implements IRequestApi {
    private int class_id;
    private int col_id;
    private String s_content;
    private int s_type;
    private int is_public;

    @Override
    public String getApi() {
        return "Native/College/createSignRecord";
    }

    public ClockInApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public ClockInApi setCol_id(int col_id) {
        this.col_id = col_id;
        return this;
    }

    public ClockInApi setS_content(String s_content) {
        this.s_content = s_content;
        return this;
    }

    public ClockInApi setS_type(int s_type) {
        this.s_type = s_type;
        return this;
    }

    public ClockInApi setIs_public(int is_public) {
        this.is_public = is_public;
        return this;
    }
}

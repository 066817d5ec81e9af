/*
 * Request that updates profile fields; only fields whose setters the caller invokes get a value,
 * and the rest remain null.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  修改个人信息接口
 */
public final class UpdateInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/updateInfo";
    }

    /**
     * birth is a plain string; no date format is checked here.
     */
    private String birth;

    private String company;

    private String education;

    /**
     * The Integer fields can be left null, unlike a primitive int, which would default to 0.
     */
    private Integer industry_id;

    private Integer is_public_comment;

    private String position;

    private Integer sex;

    private Integer work_years;

    /**
     * Every setter returns this, so a call can chain just the fields being changed, for example
     * setSex(1).setWork_years(3).
     */
    public UpdateInfoApi setBirth(String birth) {
        this.birth = birth;
        return this;
    }

    public UpdateInfoApi setCompany(String company) {
        this.company = company;
        return this;
    }

    public UpdateInfoApi setEducation(String education) {
        this.education = education;
        return this;
    }

    public UpdateInfoApi setIndustry_id(Integer industry_id) {
        this.industry_id = industry_id;
        return this;
    }

    public UpdateInfoApi setIs_public_comment(Integer is_public_comment) {
        this.is_public_comment = is_public_comment;
        return this;
    }

    public UpdateInfoApi setPosition(String position) {
        this.position = position;
        return this;
    }

    public UpdateInfoApi setSex(Integer sex) {
        this.sex = sex;
        return this;
    }

    public UpdateInfoApi setWork_years(Integer work_years) {
        this.work_years = work_years;
        return this;
    }
}

/*
 * Reports whether a password has been set; the flag is boxed, so an absent key reads as null, not
 * false.
 */
package com.business.bean;

/**
 * 是否设置过密码
 */
public class CheckPasswordBean {
    private Boolean is_set_pwd;

    public Boolean getIs_set_pwd() {
        return is_set_pwd;
    }

    public void setIs_set_pwd(Boolean is_set_pwd) {
        this.is_set_pwd = is_set_pwd;
    }
}

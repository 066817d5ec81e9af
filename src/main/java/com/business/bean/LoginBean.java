/*
 * A plain bean of three strings, each with a getter and setter and with no parsing or checks.
 */
package com.business.bean;

/**
 * 登录结果：token，账号被封禁时（code 10）附带封禁原因与解封时间
 */
public class LoginBean {
    private String token;
    private String close_off_reason;
    /**
     * Kept as the string received; nothing here parses it as a time.
     */
    private String close_off_exp_time;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getClose_off_reason() {
        return close_off_reason;
    }

    public void setClose_off_reason(String close_off_reason) {
        this.close_off_reason = close_off_reason;
    }

    public String getClose_off_exp_time() {
        return close_off_exp_time;
    }

    public void setClose_off_exp_time(String close_off_exp_time) {
        this.close_off_exp_time = close_off_exp_time;
    }
}

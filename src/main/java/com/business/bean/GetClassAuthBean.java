/*
 * Carries a list of permission strings and an open flag; is_open starts true, so a fresh or partly
 * filled instance reads as open until setIs_open(false) is called.
 */
package com.business.bean;

import java.io.Serializable;
import java.util.List;

public class GetClassAuthBean implements Serializable {
    private List<String> auth; // 权限
    private boolean is_open = true; // 是否开通 (true-有权限 / false-没权限)

    public List<String> getAuth() {
        return auth;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public void setAuth(List<String> auth) {
        this.auth = auth;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }
}

/*
 * Pairs an account string with a selection flag that starts false, so new entries stay unselected
 * until setSelected changes them.
 */
package com.business.bean;

/**
 * 账号
 */
public class AccountBean {
    private String account;
    private Boolean isSelected = false;
    public String getAccount() {
        return account;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}

/*
 * Holds a UserInfo list and a total count as set, with no derived values or checks.
 */
package com.business.bean;

import java.util.List;

public class ConcernListBean {
    private List<UserInfo> list;
    private Integer total;

    public List<UserInfo> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<UserInfo> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}

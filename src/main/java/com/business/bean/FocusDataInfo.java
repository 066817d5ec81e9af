/*
 * Pairs one page of FocusDataBean entries with an Integer total; both are plain nullable fields
 * set independently, so the list size need not match total.
 */
package com.business.bean;

import java.util.List;

public class FocusDataInfo {
    private List<FocusDataBean> list;
    private Integer total;

    public List<FocusDataBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<FocusDataBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

}

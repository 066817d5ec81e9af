/*
 * Holds col_id, a FocusDataBean list and a total as given. Because it is Serializable, Java
 * serialization of it succeeds only if the list and its elements are serializable too.
 */
package com.business.bean;

import java.io.Serializable;
import java.util.List;

public class CollectionListBean implements Serializable {
    private Integer col_id;
    private List<FocusDataBean> list;
    private Integer total;

    public Integer getCol_id() {
        return col_id;
    }

    public List<FocusDataBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCol_id(Integer col_id) {
        this.col_id = col_id;
    }

    public void setList(List<FocusDataBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}

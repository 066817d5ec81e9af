/*
 * Holds a list of keyword entries and a total with plain accessors. The total is stored
 * separately, not derived from the list size, and both fields read as null until set.
 */
package com.business.bean;

import java.util.List;

public class SearchLogBean {
    private Integer total;
    private List<SearchDetailBean> list;

    public List<SearchDetailBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<SearchDetailBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class SearchDetailBean {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}

/*
 * Holds one page of industry entries with a total; each IndustryBean names its parent through p_id
 * and carries a hasChildren flag, but nothing here builds, checks or walks that hierarchy, and
 * every field is set through plain accessors.
 */
package com.business.bean;

import java.util.List;

public class IndustryListBean {
    private List<IndustryBean> list;
    private Integer total;

    public List<IndustryBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<IndustryBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class IndustryBean {
        private Integer dic_id; // 行业id
        /**
         * Boxed Boolean with no default, so it reads null until set.
         */
        private Boolean hasChildren; // 是否包含子级
        private String name; // 行业名称
        private Integer p_id; // 父行业id
        /**
         * Starts false but is a Boolean, so setSelected(null) makes getSelected return null; the
         * accessor names give a bean property called selected.
         */
        private Boolean isSelected = false; // 是否选中

        public Integer getDic_id() {
            return dic_id;
        }

        public Boolean getHasChildren() {
            return hasChildren;
        }

        public String getName() {
            return name;
        }

        public Integer getP_id() {
            return p_id;
        }

        public Boolean getSelected() {
            return isSelected;
        }

        public void setDic_id(Integer dic_id) {
            this.dic_id = dic_id;
        }

        public void setHasChildren(Boolean hasChildren) {
            this.hasChildren = hasChildren;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setP_id(Integer p_id) {
            this.p_id = p_id;
        }

        public void setSelected(Boolean selected) {
            isSelected = selected;
        }
    }
}

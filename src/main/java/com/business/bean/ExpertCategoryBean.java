/*
 * Holds a list of Category entries with a separate Integer total, both null until set, and neither
 * is kept in step with the other. getList returns the stored list itself, not a copy.
 */
package com.business.bean;

import java.util.List;

public class ExpertCategoryBean {

    private List<Category> list;
    private Integer total;

    public List<Category> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<Category> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Each Category carries an Integer dic_id, a name, p_id and a Boolean hasChildren. All start
     * null, so unboxing hasChildren in a condition throws NullPointerException when it was never
     * set.
     */
    public static class Category {
        private Integer dic_id;
        private String name;
        private Integer p_id;
        private Boolean hasChildren;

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
    }
}

/*
 * Holds a nullable total and a list of WeekBean groups, each with a name, an Integer dic_id and
 * its own list of DayBean entries, giving two levels of nesting.
 */
package com.business.bean;

import java.util.List;

/**
 * 课程列表（子课程）
 */
public class CourseListBean {

    private List<WeekBean> list;
    private Integer total;

    public List<WeekBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<WeekBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Groups are stored as given; getList returns the same list reference, and it is null until
     * setList is called.
     */
    public static class WeekBean {

        private String name;
        private Integer dic_id;
        private Integer total;
        private List<DayBean> list;

        public Integer getDic_id() {
            return dic_id;
        }

        public List<DayBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public void setDic_id(Integer dic_id) {
            this.dic_id = dic_id;
        }

        public void setList(List<DayBean> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class DayBean {

            private Integer dic_id;
            private String name;
        }
    }
}

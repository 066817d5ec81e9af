/*
 * Holds a list of DynamicDetailBean entries together with an Integer total, each read and written
 * directly through one getter and setter. Each entry stores text, URLs, two ids, a sort value and
 * a view count exactly as given, with no parsing, ordering or validation. All fields read null
 * until set.
 */
package com.business.bean;

import java.util.List;

public class ExpertDynamicBean {

    private List<DynamicDetailBean> list;
    /**
     * total is not derived from list; a total of 40 beside a list of 10 items is returned
     * unchanged.
     */
    private Integer total;

    /**
     * Returns the stored reference itself, so sorting or editing the result changes this bean's
     * list.
     */
    public List<DynamicDetailBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<DynamicDetailBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class DynamicDetailBean {
        private String cover_url;
        /**
         * ctime and research_time are plain Strings, so comparing them by date needs parsing by
         * the caller.
         */
        private String ctime;
        private String dynamic_details;
        private String dynamic_url;
        private Integer expert_dynamic_id;
        private Integer expert_id;
        private String publication;
        private String research_time;
        /**
         * sort is only stored here; nothing in this class orders the list by it.
         */
        private Integer sort;
        private String title;
        /**
         * views_num is boxed, so unboxing it, as in int v = item.getViews_num(), throws
         * NullPointerException until setViews_num is called.
         */
        private Integer views_num;

        public String getCover_url() {
            return cover_url;
        }

        public String getCtime() {
            return ctime;
        }

        public String getDynamic_details() {
            return dynamic_details;
        }

        public String getDynamic_url() {
            return dynamic_url;
        }

        public Integer getExpert_dynamic_id() {
            return expert_dynamic_id;
        }

        public Integer getExpert_id() {
            return expert_id;
        }

        public String getPublication() {
            return publication;
        }

        public String getResearch_time() {
            return research_time;
        }

        public Integer getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public Integer getViews_num() {
            return views_num;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setDynamic_details(String dynamic_details) {
            this.dynamic_details = dynamic_details;
        }

        public void setDynamic_url(String dynamic_url) {
            this.dynamic_url = dynamic_url;
        }

        public void setExpert_dynamic_id(Integer expert_dynamic_id) {
            this.expert_dynamic_id = expert_dynamic_id;
        }

        public void setExpert_id(Integer expert_id) {
            this.expert_id = expert_id;
        }

        public void setPublication(String publication) {
            this.publication = publication;
        }

        public void setResearch_time(String research_time) {
            this.research_time = research_time;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setViews_num(Integer views_num) {
            this.views_num = views_num;
        }
    }
}

/*
 * Holds a list of reward entries and a separate total, and neither class implements Serializable.
 * Each entry stores a winner's name and photo, a project name, a group name, an acceptance speech
 * and a rank id. total is kept apart from list and is never computed from its size.
 */
package com.business.bean;

import java.util.List;

/**
 * @Package: com.business.bean
 * @Description: 我的领奖
 */
public class RewardListBean {

    private List<RewardDetailBean> list;
    private Integer total;

    public List<RewardDetailBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<RewardDetailBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Plain holder in which every accessor reads or writes one field unchanged. Text fields can be
     * null when unset.
     */
    public static class RewardDetailBean {

        private String acceptance_speech;
        private String group_name;
        private String name;
        private String project_name;
        /**
         * The only numeric field. It is boxed, so callers that sort by rank must handle null.
         */
        private Integer rank_id;
        /**
         * Stored as a plain string with no URL checking.
         */
        private String user_photo;

        public String getAcceptance_speech() {
            return acceptance_speech;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getName() {
            return name;
        }

        public String getProject_name() {
            return project_name;
        }

        public Integer getRank_id() {
            return rank_id;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public void setAcceptance_speech(String acceptance_speech) {
            this.acceptance_speech = acceptance_speech;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public void setRank_id(Integer rank_id) {
            this.rank_id = rank_id;
        }

        public void setUser_photo(String user_photo) {
            this.user_photo = user_photo;
        }
    }
}

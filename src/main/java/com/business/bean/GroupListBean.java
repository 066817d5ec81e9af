/*
 * Holds one page of group entries with a total; each GroupInfo ties a group to a class and a model
 * by id and carries its name, user count and a string id, all through plain accessors with no
 * checks, so every field is null until set.
 */
package com.business.bean;

import java.util.List;

public class GroupListBean {
    private List<GroupInfo> list;
    private Integer total;

    public List<GroupInfo> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<GroupInfo> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class GroupInfo {
        private Integer class_id; // 班级ID
        private Integer gro_id; // 群id
        /**
         * The only id held as a String; the other ids are Integers, so it cannot be matched
         * against them numerically.
         */
        private String im_group_id; // ImId
        private Integer model_id; // 板块ID
        private String name; // 群名称
        /**
         * Stored as given; nothing here changes it as members join or leave.
         */
        private Integer user_num; // 用户数量

        public Integer getClass_id() {
            return class_id;
        }

        public Integer getGro_id() {
            return gro_id;
        }

        public String getIm_group_id() {
            return im_group_id;
        }

        public Integer getModel_id() {
            return model_id;
        }

        public String getName() {
            return name;
        }

        public Integer getUser_num() {
            return user_num;
        }

        public void setClass_id(Integer class_id) {
            this.class_id = class_id;
        }

        public void setGro_id(Integer gro_id) {
            this.gro_id = gro_id;
        }

        public void setIm_group_id(String im_group_id) {
            this.im_group_id = im_group_id;
        }

        public void setModel_id(Integer model_id) {
            this.model_id = model_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUser_num(Integer user_num) {
            this.user_num = user_num;
        }
    }
}

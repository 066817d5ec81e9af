/*
 * Holds a ranking: a list of RankDetailBean entries, one MyRankBean entry held apart in my, and a
 * total. All of them are set and read through plain accessors with no sorting, lookup or checking.
 * Nothing ties my to any entry in list, and list keeps whatever order the setter was given, so
 * rank_key is not enforced by position.
 */
package com.business.bean;

import java.util.List;

public class ScoreRankBean {
    /**
     * The total is stored separately from the list size and is null until set.
     */
    private Integer total;
    private MyRankBean my;
    private List<RankDetailBean> list;

    public List<RankDetailBean> getList() {
        return list;
    }

    public MyRankBean getMy() {
        return my;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<RankDetailBean> list) {
        this.list = list;
    }

    public void setMy(MyRankBean my) {
        this.my = my;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class RankDetailBean {
        /**
         * head_url is an Object here but a String in MyRankBean. Copying it from a RankDetailBean
         * into a MyRankBean needs a cast or toString, and the cast throws ClassCastException if
         * the stored object is not a String.
         */
        private Object head_url;
        private String name;
        /**
         * rank_key and user_score are Integer and may be null. Sorting entries by either one needs
         * a null check before unboxing or comparing.
         */
        private Integer rank_key;
        private Integer user_score;

        public Object getHead_url() {
            return head_url;
        }

        public String getName() {
            return name;
        }

        public Integer getRank_key() {
            return rank_key;
        }

        public Integer getUser_score() {
            return user_score;
        }

        public void setHead_url(Object head_url) {
            this.head_url = head_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRank_key(Integer rank_key) {
            this.rank_key = rank_key;
        }

        public void setUser_score(Integer user_score) {
            this.user_score = user_score;
        }
    }

    /**
     * MyRankBean repeats the name, rank_key and user_score fields and adds uid and is_register. It
     * does not extend RankDetailBean, so it cannot be placed into list.
     */
    public static class MyRankBean {
        private String head_url;
        private String name;
        private Integer rank_key;
        private Boolean is_register;
        private Integer uid;
        private Integer user_score;

        public String getHead_url() {
            return head_url;
        }

        public Boolean getIs_register() {
            return is_register;
        }

        public String getName() {
            return name;
        }

        public Integer getRank_key() {
            return rank_key;
        }

        public Integer getUid() {
            return uid;
        }

        public Integer getUser_score() {
            return user_score;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public void setIs_register(Boolean is_register) {
            this.is_register = is_register;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRank_key(Integer rank_key) {
            this.rank_key = rank_key;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public void setUser_score(Integer user_score) {
            this.user_score = user_score;
        }
    }
}

/*
 * Carries a list of ListDTO entries and a total. Unlike the other list beans here, its numeric
 * fields are primitive int, so a value never set reads as 0 rather than null and cannot be told
 * apart from a real 0. The setters store values without checks.
 */
package com.business.bean;

import java.util.List;

public class ConferenceOnlineBean {
    private List<ListDTO> list;
    /**
     * Stored as given and not computed from list, so it may differ from list.size().
     */
    private int total;

    public List<ListDTO> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One entry with several int ids and uid. sign_time and out_time stay as unparsed strings, and
     * no rule ties status to those times.
     */
    public static class ListDTO {
        private int college_id;
        private int conference_id;
        private int conference_map_id;
        private int ent_id;
        private String head_url;
        private String name;
        private String out_time;
        private String sign_time;
        private int status;
        /**
         * Kept as a plain String as given, with no format check.
         */
        private String tel;
        private int uid;
        /**
         * Declared last, with its accessors at the top of the class; like the other ints it is 0
         * until setClass_id runs.
         */
        private int class_id;

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public int getCollege_id() {
            return college_id;
        }

        public int getConference_id() {
            return conference_id;
        }

        public int getConference_map_id() {
            return conference_map_id;
        }

        public int getEnt_id() {
            return ent_id;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getName() {
            return name;
        }

        public String getSign_time() {
            return sign_time;
        }

        public String getOut_time() {
            return out_time;
        }


        public int getStatus() {
            return status;
        }

        public String getTel() {
            return tel;
        }

        public int getUid() {
            return uid;
        }

        public void setCollege_id(int college_id) {
            this.college_id = college_id;
        }

        public void setConference_id(int conference_id) {
            this.conference_id = conference_id;
        }

        public void setConference_map_id(int conference_map_id) {
            this.conference_map_id = conference_map_id;
        }

        public void setEnt_id(int ent_id) {
            this.ent_id = ent_id;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }

        public void setOut_time(String out_time) {
            this.out_time = out_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}

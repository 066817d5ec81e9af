/*
 * Carries a list of ClockInDetailBean entries with a total count. The total is stored as given and
 * is not derived from the list size, and every value changes only through setters that do no
 * checks.
 */
package com.business.bean;

import java.util.List;

public class ClockInBean {
    private List<ClockInDetailBean> list;
    private Integer total;

    public List<ClockInDetailBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<ClockInDetailBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One entry holding its values as plain fields; the Integer and String fields are null until
     * set, and isPlaying is false until setPlaying is called.
     */
    public static class ClockInDetailBean {
        private String cover_url;
        private String ctime;
        private String head_url;
        private Integer is_public;
        private String name;
        //播放状态
        private boolean isPlaying;

        public String getCover_url() {
            return cover_url;
        }

        public String getCtime() {
            return ctime;
        }

        public String getHead_url() {
            return head_url;
        }

        public Integer getIs_public() {
            return is_public;
        }

        public String getName() {
            return name;
        }

        public String getS_content() {
            return s_content;
        }

        public Integer getS_type() {
            return s_type;
        }

        /**
         * The isPlaying/setPlaying accessor pair names the bean property playing, not isPlaying.
         */
        public boolean isPlaying() {
            return isPlaying;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public void setIs_public(Integer is_public) {
            this.is_public = is_public;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        public void setS_content(String s_content) {
            this.s_content = s_content;
        }

        public void setS_type(Integer s_type) {
            this.s_type = s_type;
        }

        /**
         * Ordinary fields despite being declared last; getS_content and getS_type read them.
         */
        private String s_content;
        private Integer s_type;

    }
}

/*
 * Carries a list of ConferenceDetailBean entries and a total, both stored as given, so total need
 * not match the list size. The detail type only stores values. Every field is a boxed type or a
 * String, so a value never set reads as null. Callers unboxing auto_mute, is_passwd or the Integer
 * ids must handle that.
 */
package com.business.bean;

import java.util.List;

public class ConferenceBean {
    private List<ConferenceDetailBean> list;
    /**
     * Integer, so null when never set, unlike the int total in ConferenceOnlineBean.
     */
    private Integer total;

    public List<ConferenceDetailBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<ConferenceDetailBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Times such as start_time, ctime and utime stay as raw strings and are never parsed here.
     * conference_status and status_name are stored side by side, and nothing keeps them in step.
     */
    public static class ConferenceDetailBean {
        private Boolean auto_mute;
        private Integer conference_id;
        private String conference_name;
        private Integer conference_status;
        private String create_name;
        private String ctime;
        private Boolean is_passwd;
        private String start_time;
        private String status_name;
        private String utime;

        public Boolean getAuto_mute() {
            return auto_mute;
        }

        public Integer getConference_id() {
            return conference_id;
        }

        public String getConference_name() {
            return conference_name;
        }

        public Integer getConference_status() {
            return conference_status;
        }

        public String getCreate_name() {
            return create_name;
        }

        public String getCtime() {
            return ctime;
        }

        public Boolean getIs_passwd() {
            return is_passwd;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getUtime() {
            return utime;
        }

        public void setAuto_mute(Boolean auto_mute) {
            this.auto_mute = auto_mute;
        }

        public void setConference_id(Integer conference_id) {
            this.conference_id = conference_id;
        }

        public void setConference_name(String conference_name) {
            this.conference_name = conference_name;
        }

        public void setConference_status(Integer conference_status) {
            this.conference_status = conference_status;
        }

        public void setCreate_name(String create_name) {
            this.create_name = create_name;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setIs_passwd(Boolean is_passwd) {
            this.is_passwd = is_passwd;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }
    }
}

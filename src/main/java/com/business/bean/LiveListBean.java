/*
 * Holds one page of live sessions with a total; each LiveDetailBean carries a session's stream
 * addresses, schedule, status code and yes/no settings as nullable fields behind unchecked getters
 * and setters. Flags come in two forms, Boolean for is_mine and is_passwd and Integer for the
 * others, so each must be tested in its own way. No method here parses times, chooses a stream or
 * reacts to status.
 */
package com.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Does not implement Serializable, although LiveDetailBean does, so a whole page cannot go through
 * Java serialization while single entries can.
 */
public class LiveListBean {
    private List<LiveDetailBean> list;
    private Integer total;

    public List<LiveDetailBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<LiveDetailBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Serializable with no declared serialVersionUID, so adding or removing a field changes the
     * computed version id.
     */
    public static class LiveDetailBean implements Serializable {
        /**
         * This and aliyun_pulla_m3u8 hold separate pull addresses for different formats; they are
         * set independently and nothing here chooses between them.
         */
        private String aliyun_pulla;// 拉流请求地址, rtmp/hls
        private String aliyun_pulla_m3u8;// 拉流请求地址, m3u8格式
        private String aliyun_push;// 推流请求地址
        /**
         * Integer flag, null until set, which is distinct from an explicit 0.
         */
        private Integer auto_transcribe;// 是否点播自动生成字幕
        private String background_url;// 直播背景地址
        private String end_time;// 直播结束时间
        private Integer is_micro;// 是否有文档
        /**
         * This and is_passwd are Boolean objects, so an unset value is null and unboxing it in a
         * condition throws NullPointerException.
         */
        private Boolean is_mine;// 是否是我创建的直播
        private Boolean is_passwd;// 是否需要输入密码
        /**
         * An Integer, unlike is_mine and is_passwd, so checks compare it with a number rather than
         * testing it as true or false.
         */
        private Integer is_signup;// 是否报名
        private Integer is_vote;// 是否投票
        private String live_desc;// 直播简介
        private Integer live_id;// 直播间id
        private Integer model_id;// 模块ID
        private Integer model_type;// 所属模块类型
        private String name;// 直播名称
        private Integer online_user_show;// 直播间（网页）是否展示实时在线人数
        /**
         * Held as a String while live_id is an Integer, so the two ids are not interchangeable.
         */
        private String room_id;// 房间号
        /**
         * Start and end are plain Strings; ordering or duration needs parsing, and nothing here
         * ensures the end follows the start.
         */
        private String start_time;// 直播开始时间
        /**
         * Codes are not in time order: 3, preparing, is numerically above 2, ended, so a range
         * test such as status < 2 leaves out a preparing session; for status 3, 3 < 2 is false.
         */
        private Integer status;// 直播状态（0-未开始/1-直播中/2-已结束/3-准备中)
        private String title;// 直播标题
        private Integer video_type;// 视频类型
        private String video_url;

        public String getAliyun_pulla() {
            return aliyun_pulla;
        }

        public String getAliyun_pulla_m3u8() {
            return aliyun_pulla_m3u8;
        }

        public String getAliyun_push() {
            return aliyun_push;
        }

        public Integer getAuto_transcribe() {
            return auto_transcribe;
        }

        public String getBackground_url() {
            return background_url;
        }

        public String getEnd_time() {
            return end_time;
        }

        public Integer getIs_micro() {
            return is_micro;
        }

        public Boolean getIs_mine() {
            return is_mine;
        }

        public Boolean getIs_passwd() {
            return is_passwd;
        }

        public Integer getIs_signup() {
            return is_signup;
        }

        public Integer getIs_vote() {
            return is_vote;
        }

        public String getLive_desc() {
            return live_desc;
        }

        public Integer getLive_id() {
            return live_id;
        }

        public Integer getModel_id() {
            return model_id;
        }

        public Integer getModel_type() {
            return model_type;
        }

        public String getName() {
            return name;
        }

        public Integer getOnline_user_show() {
            return online_user_show;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public Integer getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public Integer getVideo_type() {
            return video_type;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setAliyun_pulla(String aliyun_pulla) {
            this.aliyun_pulla = aliyun_pulla;
        }

        public void setAliyun_pulla_m3u8(String aliyun_pulla_m3u8) {
            this.aliyun_pulla_m3u8 = aliyun_pulla_m3u8;
        }

        public void setAliyun_push(String aliyun_push) {
            this.aliyun_push = aliyun_push;
        }

        public void setAuto_transcribe(Integer auto_transcribe) {
            this.auto_transcribe = auto_transcribe;
        }

        public void setBackground_url(String background_url) {
            this.background_url = background_url;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setIs_micro(Integer is_micro) {
            this.is_micro = is_micro;
        }

        public void setIs_mine(Boolean is_mine) {
            this.is_mine = is_mine;
        }

        public void setIs_passwd(Boolean is_passwd) {
            this.is_passwd = is_passwd;
        }

        public void setIs_signup(Integer is_signup) {
            this.is_signup = is_signup;
        }

        public void setIs_vote(Integer is_vote) {
            this.is_vote = is_vote;
        }

        public void setLive_desc(String live_desc) {
            this.live_desc = live_desc;
        }

        public void setLive_id(Integer live_id) {
            this.live_id = live_id;
        }

        public void setModel_id(Integer model_id) {
            this.model_id = model_id;
        }

        public void setModel_type(Integer model_type) {
            this.model_type = model_type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnline_user_show(Integer online_user_show) {
            this.online_user_show = online_user_show;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        /**
         * Accepts null and any Integer; values outside 0 to 3 are stored without complaint.
         */
        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideo_type(Integer video_type) {
            this.video_type = video_type;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }
}

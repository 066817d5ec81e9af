/*
 * Holds one page of an expert's course videos with a total count: the outer bean pairs a list of
 * VideoDetailBean entries with an Integer total. Each VideoDetailBean carries the video's fields
 * through plain accessors, plus a playing flag toggled with setPlaying; no method reads or changes
 * any other field, so all boxed fields are null until set.
 */
package com.business.bean;

import java.util.List;

public class ExpertVideoBean {
    private List<VideoDetailBean> list; // 专家课程列表
    private Integer total; // 总数

    public List<VideoDetailBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<VideoDetailBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Unlike the detail types of the other list beans, it does not implement Serializable, so it
     * cannot be written with Java serialization.
     */
    public static class VideoDetailBean {
        private String cover_url; // 主图
        private String ctime; // 创建时间
        /**
         * Held as text; nothing here converts it into a number of seconds.
         */
        private String duration; // 时长
        private Integer expert_course_id; // 专家课程id
        private Integer expert_id; // 专家id
        /**
         * Boxed Integer, null until set; nothing here sorts the list by it.
         */
        private Integer sort; // 排序
        private String upload_video_url;
        private String video_name; // 课程名称
        private String video_url; // 视频url地址
        private Integer views_num; // 观看数量
        /**
         * A primitive boolean, so it starts false and can never be null; with the
         * isPlaying/setPlaying accessor names, bean introspection sees a property called playing,
         * not isPlaying.
         */
        private boolean isPlaying;  // 当前课程是否正在播放
        public String getCover_url() {
            return cover_url;
        }

        public String getCtime() {
            return ctime;
        }

        public String getDuration() {
            return duration;
        }

        public Integer getExpert_course_id() {
            return expert_course_id;
        }

        public Integer getExpert_id() {
            return expert_id;
        }

        public Integer getSort() {
            return sort;
        }

        public String getUpload_video_url() {
            return upload_video_url;
        }

        public String getVideo_name() {
            return video_name;
        }

        public String getVideo_url() {
            return video_url;
        }

        public Integer getViews_num() {
            return views_num;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setExpert_course_id(Integer expert_course_id) {
            this.expert_course_id = expert_course_id;
        }

        public void setExpert_id(Integer expert_id) {
            this.expert_id = expert_id;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setUpload_video_url(String upload_video_url) {
            this.upload_video_url = upload_video_url;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setViews_num(Integer views_num) {
            this.views_num = views_num;
        }
    }
}

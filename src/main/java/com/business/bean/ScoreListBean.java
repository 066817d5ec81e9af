/*
 * Holds a list of ScoreDetailBean records and a total, with plain accessors and no logic between
 * set and get. Only the nested record type implements Serializable, not the outer holder, so Java
 * serialization applies to single records. Every field is boxed, a String or a List, so any value
 * never set reads back as null.
 */
package com.business.bean;

import java.io.Serializable;
import java.util.List;

public class ScoreListBean {

    /**
     * Kept apart from the list, so it can differ from list.size(). It is null until set.
     */
    private Integer total;
    private List<ScoreDetailBean> list;
    public List<ScoreDetailBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    /**
     * Stores the given list reference without a copy, so the caller and this bean share one list.
     */
    public void setList(List<ScoreDetailBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * This is a static nested class, so a record exists without any outer ScoreListBean. It
     * declares no serialVersionUID, so the JVM computes one from its fields, and changing those
     * fields makes older serialized records fail to deserialize.
     */
    public static class ScoreDetailBean implements Serializable{
        /**
         * Scores are Integer, so a score never set reads as null rather than 0. Summing them, for
         * example attendance_score plus content_score, needs a null check on each, or unboxing
         * throws NullPointerException.
         */
        private Integer attendance_score;
        private Integer discuss_time;
        private Integer report_type;
        private String self_comment;
        /**
         * ctime is plain text with no parsing or format check here. Sorting records by it compares
         * strings character by character, which gives time order only if every value uses the same
         * fixed-width format.
         */
        private String ctime;
        private String teacher_comment;
        /**
         * The textarea, judge, radio and checkbox *_score_end fields sit beside user_score, but
         * nothing in this class adds them up or keeps user_score equal to their sum. Any such
         * total must be computed by the caller.
         */
        private Integer textarea_score_end;
        private String paper_title;
        private Integer report_type_in;
        private Integer model_type;
        private Integer user_score;
        /**
         * The record holds one file_url_type for the whole file_url list, not one per URL. A null
         * list and an empty list are separate states here.
         */
        private List<String> file_url;
        private Integer file_url_type;
        private Integer report_complete;
        private Integer judge_score_end;
        private String leader_comment;
        private Integer paper_id;
        private Integer radio_score_end;
        private String work_content;
        private Integer content_score;
        private Integer checkbox_score_end;

        public Integer getAttendance_score() {
            return attendance_score;
        }

        public Integer getCheckbox_score_end() {
            return checkbox_score_end;
        }

        public Integer getContent_score() {
            return content_score;
        }

        public String getCtime() {
            return ctime;
        }

        public Integer getDiscuss_time() {
            return discuss_time;
        }

        public List<String> getFile_url() {
            return file_url;
        }

        public Integer getFile_url_type() {
            return file_url_type;
        }

        public Integer getJudge_score_end() {
            return judge_score_end;
        }

        public String getLeader_comment() {
            return leader_comment;
        }

        public Integer getModel_type() {
            return model_type;
        }

        public Integer getPaper_id() {
            return paper_id;
        }

        public String getPaper_title() {
            return paper_title;
        }

        public Integer getRadio_score_end() {
            return radio_score_end;
        }

        public Integer getReport_complete() {
            return report_complete;
        }

        public Integer getReport_type() {
            return report_type;
        }

        public Integer getReport_type_in() {
            return report_type_in;
        }

        public String getSelf_comment() {
            return self_comment;
        }

        public String getTeacher_comment() {
            return teacher_comment;
        }

        public Integer getTextarea_score_end() {
            return textarea_score_end;
        }

        public Integer getUser_score() {
            return user_score;
        }

        public String getWork_content() {
            return work_content;
        }

        public void setAttendance_score(Integer attendance_score) {
            this.attendance_score = attendance_score;
        }

        public void setCheckbox_score_end(Integer checkbox_score_end) {
            this.checkbox_score_end = checkbox_score_end;
        }

        public void setContent_score(Integer content_score) {
            this.content_score = content_score;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setDiscuss_time(Integer discuss_time) {
            this.discuss_time = discuss_time;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list change this record as
         * well.
         */
        public void setFile_url(List<String> file_url) {
            this.file_url = file_url;
        }

        public void setFile_url_type(Integer file_url_type) {
            this.file_url_type = file_url_type;
        }

        public void setJudge_score_end(Integer judge_score_end) {
            this.judge_score_end = judge_score_end;
        }

        public void setLeader_comment(String leader_comment) {
            this.leader_comment = leader_comment;
        }

        public void setModel_type(Integer model_type) {
            this.model_type = model_type;
        }

        public void setPaper_id(Integer paper_id) {
            this.paper_id = paper_id;
        }

        public void setPaper_title(String paper_title) {
            this.paper_title = paper_title;
        }

        public void setRadio_score_end(Integer radio_score_end) {
            this.radio_score_end = radio_score_end;
        }

        public void setReport_complete(Integer report_complete) {
            this.report_complete = report_complete;
        }

        public void setReport_type(Integer report_type) {
            this.report_type = report_type;
        }

        public void setReport_type_in(Integer report_type_in) {
            this.report_type_in = report_type_in;
        }

        public void setSelf_comment(String self_comment) {
            this.self_comment = self_comment;
        }

        public void setTeacher_comment(String teacher_comment) {
            this.teacher_comment = teacher_comment;
        }

        public void setTextarea_score_end(Integer textarea_score_end) {
            this.textarea_score_end = textarea_score_end;
        }

        public void setUser_score(Integer user_score) {
            this.user_score = user_score;
        }

        public void setWork_content(String work_content) {
            this.work_content = work_content;
        }
    }

}

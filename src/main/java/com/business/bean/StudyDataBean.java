/*
 * Holds a list of per-user study records and a separate total count, as plain state with no logic.
 * StudyDataBean keeps the total and the list side by side. Each list entry is a
 * StudyDataDetailBean carrying one user's identifiers, display data, per-category counts,
 * completion figures and a creation time string. Nothing ties total to the list's size, so callers
 * must treat total as a value of its own. Every numeric field is a boxed Integer, so an unset
 * value reads back as null rather than 0.
 */
package com.business.bean;

import java.io.Serializable;
import java.util.List;

public class StudyDataBean {

    /**
     * This is a boxed count that stays null until set. It is not derived from list, so setting the
     * list leaves it unchanged. For example, a list of 3 entries with a total of 40 is a valid
     * state here.
     */
    private Integer total;
    /**
     * The list is stored by reference: setList keeps the caller's list and getList returns that
     * same object. Adding to or clearing the returned list therefore changes this bean's contents
     * too.
     */
    private List<StudyDataDetailBean> list;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<StudyDataDetailBean> getList() {
        return list;
    }

    public void setList(List<StudyDataDetailBean> list) {
        this.list = list;
    }

    /**
     * The class is static, so it can be built with new StudyDataBean.StudyDataDetailBean() without
     * an outer instance. It declares no serialVersionUID, so Java derives one from the class
     * structure. Adding, removing or retyping a field changes that value, and previously
     * serialized instances then fail to read back.
     */
    public static class StudyDataDetailBean implements Serializable{

        /**
         * Accessor names copy these field names exactly, underscores included (getRank_key,
         * setHead_url). Renaming a field without renaming its getter and setter leaves the bean
         * property name out of step with the field.
         */
        private Integer uid;
        private Integer rank_key;
        private String name;
        private String head_url;
        /**
         * These counts are Integer, not int, so a missing value is null. Unboxing one in
         * arithmetic throws NullPointerException when it is unset, as in getCourse_number() + 1.
         */
        private Integer course_number;
        private Integer user_score;
        private Integer work_number;
        private Integer test_number;
        private Integer exam_number;
        private String group_name;
        private Integer complete_course;
        private Integer complete_work;
        private Integer complete_test;
        private Integer complete_exam;
        /**
         * The duration is stored as given, with no unit conversion or range check here. A negative
         * or null value passes through unchanged to whoever reads it.
         */
        private Integer study_duration;
        private Integer complete_report_target;
        private Integer complete_report_plan;
        private Integer complete_report_summarize;
        private Integer complete_report_review;
        /**
         * The score and completion fields below follow the same boxed rule. Summing
         * getComplete_exam_score() and getComplete_test_score() needs a null check on each, or an
         * unset one throws NullPointerException.
         */
        private Integer complete_exam_score;
        private Integer complete_test_score;
        private Integer complete_work_score;
        private Integer complete_hour;
        private Integer check_exam;
        /**
         * The time is kept as raw text with no parsing or format check. Sorting by time or doing
         * date math requires parsing it first, and plain string order only matches time order if
         * every value shares one fixed-width format.
         */
        private String ctime;

        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public Integer getRank_key() {
            return rank_key;
        }

        public void setRank_key(Integer rank_key) {
            this.rank_key = rank_key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public Integer getCourse_number() {
            return course_number;
        }

        public void setCourse_number(Integer course_number) {
            this.course_number = course_number;
        }

        public Integer getUser_score() {
            return user_score;
        }

        public void setUser_score(Integer user_score) {
            this.user_score = user_score;
        }

        public Integer getWork_number() {
            return work_number;
        }

        public void setWork_number(Integer work_number) {
            this.work_number = work_number;
        }

        public Integer getTest_number() {
            return test_number;
        }

        public void setTest_number(Integer test_number) {
            this.test_number = test_number;
        }

        public Integer getExam_number() {
            return exam_number;
        }

        public void setExam_number(Integer exam_number) {
            this.exam_number = exam_number;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public Integer getComplete_course() {
            return complete_course;
        }

        public void setComplete_course(Integer complete_course) {
            this.complete_course = complete_course;
        }

        public Integer getComplete_work() {
            return complete_work;
        }

        public void setComplete_work(Integer complete_work) {
            this.complete_work = complete_work;
        }

        public Integer getComplete_test() {
            return complete_test;
        }

        public void setComplete_test(Integer complete_test) {
            this.complete_test = complete_test;
        }

        public Integer getComplete_exam() {
            return complete_exam;
        }

        public void setComplete_exam(Integer complete_exam) {
            this.complete_exam = complete_exam;
        }

        public Integer getStudy_duration() {
            return study_duration;
        }

        public void setStudy_duration(Integer study_duration) {
            this.study_duration = study_duration;
        }

        public Integer getComplete_report_target() {
            return complete_report_target;
        }

        public void setComplete_report_target(Integer complete_report_target) {
            this.complete_report_target = complete_report_target;
        }

        public Integer getComplete_report_plan() {
            return complete_report_plan;
        }

        public void setComplete_report_plan(Integer complete_report_plan) {
            this.complete_report_plan = complete_report_plan;
        }

        public Integer getComplete_report_summarize() {
            return complete_report_summarize;
        }

        public void setComplete_report_summarize(Integer complete_report_summarize) {
            this.complete_report_summarize = complete_report_summarize;
        }

        public Integer getComplete_report_review() {
            return complete_report_review;
        }

        public void setComplete_report_review(Integer complete_report_review) {
            this.complete_report_review = complete_report_review;
        }

        public Integer getComplete_exam_score() {
            return complete_exam_score;
        }

        public void setComplete_exam_score(Integer complete_exam_score) {
            this.complete_exam_score = complete_exam_score;
        }

        public Integer getComplete_test_score() {
            return complete_test_score;
        }

        public void setComplete_test_score(Integer complete_test_score) {
            this.complete_test_score = complete_test_score;
        }

        public Integer getComplete_work_score() {
            return complete_work_score;
        }

        public void setComplete_work_score(Integer complete_work_score) {
            this.complete_work_score = complete_work_score;
        }

        public Integer getComplete_hour() {
            return complete_hour;
        }

        public void setComplete_hour(Integer complete_hour) {
            this.complete_hour = complete_hour;
        }

        public Integer getCheck_exam() {
            return check_exam;
        }

        public void setCheck_exam(Integer check_exam) {
            this.check_exam = check_exam;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}

/*
 * Holds one exam record: its id, a list of ExamineDetailBean questions, a Long timeMills and an
 * exitTimes that starts at -1. Each question pairs snake_case fields with typeNum, isAnswering,
 * hasAnswered and optionsWithSelected. The fields with defaults here start non-null, while the
 * rest read as null until set.
 */
package com.business.bean;

import java.util.List;

public class StartExamineBean {

    private Integer exam_user_record_id;//用户考试Id
    private List<ExamineDetailBean> questions;
    /**
     * This has no default, so it reads as null until set, unlike exitTimes.
     */
    private Long timeMills;
    /**
     * Starts at -1L rather than null, so getExitTimes on a fresh bean returns -1 and unboxing it
     * does not throw. Calling setExitTimes(null) replaces that default with null.
     */
    private Long exitTimes=-1L;

    public Integer getExam_user_record_id() {
        return exam_user_record_id;
    }

    public Long getExitTimes() {
        return exitTimes;
    }

    public List<ExamineDetailBean> getQuestions() {
        return questions;
    }

    public Long getTimeMills() {
        return timeMills;
    }

    public void setExam_user_record_id(Integer exam_user_record_id) {
        this.exam_user_record_id = exam_user_record_id;
    }

    public void setExitTimes(Long exitTimes) {
        this.exitTimes = exitTimes;
    }

    public void setQuestions(List<ExamineDetailBean> questions) {
        this.questions = questions;
    }

    public void setTimeMills(Long timeMills) {
        this.timeMills = timeMills;
    }

    public static class ExamineDetailBean {

        private String que_title;
        private String que_texture_answer;
        /**
         * answer and user_answer are typed Object, so they can hold a single value or a
         * collection. Code reading them must check the runtime type before casting, or a wrong
         * guess throws ClassCastException.
         */
        private Object answer;
        private Object user_answer;
        private Integer score;
        private Integer que_type;
        private Integer user_score;
        private String que_describe;
        private List<String> options;

        /**
         * typeNum is a primitive int, so it starts at 0 and can never be null, unlike the Integer
         * fields around it.
         */
        private int typeNum;

        /**
         * The accessors are named getAnswering and setAnswering, so JavaBeans introspection sees
         * this as a property called answering, not isAnswering.
         */
        private Boolean isAnswering = false;//是否当前正回答的题目
        private Boolean hasAnswered = false;//是否回答过的题目

        /**
         * optionsWithSelected is a separate list from options, and nothing here builds one from
         * the other. After setOptions, a caller that wants the two to match has to rebuild
         * optionsWithSelected itself.
         */
        private List<ExamineAnswerBean> optionsWithSelected;

        public Object getAnswer() {
            return answer;
        }

        public Boolean getAnswering() {
            return isAnswering;
        }

        public Boolean getHasAnswered() {
            return hasAnswered;
        }

        public List<String> getOptions() {
            return options;
        }

        public List<ExamineAnswerBean> getOptionsWithSelected() {
            return optionsWithSelected;
        }

        public String getQue_describe() {
            return que_describe;
        }

        public String getQue_texture_answer() {
            return que_texture_answer;
        }

        public String getQue_title() {
            return que_title;
        }

        public Integer getQue_type() {
            return que_type;
        }

        public Integer getScore() {
            return score;
        }

        public int getTypeNum() {
            return typeNum;
        }

        public Object getUser_answer() {
            return user_answer;
        }

        public Integer getUser_score() {
            return user_score;
        }

        public void setAnswer(Object answer) {
            this.answer = answer;
        }

        public void setAnswering(Boolean answering) {
            isAnswering = answering;
        }

        public void setHasAnswered(Boolean hasAnswered) {
            this.hasAnswered = hasAnswered;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

        public void setOptionsWithSelected(List<ExamineAnswerBean> optionsWithSelected) {
            this.optionsWithSelected = optionsWithSelected;
        }

        public void setQue_describe(String que_describe) {
            this.que_describe = que_describe;
        }

        public void setQue_texture_answer(String que_texture_answer) {
            this.que_texture_answer = que_texture_answer;
        }

        public void setQue_title(String que_title) {
            this.que_title = que_title;
        }

        public void setQue_type(Integer que_type) {
            this.que_type = que_type;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public void setTypeNum(int typeNum) {
            this.typeNum = typeNum;
        }

        public void setUser_answer(Object user_answer) {
            this.user_answer = user_answer;
        }

        public void setUser_score(Integer user_score) {
            this.user_score = user_score;
        }
    }
}

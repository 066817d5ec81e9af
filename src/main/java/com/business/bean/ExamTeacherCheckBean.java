/*
 * Holds one checked exam result: Integer count, user_score and score, a name, and a list of detail
 * items. Each field is read and written directly through its own getter and setter, and every
 * field is null until set.
 */
package com.business.bean;

import java.util.List;

public class ExamTeacherCheckBean {
    private Integer count;
    private Integer user_score;
    private Integer score;
    private String name;
    /**
     * getList hands back this same list reference, so edits made through it change the bean.
     */
    private List<StartExamineBean.ExamineDetailBean> list;

    public Integer getCount() {
        return count;
    }

    public List<StartExamineBean.ExamineDetailBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getUser_score() {
        return user_score;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setList(List<StartExamineBean.ExamineDetailBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setUser_score(Integer user_score) {
        this.user_score = user_score;
    }
}

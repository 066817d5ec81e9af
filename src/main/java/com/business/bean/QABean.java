/*
 * Holds a list of question-and-answer entries and a separate total. It reuses the nested type
 * ClassStageBean.ItemBean.CourseInfoBean as its element type and does not implement Serializable.
 */
package com.business.bean;

import java.util.List;

/**
 * @Description: 问答列表
 */
public class QABean {

    private List<ClassStageBean.ItemBean.CourseInfoBean> list;
    private Integer total;

    public List<ClassStageBean.ItemBean.CourseInfoBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<ClassStageBean.ItemBean.CourseInfoBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }


}

/*
 * Callback that receives the CourseInfoBean of a clicked course item.
 */
package com.business.module.school.activity;

import com.business.bean.ClassStageBean;

public interface OnCourseItemClickListener {
    void onItemClick(ClassStageBean.ItemBean.CourseInfoBean item);
}

/*
 * Callback that receives the CourseInfoBean whose try-play control was clicked.
 */
package com.business.module.school.activity;

import com.business.bean.ClassStageBean;

public interface OnTryPlayClickListener {
    void onItemClick(ClassStageBean.ItemBean.CourseInfoBean item);
}

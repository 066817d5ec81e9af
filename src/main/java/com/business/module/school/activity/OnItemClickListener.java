/*
 * Callback that receives the CourseInfoBean of a clicked list item.
 */
package com.business.module.school.activity;

import com.business.bean.ClassStageBean;

public interface OnItemClickListener {
    void onItemClick(ClassStageBean.ItemBean.CourseInfoBean item);
}

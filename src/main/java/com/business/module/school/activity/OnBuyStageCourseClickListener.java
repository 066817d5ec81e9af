/*
 * Callback that receives the ClassStageBean for a clicked stage course item.
 */
package com.business.module.school.activity;

import com.business.bean.ClassStageBean;

public interface OnBuyStageCourseClickListener {
    void onItemClick(ClassStageBean item);
}

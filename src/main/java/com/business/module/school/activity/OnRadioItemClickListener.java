/*
 * Callback that receives the ExamineAnswerBean for a clicked radio item.
 */
package com.business.module.school.activity;

import com.business.bean.ExamineAnswerBean;

public interface OnRadioItemClickListener {
    void onItemClick(ExamineAnswerBean data);
}

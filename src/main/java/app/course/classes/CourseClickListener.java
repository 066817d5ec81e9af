/*
 * Single-method callback that receives the CourseInfoBean of a clicked course item.
 */
package app.course.classes;

import com.business.bean.ClassStageBean;

public interface CourseClickListener {
    void onItemClick(ClassStageBean.ItemBean.CourseInfoBean courseInfoBean);
}

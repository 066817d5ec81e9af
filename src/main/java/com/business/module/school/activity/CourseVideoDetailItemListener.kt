/*
 * Responds to a tap on a course in the course list. It first marks only the tapped course as
 * selected across the nested stage lists. It then bundles the list and cover image and opens the
 * screen that matches the course type. For types 1 and 2, outside trial play, it reports the
 * current position while in the foreground, schedules a stop 500 ms later and reopens
 * CourseVideoDetailActivity.
 */
package com.business.module.school.activity

import action.AppHandlers
import app.player.AudioPlayer
import app.player.MediaType
import app.progress.ProgressUploader
import com.business.bean.ClassCourseBean
import com.business.bean.ClassStageBean

/**
 * 课程列表点击监听。
 * 标记选中点击的课程；视频详情类课程先上报当前播放进度，然后根据课程类型跳转。
 */
internal open class CourseVideoDetailItemListener(
    private val activity: CourseVideoDetailActivity
) : OnCourseItemClickListener {

    override fun onItemClick(nodeBean: ClassStageBean.ItemBean.CourseInfoBean) {
        val courseBean = ClassCourseBean()
        // 在课程列表中标记选中当前点击的课程
        for (sub in activity.courseList) {
            // Null course lists at either nesting level are skipped. Every leaf's flag is
            // overwritten, so the old selection is cleared in the same pass.
            sub.course ?.let {
                for (i in it) {
                    i.course ?.let { i_it ->
                        i_it.forEach { course : ClassStageBean.ItemBean.CourseInfoBean ->
                            course.selected = course.cou_id == nodeBean.cou_id
                        }
                    }
                }
            }
        }
        // The same list instance is passed on, so the selection flags set above reach the next
        // screen.
        courseBean.list = activity.courseList
        courseBean.classImg = activity.classCoverImage
        // 上报当前播放进度
        when (nodeBean.cou_type) {
            // Any type not listed here, such as 4, falls through with no report and no navigation.
            1, 2 -> {
                if (!activity.isTryPlay) {
                    // The position is only reported while in the foreground, but the delayed stop
                    // below is posted either way.
                    if (activity.isForeground) {
                        // In audio mode the position comes from AudioPlayer, otherwise from the
                        // video player. It is divided by 1000 and truncated, e.g. 12345 becomes
                        // 12.
                        if (activity.binding.player.currentMode === MediaType.AUDIO) {
                            ProgressUploader.MessageSender.sendReport(
                                1,
                                ClassDetailActivity.currentClassId,
                                activity.cou_id,
                                (AudioPlayer.sourcePosition / 1000f).toInt()
                            )
                        } else {
                            ProgressUploader.MessageSender.sendReport(
                                1,
                                ClassDetailActivity.currentClassId,
                                activity.cou_id,
                                (activity.binding.player.currentTime / 1000f).toInt()
                            )
                        }
                    }
                    // The stop is read and sent when the callback fires, so it uses
                    // activity.cou_id as it is 500 ms later, not at tap time.
                    AppHandlers.mainHandler.postDelayed({
                        reportCourseSwitch(activity)
                    }, 500)
                }
                // A null now_time is passed as 0.
                CourseVideoDetailActivity.actionStart(
                    activity, courseBean, nodeBean.cou_id.toInt(), nodeBean.now_time ?: 0, activity.className
                )
            }
            3 -> {
                CourseTextureActivity.actionStart(
                    activity, nodeBean, courseBean, activity.className
                )
            }
            5 -> {
                PdfReadActivity.actionStart(
                    activity, nodeBean, courseBean, activity.className
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun reportCourseSwitch(activity: CourseVideoDetailActivity) {
            ProgressUploader.MessageSender.sendStop(
                1,
                ClassDetailActivity.currentClassId,
                activity.cou_id
            )
        }
    }
}

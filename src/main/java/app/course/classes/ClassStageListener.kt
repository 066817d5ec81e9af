/*
 * Handles the response that lists a class's stages and turns it into a tree for a course player.
 * Each stage's start and end times are compared with the current clock. That sets whether the
 * stage is expanded and whether it has started. The stage's pay settings and start state are then
 * copied down to its nested lessons. The tree is stored on the fragment and passed to a
 * video/audio, image-text or PDF activity, chosen by the current course's cou_type.
 */
package app.course.classes

import com.business.base.net.HttpData
import com.business.bean.ClassBean
import com.business.bean.ClassCourseBean
import com.business.bean.ClassStageBean
import com.business.module.school.activity.CourseTextureActivity
import com.business.module.school.activity.CourseVideoDetailActivity
import com.business.module.school.activity.PdfReadActivity
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Reads courseInfo and classInfo from the fragment it is built with and writes the parsed tree
 * back to fragment.stages.
 */
class ClassStageListener(private val fragment: SchoolQaDetailFragment) :OnHttpListener<Any?>{
    override fun onHttpSuccess(result: Any?) {
        // A null result or null data gives an empty list, so stages is cleared and the player
        // still opens with an empty tree.
        var stageList = (result as HttpData<MutableList<ClassStageBean>>?)?.data ?: ArrayList()
        fragment.stages = stageList
        //修改树类型状态
            for (classStageBean in stageList) {
                val stageType = classStageBean.stage_type.toInt()
                val startTime = classStageBean.start_time
                val endTime = classStageBean.end_time
                // Stage of type 1 is expanded only while it is running; stages without a time range are always expanded
                val expanded: Boolean
                if (startTime != null && endTime != null) {
                    var startOffset = 0L
                    var endOffset = 0L
                    // Times are parsed as "yyyy-MM-dd HH:mm:ss" in the default time zone, and each
                    // offset turns negative once its time has passed. If parsing throws, endOffset
                    // is 0, which still passes the end check. An unparsable start also leaves
                    // startOffset at 0.
                    try {
                        val startDate: Date? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime)
                        startOffset = startDate!!.time - System.currentTimeMillis()
                        endOffset = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime).time - System.currentTimeMillis()
                    } catch (e: Exception) {
                        endOffset = 0L
                    }
                    // Example: with start at 10:00, end at 12:00 and now at 11:00, startOffset is
                    // −1h and endOffset is +1h, so a type 1 stage expands. At 12:01 endOffset is
                    // negative and the stage collapses.
                    expanded = stageType == 1 && startOffset <= 0L && endOffset >= 0L
                } else {
                    expanded = true
                }
                classStageBean.isExpanded = expanded
                // A stage without a start time counts as started
                val classStartTime = classStageBean.start_time
                var classStarted = false
                if (classStartTime != null) {
                    var startOffset = 0L
                    try {
                        val startDate: Date? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(classStartTime)
                        startOffset = startDate!!.time - System.currentTimeMillis()
                    } catch (e: Exception) {
                    }
                    // The check is strict here, unlike the <= used for expansion. So at the exact
                    // start millisecond, or when the start time cannot be parsed, the stage is not
                    // started.
                    if (startOffset < 0L) {
                        classStarted = true
                    }
                } else {
                    classStarted = true
                }
                classStageBean.classStart = classStarted
                val items = classStageBean.course
                if (items != null) {
                    // Builds two levels. Each course becomes a child of its stage and takes the
                    // stage's expanded state. Each course's nested courses become its children.
                    for (classVideoBean in items) {
                        //修改树类型状态
                        classVideoBean.isExpanded = expanded
                        classStageBean.addChildNode(classVideoBean)
                        val secondary = classVideoBean.course
                        if (secondary != null) {
                            for (classVideoSecondaryBean in secondary) {
                                //同步直播对象赋值
                                classVideoSecondaryBean.is_pay = classStageBean.is_pay
                                classVideoSecondaryBean.is_open_pay = classStageBean.is_open_pay
                                classVideoSecondaryBean.pay_model = classStageBean.pay_model
                                classVideoSecondaryBean.setClassStart(classStageBean.classStart)
                                // Only the lesson whose cou_id matches the course currently open
                                // in the fragment is marked selected.
                                classVideoSecondaryBean.selected =classVideoSecondaryBean.cou_id==fragment.courseInfo.cou_id
                                classVideoBean.addChildNode(classVideoSecondaryBean)
                            }
                        }
                    }
                }
            }

        val classCourseBean = ClassCourseBean().also { it.list = fragment.stages }
       // cou_type 1 or 2 opens the video/audio player, starting at now_time or 0. Type 3 opens the
       // image-text view and type 5 opens the PDF reader. Any other type opens nothing.
       val isTitleVideo = fragment.courseInfo.cou_type == 1 || fragment.courseInfo.cou_type == 2
        val classInfo: ClassBean.ClassInfo = fragment.classInfo
        if (isTitleVideo) {
            //视频/音频播放器
            CourseVideoDetailActivity.actionStart(fragment.requireActivity(), classCourseBean, fragment.courseInfo.cou_id.toInt(),fragment.courseInfo.now_time?:0, classInfo.class_name)
        } else if (fragment.courseInfo.cou_type == 3) {
            //图文模式播放器
            CourseTextureActivity.actionStart(fragment.requireActivity(), fragment.courseInfo, classCourseBean, classInfo.class_name)
        } else if (fragment.courseInfo.cou_type == 5) {
            //pdf阅读器
            PdfReadActivity.actionStart(fragment.requireActivity(), fragment.courseInfo,classCourseBean, classInfo.class_name)

        }
    }

    override fun onHttpFail(e: java.lang.Exception?) {
        // Only shows a toast with the exception's message; the fragment's stages are left
        // unchanged.
        Toaster.show(e?.message)
    }


}

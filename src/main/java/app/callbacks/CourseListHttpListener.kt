/*
 * Handles the response that lists a class's stages. It stores the stages on the collection screen
 * and builds a three-level expandable tree of stage, level and course by attaching child nodes.
 * Each stage's expanded and started flags come from comparing its start and end times with the
 * current clock, and its pay and started flags are copied down to its courses. The resume position
 * comes from the course whose cou_id equals courseId, and the constructor's type decides which
 * player opens.
 */
package app.callbacks

import com.business.base.net.HttpData
import com.business.bean.ClassCourseBean
import com.business.bean.ClassStageBean
import com.business.module.mine.activity.MineCollectActivity
import com.business.module.school.activity.ClassDetailActivity
import com.business.module.school.activity.CourseTextureActivity
import com.business.module.school.activity.CourseVideoDetailActivity
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import java.text.SimpleDateFormat

class CourseListHttpListener(
    private val activity: MineCollectActivity,
    private val courseId: Int,
    private val classImg: String,
    private val type: Int,
    private val classId: Int,
) : OnHttpListener<HttpData<List<ClassStageBean>?>?> {


    override fun onHttpSuccess(t: HttpData<List<ClassStageBean>?>?) {
        // A null body or null data gives an empty list, so the activity is never handed null.
        val list = t?.data ?: mutableListOf()
        activity.classStages = list

        val datas = t?.data
        var nowTime = 0
        if (datas != null) {
            for (item in datas) {
                // This local type is the stage's stage_type and hides the constructor's type only
                // inside the loop; the player choice below uses the constructor value.
                val type: Int = item.stage_type.toInt()
                val startStr = item.start_time
                val endStr = item.end_time
                var expand: Boolean = true
                if (startStr != null && endStr != null) {
                    var endMills: Long = 0L
                    var startLong: Long = 0L
                    try {
                        // Both times become offsets from now: a start one hour ago gives
                        // -3,600,000 and an end tomorrow gives a positive value. A parse failure
                        // leaves the offset at 0, which still passes both checks.
                        startLong = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startStr)?.time!!
                        startLong -= System.currentTimeMillis()
                        endMills = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endStr).time
                        endMills -= System.currentTimeMillis()
                    } catch (e: java.lang.Exception) {
                    }
                    // Only type-1 stages whose time window contains now start expanded; a stage
                    // missing either time keeps expand true.
                    expand = type == 1 && startLong <= 0 && endMills >= 0
                }
                item.isExpanded = expand
                var classStart: Boolean = true
                item.start_time?.let {
                    var mills = 0L
                    try {
                        mills = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(it)?.time!!
                        mills -= System.currentTimeMillis()
                    } catch (e: Exception) {
                    }
                    // A start in the past marks the class as started and a null start_time leaves
                    // it true, while a parse failure leaves mills at 0 and marks it not started.
                    classStart = mills < 0
                }
                item.classStart = classStart
                item.course?.forEach { level ->

                    level.isExpanded = expand
                    item.addChildNode(level)
                    level.course?.forEach { info ->
                        if (info.cou_id == courseId) {
                            // If several courses match, the last one wins; with no match nowTime
                            // stays 0.
                            nowTime = info.now_time.toInt()
                        }
                        info.is_pay = item.is_pay
                        info.is_open_pay = item.is_open_pay
                        info.pay_model = item.pay_model
                        info.classStart = item.classStart
                        level.addChildNode(info)
                    }

                }
            }
        }

        //开始播放
        val courseInfo = ClassStageBean.ItemBean.CourseInfoBean()
        courseInfo.cou_id = this.courseId
        courseInfo.now_time = nowTime
        val classCourseBean = ClassCourseBean()
        classCourseBean.list = activity.classStages
        classCourseBean.classImg = this.classImg
        if (type == 3) {
            CourseTextureActivity.actionStart(activity, courseInfo, classCourseBean)
        } else {
            ClassDetailActivity.currentClassId = classId
            CourseVideoDetailActivity.actionStart(activity, classCourseBean, courseId, nowTime)
        }
    }

    override fun onHttpFail(e: Exception?) {
        Toaster.show(e?.message)
    }
}

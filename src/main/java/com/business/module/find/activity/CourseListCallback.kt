/*
 * Handles the response listing a class's stages, turns it into a three-level tree of stages,
 * lessons and videos, and then opens CourseVideoDetailActivity on it. Each stage gets an expanded
 * flag from isClassOpen and a started flag from its start_time, and both are compared with the
 * device clock. Lessons copy the expanded flag, and videos copy the stage's pay fields and started
 * flag. The video whose cou_id equals the activity's mediaInfo.couId is marked selected, and its
 * now_time becomes the start position handed to the next screen. A failed request only shows the
 * exception message as a toast.
 */
package com.business.module.find.activity

import com.business.base.net.HttpData
import com.business.bean.ClassCourseBean
import com.business.bean.ClassStageBean
import com.business.module.school.activity.ClassDetailActivity
import com.business.module.school.activity.CourseVideoDetailActivity
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import java.text.SimpleDateFormat

/**
 * 课程列表回调类，实现了OnHttpListener接口，用于处理课程列表的网络请求回调
 * 该类负责处理课程列表数据的解析，并跳转到课程视频详情页展示
 */
class CourseListCallback(private val activity: VideoOffLineActivity) : OnHttpListener<Any> {

    /**
     * 网络请求成功时的回调方法
     * 解析课程列表数据，处理课程的状态、时间等信息，并传递给课程详情Activity进行展示
     * @param data 服务器返回的课程列表数据
     */
    override fun onHttpSuccess(data: Any?) {
        // 解析服务器返回的HttpData对象
        val httpData = data as HttpData<List<ClassStageBean>>?
        
        // 获取课程阶段列表数据
        var classStageBeans: List<ClassStageBean>? = null
        try {
            classStageBeans = httpData?.getData()
            
            // 如果课程列表为空，创建一个新的空列表
            if (classStageBeans == null) {
                // A null payload becomes an empty list, so the next screen still opens, just with
                // no stages.
                classStageBeans = ArrayList<ClassStageBean>()
            }
        } catch (e: Exception) {
            // If getData throws, the callback ends here: nothing is opened and no toast is shown,
            // unlike onHttpFail.
            return
        }

        // 记录当前正在播放课程的播放时间
        var indexPosition = 0

        // Any exception inside this block, whether from building the tree or from the launch, is
        // swallowed, and the detail screen is not opened.
        try {
            // 检查数据是否为null，如果不为空则进行处理
            httpData?.getData()?.let { beans ->
                // 遍历所有课程阶段
                for (classStageBean in beans) {
                    // 判断当前阶段课程是否可以播放
                    val expand = isClassOpen(activity, classStageBean.stage_type,
                        classStageBean.start_time, classStageBean.end_time)
                    // 设置课程阶段的展开状态
                    classStageBean.isExpanded = expand

                    // 判断当前阶段课程是否已经开始
                    var bool = true
                    // A stage without start_time counts as started. When start_time parses,
                    // open_time is its distance from now: a start one hour ahead gives about
                    // +3,600,000 ms, so classStart is false.
                    classStageBean.start_time?.let { start ->
                        var open_time = 0L
                        try {
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            // If parsing fails, open_time stays 0, which the check below treats as
                            // started.
                            open_time = dateFormat.parse(start)?.time!! - System.currentTimeMillis()
                        } catch (e: Exception) {}
                        bool = open_time <= 0
                    }
                    // 设置课程阶段是否可以开始
                    classStageBean.classStart = bool

                    // 处理课程列表数据
                    classStageBean.course?.let { lessons ->
                        for (lessonBean in lessons) {
                            // 设置课程的展开状态
                            lessonBean.isExpanded = expand
                            // 添加到课程阶段节点中
                            classStageBean.addChildNode(lessonBean)

                            // 处理课程视频列表
                            lessonBean.course?.let { course ->
                                for (videoBean in course) {
                                    // 如果这个视频是之前正在播放的，则记录其播放时间
                                    if (videoBean.cou_id == activity.mediaInfo?.couId) {
                                        // When several videos share the playing cou_id, the last
                                        // one visited sets indexPosition; if none matches, it
                                        // stays 0.
                                        videoBean.now_time?.let { time ->
                                            indexPosition = time.toInt()
                                        }
                                    }
                                    // 继承课程阶段的付费状态
                                    videoBean.is_pay = classStageBean.is_pay
                                    videoBean.is_open_pay = classStageBean.is_open_pay
                                    videoBean.pay_model = classStageBean.pay_model
                                    // Videos copy the stage values after classStart has been set
                                    // above, so each video gets this stage's started flag.
                                    videoBean.classStart = classStageBean.classStart
                                    // 标记当前播放的课程
                                    videoBean.selected = videoBean.cou_id == activity.mediaInfo?.couId
                                    // 添加到子节点中
                                    lessonBean.addChildNode(videoBean)
                                }
                            }
                        }
                    }
                }
            }

            // 创建课程详情对象，用于传递给子Activity
            val bean = ClassCourseBean().apply {
                // The list handed on is the one read in the first try block, or the empty list
                // made for a null payload.
                this.list = classStageBeans
            }

            // 设置当前班级ID并启动课程视频详情Activity
            ClassDetailActivity.currentClassId = activity.mediaInfo?.classId ?: 0
            // currentClassId is a static field written before the launch; classId and couId fall
            // back to 0 when mediaInfo is null.
            CourseVideoDetailActivity.actionStart(activity, bean, activity.mediaInfo?.couId ?: 0, indexPosition)
        } catch (e: Exception) {}
    }

    /**
     * 解析课程信息，判断课程是否可以播放
     * @param stageType 课程阶段类型
     * @param startTime 课程正常开始时间
     * @param endTime 课程正常结束时间
     * @return boolean true：可以播放，false：不能播放
     */
    private fun isClassOpen(activity: VideoOffLineActivity, stageType: Int, startTime: String?, endTime: String?): Boolean {
        // 判断开始时间是否为空
        if (startTime == null || endTime == null) {
            // A missing start or end time makes the stage open whatever its stage_type.
            return true
        }
        // 初始化开始和结束时间的剩余时间戳
        var openTime: Long = 0
        var endClass: Long = 0
        // Only stage_type 1 can open, and only while now lies between start and end. Example: a
        // start one hour ago gives openTime about -3,600,000 and an end tomorrow gives a positive
        // endClass, so the result is true; a start that fails to parse leaves openTime at 0, which
        // still passes.
        try {
            // 使用SimpleDateFormat解析时间字符串
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // 计算开始时间与当前时间的差值
            openTime = dateFormat.parse(startTime)?.time!! - System.currentTimeMillis()
            // 计算结束时间与当前时间的差值
            endClass = dateFormat.parse(endTime)?.time!! - System.currentTimeMillis()
        } catch (e: Exception) {}
        // 判断阶段类型是否为1并且当前时间在课程开始和结束时间之间
        return stageType == 1 && openTime <= 0 && endClass >= 0
    }

    /**
     * 网络请求失败时的回调方法
     * 处理网络请求异常，显示错误提示
     * @param e 请求过程中发生的异常
     */
    override fun onHttpFail(e: Exception?) {
        // Nothing is shown when the exception or its message is null.
        e?.message?.let { Toaster.show(it) }
    }
}

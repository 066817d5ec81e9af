/*
 * Models one study stage as an expandable tree node holding its chapters, with a child list filled
 * only through addChildNode and a check of whether the current time falls between the stage's
 * start and end strings.
 */
package com.business.network.bean

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import util.StringUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 *Description：我的学院
 */
@Keep
data class CollegeDisplayCourseBean(
    val course: List<Course>?,
    val course_total: Int,
    val end_time: String?,
    val is_open_pay: Int,
    val stage_complete_course_num: Int,
    val stage_course_num: Int,
    val stage_id: Int,
    val stage_name: String,
    val stage_status: Int,
    val stage_time: Long,  //学习时长
    val stage_type: Int,
    val start_time: String?
) : Serializable, BaseExpandNode() {
    private var childNode: MutableList<BaseNode>? = null
    override fun getChildNode(): MutableList<BaseNode>? = childNode

    fun addChildNode(node: BaseNode?) {
        if (node != null) {
            if (childNode == null) {
                childNode = ArrayList()
            }
            childNode!!.add(node)
        }
    }

    //当前阶段课程状态  true：进行中 false：已结束（开始或结束时间为空时返回 true）
    @SuppressLint("SimpleDateFormat")
    fun getStatusType(): Boolean {
        if (StringUtils.isEmpty(start_time) || StringUtils.isEmpty(end_time)) {
            return true
        }
        // Here end receives start_time minus now and start receives end_time minus now, both in
        // milliseconds, parsed in the device's default time zone.
        var end: Long = 0
        var start: Long = 0
        try {
            // 开始时间、结束时间分别与当前时间的差值（毫秒）
            end = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(start_time ?: "")!!.time -
                    System.currentTimeMillis()
            start = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end_time ?: "")!!.time -
                    System.currentTimeMillis()
        } catch (_: Exception) {
            // If the first parse fails, end stays 0 and the result depends on stage_type alone; if
            // only the second fails, start_time must not be in the future.
            start = 0
        }
        // Example: start_time an hour ago gives end about -3600000 and end_time an hour ahead
        // gives start about 3600000, so a stage with stage_type 1 returns true.
        return stage_type == 1 && end <= 0 && start >= 0
    }
}

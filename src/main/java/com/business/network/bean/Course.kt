/*
 * One chapter of required courses inside a stage, acting as an expandable tree node whose children
 * come only from addChildNode, not from the course list.
 */
package com.business.network.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable
import java.util.ArrayList

/**
 * Description：学习阶段下的必须课程
 */
@Keep
data class Course(
    val cha_id: Int,
    val cha_name: String,
    val course: List<CourseX>?,
    val course_total: Int,
    val sort: Int,
    val stage_id: Int
) : Serializable, BaseExpandNode() {
    private var childNode: MutableList<BaseNode>? = null
    override fun getChildNode(): MutableList<BaseNode>? = childNode

    /**
     * Null nodes are ignored; the list is created on first add, so getChildNode returns null until
     * then.
     */
    fun addChildNode(node: BaseNode?) {
        if (node != null) {
            if (childNode == null) {
                childNode = ArrayList()
            }
            childNode!!.add(node)
        }
    }
}

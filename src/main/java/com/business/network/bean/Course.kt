package com.business.network.bean

import androidx.annotation.Keep
import node.ExpandableItem
import node.TreeItem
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
) : Serializable, ExpandableItem() {
    override var childNode: MutableList<TreeItem>? = null

    /**
     * Null nodes are ignored; the list is created on the first add and keeps duplicates in
     * insertion order.
     */
    fun addChildNode(node: TreeItem?) {
        if (node != null) {
            if (childNode == null) {
                childNode = ArrayList()
            }
            childNode!!.add(node)
        }
    }
}

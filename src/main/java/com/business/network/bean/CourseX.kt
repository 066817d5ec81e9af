/*
 * Basic information for a single course as a serializable tree node, holding children the same way
 * as Course and the stage bean: the list is created lazily and null nodes are skipped.
 */
package com.business.network.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable
import java.util.ArrayList

/**
 * Description：课程基本信息
 */
@Keep
data class CourseX(
    val cha_id: Int,   //目录id
    val comment_score: String,   //课程评论分数
    val cou_cover_url: String,    //课程封面
    val cou_desc: String,   //课程说明
    val cou_id: Int,      //课程id
    val cou_title: String,     //课程名称
    val cou_type: Int,  //课程类型
    val cou_type_name: String,
    val credit_hour: Float,
    val duration: String?,  //时长
    val file_size: Int,   //文件大小
    val file_url: String,  //文件地址
    val is_comment: Int,  //是否课程评价过
    val is_complete: Int,  //是否完成学习
    val now_time: Int,  //当前时间
    val p_id: Int,   //必修课程ID
    val progress: String,   //文件阅读进度
    val read_time: Int, //阅读时长
    val sort: Int,    //课程排序号
    val stage_id: Int,  //阶段id
    val try_it_out: Int,   //是否课程是免费试学
    val video_type: Int    //视频类型
) : Serializable, BaseExpandNode() {
    /**
     * Declared outside the constructor, so children take no part in the data class's equals,
     * hashCode or toString, and copy() yields an instance with no children.
     */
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

}

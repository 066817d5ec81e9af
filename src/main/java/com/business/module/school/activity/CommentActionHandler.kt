/*
 * Handles the actions offered on a long-pressed comment. Copy puts the comment text on the system
 * clipboard. Reply opens the activity's comment input and stores the comment id, so the next
 * submit counts as a reply.
 */
package com.business.module.school.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.callback.CommentActionCallback
import com.business.bean.CommentBean
import com.hjq.toast.Toaster

/**
 * 评论长按操作监听。
 */
internal class CommentActionHandler(
    private val activity: CourseVideoDetailActivity,
    private val bean: CommentBean.CommentDetailBean
) : CommentActionCallback {

    override fun onCancel() {
    }

    override fun onCopy() {
        val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("", bean.getContents()))
        Toaster.show("已复制到剪贴板")
    }

    override fun onReply() {
        activity.showCommentPop()
        // The hint shows the sender's name so the user sees whom they are answering.
        activity.edt.hint = "回复" + bean.getSend_name() + ": "
        // This id stays set until ReplySubmitListener or ReplyChoiceCallback puts it back to -1.
        activity.replyCommentId = bean.getCom_id().toInt()
    }
}

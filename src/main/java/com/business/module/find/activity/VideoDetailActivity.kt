package com.business.module.find.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.business.bean.CommentBean
import com.hjq.toast.Toaster
import comment.CommentActionCallback
import kotlin.jvm.internal.Ref

/**
 * Comment menu actions. The comment is read through the Ref when an action fires, not when the
 * listener is built.
 */
class VideoDetailActivityCommentMenuListener(@JvmField val activity: VideoDetailActivity, @JvmField val comment: Ref.ObjectRef<CommentBean.CommentDetailBean>) :
    CommentActionCallback{
    override fun onReply() {
        activity.showCommentPop()
        activity.edt.hint = "回复${comment.element.send_name}: "
        // Stores the comment id so the next sent reply targets this comment.
        activity.lastIndex = comment.element.com_id.toInt()
    }

    override fun onCopy() {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("", comment.element.contents)
        clipboard.setPrimaryClip(clip)
        Toaster.show("已复制到剪贴板")
    }

    override fun onCancel() = Unit

}

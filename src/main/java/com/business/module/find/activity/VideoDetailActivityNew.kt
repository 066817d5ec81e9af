package com.business.module.find.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.business.bean.CommentBean
import com.business.fragment.VideoPlayFragment
import com.hjq.toast.Toaster
import comment.CommentActionCallback
import kotlin.jvm.internal.Ref

/**
 * Comment menu actions. The comment is read through the Ref when an action fires, not when the
 * listener is built.
 */
class VideoDetailActivityNewCommentMenuListener(@JvmField val activity: VideoDetailActivityNew, @JvmField val comment: Ref.ObjectRef<CommentBean.CommentDetailBean>) :
    CommentActionCallback {
    override fun onReply() {
        activity.showCommentPop()
        activity.edt.hint = "回复${comment.element.send_name}: "
        // This screen keeps the replied comment's id in selectedPos.
        activity.selectedPos = comment.element.com_id.toInt()
    }

    override fun onCopy() {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("", comment.element.contents)
        clipboard.setPrimaryClip(clip)
        Toaster.show("已复制到剪贴板")
    }

    override fun onCancel() = Unit

}

/**
 * Produces a new VideoPlayFragment on every call, so callers never share an instance.
 */
object VideoPlayFragmentFactory : () -> VideoPlayFragment {
    override fun invoke(): VideoPlayFragment {
        return VideoPlayFragment()
    }
}

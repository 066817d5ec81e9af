/*
 * Handles the result of a comment submit. Failure toasts the exception text; success toasts and
 * resets the comment input state.
 */
package com.business.module.school.activity

import com.business.base.net.HttpData
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster

/**
 * 评论提交结果监听。
 */
internal class ReplySubmitListener(
    private val activity: CourseVideoDetailActivity
) : OnHttpListener<HttpData<String>> {

    override fun onHttpFail(e: Exception?) {
        // A null message becomes the text "null" through toString().
        Toaster.show((e?.message).toString())
    }

    override fun onHttpSuccess(data: HttpData<String>) {
        // -1 means a new top-level comment and any other id a reply. The check runs before the
        // reset below puts it back to -1.
        Toaster.show(if (activity.replyCommentId == -1) "留言成功，审核通过后公开展示" else "回复成功")
        activity.popWiw.dismiss()
        activity.edt.setText("")
        activity.replyCommentId = -1
        activity.edt.hint = "写下我的想法…"
    }
}

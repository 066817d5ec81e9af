/*
 * Only the failure branch acts. It closes the comment popup, clears the input, sets replyCommentId
 * back to -1 and restores the default hint.
 */
package com.business.module.school.activity

import app.callback.ChoiceCallback

/**
 * 回复选择状态 监听。
 */
internal class ReplyChoiceCallback(
    private val activity: CourseVideoDetailActivity
) : ChoiceCallback {

    override fun onChoice(position: Int) {
    }

    override fun onFaile() {
        activity.popWiw.dismiss()
        activity.edt.setText("")
        activity.replyCommentId = -1
        activity.edt.hint = "写下我的想法…"
    }

    override fun onSuccess() {
    }
}

/*
 * Handles the reply to a complaint-type request by showing the returned options in a choice
 * dialog. Picking one calls back into the activity to post the complaint for the comment id given
 * at construction.
 */
package com.business.module.school.activity

import app.dialog.CommonDialogs
import com.business.base.net.HttpData
import com.business.bean.IndustryListBean
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import app.callback.ChoiceCallback

/**
 * 获取举报类型后弹出选择框
 */
class ComplaintPopListener(private val activity: CourseVideoDetailActivity, private val comId: Int) :
    OnHttpListener<HttpData<IndustryListBean?>?> {
    override fun onHttpSuccess(result: HttpData<IndustryListBean?>?) {
        CommonDialogs.showComplaintOptions(activity, result?.data, object : ChoiceCallback {
            override fun onFaile() {}
            override fun onSuccess() {}
            override fun onChoice(position: Int) {
                // The chosen index is passed on, not an option id, together with comId.
                activity.complaintCommentPost(position, comId)
            }
        })
    }

    override fun onHttpFail(e: Exception?) {
        Toaster.show(e?.message.toString())
    }
}

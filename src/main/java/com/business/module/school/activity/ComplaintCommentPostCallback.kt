/*
 * Shows the result of posting a comment complaint as a toast: a fixed success message on success,
 * otherwise the exception's message text.
 */
package com.business.module.school.activity

import com.business.base.net.HttpData
import com.business.bean.IndustryListBean
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster

/**
 * 举报评论结果
 */
class ComplaintCommentPostCallback : OnHttpListener<HttpData<IndustryListBean?>?> {
    override fun onHttpSuccess(result: HttpData<IndustryListBean?>?) {
        Toaster.show("举报成功")
    }

    override fun onHttpFail(e: Exception?) {
        Toaster.show(e?.message.toString())
    }
}

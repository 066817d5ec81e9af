/*
 * Handles the add-review reply the same way as a completed report: it clears the activity's image
 * list and reloads the report detail, or it toasts the error.
 */
package com.business.module.school.activity

import com.business.base.net.HttpData
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster

class ReviewAddListener(
    private val activity: HomeWorkDetailActivity
) : OnHttpListener<HttpData<String>> {

    override fun onHttpSuccess(data: HttpData<String>) {
        activity.imgList.clear()
        activity.getReportDetail()
    }

    override fun onHttpFail(e: Exception?) {
        Toaster.show(e?.message)
    }
}

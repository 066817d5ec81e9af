/*
 * Handles the delete-review reply: on success it reloads the activity's review data, and on
 * failure it shows the exception message as a toast.
 */
package com.business.module.school.activity

import com.business.base.net.HttpData
import com.business.bean.ReviewBean
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster

class HomeWorkDeleteReviewListener(
    private val activity: HomeWorkDetailActivity
) : OnHttpListener<HttpData<List<ReviewBean>>> {

    override fun onHttpSuccess(data: HttpData<List<ReviewBean>>) {
        activity.getReviewData()
    }

    override fun onHttpFail(e: Exception?) {
        Toaster.show(e?.message)
    }
}

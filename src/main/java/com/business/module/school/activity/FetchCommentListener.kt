/*
 * Applies one page of comments to the activity's comment list, replacing the list on refresh or
 * appending to it on load more. It then sets the no-more-data flag, ends whichever refresh or load
 * animation was running, and switches between the list and an empty placeholder.
 */
package com.business.module.school.activity

import android.view.View
import com.business.base.net.HttpData
import com.business.bean.CommentBean
import com.hjq.http.listener.OnHttpListener

/**
 * 评论列表
 */
class FetchCommentListener(private val isRefresh: Boolean?, private val activity: CourseVideoDetailActivity) :
    OnHttpListener<HttpData<CommentBean?>?> {
    override fun onHttpSuccess(result: HttpData<CommentBean?>?) {
        val commAdapter = activity.commentAdapter
        if (true == isRefresh) commAdapter.clearItems()
        val comment = result?.data?.list
        if (comment != null) commAdapter.appendItems(comment)

        val total = result?.data?.total ?: 0
        val commentSize = commAdapter.dataSize

        activity.binding.run {
            // For example, with a total of 25 and 20 loaded, load more stays enabled; once 25 or
            // more are loaded, it is turned off.
            if (total > commentSize) commentRefresh.setNoMoreData(false) else commentRefresh.setNoMoreData(true)
            // When isRefresh is null, neither animation is ended.
            when (isRefresh) {
                true -> commentRefresh.finishRefresh()
                false -> commentRefresh.finishLoadMore()
                else -> {}
            }
            if (commAdapter.dataList.isNullOrEmpty()) {
                commentRefresh.visibility = View.GONE
                commentPlace.visibility = View.VISIBLE
                commentPlace.showNoDataWithAction()

            } else {
                commentRefresh.visibility = View.VISIBLE
                commentPlace.visibility = View.GONE
            }
        }
    }

    override fun onHttpFail(e: Exception?) {
        activity.binding.run {
            when (isRefresh) {
                true -> commentRefresh.finishRefresh()
                false -> {
                    // Only a failed load more takes commentPage back by one; a failed refresh
                    // leaves the page count unchanged.
                    activity.commentPage--
                    commentRefresh.finishLoadMore()
                }
                else -> {}
            }
        }
    }
}

/*
 * Handles one page of notes: a refresh clears the adapter before appending, and the no-more-data
 * flag comes from comparing the server total with the adapter's item count. A true isRefresh
 * finishes the refresh, false finishes load-more, and null finishes neither. A failed load-more
 * decrements activity.notePage.
 */
package com.business.module.school.activity

import android.view.View
import com.business.base.net.HttpData
import com.business.bean.NoteListBean
import com.hjq.http.listener.OnHttpListener

class CourseVideoDetailNoteListListener(val isRefresh: Boolean?, val activity: CourseVideoDetailActivity) : OnHttpListener<HttpData<NoteListBean?>?> {

    override fun onHttpSuccess(data: HttpData<NoteListBean?>?) {
        if (isRefresh == true) {
            activity.noteAdapter.clearItems()
        }
        data?.data?.list?.let {
            activity.noteAdapter.appendItems(it)
        }
        val total = data?.data?.total ?: 0
        val dataSize = activity.noteAdapter.getDataSize()
        // E.g. total 25 with 20 items held leaves loading open; a missing total counts as 0, which
        // ends paging.
        if (total > dataSize) {
            activity.binding.noteRefreshLayout.setNoMoreData(false)
        } else {
            activity.binding.noteRefreshLayout.setNoMoreData(true)
        }
        if (isRefresh == true) {
            activity.binding.noteRefreshLayout.finishRefresh()
        } else if (isRefresh == false) {
            activity.binding.noteRefreshLayout.finishLoadMore()
        }
        if (activity.noteAdapter.dataList.isNullOrEmpty()) {
            activity.binding.noteRefreshLayout.visibility = View.GONE
            activity.binding.notePlace.visibility = View.VISIBLE
            activity.binding.notePlace.showNoDataWithAction()
        } else {
            activity.binding.noteRefreshLayout.visibility = View.VISIBLE
            activity.binding.notePlace.visibility = View.GONE
        }
    }

    override fun onHttpFail(e: Exception?) {
        if (isRefresh == true) {
            activity.binding.noteRefreshLayout.finishRefresh()
        } else if (isRefresh == false) {
            activity.notePage--
            activity.binding.noteRefreshLayout.finishLoadMore()
        }
        // On failure the views only switch to the placeholder; a non-empty list keeps whatever
        // visibility it had.
        if (activity.noteAdapter.dataList.isNullOrEmpty()) {
            activity.binding.noteRefreshLayout.visibility = View.GONE
            activity.binding.notePlace.visibility = View.VISIBLE
            activity.binding.notePlace.showNoDataWithAction()
        }
    }
}

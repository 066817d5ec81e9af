/*
 * After a comment is deleted, shows a toast and removes each row with the deleted comId from the
 * comment adapter's list, then redraws the whole list. On failure it only shows the error message.
 */
package com.business.module.school.activity

import com.business.base.net.HttpData
import com.business.bean.CommentBean
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster

class DeleteCommentListener(private val activity: CourseVideoDetailActivity, private val comId: Int) :
    OnHttpListener<HttpData<String?>?> {

    override fun onHttpSuccess(result: HttpData<String?>?) {
        Toaster.show("删除成功")
        val iterator =
            activity.commentAdapter.dataList?.iterator()
        while (iterator != null && iterator.hasNext()) {
            val item = iterator.next() as CommentBean.CommentDetailBean?
            if (item?.com_id == comId) {
                // Removing through the iterator lets rows be dropped while the loop is still
                // walking the same list.
                iterator.remove()
            }
        }
        activity.commentAdapter.notifyDataSetChanged()
    }

    override fun onHttpFail(e: Exception?) {
        Toaster.show(e?.message.toString())

    }


}

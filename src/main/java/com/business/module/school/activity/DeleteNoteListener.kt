/*
 * Works like the comment deletion handler, but for notes: on success it shows a toast, drops each
 * note whose note_id matches noteId from the note adapter's list and redraws the list. On failure
 * it only shows the error text.
 */
package com.business.module.school.activity

import com.business.base.net.HttpData
import com.business.bean.NoteListBean
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster

/**
 * 删除笔记
 */
class DeleteNoteListener(private val activity: CourseVideoDetailActivity, private val noteId: Int) :
    OnHttpListener<HttpData<String?>?> {

    override fun onHttpSuccess(result: HttpData<String?>?) {
        Toaster.show("删除成功")
        val iterator =
            activity.noteAdapter.dataList?.iterator()
        while (iterator != null && iterator.hasNext()) {
            // A null entry is kept, since item?.note_id is then null and never equals noteId.
            val item = iterator.next() as NoteListBean.NoteDetailBean?
            if (item?.note_id == noteId) {
                iterator.remove()
            }
        }
        activity.noteAdapter.notifyDataSetChanged()
    }

    override fun onHttpFail(e: Exception?) {
        Toaster.show(e?.message.toString())

    }


}

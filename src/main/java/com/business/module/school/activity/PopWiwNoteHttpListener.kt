/*
 * Handles the reply to adding a note on CourseVideoDetailActivity: on success it closes
 * popWiwNote, clears edtNote back to its hint and reloads the notes from page 1; on failure it
 * only toasts the exception message.
 */
package com.business.module.school.activity

import com.business.base.net.HttpData
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster

internal class PopWiwNoteHttpListener(private val activity: CourseVideoDetailActivity): OnHttpListener<HttpData<String>> {


    override fun onHttpSuccess(result: HttpData<String>?) {
        Toaster.show("添加成功")
        activity.popWiwNote.dismiss()
        activity.edtNote.setText("")
        activity.edtNote.hint = "写下学习中的感悟及思考…"
        // Reset before fetchNoteData(true) so the reload starts again at the first page.
        activity.notePage = 1
        activity.fetchNoteData(true)
    }

    override fun onHttpFail(e: Exception?) {
        Toaster.show("${e?.message}")

    }
}

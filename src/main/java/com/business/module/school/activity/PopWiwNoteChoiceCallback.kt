/*
 * Only the failure callback acts: it closes popWiwNote on CourseVideoDetailActivity and clears
 * edtNote back to its hint, while onSuccess and onChoice do nothing.
 */
package com.business.module.school.activity

import app.callback.ChoiceCallback

internal class PopWiwNoteChoiceCallback(private val activity: CourseVideoDetailActivity): ChoiceCallback {

    override fun onSuccess() {

    }

    override fun onFaile() {
        activity.popWiwNote.dismiss()
        activity.edtNote.setText("")
        activity.edtNote.hint = "写下学习中的感悟及思考…"
    }

    override fun onChoice(choice: Int) {

    }
}

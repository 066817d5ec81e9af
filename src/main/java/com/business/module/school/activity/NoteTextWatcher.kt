/*
 * Keeps the note input's length counter and send button in step with its text on every edit.
 */
package com.business.module.school.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView

/**
 * 笔记输入框变化监听。
 */
internal class NoteTextWatcher(
    private val send: Button,
    private val activity: CourseVideoDetailActivity,
    private val tvNum: TextView
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // The /1000 label is display only; nothing here stops longer input.
        tvNum.text = s.length.toString() + "/1000"
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // This reads activity.edtNote rather than s, so it tracks that field whatever this watcher
        // is attached to; empty text disables send.
        send.isEnabled = !TextUtils.isEmpty(activity.edtNote.getText())
    }
}

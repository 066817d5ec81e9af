/*
 * Passes the entered text to createTeacherComment. A null text arrives as the string "null"
 * because of toString().
 */
package com.business.module.school.activity

import app.callback.TextChoiceCallback

class HomeWorkTeacherCommentCreateChoice(
    private val activity: HomeWorkDetailActivity
) : TextChoiceCallback {
    override fun onChoice(choice: Int, text: String?) {
        activity.createTeacherComment(text.toString())
    }

    fun onSuccess() {
    }

    override fun onFaile() {
    }
}

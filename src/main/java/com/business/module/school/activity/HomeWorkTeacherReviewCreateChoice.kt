/*
 * Forwards the chosen option and the entered text to createTeacherReview. The call is skipped when
 * text is null, but an empty string still goes through.
 */
package com.business.module.school.activity

import app.callback.TextChoiceCallback

class HomeWorkTeacherReviewCreateChoice(
    private val activity: HomeWorkDetailActivity
) : TextChoiceCallback {
    override fun onChoice(choice: Int, text: String?) {
        if (text != null) {
            activity.createTeacherReview(choice, text)
        }
    }

    fun onSuccess() {
    }

    override fun onFaile() {
    }
}

/*
 * Turns a confirmation from a choice dialog into a file upload on ExerciseDoHomeWorkActivity;
 * choice and failure callbacks do nothing.
 */
package com.business.module.school.activity

import app.callback.ChoiceCallback

class ExerciseDoHomeWorkUploadChoice(
    private val activity: ExerciseDoHomeWorkActivity
) : ChoiceCallback {
    override fun onChoice(choice: Int) {
    }

    override fun onSuccess() {
        activity.uploadFiles()
    }

    override fun onFaile() {
    }
}

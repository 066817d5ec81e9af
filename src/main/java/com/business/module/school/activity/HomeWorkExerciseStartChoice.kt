/*
 * On confirmation, opens ExerciseDoHomeWorkActivity with the current exam info, two true flags,
 * the caller's class name and its isExercise value.
 */
package com.business.module.school.activity

import app.callback.ChoiceCallback

class HomeWorkExerciseStartChoice(
    private val activity: HomeWorkDetailActivity
) : ChoiceCallback {
    override fun onChoice(choice: Int) {
    }

    override fun onSuccess() {
        ExerciseDoHomeWorkActivity.actionStart(
            activity,
            activity.examineInfo,
            true,
            true,
            activity.localClassName,
            activity.isExercise
        )
    }

    override fun onFaile() {
    }
}

/*
 * Counts down the given milliseconds with a one-second tick interval, but does nothing on each
 * tick or at finish.
 */
package com.business.module.school.activity

import android.os.CountDownTimer

class ExerciseDoHomeWorkCountDownTimer(
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
    }
}

/*
 * Reacts to player controller events for HomeWorkDetailActivity, but only play does anything. On
 * play, it posts a runnable to the activity's handler that hides the video loading image one
 * second later.
 */
package com.business.module.school.activity

import android.view.View
import app.player.ControllerListener

class HomeWorkDetailControllerListener(
    private val activity: HomeWorkDetailActivity
) : ControllerListener {

    override fun onPlay() {
        activity.handler.postDelayed(HideOverlayRunnable(activity), 1000)
    }

    override fun onControllerChange(visible: Boolean) {
    }

    override fun onPause() {
    }

    private class HideOverlayRunnable(
        private val activity: HomeWorkDetailActivity
    ) : Runnable {
        override fun run() {
            activity.binding.videoLoadingImage.visibility = View.GONE
        }
    }
}

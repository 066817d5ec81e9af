package com.business.module.school.activity

import app.player.MediaType
import app.player.PlayState
import app.player.PlayerEventCallback

/**
 * Receives every PlayerEventCallback event and ignores all of them, including errors, completion and
 * clear, so playback runs without any reaction here.
 */
class ExerciseDoHomeWorkPlaybackListener : PlayerEventCallback {
    override fun onPlayStart(time: Long, duration: Long, type: MediaType) {
    }

    override fun onUpdateTime(time: Long, duration: Long, type: MediaType) {
    }

    override fun onStatusChange(playOrPause: PlayState, type: MediaType) {

    }

    override fun onBufferTime(time: Long, mediaType: MediaType) {

    }

    override fun onError(type: MediaType) {

    }

    override fun onComplete(type: MediaType) {

    }

    override fun onClear() {

    }
}

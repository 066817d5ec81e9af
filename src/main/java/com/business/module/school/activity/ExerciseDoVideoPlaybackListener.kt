package com.business.module.school.activity

import app.player.MediaType
import app.player.PlayState
import app.player.PlayerEventCallback

/**
 * Every PlayerEventCallback method is a no-op, so attaching this listener changes nothing about how
 * video playback or its errors are handled.
 */
class ExerciseDoVideoPlaybackListener : PlayerEventCallback {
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

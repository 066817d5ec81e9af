/*
 * Turns player events into progress uploads for the current course: start on play, pause on pause,
 * and a report on completion. A report is also sent 500 ms after each progress change. Uploads are
 * skipped unless the activity is in the foreground, and always in trial play. In audio mode
 * positions come from AudioPlayer, otherwise from the video player. Sharing opens a dialog wired
 * to CourseVideoShareCallback.
 */
package com.business.module.school.activity

import action.AppHandlers
import app.player.AudioPlayer
import app.player.DetailPlayListener
import app.player.MediaType
import app.progress.ProgressUploader
import app.dialog.CommonDialogs

/**
 * 播放器状态变化监听，上报播放进度。
 */
internal class CourseVideoDetailPlayListener(
    private val activity: CourseVideoDetailActivity
) : DetailPlayListener {

    override fun freePlayOver() {
    }

    /**
     * 播放中。
     */
    override fun onPlayStart() {
        if (activity.isForeground) {
            // consumeMessage runs before the trial check, so it still runs in trial play; only the
            // start upload is skipped.
            activity.consumeMessage()
            if (activity.isTryPlay) {
                return
            }
            // Positions are divided by 1000 and truncated, e.g. 2999 becomes 2.
            if ( activity.binding.player.currentMode === MediaType.AUDIO ) {
                ProgressUploader.MessageSender.sendStart(
                    1,
                    ClassDetailActivity.currentClassId, activity.cou_id,
                    (AudioPlayer.sourcePosition / 1000f).toInt()
                )
            } else {
                ProgressUploader.MessageSender.sendStart(
                    1,
                    ClassDetailActivity.currentClassId, activity.cou_id,
                    (activity.binding.player.currentTime / 1000f).toInt()
                )
            }
        }
    }

    /**
     * 播放暂停。
     */
    override fun onPlayPause() {
        if (activity.isForeground)
        {
            if (activity.isTryPlay) {
                return
            }
            ProgressUploader.MessageSender.sendPause(
                1,
                ClassDetailActivity.currentClassId, activity.cou_id
            )
        }
    }

    /**
     * 播放完成。
     */
    override fun onPlayOver() {
        if (activity.isForeground)
        {
            if (activity.isTryPlay) {
                return
            }
            if ( activity.binding.player.currentMode === MediaType.AUDIO ) {
                ProgressUploader.MessageSender.sendReport(
                    1,
                    ClassDetailActivity.currentClassId, activity.cou_id,
                    (AudioPlayer.sourcePosition / 1000f).toInt()
                )
            } else {
                ProgressUploader.MessageSender.sendReport(
                    1,
                    ClassDetailActivity.currentClassId, activity.cou_id,
                    (activity.binding.player.currentTime / 1000f).toInt()
                )
            }
        }
    }

    /**
     * 进度变化，延迟上报当前播放进度。
     */
    override fun onProgressChange() {
        // Each change posts its own delayed tick, and earlier ones are not removed. The foreground
        // and trial checks run when the tick fires, not when it is posted.
        AppHandlers.mainHandler
            .postDelayed(
                { reportProgressTick(activity) }, 500
            )
    }

    /**
     * 分享视频，按当前收藏状态显示分享弹窗。
     */
    override fun onShare() {
        // Only 1 shows the course as collected; any other value shows it as not collected.
        val collect = activity.isCollect
        CommonDialogs.showShareVideoDialog(
            activity, 1, collect == 1, false, CourseVideoShareCallback(activity)
        )
    }

    companion object {
        @JvmStatic
        fun reportProgressTick(activity: CourseVideoDetailActivity) {
            if (activity.isForeground) {
                if (activity.isTryPlay) {
                    return
                }
                if (activity.binding.player.currentMode === MediaType.AUDIO) {
                    ProgressUploader.MessageSender.sendReport(
                        1,
                        ClassDetailActivity.currentClassId, activity.cou_id,
                        (AudioPlayer.sourcePosition / 1000f).toInt()
                    )
                } else {
                    ProgressUploader.MessageSender.sendReport(
                        1,
                        ClassDetailActivity.currentClassId, activity.cou_id,
                        (activity.binding.player.currentTime / 1000f).toInt()
                    )
                }
            }
        }
    }
}

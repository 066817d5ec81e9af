/*
 * Handles taps on a player control. In mode 0 it closes the hosting activity; in any other mode it
 * either opens the full-screen player or skips forward. The full-screen path records the calling
 * activity in a static field and passes the inline view's position, speed, pause state, duration
 * and model fields as intent extras. It then calls startPlayback on the inline view. When the view
 * is neither in homework mode nor showing video, the tap jumps 15 seconds ahead, clamped to the
 * duration, and updates the on-screen time text.
 */
package app.player

import android.app.Activity
import android.content.Intent
import android.view.View

import com.business.module.expert.activity.ExpertDetailActivity
import com.business.module.find.activity.VideoFullScreenActivity
import com.business.video.VideoDetailPlayView

import util.StringUtils

/**
 * Description: 播放控件点击事件
 */

class VideoPlayClickListener(
        val playView: VideoDetailPlayView,
        val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                //退出当前页面
                if (playView.placeImage?.context is Activity) {
                    (playView.placeImage?.context as? Activity)?.finish()
                }

            }
            else -> {
                val context = playView.context

                if (playView.homework) {
                    //点击进入全屏
                    try {
                        // A context that is not an Activity throws ClassCastException here, which
                        // is swallowed and leaves activeInstance as it was; startActivity still
                        // runs on that context.
                        VideoFullScreenActivity.activeInstance = context as Activity
                    } catch (e: Exception) {
                    }
                    context.startActivity(
                            Intent(
                                    context,
                                    VideoFullScreenActivity::class.java
                            ).apply {
                                putExtra("video_media_info", playView.mediaBean) //视频信息
                                putExtra("current_play_time", playView.playerTime)
                                putExtra("is_horizontal", playView.controlsEnabled)

                                putExtra("free_play_time", playView.freeTime) //试听时间
                                putExtra(
                                        "current_play_speed",
                                        playView.getCurrentSpeed()
                                ) //播放速度
                                // Homework extras differ from the plain video path: quality
                                // switching is always off, is_from_homework is set, and
                                // placeholderText is passed as the homework video URL.
                                putExtra("show_quality_change", false)
                                putExtra("is_pausing", playView.playState == PlayState.PAUSE)
                                putExtra("is_from_homework", true)
                                putExtra("homework_video_url", playView.placeholderText)
                                putExtra("total_duration", playView.getDuration())

                                putExtra("model_type", playView.modelType)
                                putExtra("model_id", playView.modelId)
                            }
                    )
                    playView.startPlayback()
                } else {
                    if (playView.currentMode == MediaType.VIDEO) {
                        //点击进入全屏
                        val isShowQuality = context !is ExpertDetailActivity
                        try {
                            VideoFullScreenActivity.activeInstance = context as Activity
                        } catch (e: Exception) {
                        }
                        context.startActivity(
                                Intent(
                                        context,
                                        VideoFullScreenActivity::class.java
                                ).apply {
                                    putExtra("video_media_info", playView.mediaBean) //视频信息
                                    putExtra("current_play_time", playView.playerTime)
                                    putExtra("is_horizontal", playView.controlsEnabled)

                                    putExtra("free_play_time", playView.freeTime) //试听时间
                                    putExtra(
                                            "current_play_speed",
                                            playView.getCurrentSpeed()
                                    ) //播放速度
                                    putExtra("show_quality_change", isShowQuality)
                                    putExtra("is_pausing", playView.playState == PlayState.PAUSE)
                                    putExtra("total_duration", playView.getDuration())

                                    putExtra("model_type", playView.modelType)
                                    putExtra("model_id", playView.modelId)
                                    putExtra("is_try_play", playView.tryPlay)//是否试听
                                }
                        )
                        playView.startPlayback()
                    } else {
                        //快进15秒，不超过总时长
                        var nextPosition = playView.playerTime + 15000
                        if (nextPosition > playView.getDuration()) {
                            nextPosition = playView.getDuration()
                        }
                        val videoIjkPlayer = playView.videoPlayView
                        if (playView.currentMode == MediaType.VIDEO) {
                            videoIjkPlayer?.seekTo(nextPosition)
                        } else if (playView.currentMode == MediaType.AUDIO) {
                            // For audio, a try-play item is seeked through the view's own player
                            // and anything else through the shared AudioPlayer; media types other
                            // than VIDEO and AUDIO get no seek at all.
                            if (playView.mediaBean?.isTryPlay == true) {
                                videoIjkPlayer?.seekTo(nextPosition)
                            } else {
                                AudioPlayer.seekTo(nextPosition)
                            }
                        }
                        // The label shows position over duration, such as the formatted
                        // 60000/60000 from the clamped example. It is updated even when no seek
                        // call was made.
                        playView.messageView?.updateOrAddSecondMessage(
                                StringUtils.formatTime(nextPosition) + "/" + StringUtils.formatTime(
                                        playView.getDuration()
                                )
                        )
                    }
                }
            }
        }
    }
}

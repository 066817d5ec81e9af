/*
 * Shows a video in full screen, either a homework clip given by URL or a MediaBean item, resuming
 * from the position, speed and pause state passed in the launching intent. onCreate reads the
 * extras, locks the orientation and configures the player view binding.viewVideo. It then
 * registers a PlaybackControlListener whose callbacks drive everything else: the speed and quality
 * pickers, the end of a free preview and the end of playback. In landscape the pickers are inline
 * panels and in portrait they are bottom dialogs, with the current choice shown in color_a22030.
 * onPause pauses the player view and onDestroy stops it.
 */
package com.business.module.find.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.SharedHelpers
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.bean.MediaBean
import com.business.module.conference.DialogClickListener
import com.business.module.conference.TargetClickListener
import com.business.school.R
import app.databinding.VideoFullScreenBinding
import event.CollectionChangedEvent
import app.expert.FullScreenDismissListener
import app.detail.listener.FullScreenPlayCallback
import app.detail.listener.VideoFullScreenClickListener
import app.detail.listener.VideoFullScreenRateListener
import app.detail.listener.VideoFullScreenSpeedDialogListener
import app.detail.listener.VideoFullScreenSpeedListener
import app.detail.listener.VideoFullScreenSpeedOneListener
import app.detail.listener.VideoFullScreenSpeedPickListener
import app.detail.listener.VideoFullScreenSpeedSelectListener
import me.jessyan.autosize.internal.CancelAdapt
import app.player.PlaybackControlListener
import org.greenrobot.eventbus.EventBus

/**
 * Implements CancelAdapt alongside the MVP base types, and sets its own content view from the view
 * binding instead of a layout id.
 */
class VideoFullScreenActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView, CancelAdapt {
    companion object {
        @JvmField
        var activeInstance: Activity? = null
    }

    /**
     * Assigned in onCreate before anything else touches it. onPause and onDestroy read it, so it
     * must not be used before setContentView.
     */
    lateinit var binding: VideoFullScreenBinding

    /**
     * Stays null in homework mode, where only homeworkVideoUrl is filled. Every later use goes
     * through ?. or apply, so the homework path skips the bean-specific setup.
     */
    var mediaBean: MediaBean? = null
    var currentPlayTime: Long = 0
    var totalDuration: Long = 0
    /**
     * When true, the player is prepared but not started. With a bean, the seek bar is refreshed
     * instead.
     */
    var isPausing = false
    var isFromHomework = false
    var modelId = 0
    var isTryPlay = false
    var isHorizontal = true
    /**
     * -1 means no free-play limit was passed. freePlayOver only treats values above 0 as a real
     * limit.
     */
    var freePlayTime: Long = -1
    var playSpeed = 1.0f
    var showQualityChange = true
    var homeworkVideoUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VideoFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isFromHomework = intent.getBooleanExtra("is_from_homework", false)

        if (!isFromHomework) {
            // Outside homework mode the caller must put a MediaBean under this key, because the
            // non-null cast throws if the extra is missing or of another type.
            mediaBean = intent.getSerializableExtra("video_media_info") as MediaBean
        } else {
            homeworkVideoUrl = intent.getStringExtra("homework_video_url") ?: ""
        }

        // Defaults to 1 rather than 0 when the caller passes no position.
        currentPlayTime = intent.getLongExtra("current_play_time", 1)
        isHorizontal = intent.getBooleanExtra("is_horizontal", true)
        //开放
        freePlayTime = intent.getLongExtra("free_play_time", -1)

        playSpeed = intent.getFloatExtra("current_play_speed", 1f)
        //是否可以切换
        showQualityChange = intent.getBooleanExtra("show_quality_change", true)
        isPausing = intent.getBooleanExtra("is_pausing", false)

        totalDuration = intent.getLongExtra("total_duration", 0)

        intent.getIntExtra("model_type", 1)

        modelId = intent.getIntExtra("model_id", 0)

        isTryPlay = intent.getBooleanExtra("is_try_play", false)

        // The orientation is fixed from the extra and not from the sensor. isHorizontal also
        // selects inline panels or dialogs for the pickers below.
        requestedOrientation = if (!isHorizontal) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        //作业的视频地址
        if (isFromHomework) {
            // homeworkVideo is set before playUrl so the view is in homework mode when it loads
            // the URL. Playback only starts and seeks when the clip was not paused. firstPlay is
            // cleared after that start.
            binding.viewVideo.homeworkVideo = true
            binding.viewVideo.playUrl(homeworkVideoUrl)
            if (!isPausing) {
                binding.viewVideo.playAndSeekTo(currentPlayTime)
                binding.viewVideo.firstPlay = false
            }
            binding.viewVideo.setBackgroundColor(Color.BLACK)
        }

        // modelId and tryPlay are copied for both modes, before the bean-specific setup.
        binding.viewVideo.modelId = modelId
        binding.viewVideo.tryPlay = isTryPlay

        mediaBean?.apply {
            // isCourse is read from the bean: course items get modelType 1 and everything else
            // gets 2.
            if (isCourse) {
                binding.viewVideo.modelType = 1
            } else {
                binding.viewVideo.modelType = 2
            }
            // updatePlayer receives the bean itself plus orientation and free-play limit. This
            // happens before the position and duration are copied over and before playback begins.
            binding.viewVideo.updatePlayer(isHorizontal, freePlayTime, this)
            binding.viewVideo.currentPlayTime = currentPlayTime
            binding.viewVideo.totalDuration = totalDuration
            if (!isPausing) {
                binding.viewVideo.playAndSeekTo(currentPlayTime)
                binding.viewVideo.firstPlay = false
            } else {
                // In the paused case nothing plays, so the seek bar is redrawn to show the
                // restored position.
                binding.viewVideo.refreshSeekProgress()
            }
            // Restores the speed the caller was using. For example, 1.5 passed in
            // current_play_speed resumes at 1.5x.
            binding.viewVideo.setPlaybackSpeed(false, playSpeed)
            // The quality switcher appears only for an online bean when the caller allows it.
            // offlineVideo is set to match, so the player and onControlClick agree.
            if (!isOffline && showQualityChange) {
                binding.viewVideo.offlineVideo = false
                binding.viewVideo.setTvQualityViewVisibility(View.VISIBLE)
            } else {
                binding.viewVideo.offlineVideo = true
                binding.viewVideo.setTvQualityViewVisibility(View.GONE)
            }
        }

        binding.viewVideo.setFullVideoAction(object : PlaybackControlListener {
            // Each tap rebuilds the picker state. In landscape, the inline panel is shown and
            // every row is reset to white first, so only one row stays highlighted.
            override fun onSpeed() {
                if (isHorizontal) {
                    binding.llSpeedView.visibility = View.VISIBLE
                    context?.resources?.getColor(R.color.white)?.apply {
                        binding.tvSpeed20.setTextColor(this)
                        binding.tvSpeed15.setTextColor(this)
                        binding.tvSpeed125.setTextColor(this)
                        binding.tvSpeed10.setTextColor(this)
                        binding.tvSpeed075.setTextColor(this)
                    }

                    // The float comparison is exact. For example, currentSpeed 1.25f colours
                    // tvSpeed125, while a speed outside these five values leaves every row white.
                    when (binding.viewVideo.currentSpeed) {
                        2f -> {
                            context?.resources?.getColor(R.color.color_a22030)?.apply {
                                binding.tvSpeed20.setTextColor(this)
                            }
                        }
                        1.5f -> {
                            context?.resources?.getColor(R.color.color_a22030)?.apply {
                                binding.tvSpeed15.setTextColor(this)
                            }
                        }
                        1.25f -> {
                            context?.resources?.getColor(R.color.color_a22030)?.apply {
                                binding.tvSpeed125.setTextColor(this)
                            }
                        }
                        1f -> {
                            context?.resources?.getColor(R.color.color_a22030)?.apply {
                                binding.tvSpeed10.setTextColor(this)
                            }
                        }
                        0.75f -> {
                            context?.resources?.getColor(R.color.color_a22030)?.apply {
                                binding.tvSpeed075.setTextColor(this)
                            }
                        }
                    }

                    // Listeners are reassigned on every open. The same class serves several rows,
                    // told apart only by the integer, so keep each row paired with its class and
                    // number when editing.
                    binding.tvSpeed20.setOnClickListener(VideoFullScreenClickListener(this@VideoFullScreenActivity, 0))

                    binding.tvSpeed15.setOnClickListener(VideoFullScreenSpeedSelectListener(this@VideoFullScreenActivity, 0))

                    binding.tvSpeed125.setOnClickListener(VideoFullScreenSpeedPickListener(this@VideoFullScreenActivity, 0))

                    binding.tvSpeed10.setOnClickListener(VideoFullScreenSpeedOneListener(this@VideoFullScreenActivity, 0))

                    binding.tvSpeed075.setOnClickListener(VideoFullScreenClickListener(this@VideoFullScreenActivity, 1))

                    binding.tvCancel.setOnClickListener(VideoFullScreenSpeedSelectListener(this@VideoFullScreenActivity, 1))

                } else {
                    // In portrait, a fresh dialog layout is inflated per tap. Its rows start
                    // uncoloured, so there is no white reset as in the panel branch.
                    val view = LayoutInflater.from(this@VideoFullScreenActivity).inflate(R.layout.alert_dialog_from_bottom_land_speed, null)
                    val tvSpeed20 = view.findViewById<TextView>(R.id.tv_speed_20)
                    val tvSpeed15 = view.findViewById<TextView>(R.id.tv_speed_15)
                    val tvSpeed125 = view.findViewById<TextView>(R.id.tv_speed_125)
                    val tvSpeed10 = view.findViewById<TextView>(R.id.tv_speed_10)
                    val tvSpeed075 = view.findViewById<TextView>(R.id.tv_speed_075)
                    val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
                    val builder: AlertDialog.Builder = AlertDialog.Builder(this@VideoFullScreenActivity, R.style.dialog)
                    val dialog = builder.create()
                    dialog.setView(view, 0, 0, 0, 0)//去掉setView()中view的周边距离
                    dialog.setCancelable(true)
                    // Width, height and gravity are applied after show(), once the dialog window
                    // exists. This makes the dialog span the screen width and sit at the bottom.
                    dialog.show()
                    //设置宽度为全屏
                    val wl = dialog.window?.attributes
                    wl?.width = WindowManager.LayoutParams.MATCH_PARENT
                    wl?.height = WindowManager.LayoutParams.WRAP_CONTENT
                    wl?.gravity = Gravity.BOTTOM
                    dialog.window?.setAttributes(wl)

                    // The same exact-match highlighting as the landscape panel, applied to the
                    // dialog's own TextViews.
                    when (binding.viewVideo.currentSpeed) {
                        2f -> {
                            context?.resources?.getColor(R.color.color_a22030)?.apply {
                                tvSpeed20.setTextColor(this)
                            }
                        }
                        1.5f -> {
                            context?.resources?.getColor(R.color.color_a22030)?.apply {
                                tvSpeed15.setTextColor(this)
                            }
                        }
                        1.25f -> {
                            context?.resources?.getColor(R.color.color_a22030)?.apply {
                                tvSpeed125.setTextColor(this)
                            }
                        }
                        1f -> {
                            context?.resources?.getColor(R.color.color_a22030)?.apply {
                                tvSpeed10.setTextColor(this)
                            }
                        }
                        0.75f -> {
                            context?.resources?.getColor(R.color.color_a22030)?.apply {
                                tvSpeed075.setTextColor(this)
                            }
                        }
                    }

                    // Dialog-row listeners also receive the dialog, unlike the panel listeners.
                    // The cancel row gets a listener holding only the dialog.
                    tvSpeed20.setOnClickListener(VideoFullScreenSpeedDialogListener(this@VideoFullScreenActivity, dialog, 1))

                    tvSpeed15.setOnClickListener(VideoFullScreenSpeedListener(this@VideoFullScreenActivity, dialog, 1))

                    tvSpeed125.setOnClickListener(VideoFullScreenRateListener(this@VideoFullScreenActivity, dialog, 1))

                    tvSpeed10.setOnClickListener(TargetClickListener(5, this@VideoFullScreenActivity, dialog))

                    tvSpeed075.setOnClickListener(VideoFullScreenSpeedDialogListener(this@VideoFullScreenActivity, dialog, 2))

                    tvCancel.setOnClickListener(FullScreenDismissListener(dialog, 1))
                }
            }

            override fun onControlClick() {
                // Nothing opens when the bean is offline or quality switching was disabled by the
                // caller.
                if ((mediaBean != null && mediaBean?.isOffline == true) || !showQualityChange) {
                } else {
                    // The result is 2 when any of hd, fhd or sd is empty, and 3 when all are
                    // present or the bean has no video object.
                    val resolution = if (binding.viewVideo.mediaBean?.video != null) {
                        when {
                            TextUtils.isEmpty(binding.viewVideo.mediaBean?.video?.hd)
                                    || TextUtils.isEmpty(binding.viewVideo.mediaBean?.video?.fhd)
                                    || TextUtils.isEmpty(binding.viewVideo.mediaBean?.video?.sd) -> {
                                2
                            }
                            else -> {
                                3
                            }
                        }
                    } else {
                        3
                    }
                    // With the values 2 and 3 produced above, this check passes in both cases.
                    if (resolution > 1) {
                        if (isHorizontal) {
                            binding.llQualityView.visibility = View.VISIBLE
                            context?.resources?.getColor(R.color.white)?.apply {
                                binding.tvLiuChang.setTextColor(this)
                                binding.tvBiaoQing.setTextColor(this)
                                binding.tvGaoQing.setTextColor(this)
                            }

                            // Quality index 0 maps to tvGaoQing, 1 to tvBiaoQing and 2 to
                            // tvLiuChang. Other values leave all three white.
                            when (binding.viewVideo.videoQuality) {
                                0 -> {
                                    context?.resources?.getColor(R.color.color_a22030)?.apply {
                                        binding.tvGaoQing.setTextColor(this)
                                    }
                                }
                                1 -> {
                                    context?.resources?.getColor(R.color.color_a22030)?.apply {
                                        binding.tvBiaoQing.setTextColor(this)
                                    }
                                }
                                2 -> {
                                    context?.resources?.getColor(R.color.color_a22030)?.apply {
                                        binding.tvLiuChang.setTextColor(this)
                                    }
                                }
                            }

                            // As with speed, several rows share a listener class and differ only
                            // in the integer argument.
                            binding.tvLiuChang.setOnClickListener(VideoFullScreenClickListener(this@VideoFullScreenActivity, 2))

                            binding.tvBiaoQing.setOnClickListener(VideoFullScreenSpeedSelectListener(this@VideoFullScreenActivity, 2))

                            binding.tvGaoQing.setOnClickListener(VideoFullScreenSpeedPickListener(this@VideoFullScreenActivity, 1))

                            binding.tvCancelQuality.setOnClickListener(VideoFullScreenSpeedOneListener(this@VideoFullScreenActivity, 1))

                        } else {
                            val view = LayoutInflater.from(this@VideoFullScreenActivity).inflate(R.layout.alert_dialog_from_bottom_choose_video_quality, null)
                            val tvLiuChang = view.findViewById<TextView>(R.id.tv_liu_chang)
                            val tvBiaoQing = view.findViewById<TextView>(R.id.tv_biao_qing)
                            val tvGaoQing = view.findViewById<TextView>(R.id.tv_gao_qing)
                            val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)

                            // The dialog rows come freshly inflated, so only the current quality
                            // is coloured and no white reset is needed.
                            when (binding.viewVideo.videoQuality) {
                                0 -> {
                                    context?.resources?.getColor(R.color.color_a22030)?.apply {
                                        tvGaoQing.setTextColor(this)
                                    }
                                }
                                1 -> {
                                    context?.resources?.getColor(R.color.color_a22030)?.apply {
                                        tvBiaoQing.setTextColor(this)
                                    }
                                }
                                2 -> {
                                    context?.resources?.getColor(R.color.color_a22030)?.apply {
                                        tvLiuChang.setTextColor(this)
                                    }
                                }
                            }

                            val builder: AlertDialog.Builder = AlertDialog.Builder(this@VideoFullScreenActivity, R.style.dialog)
                            val dialog = builder.create()
                            dialog.setView(view, 0, 0, 0, 0)//去掉setView()中view的周边距离
                            dialog.setCancelable(true)
                            dialog.show()
                            //设置宽度为全屏
                            val wl = dialog.window?.attributes
                            wl?.width = WindowManager.LayoutParams.MATCH_PARENT
                            wl?.height = WindowManager.LayoutParams.WRAP_CONTENT
                            wl?.gravity = Gravity.BOTTOM
                            dialog.window?.setAttributes(wl)

                            tvLiuChang.setOnClickListener(VideoFullScreenSpeedDialogListener(this@VideoFullScreenActivity, dialog, 0))

                            tvBiaoQing.setOnClickListener(VideoFullScreenSpeedListener(this@VideoFullScreenActivity, dialog, 0))

                            tvGaoQing.setOnClickListener(VideoFullScreenRateListener(this@VideoFullScreenActivity, dialog, 0))

                            // Cancel in the quality dialog uses DialogClickListener with the
                            // dialog, while the speed dialog uses FullScreenDismissListener.
                            tvCancel.setOnClickListener(DialogClickListener(dialog, 1))
                        }
                    }
                }
            }

            override fun freePlayOver() {
                // Passes whether a positive free-play limit was given. The default -1 and a value
                // of 0 both give false.
                binding.viewVideo.initWatchNow(freePlayTime > 0, FullScreenPlayCallback(this@VideoFullScreenActivity))
            }

            // Only a bean marked as collected triggers anything: a CollectionChangedEvent with
            // isCollected true is posted on the default EventBus and the screen closes. Homework
            // mode, which has no bean, and uncollected items stay on screen.
            override fun onPlayOver() {
                var isCollect = false
                mediaBean?.apply {
                    isCollect = isCollection
                }
                if (isCollect) {
                    val event = CollectionChangedEvent()
                    event.isCollected = true
                    EventBus.getDefault().post(event)
                    finish()
                }
            }
        })

    }

    /**
     * Both hooks stay empty because all setup is done directly in onCreate.
     */
    override fun initView() {
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {

    }

    override fun createPresenter(context: Context): BasePresenter {
        // Builds the presenter through SharedHelpers.newPresenter, passing the context both as the
        // first argument and after the "context" key.
        return SharedHelpers.newPresenter(context, "context", context)
    }

    override fun getLayoutId(): Int {
        // 0 is returned because the content view comes from VideoFullScreenBinding in onCreate.
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped, not just paused. firstPlay is set back to true so a later
        // full-screen session starts as a first play, and activeInstance is cleared.
        if (binding.viewVideo.videoPlayView != null) {
            binding.viewVideo.videoPlayView?.stop()
        }
        binding.viewVideo.firstPlay = true
        activeInstance = null
    }

    override fun onPause() {
        super.onPause()
        // Only pauses. The player is stopped in onDestroy, so resuming later finds it intact.
        if (binding.viewVideo.videoPlayView != null) {
            binding.viewVideo.videoPlayView?.pause()
        }
    }

}

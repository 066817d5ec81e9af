/*
 * Full-screen video player view: it inflates its layout, binds either the landscape or the
 * portrait control set, and drives an embedded VideoPlayView while keeping its controls in step
 * with playback. Callers start it with updatePlayer or playUrl. Both bind controls through
 * setupLayout, attach the seek listener, and register one shared FullScreenPlaybackCallback with
 * AudioPlayer and the player. onDetachedFromWindow undoes that registration, stops the loading
 * animation and the pending auto-hide, and unregisters the network receiver. refreshStatusView
 * turns playState into icons and visibility, and setControlsVisible uses a main-thread handler to
 * hide the controls again five seconds after showing them. The companion check stops trial
 * playback at playEndPosition, and initWatchNow then shows the purchase prompt.
 */
package com.business.video

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView


import org.greenrobot.eventbus.EventBus

import com.bumptech.glide.Glide
import com.business.bean.MediaBean
import com.business.module.school.activity.ClassDetailActivity
import com.business.school.R

import app.media.ConnectivityMonitor
import app.media.DimensionUtilsKt

import app.detail.listener.MultiActionClickListener
import app.player.ActionClickListener
import app.player.AudioPlayer
import app.player.FullScreenClickListener
import app.player.FullScreenPlayClickListener
import app.player.FullScreenPlaybackCallback
import app.player.FullScreenSeekListener
import app.player.FullScreenSpeedClickListener
import app.player.FullScreenToggleClickListener
import app.player.MediaState
import app.player.PlayState
import app.player.PlaybackCallback
import app.player.PlaybackControlListener

import app.progress.ProgressUploader

import event.CollectionChangedEvent

/**
 * 全屏播放View
 */
class VideoFullScreenPlayView : FrameLayout {
    @JvmField
    val videoPlayView: VideoPlayView?//视频播放view
    @JvmField
    val imgPlace: ImageView?//占位imageview

    private val imgBack: ImageView?//返回imageview
    private val tvVideoTitle: TextView?//主标题view
    private val imgVideoLoading: ImageView?//loading容器
    private val tvVideoStatus: TextView?//加载描述view
    private val ivLock: ImageView?
    private val videoMessageView: VideoMessageView?
    @JvmField
    val llFloatingView: LinearLayout?
    private val tvFloatingTitle: TextView?
    private val tvStatusOne: TextView?
    private val tvStatusTwo: TextView?

    private var imgPlayStatus: ImageView? = null//播放状态
    /**
     * Only setupLayout assigns these control references. Until it runs they are null, so every
     * safe call through them in refreshStatusView or setControlsVisible does nothing.
     */
    private var imgFullScreen: ImageView? = null//全屏播放状态
    private var tvSpeed: TextView? = null//播放速度
    private var tvQuality: TextView? = null//播放清晰度
    @JvmField
    var landscapeControls: View? = null // 横屏和竖屏的控制栏
    /**
     * setupLayout creates and registers this monitor, and onDetachedFromWindow unregisters it;
     * each setupLayout call replaces the reference with a new monitor.
     */
    private var screenReceiver: ConnectivityMonitor? =null // 网络变化广播
    /**
     * Index of the active quality (0 for fhd, 1 for hd, 2 for sd). Only switchQuality changes it,
     * and only after it finds a non-empty URL for that index.
     */
    var videoQuality: Int = 0
        private set
    @JvmField
    var videoAction: PlaybackControlListener? = null

    /**
     * refreshSeekProgress reads this together with currentPlayTime to draw the seek bar; it stays
     * 0 unless something outside this file sets it.
     */
    var totalDuration: Long = 0 // 总时长
    /**
     * onPlayPositionChanged compares playback against this value; any negative value turns the
     * trial limit off.
     */
    var playEndPosition: Long = -1
    //记录播放时长
    @JvmField
    var currentPlayTime: Long = 0
    // 视频数据
    @JvmField
    var mediaBean: MediaBean? = null
    @JvmField
    var playState = PlayState.IDLE//播放状态
    /**
     * setupLayout hands this object to the ConnectivityMonitor as its listener.
     */
    private var mediaState = MediaState()//网络状态
    private var animator: ObjectAnimator? = null//视频加载动画

    var autoPlay = true //自动播放
    @JvmField
    var firstPlay = true // 是否第一次进来
    var offlineVideo = false    //是否离线视频
    @JvmField
    var homeworkVideo = false  //是否作业的回放
    @JvmField
    var modelId: Int = 0
    @JvmField
    var modelType: Int = 2

    @JvmField
    var tryPlay: Boolean = false

    /**
     * Holds the last value given to setPlaybackSpeed; exitFullScreen copies it into the posted
     * event.
     */
    var currentSpeed: Float = 1.0f


    /**
     * Property initializers such as listenerWrapper, handler, hideControlsTask and gestureHandler
     * run before this body, so they already exist here. The views found below are fixed for the
     * life of the view.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context)
            .inflate(R.layout.custom_video_full_screen_play_view, this, true)

        videoPlayView = findViewById(R.id.video_play_view)
        imgPlace = findViewById(R.id.img_place)
        imgBack = findViewById(R.id.img_back)
        tvVideoTitle = findViewById(R.id.tv_video_title)
        imgVideoLoading = findViewById(R.id.img_video_loading)
        tvVideoStatus = findViewById(R.id.tv_video_status)
        ivLock = findViewById(R.id.iv_lock)
        videoMessageView = findViewById(R.id.video_message_view)
        llFloatingView = findViewById(R.id.ll_floating_view)
        tvFloatingTitle = findViewById(R.id.tv_floating_title)
        tvStatusOne = findViewById(R.id.tv_status_one)
        tvStatusTwo = findViewById(R.id.tv_status_two)
    }

    companion object {
        const val DEFAULT_FLAG = 0//默认标识

        // 到达试看结束位置时暂停播放并通知，返回修正后的播放位置
        @JvmStatic
        fun onPlayPositionChanged(fullScreenPlayView: VideoFullScreenPlayView, position: Long): Long {
            var currentTime = position
            val endPosition = fullScreenPlayView.playEndPosition
            // Example: with playEndPosition 300000 and position 300500, the video player and
            // AudioPlayer are both paused, freePlayOver is called, and 300000 is returned. With
            // playEndPosition -1, the position comes back unchanged.
            if (endPosition >= 0 && currentTime >= endPosition) {
                fullScreenPlayView.videoPlayView?.pause()
                AudioPlayer.pause()
                fullScreenPlayView.videoAction?.freePlayOver()
                currentTime = fullScreenPlayView.playEndPosition
            }
            return currentTime
        }
    }

    //切换清晰度
    fun switchQuality(quality: Int) {
        // Reuses the same callback object that updatePlayer and playUrl register, so a quality
        // switch reports through the same path.
        val listener = listenerWrapper
        var message = ""
        // Any value other than 0, 1 or 2 matches no branch. In that case message stays empty, but
        // the notice is still added and the seek still happens.
        when (quality) {
            0 -> {
                // An empty URL for the requested quality returns early, so videoQuality, the label
                // and playback all stay as they were.
                if(TextUtils.isEmpty(mediaBean?.video?.fhd?: "")){
                    return
                }
                videoPlayView?.playUrl(mediaBean?.video?.fhd?: "", 0, listener)
                videoQuality = 0
                tvQuality?.text = "高清"
                message = "1080P"
            }
            1 -> {
                if(TextUtils.isEmpty(mediaBean?.video?.hd?: "")){
                    return
                }
                videoPlayView?.playUrl(mediaBean?.video?.hd?: "", 1, listener)
                videoQuality = 1
                tvQuality?.text = "标清"
                message = "720P"
            }
            2 -> {
                if(TextUtils.isEmpty(mediaBean?.video?.sd?: "")){
                    return
                }
                videoPlayView?.playUrl(mediaBean?.video?.sd?: "", 2, listener)
                videoQuality = 2
                tvQuality?.text = "流畅"
                message = "480P"
            }
        }
        videoMessageView?.addMessage("清晰度已切换至$message")
        // The new URL starts from its own beginning, so this seek puts playback back at the
        // position that was last recorded.
        videoPlayView?.seekAndStart(currentPlayTime)
    }

    //注册全屏播放view
    fun setupLayout(isLandScape: Boolean) {
        if (isLandScape) {   //横屏播放
            landscapeControls = findViewById(R.id.ll_horizontal_scape)
            imgPlayStatus = findViewById(R.id.img_play_status_1)
            videoSeekView = findViewById(R.id.video_seek_view_1)
            tvSpeed = findViewById(R.id.tv_speed_1)
            tvQuality = findViewById(R.id.tv_quality_1)
            imgFullScreen = findViewById(R.id.img_play_full_screen_1)
            // The landscape seek bar gets larger time text and margins, converted from dp to
            // pixels.
            videoSeekView?.apply {
                timePaint.textSize = DimensionUtilsKt.dpToPxFloat(14f)
                horizontalMargin = DimensionUtilsKt.dpToPxFloat(33f)
                textBaselineOffset = DimensionUtilsKt.dpToPxFloat(4.5f)
            }
            ivLock?.visibility = View.VISIBLE
            // Both branches reuse the shared listener classes, each with its own flag value; the
            // flag is the only thing that separates these controls inside those classes.
            ivLock?.setOnClickListener(FullScreenPlayClickListener(this, DEFAULT_FLAG))

            tvFloatingTitle?.setTextSize(15f)
            tvStatusOne?.layoutParams?.apply {
                height = DimensionUtilsKt.dpToPx(36f)
            }.let { tvStatusOne?.layoutParams = it }
            tvStatusTwo?.layoutParams?.apply {
                height = DimensionUtilsKt.dpToPx(36f)
            }.let { tvStatusTwo?.layoutParams = it }

        } else {  //竖屏播放
            landscapeControls = findViewById(R.id.ll_land_scape)
            imgPlayStatus = findViewById(R.id.img_play_status)
            videoSeekView = findViewById(R.id.video_seek_view)
            tvSpeed = findViewById(R.id.tv_speed)
            tvQuality = findViewById(R.id.tv_quality)
            imgFullScreen = findViewById(R.id.img_play_full_screen)
            (ivLock?.layoutParams as FrameLayout.LayoutParams).apply {
                rightMargin = DimensionUtilsKt.dpToPx(5f)
            }.let { ivLock?.layoutParams = it }
            ivLock?.visibility = View.VISIBLE
            ivLock?.setOnClickListener(FullScreenClickListener(this, DEFAULT_FLAG))
        }
        // 作业视频不显示视频倍速/清晰度
        if (homeworkVideo) {
            // This runs after the branch, so it hides whichever speed and quality views were just
            // bound; homeworkVideo must therefore be set before setupLayout is called.
            tvSpeed?.visibility = View.GONE
            tvQuality?.visibility = View.GONE
        }
        landscapeControls?.visibility = View.VISIBLE
        // The monitor is registered on its own appContext, and any exception from registration is
        // swallowed here.
        screenReceiver = ConnectivityMonitor(context).also { it.listener = mediaState }//注册网络变化监听
        screenReceiver?.apply {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    appContext.registerReceiver(receiver, filter)
                } else {
                    appContext.registerReceiver(receiver, filter)
                }
            } catch (e: Exception) {
            }
        }

        imgBack?.setOnClickListener(FullScreenToggleClickListener(this, DEFAULT_FLAG))
        tvSpeed?.setOnClickListener(FullScreenSpeedClickListener(this, DEFAULT_FLAG))
        tvQuality?.setOnClickListener(FullScreenClickListener(this, 1))
        imgPlayStatus?.setOnClickListener(FullScreenPlayClickListener(this, 1))
        imgFullScreen?.setOnClickListener(FullScreenToggleClickListener(this, 1))
        // Taps on the view itself, outside its child controls, go to the speed listener with flag
        // 1.
        this.setOnClickListener(FullScreenSpeedClickListener(this, 1))
    }

    //播放状态切换
    fun refreshStatusView() {
        // Pauses any running loading animation before the state switch; the LOADING branch then
        // creates and starts a fresh one.
        animator?.pause()
        tvVideoStatus?.visibility = View.GONE
        imgVideoLoading?.visibility = View.GONE
        imgFullScreen?.setImageResource(R.drawable.bg_video_full_exit_screen) // 设置为小屏图标
        when (playState) {
            PlayState.IDLE -> {
                imgPlayStatus?.setImageResource(R.drawable.bg_video_pause)
                imgPlace?.visibility = View.VISIBLE
                landscapeControls?.visibility = View.VISIBLE
            }

            PlayState.LOADING -> {
                imgPlace?.visibility = View.VISIBLE
                // Passing true hides the bottom controls while loading, because setControlsVisible
                // treats true as hide.
                setControlsVisible(true)
                tvVideoStatus?.visibility = View.VISIBLE
                tvVideoStatus?.text="视频加载中"
                imgVideoLoading?.visibility = View.VISIBLE
                landscapeControls?.visibility = View.INVISIBLE
                if (imgVideoLoading != null) {
                    // Spins the loading icon through a full turn every 500 ms, forever, until a
                    // later refresh or detach stops it.
                    animator = ObjectAnimator.ofFloat(imgVideoLoading, "rotation", 0f, 360f)
                    animator?.apply {
                        duration = 500
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ObjectAnimator.RESTART
                        start()
                    }
                }
            }

            PlayState.PLAYING -> {
                imgPlayStatus?.setImageResource(R.drawable.bg_video_playing)
                landscapeControls?.visibility = View.VISIBLE
                // Passing false shows the controls and schedules them to hide again after five
                // seconds.
                setControlsVisible(false)
            }

            PlayState.PAUSE -> {
                imgPlayStatus?.setImageResource(R.drawable.bg_video_pause)
                landscapeControls?.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    private val listenerWrapper: FullScreenPlaybackCallback = FullScreenPlaybackCallback(this)
    //移除播放回调、注销广播
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The cleanup order does not matter. Each step just releases one thing this view started:
        // the animation, the pending hide task, the callback registered with AudioPlayer, and the
        // receiver.
        animator?.cancel()
        handler.removeCallbacks(hideControlsTask)
        // 移除播放器的回调
        AudioPlayer.listeners.remove(listenerWrapper)
        try {
            screenReceiver?.apply {
                appContext.unregisterReceiver(this.receiver)
            }
        } catch (e: Exception) {
        }
    }

    private var locked = false // 是否锁定

    //锁定
    fun toggleLock() {
        // Unlocking restores the controls and sets the unlock icon; locking hides them. The flag
        // flips last, so the branch always acts on the state as it was before the tap.
        if (locked) {
            landscapeControls?.visibility = View.VISIBLE
            imgBack?.visibility = View.VISIBLE
            tvVideoTitle?.visibility = View.VISIBLE
            ivLock?.setImageResource(R.drawable.video_full_screen_controll_unlock)
        } else {
            landscapeControls?.visibility = View.GONE
            imgBack?.visibility = View.GONE
            tvVideoTitle?.visibility = View.GONE
            ivLock?.setImageResource(R.drawable.video_full_screen_controll_lock)
        }
        locked = !locked
    }

    //底部控制栏设置显隐
    fun setControlsVisible(visible: Boolean) {
        // The parameter is inverted: true hides these controls and false shows them.
        imgPlayStatus?.visibility = if (visible) View.GONE else View.VISIBLE
        imgFullScreen?.visibility = if (visible) View.GONE else View.VISIBLE
        videoSeekView?.visibility = if (visible) View.GONE else View.VISIBLE
        if (!homeworkVideo) {
            tvSpeed?.visibility = if (visible) View.GONE else View.VISIBLE
        } else {
            tvSpeed?.visibility = View.GONE
        }
        // The quality view never shows for offline or homework video, and the speed view never
        // shows for homework video.
        if (offlineVideo || homeworkVideo) {
            tvQuality?.visibility = View.GONE
        } else {
            tvQuality?.visibility = if (visible) View.GONE else View.VISIBLE
        }
        // While locked, the back button and title stay hidden even when the other controls are
        // shown.
        if (locked) {
            imgBack?.visibility = View.GONE
            tvVideoTitle?.visibility = View.GONE
        } else {
            imgBack?.visibility = if (visible) View.GONE else View.VISIBLE
            tvVideoTitle?.visibility = if (visible) View.GONE else View.VISIBLE
        }

        // Showing the controls posts hideControlsTask for 5000 ms later; hiding them removes every
        // pending post of it.
        if (!visible) {
            handler.postDelayed(hideControlsTask, 5000)
        } else {
            handler.removeCallbacks(hideControlsTask)
        }
    }

    /**
     * Calls setControlsVisible(true), which hides the controls and so ends the auto-hide cycle.
     */
    private val hideControlsTask = Runnable { setControlsVisible(true) }
    private val handler = Handler(Looper.getMainLooper())

    // 设置最新播放进度
    @JvmField
    var videoSeekView: VideoSeekView? = null
    /**
     * Attached to videoSeekView by playUrl and updatePlayer once setupLayout has assigned the seek
     * view.
     */
    private val gestureHandler = FullScreenSeekListener(this)

    //设置播放倍速
    fun setPlaybackSpeed(isMessage: Boolean, speed: Float) {
        currentSpeed = speed
        videoPlayView?.setSpeed(speed)
        // The label is built straight from the float, so 1.5f shows as "1.5X" and 1.0f as "1.0X".
        tvSpeed?.text = "${speed}X"
        if (isMessage) {
            videoMessageView?.addMessage("已切换至${speed}倍速")
        }
    }

    //上报播放记录
    fun reportPlayRecord(){
        if (homeworkVideo) { //回放
            return
        }
        if(tryPlay){
            return
        }
        // When modelType is 1, the id comes from the class detail screen's static currentClassId
        // instead of modelId.
        val id = if (modelType == 1) ClassDetailActivity.currentClassId else modelId
        // Playback time goes out as whole seconds, e.g. 65400 becomes 65. If mediaBean is null,
        // the course id is sent as 0.
        ProgressUploader.MessageSender.sendReport(modelType, id, mediaBean?.couId?:0, (currentPlayTime / 1000).toInt())
    }

    //退出全屏
    fun exitFullScreen() {
        val event = CollectionChangedEvent()
        event.coverUrl = mediaBean?.cover_url ?: ""
        // Loading counts as playing, so whoever receives the event can resume playback that had
        // not yet started.
        event.isPlaying = playState == PlayState.PLAYING || playState == PlayState.LOADING
        event.speed = currentSpeed
        event.playTime = currentPlayTime
        EventBus.getDefault().post(event)
        // The activity is finished only when the placeholder's context is an Activity; otherwise
        // only the event is posted.
        if(imgPlace?.context  is Activity){
            val activity: Activity? = imgPlace?.context as? Activity
            activity?.finish()
        }
    }

    fun setFullVideoAction(videoAction: PlaybackControlListener) {
        this.videoAction = videoAction
    }

    fun setTvQualityViewVisibility(visibility: Int) {
        tvQuality?.visibility = visibility
    }

    //作业视频：直接播放地址
    fun playUrl(url: String) {
        // Homework playback arrives from a detail view bound with controls enabled, so it always
        // uses the landscape controls.
        setupLayout(true)
        // The seek listener has to be set after setupLayout, because setupLayout is what assigns
        // videoSeekView.
        videoSeekView?.setSeekListener(gestureHandler)
        // onDetachedFromWindow removes this registration.
        AudioPlayer.listeners.add(listenerWrapper)
        videoPlayView?.playUrl(url, 0, listenerWrapper)
    }

    //设置视频数据
    fun updatePlayer(isLandScape: Boolean, freePlayTime: Long, videoInfo: MediaBean) {
        // The layout has to be bound first so the seek view exists and the homework and offline
        // rules apply to it.
        setupLayout(isLandScape)
        videoSeekView?.setSeekListener(gestureHandler)
        mediaBean = videoInfo
        // A negative free play time (the default -1) leaves playback unlimited.
        playEndPosition = freePlayTime
        tvVideoTitle?.text = videoInfo.title
        imgPlace?.let {
            // The cover image fills the placeholder while the video loads.
            Glide.with(context).load(videoInfo.cover_url).into(it)
        }
        // The same callback goes to both AudioPlayer and the video player; only the AudioPlayer
        // registration is removed when the view detaches.
        AudioPlayer.listeners.add(listenerWrapper)
        videoPlayView?.playMediaBean(videoInfo, listenerWrapper)
    }

    //从指定位置开始播放
    fun playAndSeekTo(time: Long) {
        currentPlayTime = time
        // Storing the time first means a later quality switch or report uses this position.
        videoPlayView?.seekAndStart(time)
    }

    //暂停状态下只刷新进度条
    fun setCurrentPlayTime(time: Long) {
        // Only stores the time; refreshSeekProgress is what redraws the seek bar.
        currentPlayTime = time
    }

    fun refreshSeekProgress() {
        // With totalDuration still at 0, the seek view gets a zero total.
        videoSeekView?.setProgress(currentPlayTime, totalDuration)
    }

    //试看结束，提示购买
    fun initWatchNow(tryAgain: Boolean, callback: PlaybackCallback) {
        // The controls are hidden so that only the floating prompt takes input.
        landscapeControls?.visibility = View.GONE
        llFloatingView?.visibility = View.VISIBLE
        tvFloatingTitle?.text = if (tryAgain) {
            "试看结束，由于版权方要求，本资源需要付费购买\n购买后可看完整内容"
        } else {
            "本资源需要付费购买，购买后可看完整内容"
        }
        tvStatusOne?.text = "立即购买"
        // The buy button forwards to the caller's callback with action 1.
        tvStatusOne?.setOnClickListener(ActionClickListener(callback, 1))
        // Retrying hides the prompt, shows the controls again and restarts from the beginning.
        if (tryAgain) {
            tvStatusTwo?.visibility = View.VISIBLE
            tvStatusTwo?.text = "重新试看"
            tvStatusTwo?.setOnClickListener(MultiActionClickListener(this, callback, 6))
        } else {
            tvStatusTwo?.visibility = View.GONE
        }
    }
}

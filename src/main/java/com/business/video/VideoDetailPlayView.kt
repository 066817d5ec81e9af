/*
 * Hosts one player view that plays a MediaBean either as video through VideoPlayView or as audio
 * through the shared AudioPlayer, and redraws its controls, cover art and animations to match.
 * bindVideo loads a bean and takes the Boolean returned by VideoPlayView.playMediaBean to pick
 * video or audio mode. updatePlayerState then rebuilds the UI from the currentMode and playState
 * fields as they stand, so callers change those fields first and call it after. Controls hide
 * themselves 5 seconds after being shown, a horizontal drag scrubs the position, and floating
 * prompts cover the controls when a try-play ends or playback is on a non-Wi-Fi network. The
 * EventBus subscription, network receiver and AudioPlayer listener are set up while the view is
 * built and released in onDetachedFromWindow.
 */
package com.business.video

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView


import app.detail.listener.MultiActionClickListener
import app.media.ConnectivityMonitor
import app.media.StringMapCache
import event.CollectionChangedEvent
import app.player.ActionClickListener
import app.player.AudioPlayer
import app.player.AutoPlayListener
import app.player.ControllerListener
import app.player.DetailActionClickListener
import app.player.DetailPlayListener
import app.player.DetailPlaybackCallback
import app.player.DetailSeekListener
import app.player.GestureTouchListener
import app.player.PlayState
import app.player.PlayListener
import app.player.PlayToggleClickListener
import app.player.PlaybackResumeListener
import app.player.MediaType
import app.player.VideoPlayClickListener
import app.player.PlaybackCallback
import app.setting.listener.MultiActionClickListener as SeekBackClickListener
import util.StringUtils
import com.bumptech.glide.Glide

import com.business.bean.MediaBean
import com.business.widget.VideoSwipePromptView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ClickableViewAccessibility")
class VideoDetailPlayView(context: Context, attr: AttributeSet) : FrameLayout(context, attr, 0),
    GestureDetector.OnGestureListener {

    /**
     * Kept for Glide and for the audio cover load in updatePlayerState. That load casts it to
     * Activity, so in audio mode the view must be inflated with an Activity context.
     */
    @JvmField
    val hostContext: Context = context

    /**
     * 播放控制面板回调事件
     */
    @JvmField
    var actionListener: DetailPlayListener? = null

    @JvmField
    var playSpeed = 1f //倍速值
    @JvmField
    var controlsEnabled: Boolean = true
    /**
     * Mirrored into AudioPlayer.pendingSpeed by setFreeTime. The default of -1 counts as nonzero
     * there, so it shows the top buttons.
     */
    @JvmField
    var freeTime: Long = -1
    var hasPayForVideo: Boolean = true
    /**
     * Cleared or set only by showTryPlayEnd. While it is false, updateFloatButton keeps the
     * mode-switch button hidden.
     */
    private var tryPlayEnabled: Boolean = true

    var videoCouId: String = "" //课程ID
    @JvmField
    var placeholderText: String = ""
    var modelType: Int = 1
    var modelId: Int = 0

    @JvmField
    var currentMode = MediaType.IDLE
    @JvmField
    var playState = PlayState.IDLE

    /**
     * Kotlin runs property initializers and init blocks in declaration order. The layout must be
     * inflated here, before the findViewById properties below, or every one of them would be null.
     */
    init {
        LayoutInflater.from(context)
            .inflate(com.business.school.R.layout.custom_video_detail_play_view, this, true)
    }

    @JvmField
    val videoPlayView: VideoPlayView? =
        findViewById(com.business.school.R.id.video_play_view)
    @JvmField
    val placeImage: ImageView? = findViewById(com.business.school.R.id.img_place)
    @JvmField
    val seekView: VideoSeekView? = findViewById(com.business.school.R.id.video_seek_view)
    private val backButton: ImageView? = findViewById(com.business.school.R.id.img_back)
    private val playModeButton: ImageView? = findViewById(com.business.school.R.id.img_play_mode)
    private val moreButton: ImageView? = findViewById(com.business.school.R.id.img_play_more)
    private val playStatusButton: ImageView? =
        findViewById(com.business.school.R.id.img_play_status)
    private val fullScreenButton: ImageView? =
        findViewById(com.business.school.R.id.img_play_full_screen)
    private val loadingImage: ImageView? = findViewById(com.business.school.R.id.img_video_loading)
    private val statusText: TextView? = findViewById(com.business.school.R.id.tv_video_status)

    //音频view
    private val audioPlaceImage: ImageView? = findViewById(com.business.school.R.id.img_audio_place)
    private val audioCenterPlace: View? = findViewById(com.business.school.R.id.audio_center_place)
    private val audioCenterImage: ImageView? = findViewById(com.business.school.R.id.audio_center_img)
    private val audioPlayStatus: View? = findViewById(com.business.school.R.id.img_audio_play_status)

    //播放状态toast
    @JvmField
    val messageView: VideoMessageView? = findViewById(com.business.school.R.id.video_message_view)
    private val floatingLayout: LinearLayout? = findViewById(com.business.school.R.id.ll_floating_view)
    private val floatingContent: LinearLayout? = findViewById(com.business.school.R.id.ll_floating_content)
    private val floatingTitle: TextView? = findViewById(com.business.school.R.id.tv_floating_title)
    private val statusOne: TextView? = findViewById(com.business.school.R.id.tv_status_one)
    private val statusTwo: TextView? = findViewById(com.business.school.R.id.tv_status_two)

    //滑动时间提示view
    @JvmField
    val swipePromptView: VideoSwipePromptView? =
        findViewById(com.business.school.R.id.video_swipe_prompt_view)
    private val bottomView: View? = findViewById(com.business.school.R.id.bottom_view)
    var playerDuration: Long = 0
    @JvmField
    var currentTime: Long = 0
    /**
     * Alias of currentTime. onScroll reads and writes the scrub position through it, and
     * seekBackward rewinds from it.
     */
    var playerTime: Long
        get() = currentTime
        set(value) { currentTime = value }
    /**
     * Time of the latest scrub step. The delayed task in onScroll compares against it so that only
     * the last step of a drag hides the time prompt.
     */
    private var lastSwipeTime: Long = 0
    @JvmField
    var mediaBean: MediaBean? = null

    //video是否可播放
    @JvmField
    var playable: Boolean = false
    private var isOffLineSource: Boolean = false //是否下载视频资源

    /**
     * Read back from VideoPlayView after each bind, or 0 when the layout has no player view.
     */
    var videoQuality: Int = 0
        private set
    @JvmField
    var homework: Boolean = false //作业

    //动画
    private var loadingAnimator: ObjectAnimator? = null
    private var coverAnimator: ObjectAnimator? = null
    /**
     * Content URL of the audio cover this view last handed to Glide. A cached course entry skips
     * the reload only while this still matches the bean's content_url.
     */
    private var loadedCoverUrl: String? = null
    @JvmField
    var tryPlay: Boolean = false
    private var floatingVideo: Boolean = false
    private var floatingListener: ControllerListener? = null
    @JvmField
    var suppressResume: Boolean = false
    @JvmField
    var promptListener: PlayListener? = null
    @JvmField
    var playCompleted: Boolean = false

    var handCheckNetWork: Boolean = false
    @JvmField
    var userToggled: Boolean = false           // 初始化没有操作
    @JvmField
    var restartOnStart: Boolean = false
    private var netReceiver: ConnectivityMonitor?

    init {
        // Clears any source the shared AudioPlayer still holds, before bindVideo decides the mode.
        AudioPlayer.setMedia(null)

        this.setOnTouchListener(GestureTouchListener(this))

        netReceiver = ConnectivityMonitor(context)
        netReceiver!!.listener = PlaybackResumeListener(this)
        // Registration failures are swallowed, and the view then works without network callbacks.
        // onDetachedFromWindow also guards the matching unregister.
        try {
            val monitor = netReceiver!!
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                monitor.appContext.registerReceiver(monitor.receiver, monitor.filter)
            } else {
                monitor.appContext.registerReceiver(monitor.receiver, monitor.filter)
            }
        } catch (e: Exception) {
            // 网络监听注册失败
        }
        backButton?.setOnClickListener(VideoPlayClickListener(this, 0))
        playModeButton?.setOnClickListener(PlayToggleClickListener(this, 0))
        moreButton?.setOnClickListener(DetailActionClickListener(this, 0))
        // The centre play/status button is wired with action code 23 on the settings click
        // listener. The full-screen button below uses code 1 on the same listener class as the
        // back button.
        playStatusButton?.setOnClickListener(SeekBackClickListener(23, this))
        fullScreenButton?.setOnClickListener(
            VideoPlayClickListener(
                this,
                1
            )
        )
        audioCenterImage?.setOnClickListener(PlayToggleClickListener(this, 1))
        // A tap anywhere on the view that no child consumes goes to the detail action listener
        // with code 1.
        this.setOnClickListener(DetailActionClickListener(this, 1))

        // Paired with the unregister in onDetachedFromWindow. CollectionChangedEvent messages
        // reach onMessageEvent on the main thread.
        EventBus.getDefault().register(this) //订阅数据
    }

    @JvmField
    val gestureDetector = GestureDetector(context, this)
    private val autoPlayListener = AutoPlayListener(this)
    private val seekListener = DetailSeekListener(this)
    private val listenerWrapper = DetailPlaybackCallback(this)

    /**
     * Posted by setControlsHidden(false) to hide the controls again after AUTO_HIDE_DELAY.
     */
    private val hideControlsTask = Runnable {
        setControlsHidden(true)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Carries only the delayed hide tasks of the swipe prompt, separate from the controls'
     * auto-hide timer.
     */
    private val swipeHandler = Handler(Looper.getMainLooper())

    fun getCurrentMode(): MediaType = currentMode

    fun setPlayState(state: PlayState) {
        playState = state
    }

    fun getCurrentSpeed(): Float {
        return playSpeed
    }

    fun getDuration(): Long {
        // Returns 0 when the layout has no video player view.
        return videoPlayView?.duration ?: 0
    }

    fun getVolume(): Float {
        // -1f means the layout has no video player view.
        return videoPlayView?.volume ?: -1f
    }

    fun setActionListener(action: DetailPlayListener) {
        actionListener = action
    }

    /**
     * The same value is also written to AudioPlayer.pendingSpeed. Any nonzero value shows the mode
     * and more buttons and 0 hides them, so for example -1 and 30000 both show them.
     */
    fun setFreeTime(l: Long) {
        freeTime = l
        AudioPlayer.pendingSpeed = l
        setTryPlayTopButtonStatus(l < 0 || l > 0)
    }

    fun setTryPlay(z: Boolean) {
        tryPlay = z
    }

    /**
     * Order matters here. The seek listener and the playback callback are attached before
     * playMediaBean runs, and the mode is chosen only after playable is known, so
     * updatePlayerState at the end draws the right mode.
     */
    fun bindVideo(enabled: Boolean, videoInfo: MediaBean) {
        // Clears any prompt left from the previous bean.
        hideFloatingPrompt()

        controlsEnabled = enabled
        mediaBean = videoInfo
        isOffLineSource = videoInfo.isOffline

        if (videoInfo.cover_url != null) {
            val placeImageUrl = videoInfo.cover_url
            // The enabled flag picks between two placeholder drawables, which are also used when
            // the cover fails to load.
            val errorDrawable =
                if (enabled) com.business.school.R.drawable.order_bg else com.business.school.R.drawable.order_bg_vertical
            placeImage?.let {
                Glide.with(hostContext).load(placeImageUrl).placeholder(errorDrawable)
                    .error(errorDrawable).into(it)
            }
        }

        seekView?.setSeekListener(seekListener)

        videoPlayView?.let {
            playable = it.playMediaBean(videoInfo, listenerWrapper)
        }

        videoQuality = videoPlayView?.getVideoQuality() ?: 0

        // Lets the shared AudioPlayer report state to this view in audio mode. It is removed in
        // onDetachedFromWindow.
        AudioPlayer.listeners.add(listenerWrapper)

        currentMode = if (playable) {
            // Video mode detaches the shared audio player. Otherwise the same bean is handed to
            // AudioPlayer and the video bottom bar is hidden.
            AudioPlayer.setMedia(null)
            bottomView?.visibility = View.VISIBLE
            MediaType.VIDEO
        } else {
            AudioPlayer.setMedia(videoInfo)
            bottomView?.visibility = View.GONE
            MediaType.AUDIO
        }
        updatePlayerState()
    }


    /**
     * Every call first pauses both animators and hides the status text, loading spinner and mode
     * button. Each branch then shows only what its mode and state need, so leftovers from the
     * previous state never stay visible. IDLE is drawn like VIDEO.
     */
    fun updatePlayerState() {
        loadingAnimator?.pause()
        coverAnimator?.pause()
        statusText?.visibility = View.GONE
        loadingImage?.visibility = View.GONE
        playModeButton?.visibility = View.GONE

        when (currentMode) {
            MediaType.VIDEO,
            MediaType.IDLE -> {
                videoPlayView?.visibility = View.VISIBLE
                playModeButton?.setImageResource(com.business.school.R.drawable.video_change_to_audio_btn)

                fullScreenButton?.setImageResource(com.business.school.R.drawable.bg_video_full_screen)

                audioPlaceImage?.visibility = View.GONE
                audioCenterPlace?.visibility = View.GONE
                audioCenterImage?.visibility = View.GONE
                audioPlayStatus?.visibility = View.GONE

                bottomView?.visibility = View.VISIBLE
                when (playState) {
                    PlayState.IDLE -> {
                        playStatusButton?.setImageResource(com.business.school.R.drawable.bg_video_pause)
                        placeImage?.visibility = View.VISIBLE
                        updateFloatButton()
                        floatingListener?.onPause()
                    }
                    // Loading hides the controls and keeps the cover visible behind a rotating
                    // spinner. The floating listener is told playback has started even before the
                    // first frame.
                    PlayState.LOADING -> {

                        placeImage?.visibility = View.VISIBLE
                        loadingImage?.visibility = View.VISIBLE
                        statusText?.visibility = View.VISIBLE
                        statusText?.text = "视频加载中"
                        setControlsHidden(true)
                        startLoadingAnimation()
                        floatingListener?.onPlay()
                    }
                    // Showing the controls here also schedules their auto-hide after
                    // AUTO_HIDE_DELAY.
                    PlayState.PLAYING -> {
                        playStatusButton?.setImageResource(com.business.school.R.drawable.bg_video_playing)
                        updateFloatButton()
                        setControlsHidden(false)
                        floatingListener?.onPlay()
                    }
                    PlayState.PAUSE -> {
                        playStatusButton?.setImageResource(com.business.school.R.drawable.bg_video_pause)
                        updateFloatButton()
                        floatingListener?.onPause()
                    }
                    else -> {
                    }
                }
            }
            MediaType.AUDIO -> {
                playModeButton?.setImageResource(com.business.school.R.drawable.video_change_to_video_btn)

                videoPlayView?.visibility = View.INVISIBLE

                placeImage?.visibility = View.GONE

                audioPlaceImage?.visibility = View.VISIBLE
                audioCenterPlace?.visibility = View.VISIBLE
                audioCenterImage?.visibility = View.VISIBLE
                audioPlayStatus?.visibility = View.GONE

                bottomView?.visibility = View.GONE

                // 未缓存时加载音频封面，并按课程ID缓存资源地址
                val contentUrl: String = mediaBean?.content_url ?: ""

                // The cover is loaded while no URL is cached for this course ID or this view has not
                // loaded it yet. An empty ID is never cached, so it reloads the cover on every state
                // update.
                val resUrl = StringMapCache.get(videoCouId)
                // With a cached entry for the course ID and the same content_url already loaded,
                // the cover is not reloaded. Otherwise it reloads, and a destroyed Activity skips
                // only the Glide call.
                if (resUrl == null || loadedCoverUrl != contentUrl) {
                    audioCenterImage?.let {
                        val activity = hostContext as Activity
                        if (!activity.isDestroyed) {
                            Glide.with(activity)
                                .load(contentUrl)
                                .placeholder(com.business.school.R.drawable.audio_placeholder)
                                .error(com.business.school.R.drawable.audio_placeholder)
                                .circleCrop()
                                .into(it)
                            loadedCoverUrl = contentUrl
                        }
                    }
                    // Empty course IDs are not cached, so the lookup above misses for them every
                    // time.
                    if (videoCouId.isNotEmpty()) {
                        StringMapCache.cache.put(
                            videoCouId,
                            (mediaBean?.content_url ?: "")
                        )
                    }
                }

                audioPlaceImage?.setImageResource(com.business.school.R.drawable.bg_video_play_audio_mode)

                playStatusButton?.setImageResource(com.business.school.R.drawable.bg_video_play_audio_pre)

                fullScreenButton?.setImageResource(com.business.school.R.drawable.bg_video_play_audio_next)

                // In audio mode the play/pause overlay shows only while IDLE or PAUSE. PLAYING is
                // the only state that starts or resumes the cover rotation.
                when (playState) {
                    PlayState.IDLE -> {
                        audioPlayStatus?.visibility = View.VISIBLE
                        updateFloatButton()
                    }
                    PlayState.LOADING -> {
                        setControlsHidden(true)
                        statusText?.visibility = View.VISIBLE
                        statusText?.text = "音频加载中"
                        loadingImage?.visibility = View.VISIBLE
                        startLoadingAnimation()
                    }
                    PlayState.PLAYING -> {
                        // A paused cover animation is resumed rather than recreated, so the disc
                        // keeps its angle across pause and play.
                        if (coverAnimator?.isPaused == true) {
                            coverAnimator?.resume()
                        } else if (audioCenterImage != null) {
                            coverAnimator =
                                ObjectAnimator.ofFloat(
                                    audioCenterImage,
                                    "rotation",
                                    0f,
                                    360f
                                )
                            // One full turn every 5 seconds, repeated without end and at constant
                            // speed.
                            coverAnimator?.duration = 5 * 1000L
                            coverAnimator?.setRepeatCount(ValueAnimator.INFINITE)
                            coverAnimator?.interpolator = LinearInterpolator()
                            coverAnimator?.start()
                        }

                        updateFloatButton()
                        setControlsHidden(false)
                    }
                    PlayState.PAUSE -> {
                        audioPlayStatus?.visibility = View.VISIBLE
                        updateFloatButton()
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Homework mode always hides the mode-switch button. Otherwise the button shows only when the
     * source plays as video, is not offline, is not in the floating window, is paid for and may
     * still be tried.
     */
    fun updateFloatButton() {
        if (homework) {
            playModeButton?.visibility = View.GONE
            return
        }
        if (playable
            && !isOffLineSource
            && !floatingVideo
            && hasPayForVideo
            && tryPlayEnabled
        ) {
            playModeButton?.visibility = View.VISIBLE
        } else {
            playModeButton?.visibility = View.GONE
        }
    }

    /**
     * 恢复播放，音频已播放到结尾时从头重放
     */
    fun resumePlayback() {
        // Marks the user as having acted, so later automatic logic can tell this call from the
        // initial state.
        userToggled = true
        if (currentMode == MediaType.VIDEO) {
            videoPlayView?.resumeOrPrepare()
            bottomView?.visibility = View.VISIBLE
        } else if (currentMode == MediaType.AUDIO) {
            // A ready audio player is started directly. One that is not ready is only prepared,
            // and starting is left to whatever reacts when preparation finishes.
            val readied = AudioPlayer.isReady()
            val playerTmp = AudioPlayer.player

            if (readied) {
                val playerPos = AudioPlayer.sourcePosition
                val durationPos = playerTmp?.duration ?: 0L
                // Within 100 ms of the end counts as finished. For example, duration 60000 and
                // position 59950 meet the 59900 limit, so playback restarts from 0.
                if (playerPos >= durationPos - 100) {
                    AudioPlayer.sourcePosition = 0
                    playerTmp?.seekTo(0)
                }
                playerTmp?.start()
            } else {
                playerTmp?.prepare()
            }
            bottomView?.visibility = View.GONE
        }
    }

    /**
     * Releases what the constructor and bindVideo acquired: the AudioPlayer listener, the network
     * receiver and the EventBus subscription. The animators are paused, not cancelled.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        AudioPlayer.listeners.remove(listenerWrapper)

        netReceiver?.let { receiver ->
            try {
                receiver.appContext.unregisterReceiver(receiver.receiver)
            } catch (e: Exception) {
            }
        }

        loadingAnimator?.pause()
        coverAnimator?.pause()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: CollectionChangedEvent) {
        // In audio mode this stops AudioPlayer and reloads the source before the sync below, and
        // restartOnStart is left unchanged. In other modes it only clears restartOnStart.
        switchAudioPlayback(true)

        // Homework mode applies the event's speed and position whatever cover URL the event
        // carries.
        if (homework) {
            videoPlayView?.setSpeed(message.speed)
            playSpeed = message.speed
            // A playing event seeks and starts. Otherwise the position is moved without starting
            // playback.
            if (message.isPlaying)
                videoPlayView?.seekAndStart(message.playTime)
            else
                videoPlayView?.seekTo(message.playTime)
            return
        }

        // isCollected wins over everything else. Otherwise only events whose url equals this bean's
        // cover_url change playback.
        if (message.isCollected) {
            //结束
            actionListener?.onPlayOver()
            return
        } else if (TextUtils.equals(
                message.coverUrl,
                mediaBean?.cover_url ?: ""
            )
        ) {
            videoPlayView?.setSpeed(message.speed)
            playSpeed = message.speed
            if (message.isPlaying)
                videoPlayView?.seekAndStart(message.playTime)
            else
                videoPlayView?.seekTo(message.playTime)
            return
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun startLoadingAnimation() {
        loadingImage?.let {
            loadingAnimator =
                ObjectAnimator.ofFloat(it, "rotation", 0f, 360f)
            loadingAnimator?.setDuration(500)
            loadingAnimator?.repeatCount = ValueAnimator.INFINITE
            loadingAnimator?.repeatMode = ValueAnimator.RESTART
            loadingAnimator?.start()
        }
    }

    /**
     * Hidden hides the transport controls, bottom bar and seek bar. In the floating window the
     * back and more buttons stay hidden in both cases and the floating listener is told of the
     * change. In homework mode those two buttons are left as they are.
     */
    fun setControlsHidden(hidden: Boolean) {
        playStatusButton?.visibility = if (hidden) View.GONE else View.VISIBLE
        fullScreenButton?.visibility = if (hidden) View.GONE else View.VISIBLE
        bottomView?.visibility = if (hidden) View.GONE else View.VISIBLE
        seekView?.visibility = if (hidden) View.GONE else View.VISIBLE
        if (floatingVideo) {
            backButton?.visibility = View.GONE
            moreButton?.visibility = View.GONE
            floatingListener?.onControllerChange(hidden)
        } else if (!homework) {
            backButton?.visibility = if (hidden) View.GONE else View.VISIBLE
            moreButton?.visibility = if (hidden) View.GONE else View.VISIBLE
        }

        // The mode button is reconsidered only when showing controls outside homework. In every
        // other case it is hidden.
        if (!homework && !hidden) {
            updateFloatButton()
        }else{
            playModeButton?.visibility = View.GONE
        }

        // removeCallbacks runs before postDelayed so that at most one auto-hide task is pending.
        // Each show restarts the 5000 ms timer.
        if (!hidden) {
            mainHandler.removeCallbacks(hideControlsTask)
            mainHandler.postDelayed(hideControlsTask, AUTO_HIDE_DELAY)
        } else {
            mainHandler.removeCallbacks(hideControlsTask)
        }
    }

    /**
     * The speed is applied to both the video view and the shared audio player, whichever mode is
     * active, and is announced in the message view.
     */
    fun setSpeed(speed: Float) {
        playSpeed = speed
        videoPlayView?.setSpeed(speed)
        AudioPlayer.player?.setSpeed(speed)
        messageView?.let {
            it.updateOrAddFirstMessage("已切换至" + speed + "倍速")
        }
    }

    /**
     * Sets restartOnStart and pauses the active player. In audio mode, AudioPlayer keeps playing when
     * background play is enabled.
     */
    fun startPlayback() {
        restartOnStart = true;
        if (currentMode == MediaType.VIDEO) {
            videoPlayView?.pause()
        } else {
            if (!AudioPlayer.isBackPlayEnabled()) AudioPlayer.pause()
        }
    }

    /**
     * 音频模式下重新加载或继续播放音频
     * @param selected true 重新加载音频源  false 继续播放音频
     */
    fun switchAudioPlayback(selected: Boolean) {
        if (currentMode == MediaType.AUDIO) {
            // true stops AudioPlayer and resets it to this bean, returning before restartOnStart is
            // cleared. false resumes, then clears restartOnStart.
            if (selected) {
                AudioPlayer.stop()
                mediaBean?.let { AudioPlayer.setMedia(it) }
                return
            } else {
                AudioPlayer.playOrResume()
            }
        }

        restartOnStart = false
    }

    /**
     * 从指定位置开始播放
     * @param milliseconds
     */
    fun seekTo(milliseconds: Long) {
        // Idle mode seeks nothing, but the call still sets userToggled.
        userToggled = true
        if (currentMode == MediaType.VIDEO) {
            videoPlayView?.seekAndStart(milliseconds)
        } else if (currentMode == MediaType.AUDIO) {
            AudioPlayer.playAt(milliseconds)
        }
    }

    /**
     * Reads only playState, so it also reports true for audio playback. onScroll relies on this to
     * choose between playAt and seekTo in audio mode.
     */
    fun isVideoPlaying(): Boolean {
        return playState == PlayState.PLAYING
    }

    /**
     * 显示是否需要再次购买
     */
    fun showTryPlayEnd(tryAgain: Boolean, callback: PlaybackCallback) {
        messageView?.removeLastView()
        messageView?.visibility = View.GONE
        audioPlayStatus?.visibility = View.GONE
        playStatusButton?.visibility = View.GONE
        fullScreenButton?.visibility = View.GONE
        seekView?.visibility = View.GONE

        floatingLayout?.visibility = View.VISIBLE
        // Stored so that later updateFloatButton calls keep the mode button hidden after a final
        // try-play end.
        tryPlayEnabled = tryAgain

        val isDetail = currentMode == MediaType.VIDEO
        val tryPlay = if (isDetail) "试看" else "试听"
        val detailText = "${tryPlay}结束，由于版权方要求，本资源需要付费购买\n购买后可看完整内容"
        val closeText = "本资源需要付费购买，购买后可看完整内容"
        val backText = "立即购买"
        val reTryText = "重新$tryPlay"

        if (tryAgain) {
            setTryPlayTopButtonStatus(true)
            floatingTitle?.text = detailText
        } else {
            setTryPlayTopButtonStatus(false)
            floatingTitle?.text = closeText
        }
        statusOne?.text = backText
        if (tryPlayEnabled) {
            statusTwo?.visibility = View.VISIBLE
            statusTwo?.text = reTryText
        } else {
            statusTwo?.visibility = View.GONE
        }
        // The buy button passes action code 0 to the callback. The retry button goes through the
        // detail listener with code 5.
        statusOne?.setOnClickListener(
            ActionClickListener(
                callback,
                0
            )
        )
        statusTwo?.setOnClickListener(MultiActionClickListener(this, callback, 5))
        // An empty click listener makes the floating panel consume taps, so they do not fall
        // through to this view's own tap handler.
        floatingContent?.setOnClickListener { }
    }

    private fun setTryPlayTopButtonStatus(b: Boolean) {
        if (b) {
            playModeButton?.visibility = View.VISIBLE
            moreButton?.visibility = View.VISIBLE
            return
        }
        playModeButton?.visibility = View.GONE
        moreButton?.visibility = View.GONE
    }

    /**
     * Same overlay as the try-play end, with a single continue button that passes this view and
     * the listener through action code 4.
     */
    fun showNonWifiPrompt(listener: PlayListener?) {
        suppressResume = true
        messageView?.removeLastView()
        messageView?.visibility = View.GONE
        audioPlayStatus?.visibility = View.GONE
        playStatusButton?.visibility = View.GONE
        fullScreenButton?.visibility = View.GONE
        seekView?.visibility = View.GONE

        floatingLayout?.visibility = View.VISIBLE
        floatingTitle?.text = "非Wi-Fi播放，继续播放将消耗流量"
        statusOne?.text = "继续播放"
        statusTwo?.visibility = View.GONE
        statusOne?.setOnClickListener(
            MultiActionClickListener(
                this,
                listener,
                4
            )
        )
    }

    /**
     * Undoes both prompts by showing the transport controls and the message view again. It does
     * not restore audioPlayStatus.
     */
    fun hideFloatingPrompt() {
        floatingLayout?.visibility = View.GONE
        playStatusButton?.visibility = View.VISIBLE
        fullScreenButton?.visibility = View.VISIBLE
        seekView?.visibility = View.VISIBLE
        messageView?.visibility = View.VISIBLE
    }

    /**
     * Video mode stops the player. In audio mode, a bean that disallows background audio detaches
     * the shared player, and otherwise the player is stopped only when background play is off.
     */
    fun togglePlay() {
        if (currentMode == MediaType.VIDEO) {
            videoPlayView?.stop()
        } else {
            if (mediaBean != null && !mediaBean!!.isAudioCanBack) {
                AudioPlayer.setMedia(null)
            } else if (!AudioPlayer.isBackPlayEnabled()) {
                AudioPlayer.stop()
            }
        }
    }

    /**
     * In video mode this acts as play/pause and returns early. An idle or paused player is
     * replayed, and any other state pauses both the video view and the shared audio player.
     */
    fun seekBackward() {
        userToggled = true
        if (currentMode == MediaType.VIDEO) {
            if (playState == PlayState.IDLE || playState == PlayState.PAUSE) {
                if (currentMode == MediaType.VIDEO) {
                    videoPlayView?.replay()
                } else if (currentMode == MediaType.AUDIO) {
                    AudioPlayer.playOrResume()
                }
            } else {
                videoPlayView?.pause()
                AudioPlayer.pause()
            }
            return
        }
        // Other modes rewind 15 seconds, clamped at 0. For example, playerTime 40000 gives 25000
        // and playerTime 9000 gives 0.
        var start = playerTime - 15000
        if (start < 0) {
            start = 0
        }
        if (currentMode == MediaType.VIDEO) {
            videoPlayView?.seekTo(start)
        } else if (currentMode == MediaType.AUDIO) {
            // Try-play audio beans are sought through the video view, and full audio beans through
            // AudioPlayer.
            if (mediaBean != null && mediaBean!!.isTryPlay)
                videoPlayView?.seekTo(start)
            else
                AudioPlayer.seekTo(start)
        }
        // Shows the new position against playerDuration, for example 00:25/10:00 style text from
        // StringUtils.formatTime.
        messageView?.updateOrAddSecondMessage(StringUtils.formatTime(start) + "/" + StringUtils.formatTime(playerDuration))
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Scrubs only when the horizontal distance from the gesture's start exceeds the vertical one.
     * Vertical drags are still reported as handled because the method always returns true.
     */
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {

        // e1 is dereferenced with !!, so a scroll reported without a start event throws here.
        val startX = e1!!.x //开始滑动的x坐标
        val startY = e1.y //开始滑动的y坐标
        val endX = e2.x //移动时的x坐标
        val endY = e2.y //移动时的y坐标
        // Despite the names, this pair holds the horizontal offset and the next pair the vertical
        // one.
        val distanceTimeY = endX - startX
        val aDistanceY = Math.abs(distanceTimeY)
        val distanceTimeX = endY - startY
        val aDistanceX = Math.abs(distanceTimeX)
        if (aDistanceX < aDistanceY) {
            //显示滑动时间提示
            if (swipePromptView != null &&
                swipePromptView?.visibility == View.GONE
            ) {
                swipePromptView?.visibility = View.VISIBLE
            }

            //滑动倍数调整间隔为5
            val offsetForStep = aDistanceY.toInt() * 5
            if (distanceTimeY > 0) {
                // Forward moves are clamped to playerDuration.
                if (playerTime + offsetForStep > playerDuration) {
                    playerTime = playerDuration
                } else {
                    playerTime += offsetForStep.toLong()
                }
            } else {
                if (playerTime - offsetForStep <= 0) {
                    // A backward drag clamps to 1 ms, not 0. A forward drag clamps to
                    // duration.
                    playerTime = 1
                } else {
                    playerTime -= offsetForStep.toLong()
                }
            }
            swipePromptView?.let {
                it.swipeTime = StringUtils.formatTime(playerTime)
            }
            // Each step posts a check 1000 ms later. The prompt is hidden only if no newer step
            // came within 950 ms, so during a continuous drag it stays visible.
            lastSwipeTime = System.currentTimeMillis()
            swipeHandler.postDelayed({
                if (System.currentTimeMillis() - lastSwipeTime > 950 && swipePromptView?.visibility == View.VISIBLE) {
                    swipePromptView?.visibility = View.GONE
                }
            }, 1000)
            // A playing source seeks and keeps playing. A paused or idle one only moves its
            // position.
            if (currentMode == MediaType.AUDIO) {
                if (isVideoPlaying()) {
                    AudioPlayer.playAt(playerTime)
                } else {
                    AudioPlayer.seekTo(playerTime)
                }
            } else if (currentMode == MediaType.VIDEO) {
                if (isVideoPlaying()) {
                    videoPlayView?.seekAndStart(playerTime)
                } else {
                    videoPlayView?.seekTo(playerTime)
                }
            }
            messageView?.updateOrAddSecondMessage(StringUtils.formatTime(playerTime) + "/" + StringUtils.formatTime(playerDuration))
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {
    }

    /**
     * Turns this view into the floating-window player. Back, mode and more buttons are hidden at
     * once. If nothing has been scrubbed or played yet (playerTime 0), the transport controls are
     * hidden too.
     */
    fun setFloatingVideo(listener: ControllerListener) {
        floatingVideo = true
        floatingListener = listener
        if (playerTime == 0L) {
            seekView?.visibility = View.GONE
            playStatusButton?.visibility = View.GONE
            fullScreenButton?.visibility = View.GONE
        }
        backButton?.visibility = View.GONE
        playModeButton?.visibility = View.GONE
        moreButton?.visibility = View.GONE
    }

    /**
     * Homework mode changes speed syncing in onMessageEvent, button visibility in
     * setControlsHidden and updateFloatButton, and routes control changes to this listener.
     */
    fun setHomeworkVideo(listener: ControllerListener) {
        homework = true
        floatingListener = listener
    }

    companion object MediaBeanFactory {
        @JvmField
        val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = 0

        /**
         * Delay in milliseconds before shown controls hide again.
         */
        private const val AUTO_HIDE_DELAY = 5000L

        // 视频播放码率
        private const val VIDEO_FHD = 0
        private const val VIDEO_HD = 1
        private const val VIDEO_SD = 2

        @JvmStatic
        fun createMediaBean(
            fileUri: String,
            imageUrl: String,
            videoQuality: Int,
            title: String,
            offline: Boolean,
            type: Boolean,
            openType:Int
        ): MediaBean {
            val mediaBean = MediaBean()
            mediaBean.setCourse(type)
            mediaBean.setCover_url(imageUrl)
            mediaBean.setOffline(offline)
            mediaBean.setTitle(title)

            val video: MediaBean.VideoDTO = MediaBean.VideoDTO()
            val audio: MediaBean.AudioDTO = MediaBean.AudioDTO()
            mediaBean.setVideo(video)
            mediaBean.setAudio(audio)
            when (videoQuality) {
                VIDEO_FHD -> video.setFHD(fileUri) //1080p
                VIDEO_HD -> video.setHD(fileUri) //720p
                VIDEO_SD -> video.setSD(fileUri) //360p
                else -> audio.setMP3128(fileUri) //128k mp3
            }
            // content_url receives the same image URL as cover_url, so the audio cover and the
            // video cover come from one address.
            mediaBean.content_url=imageUrl
            mediaBean.classId=openType
            return mediaBean
        }

        @JvmStatic
        fun createDefaultMediaBean(
            fileUri: String,
            imageUrl: String,
            videoQuality: Int,
            title: String,
            type: Boolean,
            flag: Int
        ): MediaBean {
            var type = type
            // 0x10 未置位时为离线资源，0x20 置位时不作为课程
            val offline: Boolean = (flag and 0x10) == 0
            if ((flag and 0x20) != 0) {
                type = false
            }
            return createMediaBean(
                fileUri,
                imageUrl,
                videoQuality,
                title,
                offline,
                type,
                0
            )
        }
    }
}

/*
 * Shows one video or audio course: a player on top, a header (title, author, likes, collect, tags,
 * buy row), a two-column grid of other courses, and a paged comment list with a reply popup.
 * onCreate reads the intent, wires the lists and listeners, then starts three requests. The header
 * response decides whether the course plays in full, builds the MediaBean and calls startPlayback,
 * either directly or behind the mobile-data prompt. startPlayback queues VideoMessages that the
 * player listener shows on the next onPlayStart, and progress goes to ProgressUploader with the
 * collection id as module id inside a collection and the course id otherwise. A payment event
 * reloads the header, and a login event reloads all three lists.
 */
package com.business.module.find.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.business.bean.CommentBean
import com.hjq.toast.Toaster
import app.callback.CommentActionCallback
import kotlin.jvm.internal.Ref
import common.CommonUtils
import com.bumptech.glide.Glide
import app.phone.ScreenUtils
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Environment
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivityVideoDetailBinding
import org.greenrobot.eventbus.Subscribe
import com.business.api.find.CommentListApi
import com.business.api.find.PreviousApi
import com.business.api.find.RecommendDetailApi
import com.business.api.mine.UserAttentionApi
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.CollectionListBean
import com.business.bean.FocusDataBean
import com.business.bean.FocusDataInfo
import com.business.bean.MediaBean
import com.business.bean.RecommendDetailBean
import com.business.module.conference.TargetClickListener
import com.business.module.conference.TargetClickListener2
import com.business.module.entrance.login.PhoneLoginActivity
import com.business.module.mine.account.PayActivity
import com.business.school.R
import com.business.widget.CommonLayout
import com.business.widget.recycleView.WrapRecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.hjq.http.EasyHttp
import com.hjq.http.exception.NetworkException
import com.hjq.http.listener.OnHttpListener
import app.progress.ProgressUploader
import app.media.ConnectivityMonitor
import app.media.DimensionUtilsKt
import app.media.HandlerUtils
import app.media.StringMapCache
import app.detail.listener.MultiActionClickListener
import app.dialog.CommonDialogs
import app.detail.listener.CommentItemListener
import app.detail.listener.CommentUnavailableClickListener
import app.detail.listener.ComplaintSpanSizeLookup
import app.detail.listener.VideoComplaintTypeListener
import app.detail.listener.VideoDeleteCommentListener
import app.detail.listener.CommentLongClickListener
import app.detail.listener.FocusItemHandler
import app.detail.listener.LabelClickListener
import app.detail.listener.VideoDetailPlayAction
import app.detail.listener.PopupDismissListener2
import app.detail.listener.VideoCommentWatcher
import app.detail.listener.VideoDetailActionListener
import app.detail.listener.VideoDetailClickListener
import app.detail.listener.VideoDetailCommentClickListener
import app.listener.ItemCallbackDispatcher
import app.detail.listener.VideoDetailEditClickListener
import app.detail.listener.VideoDetailPlayRunnable
import app.detail.listener.VideoDetailStopReportRunnable
import app.detail.listener.VideoDetailPopupClickListener
import app.detail.listener.VideoDownloadDialogListener
import app.detail.listener.VideoDownloadRunnable
import app.detail.listener.VideoDownloadTask
import app.detail.listener.VideoFollowListener
import app.detail.listener.VideoLikeClickListener
import app.detail.listener.VideoMessage
import app.detail.listener.VideoQualityDialogListener
import app.detail.listener.VideoResolutionDialogListener
import app.html.HtmlContentLoader
import app.adapter2.CollectionAdapter
import app.adapter2.CommentAdapter
import app.adapter2.CourseAdapter
import app.player.AudioPlayer
import app.player.DetailPlayListener
import app.player.MediaType
import app.player.PlaybackCallback
import com.gyf.immersionbar.ImmersionBar
import util.StringUtils
import app.playback.widget.AudioFloatView
import app.playback.widget.CommentPopupWindow
import app.playback.widget.ErrorPageCallback
import org.greenrobot.eventbus.ThreadMode
import adapter.FocusListAdapter
import app.click.AppHolder
import app.click.UserSession
import com.scwang.smart.refresh.layout.api.RefreshLayout
import decoration.SpaceItemDecoration
import app.eclass.ClickDispatcher
import app.eclass.ClickRouter
import app.listener2.LoadMoreFooterView
import app.listener2.LoadingHeaderView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.callback.ChoiceCallback
import app.event.PaySuccessEvent
import app.event.LoginInfoUpdatedEvent
import java.util.ArrayList

/**
 * Menu actions for one comment. The comment arrives in a Ref holder, so each action reads whatever
 * the holder contains at the moment it is tapped.
 */
class VideoDetailActivityCommentMenuListener(@JvmField val activity: VideoDetailActivity, @JvmField val comment: Ref.ObjectRef<CommentBean.CommentDetailBean>) :
    CommentActionCallback{
    override fun onReply() {
        activity.showCommentPop()
        activity.edt.hint = "回复${comment.element.send_name}: "
        // Records the id of the comment the popup now replies to. lastIndex starts at -1 when no
        // reply is targeted.
        activity.lastIndex = comment.element.com_id.toInt()
    }

    override fun onCopy() {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the comment text is copied; sender and time are left out.
        val clip: ClipData = ClipData.newPlainText("", comment.element.contents)
        clipboard.setPrimaryClip(clip)
        Toaster.show("已复制到剪贴板")
    }

    override fun onCancel() = Unit

}

/**
 * Several fields are lateinit and depend on the order of steps in onCreate. headerView must be set
 * before fetchHeadData runs, commentAdapter before fetchCommentData, and popWiw and edt before
 * showCommentPop or the comment menu's reply.
 */
class VideoDetailActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    lateinit var binding : ActivityVideoDetailBinding

    override fun createPresenter(context: Context): BasePresenter = BasePresenter(context)

    @JvmField var couId = 0
    @JvmField var classUid = 0
    @JvmField var totalNum = 0
    @JvmField var isCollection = false
    /**
     * collectionId is the col_id of the passed collection, or 0. Together with isCollection it
     * picks the module id used by the player and every progress report.
     */
    @JvmField var collectionId = 0
    @JvmField var coverUrl = ""
    @JvmField var couTitle = ""

    /**
     * lastProgress is the playback position from the "last_progress" extra. -1 means none was
     * given, and fetchHeadData then falls back to the server's last_time.
     */
    private var lastProgress = -1L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoDetailBinding.bind(layoutInflater.inflate(R.layout.activity_video_detail, null, false))
        // The binding root is wrapped so that the loading, no-net and no-data pages can cover the
        // whole screen. Of the callbacks, only toConnectNet does work: it re-runs the header
        // request and refreshes both lists.
        commonLayout = CommonLayout.wrap(binding.root, object : ErrorPageCallback {
            override fun toRetry() {

            }

            override fun toLogin() {

            }

            override fun toConnectNet() {
                fetchHeadData()
                fetchPreviousData(true)
                fetchCommentData(true)
            }

            override fun customAction() {

            }
        }
        )
        // The loading page stays up until fetchHeadData succeeds and calls showContent.
        commonLayout.showLoading()
        setContentView(commonLayout)

        // AudioPlayer.listeners is emptied before this page sets up its own playback.
        AudioPlayer.listeners.clear()
        couId = intent.getIntExtra("cou_id", 0)
        classUid = intent.getIntExtra("class_uid", 0)
        isCollection = intent.getBooleanExtra("isCollection", false)
        coverUrl = intent.getStringExtra("cover_url")?:""
        couTitle = intent.getStringExtra("cou_title")?:""
        lastProgress = intent.getLongExtra("last_progress", -1L)
        // The player's videoCouId is also the StringMapCache key used for the placeholder image
        // just below.
        binding.viewVideo.videoCouId = couId.toString()
        val playView = binding.viewVideo
        val loadingImg = playView.placeImage
        if (loadingImg != null) {
            val activity = playView.context as Activity
            if (!activity.isDestroyed) {
                // Looks up the cover URL cached under this course id. Glide shows
                // audio_placeholder while loading and when the load fails.
                val url = StringMapCache.get(playView.videoCouId)
                Glide.with(activity).load(url)
                    .placeholder(R.drawable.audio_placeholder)
                    .error(R.drawable.audio_placeholder)
                    .circleCrop()
                    .into(loadingImg)
            }
        }

        // Inside a collection, the "collection" extra is required, because the cast to a non-null
        // CollectionListBean fails without it.
        if (isCollection) {
            collectionListBean = intent.getSerializableExtra("collection") as CollectionListBean
            collectionId = collectionListBean.col_id?.toInt() ?: 0
            totalNum = intent.getIntExtra("totalNum", 0)
            focusList = collectionListBean.list
            with(collectionListAdapter){
                setOnItemClickListener(itemListener)
                setItems(focusList)
            }
            binding.rvCollection.adapter = collectionListAdapter
            // Each entry is flagged as chosen only if its cou_id equals couId. If several match,
            // selectedPosition ends on the last one; if none match, it stays -1.
            for (i in focusList.indices) {
                focusList[i].setChoose(focusList[i].cou_id == couId)
                if (focusList[i].choose) {
                    selectedPosition = i
                }
            }
        }
        // modelType is 2 on this page. modelId follows the same rule as the progress reports: the
        // collection id inside a collection, the course id otherwise.
        binding.viewVideo.modelType = 2
        binding.viewVideo.modelId = if (isCollection) collectionId else couId
        binding.rlStatusRefresh.setRefreshFooter(LoadMoreFooterView(this))
        binding.rlStatusRefresh.setRefreshHeader(LoadingHeaderView(this))
        binding.rlStatusRefresh.setOnRefreshLoadMoreListener(statusRefreshListener)
        previousAdapter.setOnItemClickListener(recommendClickListener)
        binding.rvRecommend.addItemDecoration(SpaceItemDecoration())
        binding.rvRecommend.adapter = previousAdapter
        val appContext = AppHolder.getInstance().application
        // Two-column grid. ComplaintSpanSizeLookup decides how many of the two columns each row
        // spans.
        val manager = GridLayoutManager(appContext, 2)
        manager.spanSizeLookup = ComplaintSpanSizeLookup()
        binding.rvRecommend.layoutManager = manager
        // The header is added to the recommend list and kept in headerView. fetchHeadData looks up
        // all its views there, so it must not run before this line.
        headerView = binding.rvRecommend.addHeaderView(R.layout.rv_video_detail_header_item) as LinearLayout
        var tvTotal = headerView.findViewById<TextView>(R.id.tv_total)
        var rlCollection = headerView.findViewById<RelativeLayout>(R.id.rl_collection)
        var rvCollection = headerView.findViewById<WrapRecyclerView>(R.id.rv_collection)

        if (isCollection) {
            tvTotal.text = "全部(${totalNum})"
            rlCollection.visibility = View.VISIBLE
            collectionAdapter.setOnItemClickListener(itemListener)
            rvCollection.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

            rvCollection.adapter = collectionAdapter
            // Scrolls the horizontal collection strip to the current course, using the position
            // found in the loop above.
            rvCollection.scrollToPosition(selectedPosition)
            collectionAdapter.setItems(focusList)
        } else {
            rlCollection.visibility = View.GONE
        }
        // slideInAnimation starts one own height below and moves into place over 300 ms.
        slideInAnimation.duration = 300

        tvTotal.setOnClickListener(VideoDetailPopupClickListener(this, 1))
        fetchHeadData()
        // null marks the first load: results are appended, and neither refresh nor load-more is
        // finished.
        fetchPreviousData(null)
        ImmersionBar.setTitleBar(
            this,
            binding.viewVideo
        )
        binding.rlCommentRefresh.setRefreshFooter(LoadMoreFooterView(this))
        binding.rlCommentRefresh.setRefreshHeader(LoadingHeaderView(this))
        binding.rlCommentRefresh.setOnRefreshLoadMoreListener(commentRefreshListener)
        // commentAdapter must be created before fetchCommentData below, because both of its
        // callbacks use it.
        commentAdapter = CommentAdapter(this, binding.rvComment, commentItemListener)
        commentAdapter.modelId=couId
        commentAdapter.setOnItemLongClickListener(commentClickListener)
        binding.rvComment.adapter = commentAdapter
        binding.rvComment.layoutManager = LinearLayoutManager(this)
        // The list stays hidden behind a loading placeholder until the first comment
        // response decides between list and empty state.
        binding.rlCommentRefresh.visibility = View.GONE
        binding.commentPlace.visibility = View.VISIBLE
        binding.commentPlace.showLoading()
        fetchCommentData(null)

        // This animation moves a panel down by its own height over 300 ms. The three close buttons
        // share it, and each listener's mode number picks which panel it closes.
        val defaultAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
        )
        defaultAnimation.duration = 300
        binding.imgDown.setOnClickListener(MultiActionClickListener(this,defaultAnimation,0))
        binding.imgDownComment.setOnClickListener(TargetClickListener(1,this,defaultAnimation))

        binding.imgDownCollection.setOnClickListener(TargetClickListener2(3,this,defaultAnimation))

        binding.flWriteComment.setOnClickListener(VideoDetailCommentClickListener(this,2))
        binding.flComment.setOnClickListener(null)
        binding.llDetail.setOnClickListener(null)


        // INPUT_METHOD_NEEDED, focusable and ADJUST_RESIZE together let the keyboard open with the
        // popup and resize it rather than cover it.
        popWiw=CommentPopupWindow(this).apply { inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED }
        popWiw.isFocusable = true
        popWiw.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        popWiw.init()
        val popInputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        popInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        val btnSend = popWiw.contentView.findViewById<View>(R.id.btn_send) as Button
        val tvCancel = popWiw.contentView.findViewById<View>(R.id.tv_cancel) as TextView
        val tvNum = popWiw.contentView.findViewById<View>(R.id.tv_num) as TextView
        tvNum.text = "0/1600"
        edt = popWiw.contentView.findViewById<View>(R.id.edt_content) as EditText
        edt.setTextIsSelectable(true)
        // The 1600-character limit matches the "0/1600" counter, which VideoCommentWatcher updates
        // together with the send button.
        edt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1600))
        edt.addTextChangedListener(VideoCommentWatcher(btnSend, this, tvNum))
        popWiw.setOnDismissListener(PopupDismissListener2(this,1))
        tvCancel.setOnClickListener(VideoDetailPopupClickListener(this,0))
        btnSend.setOnClickListener(VideoDetailCommentClickListener(this,1))
        btnSend.setOnClickListener(VideoDetailCommentClickListener(this,1))
        // Shows the loading page again. Only showContent in the header request's success clears
        // it.
        commonLayout.showLoading()
        AudioFloatView.arrowVisible = true

    }

    /**
     * Hints waiting for the player. startPlayback fills the queue and onPlayStart empties it in
     * order, but only while the page is in the foreground. Type 0 is a plain message; type 1 is a
     * message with an action.
     */
    val messageQueue = ArrayList<VideoMessage>()

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {

    }

    override fun initView() {

    }

    /**
     * The final position is reported only when the player is not in audio mode. A
     * VideoDetailStopReportRunnable for the same module id follows 500 ms later.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 如果播放的是音频，不记录
        if (binding.viewVideo.currentMode != MediaType.AUDIO) {
            val modelId = if (isCollection) collectionId else couId
            if (binding.viewVideo.currentMode == MediaType.AUDIO) {
                if (AudioPlayer.sourcePosition > 0) {
                    ProgressUploader.MessageSender.sendReport(
                        2,
                        modelId,
                        couId,
                        (AudioPlayer.sourcePosition.toFloat() / 1000).toInt()
                    )
                }
            } else {
                // playerTime is in milliseconds and is sent as whole seconds. For example, 12345
                // ms is reported as 12. Nothing is sent if playback never moved past 0.
                val realProgress = binding.viewVideo.playerTime
                // 已播放过则上报进度
                if (realProgress > 0L) {
                    ProgressUploader.MessageSender.sendReport(
                        2,
                        modelId,
                        couId,
                        (realProgress.toFloat() / 1000).toInt()
                    )
                }
            }
            val ha = HandlerUtils.mainHandler
            // Posted on HandlerUtils.mainHandler with a 500 ms delay, after the progress report
            // above.
            val aaa = VideoDetailStopReportRunnable(modelId, this)
            ha.postDelayed(aaa, 500)
        }
        binding.viewVideo.togglePlay()
        // This drops any VideoDetailPlayRunnable still pending from startPlayback's 3000 ms post,
        // so it cannot run after release().
        handler.removeCallbacksAndMessages(null)
    }


    /**
     * duration is the course length text from course_info. startPlayback shows it as the seek
     * bar's total, and onPlayOver parses it as minutes:seconds.
     */
    @JvmField var duration = ""
    /**
     * tryContent is the trial clip URL from course_info. When it is set, startPlayback points
     * every quality of the MediaBean at it.
     */
    private var tryContent = ""
    /**
     * selectedPosition is the index of the current course in focusList, or -1 if onCreate found no
     * match.
     */
    private var selectedPosition = -1
    @JvmField var slideInAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
    )

    private var firstResume = true//第一次进入页面
    private var needResume = false//需要恢复播放的标志
    @JvmField var pendingLogin = false//去登录的标志
    @JvmField var wasPlaying = false


    @JvmField var lastIndex = -1
    /**
     * mediaBean is set by the header response. cacheVideo queues nothing while it is null.
     */
    @JvmField var mediaBean:MediaBean?=null

    /**
     * authorUid is the author's uid from focusDataBean, or 0 when missing.
     */
    @JvmField var authorUid = 0
    /**
     * Called with the MediaBean already bound. It queues hints, sets the total time, then plays
     * with no time limit when clickVideo is true, or limits playback to freeSeconds of trial
     * otherwise. freeTime and freeSeconds are in milliseconds. needStar decides whether to seek or
     * resume now. fetchHeadData passes isTry as fromScreenShot and landscape as resetFormat.
     */
    fun startPlayback(
        freeTime: Int,
        freeSeconds: Int,
        mediaBean: MediaBean?,
        needStar: Boolean,
        clickVideo: Boolean,
        fromScreenShot: Boolean,
        resetFormat: Boolean
    ) {

        // 静音或音量为0时提示当前处于静音状态
        var needShowMuteDialog=true
        // If the player or its view is null, the player counts as not muted.
        val isMute = binding.viewVideo.videoPlayView?.player?.isMute ?: false


        if (!isMute) {
            val audioManager = AppHolder.getInstance().application.getSystemService(AUDIO_SERVICE) as AudioManager
            val curVolume: Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val curActivityVolume: Float = binding.viewVideo.getVolume()
            val streamVolume: Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // A muted player always gets the hint. Otherwise the stream volume decides: volume 5
            // with a view volume of 0f still gets the hint, and a stream volume of 0 gets it
            // regardless of the view.
            needShowMuteDialog = if (streamVolume > 0) binding.viewVideo.getVolume() == 0f else true
        }
        // The mute hint is not shown here. It waits in messageQueue until onPlayStart drains it.
        if(needShowMuteDialog){
            messageQueue.add(
                VideoMessage(
                    0,
                    "当前处于静音状态",
                    ""
                )
            )
        }


        // 设置视频时长
        val seekView = binding.viewVideo.seekView
        if (seekView != null) {
            seekView.totalTimeText = duration
            seekView.postInvalidateSafely()
        }

        // clickVideo is needPay from the header response, which is true when the course may be
        // played in full.
        if (clickVideo) {
            // 无需购买
            binding.viewVideo.setFreeTime(-1L)
            if (needStar) {
                // freeTime is the resume position in milliseconds. At 0 the player simply resumes
                // instead of seeking.
                if (freeTime > 0) {
                    messageQueue.add(
                        VideoMessage(
                            0,
                            "已定位到上次播放位置" + StringUtils.formatDuration(freeTime.toLong()),
                            ""
                        )
                    )
                    binding.viewVideo.seekTo(freeTime.toLong())
                } else {
                    binding.viewVideo.resumePlayback()
                }
            }
        } else {
            // Trial mode: the player gets the trial length in milliseconds. For example,
            // try_seconds 60 arrives here as 60000.
            binding.viewVideo.setFreeTime(freeSeconds.toLong())
            // The trial is set up only when there is a trial length and isTry, passed in as
            // fromScreenShot, is true. In every other case the trial-end page appears at once.
            if (freeSeconds != 0 && fromScreenShot) {
                // With a trial URL, all three qualities point at it and the bean is rebound as a
                // trial, so switching quality stays on the trial clip.
                if (!TextUtils.isEmpty(tryContent)) {
                    mediaBean?.couId = couId
                    if (mediaBean != null) {
                        mediaBean.video?.setSD(tryContent)
                        mediaBean.video?.setHD(tryContent)
                        mediaBean.video?.setFHD(tryContent)
                        mediaBean.isTryPlay = true
                        binding.viewVideo.bindVideo(
                            resetFormat,
                            mediaBean
                        )
                    }
                } else {
                    // With no trial URL, the trial-end page is shown with free set to false.
                    showFreeTrial(false)
                }
                // A type-1 message: text plus a buy action, which onPlayStart wires to
                // VideoDetailClickListener.
                messageQueue.add(
                    VideoMessage(
                        1,
                        "可试看${StringUtils.formatDuration(freeSeconds.toLong())}，应版权方要求，需付费购买",
                        "立即购买"
                    )
                )
                if (needStar) {
                    // The resume point is capped at the trial length. For example, freeTime 90000
                    // with freeSeconds 60000 makes both the hint and the seek use 60000.
                    if (freeTime > 0) {
                        messageQueue.add(
                            VideoMessage(
                                0,
                                "已定位到上次播放位置" + StringUtils.formatDuration(if (freeTime > freeSeconds) freeSeconds.toLong() else freeTime.toLong()),
                                ""
                            )
                        )
                        binding.viewVideo.seekTo(if (freeTime > freeSeconds) freeSeconds.toLong() else freeTime.toLong())
                    } else {
                        binding.viewVideo.resumePlayback()
                    }
                } else {
                    // No seek or resume is requested here. Instead a VideoDetailPlayRunnable in
                    // mode 0 runs after 3000 ms, and onDestroy removes it if it is still pending.
                    handler.postDelayed(VideoDetailPlayRunnable(this, 0), 3000)
                }
            } else {
                showFreeTrial(false)
            }
            // After goPay sent the user to log in, LoginInfoUpdatedEvent reloads the header and lands
            // here again, so the pay page opens without a second tap.
            if (pendingLogin) {
                pendingLogin = false
                goPay()
            }
        }

    }

    /**
     * needPay is set from the buy row: true when the header response hid the row, meaning the
     * course plays in full. It stays true until the first response arrives.
     */
    @JvmField var needPay = true

    /**
     * collectCount is collect_num from the header response, shown next to the collect label.
     */
    @JvmField var collectCount = 0

    /**
     * If the user is not logged in, this opens login, stops AudioPlayer and sets pendingLogin, so
     * the header reload after the login event opens the pay page. If logged in, it opens
     * PayActivity with title, cover, price and couId as model_id, taken from the last header
     * response.
     */
    fun goPay() {
        // 是否登录
        if (!UserSession.isLoggedIn()) {
            startActivity(Intent(this, PhoneLoginActivity::class.java))
            AudioPlayer.media
            AudioPlayer.stop()
            pendingLogin = true
        } else {
            var price=detailData?.data?.focusDataBean?.price?:""
            var introduce=detailData?.data?.focusDataBean?.cou_cover_url?:""
            var otitle=detailData?.data?.focusDataBean?.cou_title?:""
            var intent= Intent(this, PayActivity::class.java)
            intent.putExtra("title",otitle)
            intent.putExtra("coverUrl", introduce)
            intent.putExtra("price",price)
            intent.putExtra("model_id", couId)
            startActivity(intent)
        }
    }

    /**
     * tvAttention is looked up in fetchHeadData. updateAttentionView relies on that call having
     * run first.
     */
    private lateinit var tvAttention:TextView
    /**
     * Sends the follow request for pid. VideoFollowListener receives the result.
     */
    fun attentionUser(pid: Int) {
        EasyHttp.post(this@VideoDetailActivity)
            .api(
                UserAttentionApi()
                    .setPid(pid)
            )
            .request(VideoFollowListener(this@VideoDetailActivity))
    }


    /**
     * Restyles the follow button from the attention field: grey "followed" style when true, red
     * follow style otherwise.
     */
    fun updateAttentionView() {
        if (attention) {
            tvAttention.text = "已关注"
            tvAttention.setBackgroundResource(R.drawable.bg_attention_grey_4)
            tvAttention.setTextColor(resources.getColor(R.color.color_999999))
        } else {
            tvAttention.text = "关注"
            tvAttention.setBackgroundResource(R.drawable.bg_attention_4)
            tvAttention.setTextColor(resources.getColor(R.color.color_deep_red))
        }
    }

    /**
     * isCollect is 1 when the user has collected this course. onShare passes that state to the
     * share dialog.
     */
    @JvmField var isCollect: Int? = 0

    /**
     * detailData is the last successful header response. goPay and cacheVideo read their values
     * from it.
     */
    @JvmField var detailData:HttpData<RecommendDetailBean>?=null
    @JvmField var attention=false
    /**
     * refresh is null for the first load, true for pull-to-refresh and false for load-more.
     * statusRefreshListener resets or advances page before calling.
     */
    fun fetchPreviousData(refresh: Boolean?){
        EasyHttp.post(this)
            .api(
                PreviousApi()
                    .setUid(classUid)
                    .setCouId(couId)
                    .setPage(page)
                    .setPageSize(pageSize)
            )
            .request(object :
                OnHttpListener<HttpData<FocusDataInfo>> {
                override fun onHttpSuccess(result: HttpData<FocusDataInfo>?) {
                    // A refresh replaces the list. Load-more and the first load both append.
                    if (refresh!=null&&refresh) {
                        previousAdapter.clearItems()
                    }
                    result?.data?.list?.let { previousAdapter.appendItems(it) }
                    var total = result?.data?.total ?: 0
                    // More pages remain while the server total is larger than the rows held. For
                    // example, a total of 30 with 24 rows keeps load-more on, while 24 of 24 turns
                    // it off.
                    if (total > previousAdapter.dataSize) {
                        binding.rlStatusRefresh.setNoMoreData(false)
                    } else {
                        binding.rlStatusRefresh.setNoMoreData(true)
                    }
                    if (refresh!=null&&refresh) {
                        binding.rlStatusRefresh.finishRefresh()
                    } else if (refresh!=null&&!refresh) {
                        binding.rlStatusRefresh.finishLoadMore()
                    }
                }

                override fun onHttpFail(t: Exception?) {
                    if (refresh!=null&&refresh) {
                        binding.rlStatusRefresh.finishRefresh()
                    } else if (refresh!=null&&!refresh) {
                        // Undoes the page++ from onLoadMore, so the next load-more asks for the
                        // same page again.
                        page--
                        binding.rlStatusRefresh.finishLoadMore()
                    }
                }
            })
    }

    /**
     * Uses the same null/true/false paging rule as fetchPreviousData, with commentPage and pages
     * of 10. After the response it also switches between the comment list and the placeholder.
     */
    fun fetchCommentData(refresh: Boolean?){
        EasyHttp.post(this@VideoDetailActivity)
            .api(
                CommentListApi()
                    .setPage(commentPage)
                    .setPageSize(commentPageSize)
                    .setModelType(2)
                    .setModelId(couId)
            )
            .request(object :
                OnHttpListener<HttpData<CommentBean>> {
                override fun onHttpSuccess(result: HttpData<CommentBean>?) {
                    if (refresh!=null&&refresh) {
                        commentAdapter.clearItems()
                    }
                    result?.data?.list?.let { commentAdapter.appendItems(it) }
                    val total: Int = result?.data?.total ?: 0
                    if (total > commentAdapter.dataSize) {
                        binding.rlCommentRefresh.setNoMoreData(false)
                    } else {
                        binding.rlCommentRefresh.setNoMoreData(true)
                    }
                    if (refresh!=null&&refresh) {
                        binding.rlCommentRefresh.finishRefresh()
                    } else if (refresh!=null&&!refresh) {
                        binding.rlCommentRefresh.finishLoadMore()
                    }
                    val comments = commentAdapter.dataList
                    // After every success, the list is shown only if the adapter holds rows.
                    // Otherwise the no-data page with its action button takes over.
                    if (comments == null
                        || comments.isEmpty()
                    ) {
                        binding.rlCommentRefresh.visibility = View.GONE
                        binding.commentPlace.visibility = View.VISIBLE
                        binding.commentPlace.showNoDataWithAction()
                    } else {
                        binding.rlCommentRefresh.visibility = View.VISIBLE
                        binding.commentPlace.visibility = View.GONE
                    }
                }

                override fun onHttpFail(t: Exception?) {
                    if (refresh!=null&&refresh) {
                        binding.rlCommentRefresh.finishRefresh()
                    } else if (refresh!=null&&!refresh) {
                        // Undoes the commentPage++ from onLoadMore, so a retry asks for the same
                        // page.
                        commentPage--
                        binding.rlCommentRefresh.finishLoadMore()
                    }
                    val comments = commentAdapter.dataList
                    // A failed first load or refresh with no rows held shows the no-data page in
                    // place of the loading placeholder. A failed load-more leaves the list as it
                    // is.
                    if (refresh != false && (comments == null || comments.isEmpty())) {
                        binding.rlCommentRefresh.visibility = View.GONE
                        binding.commentPlace.visibility = View.VISIBLE
                        binding.commentPlace.showNoDataWithAction()
                    }
                }
            })
    }

    /**
     * Assigned only when isCollection is true. Because it is lateinit, reading it outside a
     * collection throws.
     */
    lateinit var collectionListBean: CollectionListBean
    private lateinit var headerView: LinearLayout

    lateinit var tvCollect:TextView

    /**
     * Looks up the header views, sets the listeners that need no data, then requests the course
     * detail. On success it fills both the list header and the binding's detail panel, works out
     * the buy state, builds and binds the MediaBean, starts playback, and sets up likes, collect,
     * tags and follow. On failure it shows the no-net page for a NetworkException and the no-data
     * page otherwise.
     */
    fun fetchHeadData(){
        var tvPrice = headerView.findViewById<TextView>(R.id.tv_cou_title)
        tvAttention = headerView.findViewById(R.id.tv_attention)
        var tvTime = headerView.findViewById<TextView>(R.id.tv_time)
        var rlBuy = headerView.findViewById<RelativeLayout>(R.id.rl_buy)
        var tvLike = headerView.findViewById<TextView>(R.id.tv_like)
        tvCollect = headerView.findViewById(R.id.tv_collect)
        var tvName = headerView.findViewById<TextView>(R.id.tv_name)
        var tvResume = headerView.findViewById<TextView>(R.id.tv_resume)
        var tvPrice2 = headerView.findViewById<TextView>(R.id.tv_price)
        var imgProfile = headerView.findViewById<ImageView>(R.id.img_profile)
        var flexLayout = headerView.findViewById<FlexboxLayout>(R.id.flex_layout)
        var tvShare = headerView.findViewById<TextView>(R.id.tv_share)
        var tvComment = headerView.findViewById<TextView>(R.id.tv_comment)
        var rlName = headerView.findViewById<RelativeLayout>(R.id.rl_name)
        var tvDetail = headerView.findViewById<TextView>(R.id.tv_detail)
        var tvSave = headerView.findViewById<TextView>(R.id.tv_save)
        tvDetail.setOnClickListener(VideoDetailEditClickListener(this,1))
        tvSave.setOnClickListener(ClickDispatcher(9,this))
        EasyHttp.post(this)
            .api(
                RecommendDetailApi()
                    .setUid(classUid)
                    .setCou_id(couId)
            )
            .request(object :
                OnHttpListener<HttpData<RecommendDetailBean>> {
                override fun onHttpSuccess(result: HttpData<RecommendDetailBean>) {
                    var data=result
                    var isGrounding=data.data?.focusDataBean?.is_grounding
                    // is_grounding 2 is treated as taken down: a toast is shown and the page
                    // finishes.
                    if(isGrounding==2)
                    {
                        Toaster.show("当前内容已下架")
                        finish()
                    }

                    commonLayout.showContent()
                    detailData= data
                    rlBuy.setOnClickListener(VideoDetailActionListener(this@VideoDetailActivity,data,0))
                    var couTitle=data.data?.focusDataBean?.cou_title?:""
                    var readingNum=data.data?.focusDataBean?.reading_num
                    var uTime=data.data?.focusDataBean?.utime
                    var tvTimeStr="${readingNum}次观看 · ${uTime}发布"
                    var anthorName=data.data?.focusDataBean?.name
                    // For example, a 20-character resume becomes its first 16 characters plus "…".
                    // A missing resume uses the placeholder text.
                    var resume=data.data?.focusDataBean?.individual_resume?:"暂无简介"
                    if(resume.length>16){
                        resume=resume.substring(0,16)+"…"
                    }
                    tvPrice.setText(couTitle)
                    tvTime.setText(tvTimeStr)
                    Glide.with(this@VideoDetailActivity.context!!)
                        .load(data.data?.focusDataBean?.head_url)
                        .circleCrop()
                        .error(R.drawable.mine_profile_photo)
                        .placeholder(R.drawable.mine_profile_photo)
                        .into(imgProfile)
                    tvName.setText(anthorName)
                    tvResume.setText(resume)
                    // The same title, time line, avatar, name and resume go to the binding's
                    // detail panel as to the list header.
                    binding.tvCouTitle.setText(couTitle)
                    binding.tvTime.setText(tvTimeStr)
                    Glide.with(this@VideoDetailActivity.context!!)
                        .load(data.data?.focusDataBean?.head_url)
                        .circleCrop()
                        .error(R.drawable.mine_profile_photo)
                        .placeholder(R.drawable.mine_profile_photo)
                        .into(binding.imgProfile)
                    binding.tvName.setText(anthorName)
                    binding.tvResume.setText(resume)
                    var detail=data.data?.focusDataBean?.cou_desc
                    if(TextUtils.isEmpty(detail)){
                        // An empty description is replaced by a small grey HTML placeholder before
                        // HtmlContentLoader renders it into the webview.
                        detail="<p><font size=\"2\" color=\"grey\">暂无详情！</font></p>"
                    }
                    HtmlContentLoader.loadContent(detail.toString(), binding.webview,true,null)
                    // Comments are enabled only when is_comment is 1. The count is appended to the
                    // label only when it is not 0.
                    val isMessage: Boolean = (data.data?.focusDataBean?.is_comment)==1
                    //是否支持评论
                    if (isMessage) {
                        if (data.data?.focusDataBean?.comment_num==0) {
                            tvComment.setText("留言")
                        } else {
                            tvComment.setText("留言" + data.data?.focusDataBean?.comment_num)
                        }
                    tvComment.setOnClickListener(VideoDetailCommentClickListener(this@VideoDetailActivity,0))
                    } else {
                        tvComment.setText("留言")
                        tvComment.setOnClickListener(CommentUnavailableClickListener())
                    }
                    // 是否购买
                    if (data.data?.focusDataBean?.sales_method != 1 && !UserSession.isVip()) {
                        val userUid = UserSession.userInfo.uid
                        val ownerUid = data.data?.focusDataBean?.uid ?: -1
                        // A null user uid never matches the owner, so such a user is treated as a
                        // buyer.
                        if (userUid == null || userUid != ownerUid) {
                            if (data.data?.is_pay!=1) {
                                val price: String? = data.data?.focusDataBean?.price
                                tvPrice2.setText("立即购买" + price)
                            } else {
                                rlBuy.visibility = View.GONE
                            }
                        } else {
                            rlBuy.visibility = View.GONE
                        }
                    } else {
                        rlBuy.visibility = View.GONE
                    }
                    // The buy row stays visible only when all four hold: sales_method is not 1,
                    // the user is not VIP, the user is not the owner, and is_pay is not 1. needPay
                    // is true whenever the row is hidden.
                    needPay= rlBuy.visibility == View.GONE
                    binding.viewVideo.hasPayForVideo = needPay
                    // duration and tryContent are stored before playback setup, because
                    // startPlayback reads both.
                    duration = data.data?.course_info?.duration?:""
                    tryContent = data.data?.course_info?.try_content?:""
                    data.data?.course_info?.is_comment
                    // cou_type 2 is built here as audio: the MP3 URL comes from
                    // course_info.file_url, and any mediaBean the response carried is replaced.
                    if ( data.data?.course_info?.cou_type==2) {
                        val bean = MediaBean()
                        bean.couId = couId
                        bean.class_uid = classUid
                        bean.isCollection = isCollection
                        if (isCollection) bean.collectionListBean = collectionListBean
                        bean.title = couTitle
                        bean.totalNum = totalNum
                        bean.cover_url = data.data?.course_info?.cou_cover_url
                        val audioDTO = MediaBean.AudioDTO()
                        audioDTO.setMP3128(data.data?.course_info?.file_url)
                        bean.audio = audioDTO
                        data.data?.mediaBean=bean
                    }
                    // Without a MediaBean nothing is bound and no playback starts. The like,
                    // collect, tag and follow setup below still runs.
                    data.data?.mediaBean?.let {
                        mediaBean = it
                        val mediaBean = it
                        mediaBean.title = couTitle
                        mediaBean.couId = couId
                        mediaBean.class_uid = classUid
                        mediaBean.isCollection = isCollection
                        if (isCollection) mediaBean.collectionListBean = collectionListBean
                        mediaBean.totalNum = totalNum
                        mediaBean.content_url = data.data?.course_info?.cou_cover_url
                        mediaBean.tryPlayUrl = tryContent
                        // progress and freeTime are both in milliseconds. A positive last_progress
                        // extra wins; otherwise last_time seconds times 1000 is used, so last_time
                        // 42 gives 42000.
                        progress=if (lastProgress > 0) lastProgress else
                            ((data.data?.last_time?:0) * 1000).toLong()
                        // 视频类型
                        val landscape: Boolean = (data.data?.course_info?.video_type?:1)==1
                        val freeTime = if (lastProgress > 0) lastProgress.toInt()
                        else (data.data?.last_time?:0) * 1000
                        // 是否需要试看
                        val needStar: Boolean = needPay || (data.data?.course_info?.is_try?:1) == 1
                        val clickVideo = needPay
                        // 可试看时长(毫秒)
                        val freeSeconds =   (data.data?.course_info?.try_seconds?:0) * 1000
                        val isTry: Boolean = (data.data?.course_info?.is_try?:1) == 1
            // The lazily created playerListener is attached before bindVideo.
            binding.viewVideo.setActionListener(playerListener)
            // 竖屏视频调整播放器高度
            if (!landscape) {
                val videoLayoutParams =
                    binding.viewVideo.layoutParams as LinearLayout.LayoutParams
                videoLayoutParams.height = DimensionUtilsKt.dpToPx(492F)
                binding.viewVideo.layoutParams = videoLayoutParams
            }
            mediaBean.couId = couId

            binding.viewVideo.bindVideo(landscape, mediaBean)
            // On mobile data, playback waits behind the non-Wi-Fi prompt until the user has
            // confirmed it. On other networks it starts immediately.
            if (ConnectivityMonitor.isMobileConnected()) {
                // handCheckNetWork true means mobile data was already accepted, so playback starts
                // at once. Otherwise the prompt's VideoDetailPlayAction receives the same
                // arguments.
                if (!binding.viewVideo.handCheckNetWork) {
                    // 非Wi-Fi时先提示，确认后再播放
                    binding.viewVideo.showNonWifiPrompt(
                        VideoDetailPlayAction(
                            freeTime,
                            freeSeconds,
                            mediaBean,
                            this@VideoDetailActivity ,
                            needStar,
                            clickVideo,
                            isTry,
                            landscape,
                            )
                    )
                } else {
                    // Arguments map by position, so isTry arrives as fromScreenShot and landscape
                    // as resetFormat. The same mapping is used in the Wi-Fi branch below and by
                    // VideoDetailPlayAction.
                    startPlayback(
                        freeTime,
                        freeSeconds,
                        mediaBean,
                        needStar,
                        clickVideo,
                        isTry,
                        landscape
                    )
                }

            } else {
                startPlayback(
                    freeTime,
                    freeSeconds,
                    mediaBean,
                    needStar,
                    clickVideo,
                    isTry,
                    landscape
                )
            }
                    }

                    // 点赞
                    val praiseNum = data.data?.focusDataBean?.praise_num ?: 0
                    // The like count and like state are held in Ref cells, so
                    // VideoLikeClickListener can change the same values on every tap.
                    var tvLikeBinder = Ref.IntRef()
                    tvLikeBinder.element = praiseNum

                    if (praiseNum > 0) tvLike.setText("点赞" + tvLikeBinder.element) else tvLike.setText("点赞")
                    var is_praise=Ref.ObjectRef<Int?>()
                    is_praise.element= data.data?.is_praise
                    // The red icon is set only when is_praise is 1. Otherwise the layout's own
                    // icon stays.
                    if (is_praise.element == 1) {
                        tvLike.setCompoundDrawablesWithIntrinsicBounds(null, this@VideoDetailActivity.context?.getDrawable(
                            R.drawable.like_red), null, null)
                    }
                    tvLike.setOnClickListener(
                        VideoLikeClickListener(0,tvLike,this@VideoDetailActivity,tvLikeBinder,is_praise)
                    )

                    // 收藏
                    isCollect = data.data?.is_collect
                    if ( isCollect==1) {
                        tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, this@VideoDetailActivity.context?.getDrawable(
                            R.drawable.collect_red), null, null)
                    }
                    var tvCollectStr = "收藏"
                    collectCount = data.data?.focusDataBean?.collect_num?:0
                    // For example, collect_num 3 shows "收藏3", and 0 shows just "收藏".
                    if (collectCount > 0) {
                        tvCollectStr = "收藏" + collectCount
                    }
                 tvCollect.setText(tvCollectStr)
                    tvCollect.setOnClickListener(VideoDetailEditClickListener(this@VideoDetailActivity,2))
                    // 标签布局
                    val layoutParams = FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val leftMargin = DimensionUtilsKt.dpToPx(10F)
                    val bottomMargin = DimensionUtilsKt.dpToPx(10F)
                    layoutParams.setMargins(0, 0, leftMargin, bottomMargin) // 设置子视图之间的边距
                    // The flex layout is emptied first, so a reload after login or payment does
                    // not duplicate the tags.
                    flexLayout.removeAllViews()
                    // One TextView is made per label. All of them share this single layoutParams
                    // object, with 10 dp right and bottom margins.
                    val labelCount = data.data?.focusDataBean?.label?.size!!
                    for (i in 0 until labelCount) {
                        val textView = TextView(this@VideoDetailActivity.context)
                        val labels = data.data?.focusDataBean?.label!!
                        textView.text = labels[i].label_name
                        this@VideoDetailActivity.context?.resources?.let {
                            textView.setTextColor(it.getColor(R.color.color_333333))
                        }
                        textView.setPadding(
                            DimensionUtilsKt.dpToPx(10F),
                            DimensionUtilsKt.dpToPx(5F),
                            DimensionUtilsKt.dpToPx(10F),
                            DimensionUtilsKt.dpToPx(5F)
                        ) // Set padding
                        textView.background = getDrawable(R.drawable.bg_tag_4)
                        textView.textSize = 12f
                        // Each tag is at most 8 ems wide on one line and is cut with an ellipsis
                        // at the end.
                        textView.maxEms = 8
                        textView.maxLines = 1
                        textView.ellipsize = TextUtils.TruncateAt.valueOf("END")
                        textView.layoutParams = layoutParams // 设置布局参数


                        // The index i lets LabelClickListener pick this label out of data.
                        textView.setOnClickListener(LabelClickListener(this@VideoDetailActivity,data,i))
                        flexLayout.addView(textView)
                    }
                    // 用户是否关注
                    attention = data.data?.is_attention==1
                    updateAttentionView()
                    tvAttention.setOnClickListener(ClickRouter(4,this@VideoDetailActivity,data))
                    val talentUid = data.data?.focusDataBean?.uid?:0

                    val userId = UserSession.getUserId()
                    // When the author views their own course, the follow button is hidden.
                    // INVISIBLE keeps its space in the layout.
                    if (talentUid == userId) tvAttention.setVisibility(View.INVISIBLE)
                    rlName.setOnClickListener(MultiActionClickListener(this@VideoDetailActivity,data,1))
                    authorUid = data.data?.focusDataBean?.uid ?: 0
                    tvShare.setOnClickListener(VideoDetailActionListener(this@VideoDetailActivity,data,1))
                }
                 override fun onHttpFail(e: Exception?) {
                     if(e is NetworkException){
                         commonLayout.showNoNet("", true, true)
                     }else{
                         commonLayout.showNoDataWithAction()
                     }

                 }

             })
    }

    private lateinit var commonLayout : CommonLayout

    private var page = 1

    /**
     * Other courses load 12 per page; comments load 10 per page.
     */
    private val pageSize: Int = 12
    private var commentPage = 1
    private val commentPageSize: Int = 10

    lateinit var popWiw: CommentPopupWindow

    lateinit var edt: EditText

    lateinit var commentAdapter:CommentAdapter

    /**
     * focusList is the passed collection's list, shared by both collection adapters.
     */
    @JvmField var focusList: List<FocusDataBean> = ArrayList()

    /**
     * collectionListAdapter backs binding.rvCollection, and collectionAdapter backs the header's
     * horizontal strip. Both send taps to itemListener.
     */
    @JvmField val collectionListAdapter = CollectionAdapter(this)

    @JvmField val collectionAdapter = CourseAdapter(this)

    @JvmField val previousAdapter = FocusListAdapter(this)

    /**
     * Pull-to-refresh resets page to 1. Load-more increments it before requesting, and
     * fetchPreviousData undoes the increment if the request fails.
     */
    private val statusRefreshListener: OnRefreshLoadMoreListener = object : OnRefreshLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            page++
            fetchPreviousData(false)
        }

        override fun onRefresh(refreshLayout: RefreshLayout) {
            page = 1
            fetchPreviousData(true)
        }
    }

    /**
     * Same scheme as statusRefreshListener, but using commentPage and fetchCommentData.
     */
    private val commentRefreshListener: OnRefreshLoadMoreListener = object : OnRefreshLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            commentPage++
            fetchCommentData(false)
        }

        override fun onRefresh(refreshLayout: RefreshLayout) {
            commentPage = 1
            fetchCommentData(true)
        }
    }
    private val recommendClickListener = ItemCallbackDispatcher(4, this)

    private val itemListener: FocusItemHandler by lazy {  FocusItemHandler(this) }

    /**
     * progress is the position in milliseconds set by the header response. onPlayOver compares it
     * with the duration and resets it to 0 when it restarts playback.
     */
    private var progress = -1L
    /**
     * Bridges player callbacks to progress reports, the queued hints, collection auto-advance, the
     * trial-end page and sharing. Pause, start and finish reports are sent only while isForeground
     * is true.
     */
    private val playerListener: DetailPlayListener by lazy {
        object : DetailPlayListener {
            override fun onPlayPause() {
                // 如果处于前台 上报暂停
                if (isForeground) {
                    // 当前模块id
                    val modelId = if (isCollection) collectionId else couId
                    ProgressUploader.MessageSender.sendPause(
                        2,
                        modelId,
                        couId
                    )
                }
            }

            override fun onPlayStart() {
                // 如果处于后台 不回调
                if (isForeground) {
                    // 显示队列中的消息
                    while (messageQueue.isNotEmpty()) {
                        // Messages leave the queue in the order they were added. Type 0 is shown
                        // as plain text; type 1 gets its action text and a click handler.
                        val videoMessage = messageQueue.removeAt(0)
                        if (videoMessage.type == 0) {
                            binding.viewVideo.messageView?.addMessage(videoMessage.message)
                        } else if (videoMessage.type == 1) {
                            val helpNewsDetailActivityItemAction =
                                VideoDetailClickListener(this@VideoDetailActivity)
                            binding.viewVideo.messageView?.addTwoPartMessage(
                                videoMessage.message,
                                videoMessage.action,
                                helpNewsDetailActivityItemAction
                            )
                        }
                    }
                    val modelId = if (isCollection) collectionId else couId
                    if (binding.viewVideo.currentMode == MediaType.AUDIO) {
                        // AudioPlayer.sourcePosition is in milliseconds and is sent as whole
                        // seconds.
                        ProgressUploader.MessageSender.sendStart(
                            2,
                            modelId,
                            couId,
                            ((AudioPlayer.sourcePosition).toFloat() / 1000).toInt()
                        )
                    } else {
                        ProgressUploader.MessageSender.sendStart(
                            2,
                            modelId,
                            couId,
                            (binding.viewVideo.playerTime.toFloat() / 1000).toInt()
                        )
                    }
                }
            }

            override fun onProgressChange() {
                // Each progress change schedules a VideoDetailPlayRunnable 500 ms later on the
                // application-wide handler, not the activity's.
                HandlerUtils.mainHandler.postDelayed(
                    VideoDetailPlayRunnable(this@VideoDetailActivity, 1),
                    500)
            }

            override fun onPlayOver() {
                if (isCollection) {
                    var tolatTime = 0L
                    try {
                        // For example, "12:30" parses as 12 × 60000 + 30 × 1000 = 750000 ms. If
                        // the text cannot be parsed, the total stays 0.
                        val time = this@VideoDetailActivity.duration.split(":")
                        tolatTime =
                            time[1].toLong() * 1000 + time[0].toLong() * 60 * 1000
                    } catch (e: Exception) {
                    }
                    // If progress is within 100 ms of the total, playback restarts at 1 ms.
                    // Otherwise the next entry of collectionAdapter opens.
                    if (tolatTime - this@VideoDetailActivity.progress < 100L) {
                        // 已播放到结尾，从头重新播放
                        this@VideoDetailActivity.binding.viewVideo.seekTo(1L)
                        progress = 0L
                    } else {
                        // 否则播放合集中的下一节
                        var index = -1
                        // Finds the current course's index in the strip; if several entries match,
                        // the last match wins.
                        this@VideoDetailActivity.collectionAdapter.dataList?.forEachIndexed { i, item ->
                            if ((item as FocusDataBean).cou_id == this@VideoDetailActivity.couId) {
                                index = i
                            }
                        }
                        var size =this@VideoDetailActivity.collectionAdapter.dataList?.size?:0
                        // For example, with 5 entries, index 2 opens entry 3, while index 4 is the
                        // last entry and nothing opens.
                        if (index >= 0 && index < size - 1) {
                            val courseListBean: FocusDataBean? =
                                this@VideoDetailActivity.collectionAdapter.dataList?.get(index + 1) as FocusDataBean?
                            if (courseListBean != null) {
                                this@VideoDetailActivity.jumpToCourse(courseListBean)
                            }
                        }
                    }
                }

                // 如果处于前台，上报播放时长
                if (isForeground) {
                    // 当前模块id
                    val modelId = if (isCollection) collectionId else couId
                    if (binding.viewVideo.currentMode == MediaType.AUDIO) {
                        ProgressUploader.MessageSender.sendReport(
                            2,
                            modelId,
                            couId,
                            ((AudioPlayer.sourcePosition).toFloat() / 1000).toInt()
                        )
                    } else {
                        ProgressUploader.MessageSender.sendReport(
                            2,
                            modelId,
                            couId,
                            (binding.viewVideo.playerTime.toFloat() / 1000).toInt()
                        )
                    }
                }
            }

            override fun freePlayOver() {
                // free is true here, when the trial ends during playback. startPlayback passes
                // false when no trial can be set up.
                showFreeTrial(true)
            }

            override fun onShare() {
                val collected = isCollect == 1
                // The dialog gets 1 when the player is in video mode and 2 otherwise, plus whether
                // the course is collected.
                CommonDialogs.showShareVideoDialog(
                    this@VideoDetailActivity,
                    if (binding.viewVideo.currentMode == MediaType.VIDEO) 1 else 2,
                    collected,
                    true,
                    VideoDetailMenuListener(this@VideoDetailActivity)
                )
            }

        }
    }

    /**
     * Replaces this page with a chosen collection entry. cou_type 1 or 2 reopens this activity, 3
     * opens TeletextDetailActivity, and any other type returns and keeps this page. No
     * last_progress extra is passed, so the new page resumes from the server's last_time.
     */
    fun jumpToCourse(bean:FocusDataBean) {
        val intent: Intent
        val couType = bean.cou_type
        if (couType == 1 || couType == 2) {
            //视频 或 音频
            intent = Intent(this, VideoDetailActivity::class.java)
            intent.putExtra("cou_id", bean.cou_id.toInt())
            intent.putExtra("class_uid", classUid)
            intent.putExtra( "isCollection",true)
            intent.putExtra( "collection",collectionListBean)
            intent.putExtra("totalNum", totalNum)
            intent.putExtra("cover_url", coverUrl)
            intent.putExtra("cou_title", couTitle)
        } else {
            if (couType != 3) return
            //图文
            intent = Intent(this, TeletextDetailActivity::class.java)
            intent.putExtra("cou_id", bean.cou_id.toInt())
            intent.putExtra("class_uid", classUid)
            intent.putExtra( "isCollection" ,true)
            intent.putExtra( "collection",collectionListBean)
            intent.putExtra("totalNum", totalNum)
        }
        startActivity(intent)
        finish()
    }

    fun cacheVideo(username: Int, loginname: String?, gerder: String?,dateOfBirth: String?) {
        // 判断是否是移动数据
        val mobilFlag: Boolean = ConnectivityMonitor.isMobileConnected()

        // 如果是移动数据，弹框确认是否继续缓存
        if (mobilFlag) {
            // On mobile data, caching waits for the user to confirm in this dialog. Only onSuccess
            // queues work.
            CommonDialogs.showConcernDialog(this@VideoDetailActivity,"", "您当前正在使用移动网络\n是否继续缓存", "放弃缓存", "继续缓存",
                object : ChoiceCallback {
                    override fun onSuccess() {
                            val videoType = detailData?.data?.course_info?.video_type?:1
                             val     needStar= videoType==1
                            // 继续缓存
                            if (mediaBean != null)
                                HandlerUtils.postSafely( VideoDownloadRunnable(
                                    this@VideoDetailActivity,
                                    username,
                                    loginname,
                                    gerder,
                                    dateOfBirth,
                                    needStar
                                ))
                    }
                    override fun onChoice(bt:Int) {

                    }
                    override fun onFaile() {

                    }


                })

        } else {
            val videoType =detailData?.data?.course_info?.video_type?:1
               val  needStar= videoType==1
            // needStar here is just video_type == 1. Nothing is queued while mediaBean is null.
            if (mediaBean != null)
                HandlerUtils.postSafely( VideoDownloadTask(
                    this@VideoDetailActivity,
                    username,
                    loginname,
                    gerder,
                    dateOfBirth,
                    needStar,
                    0
                ))
        }
    }

    /**
     * Shows the trial-end page. Its start callback replays from 1 ms, and its stop callback goes
     * to goPay.
     */
    fun showFreeTrial(free:Boolean){
        var j1=object:PlaybackCallback {
            override fun onPlaybackStart() {
                binding.viewVideo.seekTo(1L)
            }

            override fun onPlaybackStop() {
               goPay()
            }
        }
        binding.viewVideo.showTryPlayEnd(free,j1)
    }

    /**
     * Bottom sheet for picking the quality to cache. It shows the free space of external storage
     * and highlights the player's current quality. Each of the three choices gets its own listener
     * with the dialog, so the listener can close it.
     */
    fun showDownloadDialog() {
        val bottomSheetView = LayoutInflater.from(this)
            .inflate(R.layout.alert_dialog_from_bottom_choose_download_video, null)
        val liuChang = bottomSheetView.findViewById<TextView>(R.id.tv_liu_chang)
        val biaoQing = bottomSheetView.findViewById<TextView>(R.id.tv_biao_qing)
        val gaoQing = bottomSheetView.findViewById<TextView>(R.id.tv_gao_qing)
        val availableSpace = bottomSheetView.findViewById<TextView>(R.id.tv_available_space)

        // 获取可用空间
        availableSpace.text = CommonUtils.formatSize(Environment.getExternalStorageDirectory().freeSpace)

        // 设置当前选择的清晰度
        when (binding.viewVideo.videoQuality) {
            // Quality 0 highlights tv_gao_qing, 1 highlights tv_biao_qing and 2 highlights
            // tv_liu_chang. Any other value highlights nothing.
            0 -> context?.resources?.let { gaoQing.setTextColor(it.getColor(R.color.color_a22030)) }
            1 -> context?.resources?.let { biaoQing.setTextColor(it.getColor(R.color.color_a22030)) }
            2 -> context?.resources?.let { liuChang.setTextColor(it.getColor(R.color.color_a22030)) }
        }

        // 创建AlertDialog
        val dialog = AlertDialog.Builder(this, R.style.dialog).create()
        dialog.setView(bottomSheetView, 0, 0, 0, 0)
        dialog.setCancelable(true)

        // 显示AlertDialog
        dialog.show()

        // 设置底部弹出和宽度
        val window = dialog.window
        var wl: WindowManager.LayoutParams? = null
        if (window != null) {
            wl = window.attributes
        }

        // The window attributes are changed after show(), because the dialog window is read right
        // after show(). They make the sheet full width and pin it to the bottom.
        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wl?.gravity = Gravity.BOTTOM

        dialog.window?.attributes = wl

        // 清晰度选择监听
        liuChang.setOnClickListener(VideoResolutionDialogListener(this, dialog,  0))
        biaoQing.setOnClickListener(VideoQualityDialogListener(this, dialog,  0))
        gaoQing.setOnClickListener(VideoDownloadDialogListener(this, dialog,  0))
    }

    private val commentClickListener: CommentLongClickListener by lazy {  CommentLongClickListener(this) }

    private val commentItemListener: CommentItemListener by lazy {
        object : CommentItemListener {
            override fun onItemClick(bean: CommentBean.CommentDetailBean) {
                // 自己的评论可删除，其他人的评论可举报
                val sendId = bean.send_id
                val userId = UserSession.getUserId()
                // A null send_id counts as someone else's comment. Reporting it needs a login,
                // while deleting applies only to the user's own comments.
                if (sendId == null || sendId != userId) {
                    if (!UserSession.isLoggedIn()) {
                        PhoneLoginActivity.start(this@VideoDetailActivity)
                    } else {
                        // 举报
                        var comId=bean.com_id.toInt()
                        CommonDialogs.showManageCommentDialog(this@VideoDetailActivity,"举报", VideoComplaintTypeListener(this@VideoDetailActivity,comId))
                    }
                } else {
                    // 删除
                    var comId=bean.com_id.toInt()
                    CommonDialogs.showManageCommentDialog(this@VideoDetailActivity,"删除", VideoDeleteCommentListener(this@VideoDetailActivity,comId))
                }
            }
        }
    }

    /**
     * A payment reloads only the header, so the buy row and the playback limits follow the new
     * is_pay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(buySuccessMessage: PaySuccessEvent) {
        fetchHeadData()
    }


    /**
     * A login change reloads all three parts. When pendingLogin is set, the header reload also
     * reaches startPlayback, which opens the pay page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(loginEvent: LoginInfoUpdatedEvent?) {
        fetchHeadData()
        fetchPreviousData(true)
        fetchCommentData(true)
    }

    override fun onPause() {
        super.onPause()
        binding.viewVideo.startPlayback()
    }

    override fun onResume() {
        super.onResume()
        // firstResume is true only for the first onResume after creation.
        binding.viewVideo.switchAudioPlayback(firstResume)
        firstResume = false
        if (needResume) {
            needResume = false
            binding.viewVideo.resumePlayback()
        }
    }

    /**
     * Each back press closes one layer: first the comment panel, then the detail panel, then the
     * popup. Only when none is open does the page leave.
     */
    override fun onBackPressed() {
        if (binding.flComment.visibility == View.VISIBLE) {
            binding.flComment.visibility= View.GONE
            return
        }
        if (binding.llDetail.visibility == View.VISIBLE) {
            binding.llDetail.visibility= View.GONE
            return
        }
        if (popWiw.isShowing) {
            popWiw.dismiss()
            return
        }
        super.onBackPressed()
    }

    /**
     * Shows the comment popup at the bottom of llBody and focuses the edit text, so typing can
     * start at once.
     */
    fun showCommentPop(){
        popWiw.showAtLocation(binding.llBody, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        popWiw.afterShow()
        edt.isFocusableInTouchMode=true
        edt.isCursorVisible=true
        edt.requestFocus()
    }
}

/*
 * A second video and audio detail page built on VideoDetailBinding. The header request decides
 * whether the user may play the whole course (canPlay), fills title, author, collect and price,
 * builds the MediaBean and launches a ToPlayVideoLambda in lifecycleScope. Comments load 10 per
 * page through fetchCommentData. The reply popup is set up the same way as in VideoDetailActivity,
 * with selectedPos holding the reply target. Companion helpers create the play fragment once,
 * follow a user and restyle the follow button.
 */
package com.business.module.find.activity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.CollectionAdapter
import app.adapter2.CommentAdapter
import app.callback.ChoiceCallback
import app.click.UserSession
import app.databinding.VideoDetailBinding
import app.detail.listener.CommentComplaintTypeListener
import app.detail.listener.CommentItemListener
import app.detail.listener.VideoDetailNewCommentLongClickListener
import app.detail.listener.CommentTextWatcher
import app.detail.listener.FollowResultListener
import app.detail.listener.PopupDismissListener
import app.detail.listener.VideoActionClickListener
import app.detail.listener.VideoDetailNewPayShareClickListener
import app.detail.listener.VideoDetailNewCommentClickListener
import app.detail.listener.VideoDetailNewEditClickListener
import app.detail.listener.VideoDetailNewItemCallback
import app.detail.listener.VideoDetailNewDownloadTask
import app.detail.listener.VideoNewDeleteCommentListener
import app.dialog.CommonDialogs
import app.eclass.ComplaintCallback
import app.media.HandlerUtils
import app.player.MediaType
import app.playback.widget.CommentPopupWindow
import app.ui.ClickDispatcher
import com.business.api.find.CommentListApi
import com.business.api.find.RecommendDetailApi
import com.business.api.mine.UserAttentionApi
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.CollectionListBean
import com.business.bean.CommentBean
import com.business.bean.FocusDataBean
import com.business.bean.MediaBean
import com.business.bean.RecommendDetailBean
import com.business.module.conference.TargetClickListener
import com.business.module.conference.TargetClickListener2
import com.business.module.entrance.login.PhoneLoginActivity
import com.business.school.R
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import kotlinx.coroutines.launch
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.business.fragment.VideoPlayFragment
import com.hjq.toast.Toaster
import app.callback.CommentActionCallback
import kotlin.jvm.internal.Ref

/**
 * Comment menu for this page. Reply stores the comment's id in selectedPos, and copy puts only its
 * text on the clipboard.
 */
class VideoDetailActivityNewCommentMenuListener(@JvmField val activity: VideoDetailActivityNew, @JvmField val comment: Ref.ObjectRef<CommentBean.CommentDetailBean>) :
    CommentActionCallback {
    override fun onReply() {
        activity.showCommentPop()
        activity.edt.hint = "回复${comment.element.send_name}: "
        activity.selectedPos = comment.element.com_id.toInt()
    }

    override fun onCopy() {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("", comment.element.contents)
        clipboard.setPrimaryClip(clip)
        Toaster.show("已复制到剪贴板")
    }

    override fun onCancel() = Unit

}

/**
 * Creates a fresh VideoPlayFragment on every invoke. getPlayFragment keeps the first one it gets.
 */
object VideoPlayFragmentFactory : () -> VideoPlayFragment {
    override fun invoke(): VideoPlayFragment {
        return VideoPlayFragment()
    }
}

/**
 * Video or audio detail: the play fragment on top, the author, collect/share/download actions, the
 * comments and the other entries of a collection. Extras: "cou_id", "class_uid", and for a
 * collection "isCollection", "collection", "totalNum", "cover_url", "cou_title".
 */
class VideoDetailActivityNew : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    lateinit var binding: VideoDetailBinding
    lateinit var popWiw: CommentPopupWindow
    lateinit var edt: EditText
    lateinit var tvCollect: TextView

    @JvmField var couId = 0
    @JvmField var classUid = 0
    @JvmField var totalNum = 0
    @JvmField var isCollection = false
    @JvmField var collectionListBean: CollectionListBean? = null
    @JvmField var focusList: List<FocusDataBean>? = null
    @JvmField var couTitle = ""
    @JvmField var coverUrl = ""
    @JvmField var duration = ""
    @JvmField var mediaBean: MediaBean? = null
    @JvmField var mediaType = MediaType.VIDEO
    /**
     * canPlay is set by the header response. It hides the price button and is also passed to every
     * download task.
     */
    @JvmField var canPlay = false
    @JvmField var isAttention = false
    @JvmField var authorUid = 0
    @JvmField var collectStatus = 0
    @JvmField var collectNum = 0
    /** The id of the comment being replied to, or -1 for a new comment. */
    @JvmField var selectedPos = -1
    @JvmField var playRecord: ComplaintCallback? = null
    @JvmField var playFragment: VideoPlayFragment? = null
    /**
     * Lists the passed collection's entries in binding.rvCollection.
     */
    @JvmField val previousAdapter = CollectionAdapter(this)
    @JvmField var commentAdapter: CommentAdapter? = null
    /**
     * slideInAnimation starts one own height below and moves into place over 300 ms.
     * slideOutAnimation is the reverse and drives both close buttons.
     */
    @JvmField val slideInAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
    ).apply { duration = 300 }
    private val slideOutAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
    ).apply { duration = 300 }
    /**
     * commentPage is the next page to request. fetchCommentData resets it to 1 on refresh and
     * advances it after each non-empty success.
     */
    private var commentPage = 1
    private val commentPageSize = 10

    override fun createPresenter(context: Context): BasePresenter = BasePresenter(context)

    override fun getLayoutId(): Int = 0

    override fun initView() {}

    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        couId = intent.getIntExtra("cou_id", 0)
        classUid = intent.getIntExtra("class_uid", 0)
        isCollection = intent.getBooleanExtra("isCollection", false)
        tvCollect = binding.tvCollect
        if (isCollection) {
            // Unlike VideoDetailActivity, a missing collection extra is tolerated:
            // collectionListBean and focusList stay null and the list stays empty.
            collectionListBean = intent.getSerializableExtra("collection") as CollectionListBean?
            totalNum = intent.getIntExtra("totalNum", 0)
            coverUrl = intent.getStringExtra("cover_url") ?: ""
            // Inside a collection, title and cover come from the intent, and fetchHeadData leaves
            // them as they are.
            couTitle = intent.getStringExtra("cou_title") ?: ""
            focusList = collectionListBean?.list
            binding.tvCollection.text = "合集 · 共${totalNum}个"
            binding.tvCollection.setOnClickListener(VideoDetailNewCommentClickListener(this, 1))
            previousAdapter.setOnItemClickListener(VideoDetailNewItemCallback(this))
            focusList?.let { previousAdapter.setItems(it) }
            binding.rvCollection.layoutManager = LinearLayoutManager(this)
            binding.rvCollection.adapter = previousAdapter
        } else {
            binding.tvCollection.visibility = View.GONE
        }
        // The mode numbers 3 and 4 pick what these listeners act on. Both use the slide-out
        // animation.
        binding.imgDownComment.setOnClickListener(TargetClickListener(3, this, slideOutAnimation))
        binding.imgDownCollection.setOnClickListener(TargetClickListener2(4, this, slideOutAnimation))
        binding.tvComment.setOnClickListener(VideoDetailNewCommentClickListener(this, 2))
        binding.tvSave.setOnClickListener(VideoActionClickListener(this, 1))
        binding.flWriteComment.setOnClickListener(VideoActionClickListener(this, 2))
        binding.tvCollect.setOnClickListener(VideoDetailNewEditClickListener(this, 1))
        binding.cancelLayout.setOnClickListener(ClickDispatcher(9, this))

        val adapter = CommentAdapter(this, binding.rvComment, commentItemListener)
        // Long presses go to VideoDetailNewCommentLongClickListener in mode 0; single taps go to
        // commentItemListener.
        adapter.setOnItemLongClickListener(VideoDetailNewCommentLongClickListener(this, 0))
        commentAdapter = adapter
        binding.rvComment.layoutManager = LinearLayoutManager(this)
        binding.rvComment.adapter = adapter

        // INPUT_METHOD_NEEDED, focusable and ADJUST_RESIZE together let the keyboard open with the
        // popup and resize it rather than cover it. The edit text has the same 1600-character
        // limit as its counter.
        popWiw = CommentPopupWindow(this).apply { inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED }
        popWiw.isFocusable = true
        popWiw.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        popWiw.init()
        val btnSend = popWiw.contentView.findViewById<Button>(R.id.btn_send)
        val tvCancel = popWiw.contentView.findViewById<TextView>(R.id.tv_cancel)
        val tvNum = popWiw.contentView.findViewById<TextView>(R.id.tv_num)
        tvNum.text = "0/1600"
        edt = popWiw.contentView.findViewById(R.id.edt_content)
        edt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1600))
        edt.addTextChangedListener(CommentTextWatcher(btnSend, this, tvNum))
        popWiw.setOnDismissListener(PopupDismissListener(0, this))
        tvCancel.setOnClickListener(VideoActionClickListener(this, 0))
        btnSend.setOnClickListener(VideoDetailNewCommentClickListener(this, 0))

        // Header and first comment page are requested together. Only the header response starts
        // playback.
        fetchHeadData()
        fetchCommentData(true)
    }

    /**
     * A null send_id counts as another user's comment, which can be reported only after login. The
     * user's own comments get the delete dialog.
     */
    private val commentItemListener = object : CommentItemListener {
        override fun onItemClick(bean: CommentBean.CommentDetailBean) {
            val comId = bean.com_id.toInt()
            // Own comments can be deleted; others' comments can be reported after login.
            if (bean.send_id == null || bean.send_id != UserSession.getUserId()) {
                if (!UserSession.isLoggedIn()) {
                    PhoneLoginActivity.PhoneLoginLauncher.start(this@VideoDetailActivityNew)
                } else {
                    CommonDialogs.showManageCommentDialog(this@VideoDetailActivityNew, "举报", CommentComplaintTypeListener(this@VideoDetailActivityNew, comId))
                }
            } else {
                CommonDialogs.showManageCommentDialog(this@VideoDetailActivityNew, "删除", VideoNewDeleteCommentListener(this@VideoDetailActivityNew, comId))
            }
        }
    }

    fun fetchHeadData() {
        EasyHttp.post(this)
            .api(RecommendDetailApi().setUid(classUid).setCou_id(couId))
            .request(object : OnHttpListener<HttpData<RecommendDetailBean>> {
                override fun onHttpSuccess(result: HttpData<RecommendDetailBean>) {
                    // Without data, nothing on the page changes.
                    val detail = result.data ?: return
                    val focus = detail.focusDataBean
                    // Taken-down content (is_grounding 2) shows a toast and closes the page, and
                    // nothing else is bound.
                    if (focus?.is_grounding == 2) {
                        com.hjq.toast.Toaster.show("当前内容已下架")
                        finish()
                        return
                    }
                    // Outside a collection, title and cover come from the server response.
                    if (!isCollection) {
                        couTitle = focus?.cou_title ?: ""
                        coverUrl = focus?.cou_cover_url ?: ""
                    }
                    val info = detail.course_info
                    authorUid = focus?.uid ?: 0
                    isAttention = detail.is_attention == 1
                    collectStatus = detail.is_collect ?: 0
                    collectNum = focus?.collect_num ?: 0
                    // As on VideoDetailActivity: sales_method 1, a VIP user, the author or is_pay 1 may play it all.
                    canPlay = focus?.sales_method == 1 || UserSession.isVip() || UserSession.getUserId() == authorUid || detail.is_pay == 1
                    duration = info?.duration ?: ""
                    // Any mediaBean the response carried is replaced for audio courses.
                    if (info?.cou_type == 2) {
                        // Audio: the MP3 url comes from course_info.
                        val bean = MediaBean()
                        bean.cover_url = info.cou_cover_url
                        val audio = MediaBean.AudioDTO()
                        audio.setMP3128(info.file_url)
                        bean.audio = audio
                        detail.mediaBean = bean
                    }
                    binding.tvCouTitle.text = focus?.cou_title
                    binding.tvName.text = focus?.name
                    tvCollect.text = if (collectNum > 0) "收藏$collectNum" else "收藏"
                    // The grey icon is set explicitly, so a reload can switch the icon back as
                    // well as forward.
                    tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(if (collectStatus == 1) R.drawable.collect_red else R.drawable.collect_grey), null, null)
                    updateAttentionView(this@VideoDetailActivityNew)
                    binding.tvAttention.setOnClickListener(TargetClickListener2(6, this@VideoDetailActivityNew, result))
                    binding.tvShare.setOnClickListener(VideoDetailNewPayShareClickListener(this@VideoDetailActivityNew, result, 1))
                    // A course the user may play in full hides the price. Otherwise the price
                    // button opens payment through mode 0 of the pay/share listener.
                    if (canPlay) {
                        binding.tvPrice.visibility = View.GONE
                    } else {
                        binding.tvPrice.text = "立即购买" + (focus?.price ?: "")
                        binding.tvPrice.setOnClickListener(VideoDetailNewPayShareClickListener(this@VideoDetailActivityNew, result, 0))
                    }
                    // Without a MediaBean the header stays filled, but no playback starts.
                    val media = detail.mediaBean ?: return
                    media.title = couTitle
                    media.couId = couId
                    media.class_uid = classUid
                    media.setCollection(isCollection)
                    if (isCollection) media.collectionListBean = collectionListBean
                    media.totalNum = totalNum
                    media.content_url = info?.cou_cover_url
                    media.tryPlayUrl = info?.try_content ?: ""
                    mediaBean = media
                    // The coroutine runs in lifecycleScope, so it is cancelled when the activity
                    // is destroyed. Times are passed in milliseconds, for example last_time 42
                    // becomes 42000 and try_seconds 60 becomes 60000. cou_type and video_type
                    // default to 1.
                    lifecycleScope.launch {
                        ToPlayVideoLambda(
                            info?.cou_type ?: 1, this@VideoDetailActivityNew, true, (detail.last_time ?: 0) * 1000,
                            false, canPlay, (info?.try_seconds ?: 0) * 1000, info?.is_try == 1, info?.video_type ?: 1,
                            media, detail
                        )()
                    }
                }

                override fun onHttpFail(e: Exception?) {
                    com.hjq.toast.Toaster.show(e?.message.toString())
                }
            })
    }

    /**
     * For example, a refresh requests page 1 and leaves commentPage at 2, so the next call with
     * false appends page 2. An empty or missing list returns without advancing the page, and a
     * failure only shows a toast.
     */
    fun fetchCommentData(refresh: Boolean) {
        if (refresh) {
            commentPage = 1
        }
        EasyHttp.post(this)
            .api(CommentListApi().setPage(commentPage).setPageSize(commentPageSize).setModelType(2).setModelId(couId))
            .request(object : OnHttpListener<HttpData<CommentBean>> {
                override fun onHttpSuccess(result: HttpData<CommentBean>?) {
                    val list = result?.data?.list ?: return
                    if (refresh) {
                        // A refresh replaces the adapter's rows; load-more appends to them.
                        commentAdapter?.setItems(list)
                    } else {
                        commentAdapter?.appendItems(list)
                    }
                    commentPage++
                }

                override fun onHttpFail(e: Exception?) {
                    com.hjq.toast.Toaster.show(e?.message.toString())
                }
            })
    }

    /**
     * Shows the comment popup at the bottom of rootLayout and focuses the edit text, so typing can
     * start at once.
     */
    fun showCommentPop() {
        popWiw.showAtLocation(binding.rootLayout, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        popWiw.afterShow()
        edt.isFocusableInTouchMode = true
        edt.isCursorVisible = true
        edt.requestFocus()
    }

    /** Lets the user pick the quality to cache: 标清 goes to TargetClickListener 4, 高清 to TargetClickListener2 5. */
    fun showDownloadDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_from_bottom_choose_download_video, null)
        view.findViewById<TextView>(R.id.tv_available_space).text =
            android.text.format.Formatter.formatFileSize(this, Environment.getExternalStorageDirectory().freeSpace)
        val dialog = AlertDialog.Builder(this, R.style.dialog).create()
        dialog.setView(view, 0, 0, 0, 0)
        dialog.setCancelable(true)
        dialog.show()
        // Width, height and gravity are set after show(), making the sheet full width and pinned
        // to the bottom.
        dialog.window?.let { window ->
            val wl = window.attributes
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
            wl.gravity = Gravity.BOTTOM
            window.attributes = wl
        }
        view.findViewById<TextView>(R.id.tv_biao_qing).setOnClickListener(TargetClickListener(4, this, dialog))
        view.findViewById<TextView>(R.id.tv_gao_qing).setOnClickListener(TargetClickListener2(5, this, dialog))
    }

    /** Queues the file for caching; mode 1 = HD video, 2 = SD video, 3 = audio. */
    fun downloadVideo(mode: Int, title: String, imageUrl: String, fileUrl: String) {
        // canPlay is passed with the file, so the task knows whether the course plays in full.
        HandlerUtils.postSafely(VideoDetailNewDownloadTask(this, mode, title, imageUrl, fileUrl, canPlay))
    }

    /**
     * Back first closes the comment popup; a second press leaves the page.
     */
    override fun onBackPressed() {
        if (popWiw.isShowing) {
            popWiw.dismiss()
            return
        }
        super.onBackPressed()
    }

    companion object {
        const val NONE = 0

        @JvmStatic
        fun getPlayFragment(activity: VideoDetailActivityNew): VideoPlayFragment {
            // Returns the cached fragment, or creates one through VideoPlayFragmentFactory and
            // stores it, so repeated calls share one instance.
            return activity.playFragment ?: VideoPlayFragmentFactory().also { activity.playFragment = it }
        }

        @JvmStatic
        fun followUser(activity: VideoDetailActivityNew, uid: Int) {
            // Sends the follow request for uid. FollowResultListener receives the result.
            EasyHttp.post(activity).api(UserAttentionApi().setPid(uid)).request(FollowResultListener(activity))
        }

        @JvmStatic
        fun updateAttentionView(activity: VideoDetailActivityNew) {
            // Reads binding and isAttention. fetchHeadData calls this only after setting
            // isAttention from the response.
            val tv = activity.binding.tvAttention
            if (activity.isAttention) {
                tv.text = "已关注"
                tv.setBackgroundResource(R.drawable.bg_attention_grey_4)
                tv.setTextColor(activity.resources.getColor(R.color.color_999999))
            } else {
                tv.text = "关注"
                tv.setBackgroundResource(R.drawable.bg_attention_4)
                tv.setTextColor(activity.resources.getColor(R.color.color_deep_red))
            }
        }
    }
}

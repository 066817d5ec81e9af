/*
 * Shows one course's PDF handout together with its table of contents, comments, collect state and
 * WeChat sharing. onCreate reads the course and its stage list from the launching intent. It then
 * requests the course detail for the collect and public flags, builds the directory and comment
 * dialogs and the comment input popup, loads the first comment page, and downloads the PDF on a
 * background thread into the app's files directory before rendering it on the UI thread. Across
 * methods, commentPage drives paging, and replyCommentId decides whether a send creates a new
 * comment or a reply. The dialogs and popup must exist before fetchCommentData or showCommentPop
 * run, because those touch commentAdapter, rvRefresh, commentPlace and edt.
 */
package com.business.module.school.activity

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PdfReadBinding
import app.click.UserSession
import app.media.DensityUtils
import app.detail.listener.CommentItemListener
import app.adapter2.CommentAdapter
import app.dialog.CommonDialogs
import app.playback.widget.CommentPopupWindow
import app.collect.CollectHelper
import app.wechat.WeChatShare
import app.adapter3.ClassStageAdapter
import app.listener2.RecyclerAdapter
import app.listener2.LoadingHeaderView
import app.listener2.LoadMoreFooterView
import app.callback.ChoiceCallback
import app.callback.CommentActionCallback
import app.callback.ComplaintCallback
import app.callback.DownloadCallback
import com.gyf.immersionbar.ImmersionBar
import action.AppHandlers
import common.CommonUtils
import com.business.api.find.CommentComplaintApi
import com.business.api.find.CommentComplaintTypeApi
import com.business.api.find.CommentListApi
import com.business.api.find.CreateCommentApi
import com.business.api.find.DeleteCommentApi
import com.business.api.school.CourseDetailApi
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.ClassCourseBean
import com.business.bean.ClassStageBean
import com.business.bean.CommentBean
import com.business.bean.RecommendDetailBean
import com.business.bean.IndustryListBean
import com.business.widget.CommonLayout
import com.business.school.R
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable

/**
 * Acts as its own view for the MVP base with a plain BasePresenter; all real work happens in this
 * class through direct HTTP calls and dialogs.
 */
class PdfReadActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    /**
     * Main-looper handler used only to hide the loading overlay one second after the PDF view
     * starts loading.
     */
    private val handler = Handler(Looper.getMainLooper())
    lateinit var binding: PdfReadBinding
    /**
     * Set once in onCreate from the intent; it supplies the course id, PDF URL, title and share
     * description used everywhere below.
     */
    var courseInfo: ClassStageBean.ItemBean.CourseInfoBean? = null
    private var classCourse: ClassCourseBean? = null
    lateinit var className: String
    /**
     * The stage list from the intent, or empty; the directory adapter shows these same objects, so
     * the click listeners' selection changes are visible in the dialog too.
     */
    private lateinit var courseList: List<ClassStageBean>
    /**
     * Empty when the course has no file_url; the download then fails inside the try block and ends
     * with the failure toast.
     */
    private lateinit var pdfFileUrl: String

    //收藏
    private var isCollect: Boolean = false
    /**
     * Course id as Int, 0 when missing; it names the cached PDF file and identifies the course in
     * collect and uncollect calls.
     */
    private var corId: Int = 0
    private lateinit var directoryDialog: AlertDialog
    private lateinit var commentDialog: AlertDialog
    /**
     * One-based comment page; load-more increments it before the request and the failure path
     * steps it back.
     */
    private var commentPage: Int = 1
    private var commentPageSize = 10
    lateinit var rvRefresh: SmartRefreshLayout
    lateinit var commentPlace: CommonLayout
    lateinit var commentAdapter: CommentAdapter
    private lateinit var rv: RecyclerView
    lateinit var popWiw: CommentPopupWindow
    lateinit var edt: EditText
    /**
     * -1 means the next send creates a top-level comment; any other value is the com_id being
     * replied to. Every path that finishes or abandons the popup resets it to -1.
     */
    var replyCommentId = -1
    /**
     * Defaults to 1 until the course detail arrives; a value of 2 blocks both WeChat share
     * entries.
     */
    var isPublic = 1

    /**
     * Directory click. It marks only the clicked course as selected across every stage, then opens
     * the matching screen by cou_type: 1 or 2 opens the video detail, 3 the texture screen, and 5
     * another PdfReadActivity. Any other type, for example 4, does nothing.
     */
    private val listener = object : OnCourseItemClickListener {
        override fun onItemClick(nodeBean: ClassStageBean.ItemBean.CourseInfoBean) {
            val classCourse = ClassCourseBean()
            // Walks stage, then item, then course info, so exactly the entries whose cou_id equals
            // the clicked one end up with selected true.
            courseList.forEach {
                it.course?.forEach { courseList: ClassStageBean.ItemBean? ->
                    courseList?.course?.forEach { itemBean: ClassStageBean.ItemBean.CourseInfoBean ->
                        itemBean.selected = itemBean.cou_id == nodeBean.cou_id
                    }
                }
            }
            // The new ClassCourseBean wraps the same list objects rather than copies, so the next
            // screen receives the updated selection flags.
            classCourse.list = courseList
            when (nodeBean.cou_type) {
                1, 2 -> {
                    CourseVideoDetailActivity.actionStart(
                        this@PdfReadActivity,
                        classCourse,
                        nodeBean.cou_id.toInt(),
                        nodeBean.now_time ?: 0,
                        className
                    )
                }
                3 -> {
                    CourseTextureActivity.actionStart(
                        this@PdfReadActivity,
                        nodeBean,
                        classCourse,
                        className
                    )
                }
                5 -> {
                    actionStart(this@PdfReadActivity, nodeBean, classCourse, className)
                }
            }
        }
    }
    /**
     * Same flow as listener, except that video courses (types 1 and 2) pass an extra true to
     * CourseVideoDetailActivity.actionStart for the try-play entry.
     */
    private val onTryPlayClickListener = object : OnTryPlayClickListener {
        override fun onItemClick(nodeBean: ClassStageBean.ItemBean.CourseInfoBean) {
            val classCourse = ClassCourseBean()
            courseList.forEach {
                it.course?.forEach { courseList: ClassStageBean.ItemBean? ->
                    courseList?.course?.forEach { itemBean: ClassStageBean.ItemBean.CourseInfoBean ->
                        itemBean.selected = itemBean.cou_id == nodeBean.cou_id
                    }
                }
            }
            classCourse.list = courseList
            when (nodeBean.cou_type) {
                1, 2 -> {
                    CourseVideoDetailActivity.actionStart(
                        this@PdfReadActivity,
                        classCourse,
                        nodeBean.cou_id.toInt(),
                        nodeBean.now_time ?: 0,
                        className,
                        true
                    )
                }
                3 -> {
                    CourseTextureActivity.actionStart(
                        this@PdfReadActivity,
                        nodeBean,
                        classCourse,
                        className
                    )
                }
                5 -> {
                    actionStart(this@PdfReadActivity, nodeBean, classCourse, className)
                }
            }
        }
    }
    /**
     * Refresh restarts at page 1 and clears the list; load-more fetches the next page and appends
     * to it.
     */
    private val onRefreshLoadMoreCommentListener = object : OnRefreshLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            commentPage++
            fetchCommentData(false)
        }

        override fun onRefresh(refreshLayout: RefreshLayout) {
            commentPage = 1
            fetchCommentData(true)
        }
    }
    /**
     * The more button on a comment offers a complaint for other users' comments and a delete for
     * the current user's own, decided by comparing send_id with the session user id.
     */
    private val onCommentMoreClickListener = object : CommentItemListener {
        override fun onItemClick(bean: com.business.bean.CommentBean.CommentDetailBean) {
            if (bean.send_id != UserSession.getUserId()) {
                createComplaintPop(bean.com_id.toInt())
            } else {
                createDeleteCommentPop(bean.com_id.toInt())
            }
        }
    }

    // 评论长按弹窗
    private val onCommentItemLongClickListener = RecyclerAdapter.OnItemLongClickListener { _, _, position ->
        val bean = commentAdapter.getItem(position) as CommentBean.CommentDetailBean
        // Long press opens the reply/copy dialog for the pressed item. Copy places the comment
        // text on the clipboard with an empty label. Reply opens the input popup with a hint
        // naming the sender and stores the comment id so the next send becomes a reply.
        CommonDialogs.showReplyCommentDialog(false, this@PdfReadActivity, object : CommentActionCallback {
            override fun onCancel() {
            }

            override fun onCopy() {
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("", bean.contents))
                Toaster.show("已复制到剪贴板")
            }

            override fun onReply() {
                showCommentPop()
                edt.hint = "回复" + bean.send_name + ": "
                replyCommentId = bean.com_id.toInt()
            }
        })
        // Returning true consumes the long press so no normal click follows it.
        true
    }

    /**
     * Empty; all setup runs in onCreate instead.
     */
    override fun initView() {
    }

    override fun createPresenter(context: Context): BasePresenter {
        return BasePresenter(context)
    }


    /**
     * Shows the loading overlay and downloads on a new thread, because OkHttp's execute blocks.
     * Both callback branches hop back with runOnUiThread before touching views.
     */
    private fun downloadPdfFile() {
        binding.loadingView.visibility = View.VISIBLE

        Thread {
            val pdfUrl = pdfFileUrl
            val destDir = filesDir.path
            // The file is named by course id, for example cou_id 37 gives 37.pdf in filesDir, so
            // reopening the same course reuses the earlier download.
            val fileName = corId.toString() + ".pdf" // 自定义文件名

            // 自定义回调
            val callback = object : DownloadCallback {
                override fun onSuccess(file: File) {
                    runOnUiThread { onDownloadSuccessUi(file) }
                }

                override fun onFail(message: String?) {
                    runOnUiThread {
                        hideLoadingUi()
                        Toaster.show("加载pdf文件失败")
                    }
                }
            }

            // 开始下载
            try {
                // A new OkHttpClient is built for each download, and the call is synchronous on
                // this worker thread.
                val client = OkHttpClient()
                val request = Request.Builder().url(pdfUrl).build()
                // use closes the response, and with it the body stream, on every exit from the
                // block.
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        val body = response.body
                        if (body != null) {
                            val `is` = body.byteStream()
                            val file = File(destDir, fileName)
                            // An existing file counts as already downloaded: the body is not read
                            // and the cached file is handed straight to onSuccess.
                            if (!file.exists()) {
                                try {
                                    // Copies the body in 4096-byte chunks until read returns -1 at
                                    // end of stream.
                                    FileOutputStream(file).use { fos ->
                                        val buffer = ByteArray(4096)
                                        var len: Int

                                        while ((`is`.read(buffer).also { len = it }) != -1) {
                                            fos.write(buffer, 0, len)
                                        }
                                        fos.flush()
                                    }
                                } catch (e: Exception) {
                                    // Removes the partly written file so a later visit does not
                                    // treat a truncated PDF as cached; rethrowing sends the error
                                    // to the outer catch and onFail.
                                    file.delete()
                                    throw e
                                }
                                `is`.close()
                                callback.onSuccess(file)
                            }else{
                                callback.onSuccess(file)
                            }
                        }
                    } else {
                        // A non-2xx status reports the HTTP status message instead of writing a
                        // file.
                        callback.onFail(response.message)
                    }
                }
            } catch (e: Exception) {
                // Network, I/O and URL errors all end here, so the loading overlay is hidden and a
                // failure toast is shown.
                callback.onFail(e.message)
            }
        }.start()
    }

    /**
     * Renders the downloaded file: fit to width, vertical swiping, double-tap zoom, 10 spacing
     * between pages and opening on page 0.
     */
    private fun onDownloadSuccessUi(file: File) {
        val fromFile = binding.pdfView.fromFile(file)
        fromFile.enableAnnotationRendering(false)
        fromFile.enableAntialiasing(true)
        fromFile.pageFitPolicy(FitPolicy.WIDTH) // 适应宽度
        fromFile.enableSwipe(true) // 允许滑动
        fromFile.spacing(10) // 页面间距
        fromFile.swipeHorizontal(false) // 垂直滑动
        fromFile.enableDoubletap(true) // 允许双击缩放
        fromFile.defaultPage(0) // 默认第一页
        fromFile.enableAntialiasing(true)
        fromFile.autoSpacing(true)



        // Nothing is drawn until load is called; all builder settings above must come before it.
        fromFile.load()
        // Hides the overlay after a fixed 1000 ms delay instead of waiting for a load-complete
        // callback, so a slow render can still be in progress when the overlay disappears.
        handler.postDelayed({ hideLoadingUi() }, 1000)

    }

    private fun hideLoadingUi() {
        binding.loadingView.visibility = View.GONE
    }
    /**
     * Wires the back, directory, comment, collect and share buttons of the title and bottom bars.
     */
    private fun initListener() {
        binding.titleBar.backButton.setOnClickListener { onBackClick() }

        //目录
        binding.directoryView.setOnClickListener { onDirectoryClick() }

        // 评论
        binding.commentView.setOnClickListener { onCommentClick() }

        // 收藏
        binding.starView.setOnClickListener { onCollectClick() }

        // 分享
        binding.shareView.setOnClickListener { onShareClick() }
    }

    /**
     * 初始化布局
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must be inflated before any view is touched, and the extras must be read
        // before the dialogs are built, since those use courseList and courseInfo.
        super.onCreate(savedInstanceState)
        binding = PdfReadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(
            this,
            binding.titleBar.rightContainer
        )
        // 初始化公共数据
        courseInfo = intent.getSerializableExtra("courseInfo") as ClassStageBean.ItemBean.CourseInfoBean
        // Both extras are cast without null checks, so the screen must be started with both
        // courseInfo and classCourse, as actionStart does.
        classCourse = intent.getSerializableExtra("classCourse") as ClassCourseBean
        className = intent.getStringExtra("class_name") ?: ""
        // Falls back to an empty list, which gives an empty directory dialog.
        courseList = classCourse?.list ?: arrayListOf()
        pdfFileUrl = courseInfo?.file_url ?: ""
        corId = courseInfo?.cou_id?.toInt() ?: 0

        //初始数据
        //顶部标题
        binding.titleBar.titleLeftText.text = courseInfo?.cou_title ?: ""
        //监听事件
        initListener()
        // Asynchronous; isCollect and isPublic keep their defaults until this request succeeds.
        setContent()
        // The directory and comment dialogs must be built before fetchCommentData, whose callback
        // uses commentAdapter, rvRefresh and commentPlace.
        setDirectoryAlert()
        setCommentAlert()

        // Called with no isRefresh value, so the first load appends results but finishes neither a
        // refresh nor a load-more gesture.
        fetchCommentData()
        // Creates the input popup and binds edt; it must run before any reply or write click
        // reaches showCommentPop.
        popWiw()

        // 下载pdf
        downloadPdfFile()

    }
    /**
     * Both setOnClickListener overrides pass this activity as the listener to the base overloads.
     */
    override fun setOnClickListener(vararg ids: Int) {
        setOnClickListener(this, *ids)
    }

    override fun setOnClickListener(vararg views: View) {
        setOnClickListener(this, *views)
    }


    /**
     * These getters delegate to the two-argument forms with 0, false, 0f, 0L or 0.0 as the
     * default.
     */
    override fun getInt(key: String): Int {
        return getInt(key, 0)
    }

    override fun getBoolean(key: String): Boolean {
        return getBoolean(key, false)
    }

    override fun getFloat(key: String): Float {
        return getFloat(key, 0f)
    }

    override fun getLong(key: String): Long {
        return getLong(key, 0L)
    }

    override fun getDouble(key: String): Double {
        return getDouble(key, 0.0)
    }

    /**
     * Returns 0 because onCreate sets the content view from the binding itself.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Static entry points; the wrappers below give outside callers access to private instance
     * members.
     */
    companion object {
        @JvmStatic
        fun actionStart(activity: Context, courseInfo: ClassStageBean.ItemBean.CourseInfoBean, classCourse: ClassCourseBean, className: String) {
            // The extra keys written here must match those read in onCreate.
            val intent = Intent(activity, PdfReadActivity::class.java)
            // The Serializable casts select the Serializable overload of putExtra for both beans.
            intent.putExtra("courseInfo", courseInfo as Serializable)
            intent.putExtra("classCourse", classCourse as Serializable)
            intent.putExtra("class_name", className)
            activity.startActivity(intent)
        }

        /**
         * Success of the collect request onCollectClick sent: isCollect still holds the state
         * before it, so true means the collect was cancelled.
         */
        @JvmStatic
        fun handleSuccess(activity: PdfReadActivity) {
            if (activity.isCollect) activity.onCancelCollectSuccess() else activity.onCollectSuccess()
        }

        /**
         * Thin forwarders that run the instance's dialog, popup-close and dismiss handlers for a
         * given activity.
         */
        @JvmStatic
        fun showCommentDialog(activity: PdfReadActivity, view: View) {
            activity.showCommentDialog()
        }

        @JvmStatic
        fun onPopWiwCloseClick(activity: PdfReadActivity, view: View) {
            activity.onPopWiwCloseClick()
        }

        /**
         * Runs the private long-press listener directly and returns its result, which is true.
         */
        @JvmStatic
        fun onCommentItemLongClick(activity: PdfReadActivity, recyclerView: RecyclerView?, view: View?, position: Int): Boolean =
            activity.onCommentItemLongClickListener.onItemLongClick(recyclerView, view, position)

        @JvmStatic
        fun onPopupDismiss(activity: PdfReadActivity) {
            activity.restoreWindowAlpha()
        }
    }

    /**
     * Returns the shared AppHandlers.mainHandler, not the private handler field used for the
     * loading overlay.
     */
    override fun getHandler(): Handler? {
        return AppHandlers.mainHandler
    }

    /**
     * Empty; data loading starts from onCreate.
     */
    override fun initData() {
    }

    //举报
    fun complaintCommentPost(comDicId: Int, comId: Int){
        // Files a complaint against comment comId with model type 1. The chosen option's list
        // position is sent as the dictionary id, and only a toast reports the outcome.
        EasyHttp.post(this@PdfReadActivity)
            .api(
                CommentComplaintApi()
                    .setDicId(comDicId)
                    .setModelId(comId)
                    .setModelType(1)
            )
            .request(object : OnHttpListener<HttpData<IndustryListBean>> {
                override fun onHttpSuccess(result: HttpData<IndustryListBean>?) {
                    Toaster.show("举报成功")
                }

                override fun onHttpFail(e: Exception?) {
                    Toaster.show(e?.message.toString())
                }
            })
    }
    //评论 - 举报
    private fun createComplaintPop(comId: Int) {
        // Two steps: confirming the manage dialog fetches the complaint types, those types fill an
        // options dialog, and choosing an option posts the complaint.
        CommonDialogs.showManageCommentDialog(
            this,"举报", object : ChoiceCallback {
                override fun onSuccess() {
                    EasyHttp.post(this@PdfReadActivity)
                        .api(CommentComplaintTypeApi())
                        .request(object : OnHttpListener<HttpData<IndustryListBean>> {
                            override fun onHttpSuccess(result: HttpData<IndustryListBean>?) {
                                CommonDialogs.showComplaintOptions(
                                    this@PdfReadActivity, result?.data, object : ChoiceCallback {
                                        override fun onSuccess() {

                                        }

                                        override fun onChoice(position: Int) {
                                            complaintCommentPost(position,comId)
                                        }

                                        override fun onFaile() {

                                        }
                                    }
                                )
                            }
                            override fun onHttpFail(e: Exception?) {
                                Toaster.show(e?.message.toString())
                            }
                        })
                }

                override fun onChoice(position: Int) {

                }

                override fun onFaile() {
                }
            })
    }

    //评论 - 删除
    private fun createDeleteCommentPop(comId: Int) {
        // Confirming the dialog sends the delete; the local list changes only after the server
        // reports success.
        CommonDialogs.showManageCommentDialog(
            this,"删除", object : ChoiceCallback {
                override fun onSuccess() {
                    EasyHttp.post(this@PdfReadActivity)
                        .api(
                            DeleteCommentApi()
                                .setComId(comId)
                        )
                        .request(object : OnHttpListener<HttpData<String>> {
                            override fun onHttpSuccess(result: HttpData<String>?) {
                                Toaster.show("删除成功")
                                // Removes through the iterator so items can be deleted during the
                                // walk. Every entry whose com_id matches is removed, and a null
                                // dataList removes nothing.
                                val iterator = commentAdapter.dataList?.iterator()
                                while (iterator?.hasNext() == true) {
                                    val bean = iterator.next() as CommentBean.CommentDetailBean?
                                    if (bean?.com_id == comId) {
                                        iterator.remove()
                                    }
                                }
                                // The whole list is redrawn because removed positions are not
                                // tracked.
                                commentAdapter.notifyDataSetChanged()
                            }
                            override fun onHttpFail(e: Exception?) {
                                Toaster.show(e?.message.toString())
                            }
                        })
                }

                override fun onChoice(position: Int){

                }

                override fun onFaile() {
                }
            })
    }

    //刷新评论数据
    private fun fetchCommentData(isRefresh: Boolean? = null) {
        // isRefresh selects the mode: null is the initial load, true a pull-to-refresh and false a
        // load-more. The request carries the current page and size, model type 1, the course id
        // and the current class id.
        EasyHttp.post(this)
            .api(
                CommentListApi()
                .setPage(commentPage)
                .setPageSize(commentPageSize)
                .setModelType(1)
                .setModelId(courseInfo?.cou_id?.toInt() ?: 0)
                .setClass_id(ClassDetailActivity.currentClassId)
            )
            .request(object : OnHttpListener<HttpData<CommentBean>> {
                override fun onHttpSuccess(result: HttpData<CommentBean>?) {
                    // Clearing only on refresh lets results replace the list; the other modes
                    // append.
                    if (isRefresh == true) {
                        commentAdapter.clearItems()
                    }
                    result?.data?.list?.let {
                        commentAdapter.appendItems(it)
                    }
                    // Load-more stays enabled while the server total exceeds the loaded count. For
                    // example, with a total of 23, pages of 10 give 10 and then 20 (more), and a
                    // third page gives 23 (no more).
                    if ((result?.data?.total?.toInt() ?: 0) > commentAdapter.dataSize) {
                        rvRefresh.setNoMoreData(false)
                    } else {
                        rvRefresh.setNoMoreData(true)
                    }

                    // Finishes only the gesture that started the request; the initial null call
                    // has no gesture to finish.
                    if (isRefresh == true) {
                        rvRefresh.finishRefresh()
                    } else if (isRefresh == false) {
                        rvRefresh.finishLoadMore()
                    }

                    // An empty list swaps the refresh layout for the no-data placeholder, which
                    // also replaces the loading state set in setCommentAlert.
                    if (commentAdapter.dataList.isNullOrEmpty()){
                        rvRefresh.visibility = View.GONE
                        commentPlace.visibility = View.VISIBLE
                        commentPlace.showNoDataWithAction()
                    }else{
                        rvRefresh.visibility = View.VISIBLE
                        commentPlace.visibility = View.GONE
                    }
                }
                override fun onHttpFail(e: Exception?) {
                    Toaster.show(e?.message.toString())
                    if (isRefresh == true) {
                        rvRefresh.finishRefresh(false)
                    } else if (isRefresh == false) {
                        // Steps the page back so the next load-more retries the same page; for
                        // example, a failed request for page 3 leaves commentPage at 2.
                        commentPage--
                        rvRefresh.finishLoadMore(false)
                    }
                }
            })
    }

    /**
     * Closes the screen with no further checks.
     */
    private fun onBackClick() {
        finish()
    }

    private fun onDirectoryClick() {
        showDirectoryDialog()
    }

    private fun onCommentClick() {
        showCommentDialog()
    }

    /**
     * Sends the opposite of the current state for model type 2 with the course, college and class
     * ids. Only the success callback flips isCollect, so a failed request leaves the button
     * unchanged.
     */
    private fun onCollectClick() {
        if (isCollect) {
            CollectHelper.uncollect(this@PdfReadActivity, 2, corId, ClassDetailActivity.currentCollegeId, ClassDetailActivity.currentClassId) { onCancelCollectSuccess() }
        } else {
            CollectHelper.collect(this@PdfReadActivity, 2, corId, ClassDetailActivity.currentCollegeId, ClassDetailActivity.currentClassId) { onCollectSuccess() }
        }
    }

    /**
     * Restores the uncollected look: dark text, the plain star icon above the label, and isCollect
     * false.
     */
    private fun onCancelCollectSuccess() {
        Toaster.show("取消收藏成功")
        isCollect = false
        binding.starView.setTextColor(resources.getColor(R.color.color_333333))
        binding.starView.text = "收藏"
        val cw = getDrawable(R.drawable.class_course_star)
        binding.starView.setCompoundDrawablesWithIntrinsicBounds(null, cw, null, null)
    }

    /**
     * Shows the collected look: deep-red text and the red star icon, with isCollect true.
     */
    private fun onCollectSuccess() {
        Toaster.show("收藏成功")
        isCollect = true
        binding.starView.setTextColor(resources.getColor(R.color.color_deep_red))
        binding.starView.text = "已收藏"
        val cw = getDrawable(R.drawable.class_course_star_red)
        binding.starView.setCompoundDrawablesWithIntrinsicBounds(null, cw, null, null)
    }

    /**
     * Only the two WeChat entries act; every other callback of the share dialog is empty.
     */
    private fun onShareClick() {
        CommonDialogs.showShareVideoDialog(this, 0, false, true, object : ComplaintCallback {
            override fun onBackPlayChange() {

            }

            override fun onSpeed() {

            }

            override fun onWeChat() {
                // A course whose detail reported is_public 2 cannot be shared, and a toast
                // explains why.
                if (isPublic == 2) {
                    Toaster.show("内部学习不支持分享")
                    return
                }
                // Shares the class name as title, the course description as text and a course URL
                // built from cou_id; it differs from onWechatCircle only in the final 1 versus 2
                // argument.
                WeChatShare.getInstance().shareWebpage(className, courseInfo?.col_describe_filter
                    ?: "", CommonUtils.getCourseShareUrl(courseInfo?.cou_id.toString()), 1)

            }

            override fun onWechatCircle() {
                if (isPublic == 2) {
                    Toaster.show("内部学习不支持分享")
                    return
                }
                WeChatShare.getInstance().shareWebpage(className, courseInfo?.col_describe_filter
                    ?: "", CommonUtils.getCourseShareUrl(courseInfo?.cou_id.toString()), 2)
            }

            override fun onCollect(action: View?) {

            }

            override fun onComplaint() {

            }

            override fun onDownLoad() {

            }

            override fun onCancel() {
            }
        })
    }

    /**
     * The dialog is built once in setDirectoryAlert and only shown here.
     */
    private fun showDirectoryDialog() {
        directoryDialog.show()
    }

    /**
     * Builds the directory dialog once around a ClassStageAdapter that holds courseList and both
     * click listeners. Its size is set in a post so it runs after the list has been attached.
     */
    private fun setDirectoryAlert() {
        val view: View = LayoutInflater.from(this).inflate(R.layout.alert_dialog_course_directory, null)
        val rv = view.findViewById<RecyclerView>(R.id.rv_directory)
        val classStageAdapter = ClassStageAdapter(null, false)
        classStageAdapter.setList(courseList)
        classStageAdapter.courseClickListener = listener
        classStageAdapter.tryPlayClickListener = onTryPlayClickListener
        rv.setLayoutManager(LinearLayoutManager(this))
        rv.setAdapter(classStageAdapter)
        // Uses the app's dialog style; the window attributes are replaced later in
        // resizeDirectoryDialog.
        directoryDialog = AlertDialog.Builder(this, R.style.dialog).create()
        directoryDialog.setView(view, 0, 0, 0, 0)
        directoryDialog.setCancelable(true)
        rv.post { resizeDirectoryDialog(rv) }
    }

    /**
     * Shows the dialog built in setCommentAlert; the comment list keeps whatever pages were loaded
     * before.
     */
    private fun showCommentDialog() {
        commentDialog.show()
    }

    /**
     * Binds the comment views to fields that fetchCommentData later reads and builds the dialog
     * that holds them. The adapter receives model type 2 and like model type 5, while the list and
     * create requests send model type 1.
     */
    private fun setCommentAlert() {
        val view: View = LayoutInflater.from(this).inflate(R.layout.alert_dialog_course_comment, null)
        rv = view.findViewById(R.id.rv_comment)
        rvRefresh = view.findViewById(R.id.rl_comment_refresh)
        val flComment = view.findViewById<FrameLayout>(R.id.fl_comment)
        commentPlace = view.findViewById(R.id.comment_place)

        val flWriteComment = view.findViewById<FrameLayout>(R.id.fl_write_comment)
        rvRefresh.setRefreshHeader(LoadingHeaderView(this))
        rvRefresh.setRefreshFooter(LoadMoreFooterView(this))
        rvRefresh.setOnRefreshLoadMoreListener(onRefreshLoadMoreCommentListener)

        commentAdapter = CommentAdapter(this, rv, onCommentMoreClickListener)
        commentAdapter.modelType = 2
        commentAdapter.likeModelType = 5
        commentAdapter.modelId = this.courseInfo?.cou_id?.toInt() ?: 0
        commentAdapter.setOnItemLongClickListener(onCommentItemLongClickListener)
        rv.setAdapter(commentAdapter)

        // Starts with the list hidden and the placeholder loading until the first fetch decides
        // which to show.
        rvRefresh.visibility = View.GONE
        commentPlace.visibility = View.VISIBLE
        commentPlace.showLoading()

        commentDialog = AlertDialog.Builder(this, R.style.dialog).create()
        commentDialog.setView(view, 0, 0, 0, 0)
        commentDialog.setCancelable(true)
        // Sizing waits for a posted runnable so the dialog's window and layout parameters are
        // available.
        rv.post { resizeCommentDialog(flComment) }
        // The write box closes the comment dialog before opening the input popup, so the two never
        // show together.
        flWriteComment.setOnClickListener { onCommentDialogReplyClick() }


    }

    /**
     * Configures the input popup once: it needs the soft keyboard, is focusable and resizes for
     * it. It then forces the keyboard, binds the send, cancel, counter and text views, and sets
     * the dismiss and click handlers.
     */
    private fun popWiw() {
        popWiw = CommentPopupWindow(this)
        popWiw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
        popWiw.isFocusable = true
        popWiw.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        popWiw.init()
        //强制输入法一直显示
        val inputManager: InputMethodManager = getSystemService("input_method") as InputMethodManager
        // Forces the soft keyboard to show at setup, before the popup is shown.
        inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED)
        //初始化控件
        val btn = popWiw.contentView.findViewById<View>(R.id.btn_send) as Button
        val cancel = popWiw.contentView.findViewById<View>(R.id.tv_cancel) as TextView
        val count = popWiw.contentView.findViewById<View>(R.id.tv_num) as TextView
        edt = popWiw.contentView.findViewById<View>(R.id.edt_content) as EditText
        edt.setTextIsSelectable(true)
        //改变输入字数及按钮是否可点击
        edt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // The send button is enabled by raw text, so whitespace-only text enables it; the
            // click handler below rejects that case after trimming.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                //按钮是否可用
                btn.isEnabled = !TextUtils.isEmpty(edt.getText())
            }

            // Shows the current length against 1000, for example 12/1000; this code does not
            // enforce the limit.
            override fun afterTextChanged(s: Editable) {
                //输入字数变化
                count.text = s.length.toString() + "/" + "1000"
            }
        })
        //弹窗消失时背景恢复正常
        popWiw.setOnDismissListener { restoreWindowAlpha() }

        //取消事件
        cancel.setOnClickListener { onPopWiwCloseClick() }

        //发送
        btn.setOnClickListener {
            // Trimmed emptiness check; for example, three spaces send nothing and leave the popup
            // open.
            if (TextUtils.isEmpty(edt.text.toString().trim())) return@setOnClickListener
            onPopWiwDismissIfNotEmpty()
            onSendCommentClick()
        }
    }

    // 显示评论输入弹窗
    fun showCommentPop() {
        // Anchors the popup to the bottom center of the activity root; afterShow runs after it is
        // on screen.
        popWiw.showAtLocation(binding.root, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        popWiw.afterShow()

        //弹框弹出时目的edittext的焦点获取，光标浮现
        edt.isFocusableInTouchMode = true
        edt.isCursorVisible = true
        edt.requestFocus()
    }

    /**
     * Sets the window alpha back to fully opaque and adds the dim-behind flag, then reassigns the
     * attributes so the change takes effect.
     */
    private fun restoreWindowAlpha() {
        val lp = this.window.attributes
        lp.alpha = 1f
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        this.window.attributes = lp
    }

    //评论弹出按钮
    private fun onCommentDialogReplyClick() {
        // Closes the comment dialog first so the popup is not stacked over it.
        commentDialog.dismiss()
        showCommentPop()
    }

    //评论编辑界面取消键
    private fun onPopWiwCloseClick() {
        // A non-empty draft asks for confirmation, and only the onFaile callback discards it and
        // resets the reply state. An empty draft closes at once with the same reset.
        if (edt.text.toString().isNotEmpty()) {
            CommonDialogs.showConcernDialog(this@PdfReadActivity, "", "是否退出内容编辑", "放弃编辑", "继续编辑", object : ChoiceCallback {
                override fun onChoice(position: Int) {

                }
                override fun onSuccess() {

                }

                override fun onFaile() {
                    popWiw.dismiss()
                    edt.setText("")
                    replyCommentId = -1
                    edt.hint = "写下我的想法…"
                }
            })
        } else {
            popWiw.dismiss()
            replyCommentId = -1
            edt.hint = "写下我的想法…"
        }
    }

    /**
     * Dismisses only when the trimmed text is non-empty; the text stays in edt for
     * onSendCommentClick to read.
     */
    private fun onPopWiwDismissIfNotEmpty() {
        if (TextUtils.isEmpty(edt.text.toString().trim())) {
            return
        }
        popWiw.dismiss()
    }

    /**
     * The two builders differ only in setComId, which turns the post into a reply to
     * replyCommentId. The content is the trimmed text, read at call time.
     */
    private fun onSendCommentClick() {
        (if (replyCommentId != -1) {
            EasyHttp.post(this)
                .api(
                    CreateCommentApi()
                        .setModelType(1)
                        .setModelId(courseInfo?.cou_id?.toInt() ?: 0)
                        .setContents(edt.text.toString().trim())
                        .setComId(replyCommentId)
                        .setClass_id(ClassDetailActivity.currentClassId)
                )
        } else {
            EasyHttp.post(this)
                .api(
                    CreateCommentApi()
                        .setModelType(1)
                        .setModelId(courseInfo?.cou_id?.toInt() ?: 0)
                        .setClass_id(ClassDetailActivity.currentClassId)
                        .setContents(edt.text.toString().trim())
                )
        }).request(object : OnHttpListener<HttpData<String>> {
            override fun onHttpSuccess(result: HttpData<String>?) {
                // The message is chosen before replyCommentId is reset: a new comment reports that
                // it will show after review, and a reply reports success.
                Toaster.show(if (replyCommentId == -1) "留言成功，审核通过后公开展示" else "回复成功")
                popWiw.dismiss()
                // The draft and reply state are cleared only on success; a failure keeps the text
                // for another try.
                edt.setText("")
                replyCommentId = -1
                edt.hint = "写下我的想法…"
            }
            override fun onHttpFail(e: Exception?) {
                Toaster.show(e?.message.toString())
            }

        })
    }

    /**
     * Title-bar and generic click callbacks do nothing; the back button is wired in initListener.
     */
    override fun onTitleClick(v: View?) {
    }

    override fun onLeftClick(v: View?) {
    }

    override fun onRightClick(v: View?) {
    }

    override fun onClick(v: View?) {
    }

    /**
     * Places the dialog full width at the bottom with 70% of the screen height, using integer
     * math; for example, a 2001 px screen gives 2001 * 7 / 10 = 1400. The list then takes that
     * height minus DensityUtils.dpToPx(36.0).
     */
    private fun resizeDirectoryDialog(rv: RecyclerView?) {
        val dm = resources.displayMetrics
        val screenHeight = dm.heightPixels
        val lp = directoryDialog.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = screenHeight * 7 / 10
        lp.gravity = Gravity.BOTTOM
        directoryDialog.window!!.attributes = lp
        // Assumes the list's parent is a LinearLayout; other parent types would fail this cast.
        val lp1 = rv?.layoutParams as LinearLayout.LayoutParams
        lp1.height = lp.height - DensityUtils.dpToPx(36.0)
        rv.layoutParams = lp1
    }

    /**
     * Same 70% bottom sizing as the directory dialog, but the comment frame subtracts
     * DensityUtils.dpToPx(60.0) to leave room below it.
     */
    private fun resizeCommentDialog(flComment: FrameLayout?) {
        val dm = resources.displayMetrics
        val screenHeight = dm.heightPixels
        val lp = commentDialog.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = screenHeight * 7 / 10
        lp.gravity = Gravity.BOTTOM
        commentDialog.window!!.attributes = lp
        val lp1 = flComment?.layoutParams as LinearLayout.LayoutParams
        lp1.height = lp.height - DensityUtils.dpToPx(60.0)
        flComment.layoutParams = lp1
    }
    /**
     * Loads the course detail for the collect and public flags. Failure is silent and keeps the
     * defaults, uncollected and public 1.
     */
    private fun setContent() {
        EasyHttp.post(this)
            .api(
                CourseDetailApi()
                    .setUid(UserSession.getUserId())
                    .setCou_id(courseInfo?.cou_id?.toInt() ?: 0)
                    .setClass_id(ClassDetailActivity.currentClassId)
            )
            .request(object : OnHttpListener<HttpData<RecommendDetailBean>> {
                override fun onHttpSuccess(result: HttpData<RecommendDetailBean>?) {
                    // Only an is_collect of exactly 1 counts as collected; null or any other value
                    // gives false.
                    isCollect = if (result?.data?.is_collect == null) false else result?.data?.is_collect == 1
                    isPublic = result?.data?.is_public?.toInt() ?: 1

                    // Only the collected look is applied here; the uncollected look comes from the
                    // layout as inflated.
                    if (isCollect) {
                         binding.starView.setTextColor(resources.getColor(R.color.color_deep_red))
                         binding.starView.text = "已收藏"
                        val cw = getDrawable(R.drawable.class_course_star_red)
                         binding.starView.setCompoundDrawablesWithIntrinsicBounds(null, cw, null, null)
                    }
                }
                override fun onHttpFail(e: Exception?) {
                }
            })
    }


}

package app.course.classes

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.adapter2.CommentAdapter
import app.click.UserSession
import app.databinding.TabModeBinding
import app.detail.listener.CommentItemListener
import app.detail.listener.PopupDismissListener
import app.dialog.CommonDialogs
import app.playback.widget.EditPopupWindow
import app.callback.CommentActionCallback
import com.business.api.find.CommentListApi
import com.business.base.AbsMvpFragment
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.ClassBean
import com.business.bean.ClassStageBean
import com.business.bean.CommentBean
import com.business.module.school.activity.ActivityClickListener
import com.business.school.R
import com.business.widget.FoldTextView
import com.business.widget.recycleView.WrapRecyclerView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import app.listener2.LoadMoreFooterView
import app.listener2.LoadingHeaderView

class SchoolQaDetailFragment() : AbsMvpFragment<BasePresenter>(), BaseMvpView {

    /**
     * Secondary constructor for direct creation: it fills classInfo and courseInfo, copies both
     * into the arguments Bundle, and builds commentLoader from the given activity at once, so
     * onCreate later sees commentLoader initialized and skips restoring.
     */
    constructor(
        activity: Activity,
        classInfo: ClassBean.ClassInfo,
        courseInfo: ClassStageBean.ItemBean.CourseInfoBean
    ) : this() {
        this.classInfo = classInfo
        this.courseInfo = courseInfo
        arguments = Bundle().apply {
            putSerializable("classInfo", classInfo)
            putSerializable("courseInfo", courseInfo)
        }
        commentLoader = QaCommentLongClickListener(this, activity)
    }

    private lateinit var binding: TabModeBinding
    /**
     * Page number used by loadComments. It starts at 1, onRefresh resets it to 1, onLoadMore
     * increments it before the request, and a failed load-more decrements it again, so a retry
     * asks for the same page.
     */
    private var page = 1
    private val pageSize = 15
    lateinit var commentAdapter: CommentAdapter
    /**
     * Both are also kept in the arguments: a fragment the system recreates comes through the
     * no-argument constructor, and onCreate takes them back from there and builds commentLoader.
     */
    lateinit var classInfo: ClassBean.ClassInfo
    lateinit var courseInfo: ClassStageBean.ItemBean.CourseInfoBean
    lateinit var popWiw: EditPopupWindow
    lateinit var edt: EditText
    @JvmField var replyId=-1
    var stages: MutableList<ClassStageBean> = mutableListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An initialized commentLoader means the data constructor ran; otherwise the no-argument
        // path is assumed and the two beans must be in the arguments, or requireArguments and the
        // casts throw.
        if (!::commentLoader.isInitialized) {
            classInfo = requireArguments().getSerializable("classInfo") as ClassBean.ClassInfo
            courseInfo = requireArguments().getSerializable("courseInfo") as ClassStageBean.ItemBean.CourseInfoBean
            commentLoader = QaCommentLongClickListener(this, requireActivity())
        }
    }

    override fun createPresenter(context: Context): BasePresenter {
        return BasePresenter(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hand-written binding: each required child is looked up in turn, and missingId is
        // advanced before each lookup so the exception names the first view that is absent.
        val view = layoutInflater.inflate(R.layout.fragment_school_qa_detail, container, false)
        // id of the view that is checked next, reported if it is missing
        var missingId = R.id.fl_write_comment
        val flWriteComment = ViewBindings.findChildViewById<View>(view, R.id.fl_write_comment) as FrameLayout?
        if (flWriteComment != null) {
            missingId = R.id.rl_refresh
            val refreshLayout = ViewBindings.findChildViewById<View>(view, R.id.rl_refresh) as SmartRefreshLayout?
            if (refreshLayout != null) {
                missingId = R.id.rv_status_list
                val statusList = ViewBindings.findChildViewById<View>(view, R.id.rv_status_list) as WrapRecyclerView?
                if (statusList != null) {
                    missingId = R.id.tv_comment
                    val tvComment = ViewBindings.findChildViewById<View>(view, R.id.tv_comment) as TextView?
                    if (tvComment != null) {
                        // Later code reads these views back through viewOne, groupView and
                        // dataObject, casting them to SmartRefreshLayout, WrapRecyclerView and
                        // FrameLayout, so the argument order here must match those casts.
                        binding = TabModeBinding(
                            view as LinearLayout,
                            flWriteComment,
                            refreshLayout,
                            statusList,
                            tvComment
                        )
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(
        view: View,
        savedInstanceState: Bundle?
    ) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initActions(view: View) {
    }

    /**
     * Runs after onCreateView has set binding. commentAdapter is created before the first
     * loadComments call because the success callback appends into it. popWiw and edt are only
     * assigned further down, so showCommentPopup and CommentMenuListener.onReply depend on this
     * method having completed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //下拉刷新
        (binding.viewOne as SmartRefreshLayout).setRefreshHeader(LoadingHeaderView(activity))
        //上拉加载
        (binding.viewOne as SmartRefreshLayout).setRefreshFooter(LoadMoreFooterView(activity))

        (binding.viewOne as SmartRefreshLayout).setOnRefreshLoadMoreListener(refreshListener)
        commentAdapter = CommentAdapter(
            activity,
            binding.groupView as WrapRecyclerView, commentClickListener
        )
        //评论实体id
        commentAdapter.modelId = classInfo.class_id.toInt()
        //点赞实体
        commentAdapter.likeModelType = 6
        //评论实体
        commentAdapter.modelType = 1
        // Long-pressing an item goes to commentLoader, which either the data constructor or
        // onCreate has built before this point.
        commentAdapter.setOnItemLongClickListener(
            commentLoader
        )

        (binding.groupView as WrapRecyclerView).adapter = commentAdapter
        // Initial load with null: on success the list is not cleared and neither finishRefresh nor
        // finishLoadMore is called; on failure page is left unchanged and only a toast is shown.
        loadComments(null)
        (binding.dataObject as FrameLayout).setOnClickListener(
            EditorClickListener(
                this, 1
            )
        )
        // The reply editor popup is set to need the input method and take focus, with the window
        // resizing for the keyboard, so the edit box can receive typing.
        popWiw = EditPopupWindow(activity)
        popWiw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
        popWiw.isFocusable = true
        popWiw.softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        popWiw.hideHeader()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // 强制显示或隐藏输入法键盘
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        //这边是对评论框的一些设置包括关闭发送输入的
        val btnSend = popWiw.contentView.findViewById<View>(R.id.btn_send) as Button
        val btnCancel = popWiw.contentView.findViewById<View>(R.id.tv_cancel) as TextView
        val tvNum = popWiw.contentView.findViewById<View>(R.id.tv_num) as TextView
        edt = popWiw.contentView.findViewById<View>(R.id.edt_content) as EditText
        edt.setTextIsSelectable(true)
        //发送内容框
        edt.addTextChangedListener(ReplyTextWatcher(btnSend, this, tvNum))
        popWiw.setOnDismissListener(PopupDismissListener(2, this))
        //取消回复
        btnCancel.setOnClickListener(
            EditorClickListener(
                this, 0
            )
        )
        // Text that is empty after trimming returns without doing anything. Otherwise the two
        // listeners run in this order on the same button view: ActivityClickListener with code 21
        // first, then ActionClickListener with code 1.
        btnSend.setOnClickListener {
            if (edt.text.toString().trim().isEmpty()) return@setOnClickListener
            ActivityClickListener(21, this).onClick(it)
            ActionClickListener(this, 1).onClick(it)
        }

        //--------这边一堆加载布局来的控件
        val qaItemView = (binding.groupView as WrapRecyclerView).addHeaderView(R.layout.rv_qa_item) as LinearLayout

        val tvTime=qaItemView.findViewById<TextView>(R.id.tv_time)
        val name=qaItemView.findViewById<TextView>(R.id.tv_name)
        val tvType=qaItemView.findViewById<TextView>(R.id.tv_type)
        val tvLink=qaItemView.findViewById<TextView>(R.id.tv_link)
        val tvAnswer=qaItemView.findViewById<TextView>(R.id.tv_answer)
        val tvContent=qaItemView.findViewById<FoldTextView>(R.id.tv_comment)
        val img=qaItemView.findViewById<ImageView>(R.id.img_profile)
        // A CommentDetailBean is built here only to pass the question text to
        // FoldTextView.setStatus, which takes that bean type.
        val bean= CommentBean.CommentDetailBean()
        bean.contents=courseInfo.content
        bean.send_name=""
        tvContent.setStatus(bean)
        // The avatar loads only while the fragment has an activity. Glide shows one drawable while
        // loading, another on error, and crops the result to a circle.
        activity?.let { Glide.with(it).load(courseInfo.head_url).error(R.drawable.mine_profile_photo).placeholder(R.drawable.bg_oridin_profile).circleCrop().into(img) }
        name.text = courseInfo.name
        tvTime.text = courseInfo.ctime
        tvLink.text = "《${courseInfo.cou_title }》"
        tvLink.setOnClickListener(ActionClickListener(this,0))

        // A comment_num of 3 shows the count followed by the answers suffix; a count of 0 shows
        // the fixed no-answers text instead.
        tvAnswer.text=if(courseInfo.comment_num!=0)"${courseInfo.comment_num}条回答" else "暂无回答"
    }
    //评论列表的点击监听
    private val commentClickListener: CommentItemListener =
        object : CommentItemListener {
            // If the comment was written by someone other than the logged-in user, a report dialog
            // is offered; for the user's own comment, a delete dialog is offered. Both listeners
            // receive com_id converted to Int.
            override fun onItemClick(bean: CommentBean.CommentDetailBean) {
                if (bean.send_id != UserSession.getUserId()) {

                    CommonDialogs.showManageCommentDialog(
                        this@SchoolQaDetailFragment.activity, "举报",
                        ComplaintDialogListener(
                            this@SchoolQaDetailFragment,
                            bean.com_id.toInt()
                        )
                    )
                } else {
                    CommonDialogs.showManageCommentDialog(
                        this@SchoolQaDetailFragment.activity, "删除",
                        QaDeleteCommentChoiceListener(
                            this@SchoolQaDetailFragment,
                            bean.com_id.toInt()
                        )
                  )
                }
            }
        }
    /**
     * Built by the data constructor from its activity argument, so it is set even before the
     * fragment is attached; a recreated fragment builds it in onCreate from requireActivity().
     */
    private lateinit var commentLoader: QaCommentLongClickListener

    private val refreshListener: OnRefreshLoadMoreListener =
        object : OnRefreshLoadMoreListener {
            // A pull-to-refresh starts again from page 1, and loadComments(true) clears the list
            // only once the new page has arrived.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadComments(true)
            }

            // Example: on page 2 a load-more requests page 3; if that request fails, onHttpFail
            // sets page back to 2.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                loadComments(false)
            }
        }






    //获取评论
    fun loadComments(refresh: Boolean?) {
        // Requests one page of pageSize 15 for model type 6. The model id comes from
        // courseInfo.questions_answer_id and the class id from classInfo, so both beans must be
        // set before this runs.
        EasyHttp.post(this)
            .api(
                CommentListApi().setPage(page)
                    .setPageSize(pageSize)
                    .setModelType(6)
                    .setModelId(courseInfo.questions_answer_id.toInt())
                    .setClass_id(classInfo.class_id.toInt())

            )
            .request(object :
                OnHttpListener<HttpData<CommentBean?>?> {
                override fun onHttpSuccess(result: HttpData<CommentBean?>?) {
                    // The list is cleared only on a successful refresh, so a refresh that fails
                    // leaves the old items visible.
                    if (refresh == true) {
                        commentAdapter.clearItems()
                    }
                    // If data or list is null, nothing is appended, but the no-more-data check
                    // below still runs.
                    result?.data?.list?.let { commentAdapter.appendItems(it) }
                    // The elvis binds tighter than <=, so this is (total ?: 0) <= dataSize.
                    // Example: total 30 with 30 loaded gives true and turns off further load-more;
                    // total 30 with 15 loaded gives false. A missing total counts as 0 and also
                    // gives true.
                    val hasMore =
                        result?.data?.total ?: 0 <= commentAdapter.dataSize
                    (binding.viewOne as SmartRefreshLayout).setNoMoreData(hasMore) //设置没有更多数据状态
                    // The null passed by the initial load matches neither branch, so no refresh or
                    // load-more animation is ended.
                    if (refresh == true) {
                        (binding.viewOne as SmartRefreshLayout).finishRefresh()
                    } else if (refresh == false) {
                        (binding.viewOne as SmartRefreshLayout).finishLoadMore()
                    }
                }

                // Only a failed load-more rolls back page, since only onLoadMore advanced it. In
                // every case the exception message is shown as a toast.
                override fun onHttpFail(e: Exception) {
                    if (refresh == true) {
                        (binding.viewOne as SmartRefreshLayout).finishRefresh(false)
                    } else if (refresh == false) {
                        page--
                        (binding.viewOne as SmartRefreshLayout).finishLoadMore(false)
                    }
                    Toaster.show(e.message)
                }
            })
    }
    /**
     * Callback for a single comment's action menu, bound to the fragment and to that comment.
     * Reply goes through the fragment's shared editor popup, copy goes through the given
     * activity's clipboard service, and cancel does nothing.
     */
    class CommentMenuListener(private val owner:SchoolQaDetailFragment, private val bean: CommentBean.CommentDetailBean, private val activity: Activity) : CommentActionCallback {
        override fun onReply() {
            //弹回复弹窗
            owner.showCommentPopup()


            // The hint names the person being answered, and replyId records which comment the next
            // send refers to. Both are set after the popup is shown, so edt must already exist.
            owner.edt.hint="回复${bean.send_name}: "
            owner.    replyId=bean.com_id.toInt()

        }

        /**
         * Copies the comment text as a plain-text clip with an empty label, then confirms with a
         * toast.
         */
        override fun onCopy() {
            (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText("", bean.contents))
                Toaster.show("已复制到剪贴板")
        }

        override fun onCancel() {

        }
    }
    /**
     * Needs onViewCreated to have assigned popWiw and edt, since both are lateinit. The popup is
     * anchored to the bottom centre of the root view, then opened with the keyboard, and only then
     * does the edit box request focus.
     */
    fun showCommentPopup() {
        popWiw.showAtLocation(
           binding.rootLayout, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        popWiw.showWithKeyboard()
        edt.isFocusableInTouchMode = true ///非常重要。需主动设置触屏模式才能触发获取焦点动
        edt.isCursorVisible = true
        edt.requestFocus()
    }
    companion object{
        const val DEFAULT_ZERO = 0
    }
}

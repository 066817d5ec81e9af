/*
 * Shows the paged comment list for one class, plus a bottom popup editor for writing new comments
 * or replies. onViewCreated wires the refresh layout, the adapter, the placeholder and the popup,
 * then starts the first load. loadComments requests the current page and merges the result into
 * the adapter, updating the no-more-data flag and the placeholder. The page counter is shared by
 * refresh, load-more and the failure path. edt and replyCommentId are set up here and also changed
 * by other classes such as CommentMenuListener. onViewCreated must run before showPopup, because
 * both popWiw and edt are lateinit.
 */
package app.course.classes

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import app.adapter2.CommentAdapter
import app.click.UserSession
import app.databinding.FragmentCommentBinding
import app.detail.listener.CommentItemListener
import app.dialog.CommonDialogs
import app.playback.widget.EditPopupWindow
import app.setting.listener.MultiClickListener
import com.business.api.find.CommentListApi
import com.business.base.AbsMvpFragment
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.ClassBean
import com.business.bean.CommentBean
import com.business.module.school.activity.ActivityClickListener
import com.business.school.R
import com.hjq.http.EasyHttp
import com.hjq.http.exception.NetworkException
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.listener2.LoadMoreFooterView
import app.listener2.LoadingHeaderView

class CommentFragment() : AbsMvpFragment<BasePresenter>(),
    BaseMvpView {
    /**
     * Also kept in the arguments: a fragment the system recreates comes through the no-argument
     * constructor, and onCreate takes classInfo back from there and builds actionHelper.
     */
    lateinit var classInfo: ClassBean.ClassInfo

    /**
     * Used when the fragment is built directly; it builds actionHelper at once, so onCreate does
     * not rebuild it.
     */
    constructor(activity: Activity, classInfo: ClassBean.ClassInfo) : this() {
        this.classInfo = classInfo
        arguments = Bundle().apply { putSerializable("classInfo", classInfo) }
        actionHelper = CommentLongClickListener(this, activity)
    }

    lateinit var binding: FragmentCommentBinding
    lateinit var commentAdapter: CommentAdapter
    lateinit var popWiw: EditPopupWindow
    lateinit var edt: EditText

    /**
     * A 1-based page number: refresh resets it to 1, load-more raises it, and a failed load-more
     * lowers it again.
     */
    var page = 1
    val pageSize = 15
    companion object {
        const val ZERO_FLAG = 0
    }

    /**
     * Starts at -1; CommentMenuListener.onReply sets it to the com_id of the comment being replied
     * to.
     */
    @JvmField
    var replyCommentId: Int = -1

    val itemClickListener = object : CommentItemListener {
        override fun onItemClick(bean: CommentBean.CommentDetailBean) {
           // Compares the comment's send_id with the logged-in user id: the user's own comment
           // gets the delete dialog, and anyone else's gets the complaint dialog; both get com_id
           // as an Int.
           if(bean.send_id==UserSession.getUserId()){
               CommonDialogs.showManageCommentDialog(
                   this@CommentFragment.activity, "删除",
                   DeleteCommentChoiceListener(
                       this@CommentFragment,bean.com_id.toInt()))
           }else{
               //举报
               CommonDialogs.showManageCommentDialog(
                   this@CommentFragment.activity, "举报",
                   ComplaintConfirmListener(this@CommentFragment,bean.com_id.toInt()))
           }
        }
    }

            //添加长按评论 逻辑
            lateinit var actionHelper: CommentLongClickListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // True only when the secondary constructor did not run, as with the no-argument path;
        // classInfo is then read back from the arguments.
        if (!::actionHelper.isInitialized) {
            classInfo = requireArguments().getSerializable("classInfo") as ClassBean.ClassInfo
            actionHelper = CommentLongClickListener(this, requireActivity())
        }
    }

    override fun createPresenter(context: Context): BasePresenter {
        return BasePresenter(context)
    }

    override fun initActions(view: View) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {


    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommentBinding.inflate(getLayoutInflater(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshLayout.setRefreshHeader(LoadingHeaderView(activity))
        binding.refreshLayout.setRefreshFooter(LoadMoreFooterView(activity))
        binding.refreshLayout.setOnRefreshLoadMoreListener(loadMoreListener)

        commentAdapter = CommentAdapter(activity,binding.recyclerView,itemClickListener)
        commentAdapter.run {
            // modelId falls back to 0 when class_id is null.
            modelId = classInfo.class_id?:0
            modelType = 1
            likeModelType = 3
            setOnItemLongClickListener(actionHelper)
        }
        binding.recyclerView.adapter = commentAdapter

        binding.commentPlace.visibility = View.VISIBLE
        // This loading state stays until the first response replaces it.
        binding.commentPlace.showLoading()
        //接口请求评论列表
        loadComments(null)

        // The write-comment bar and the send button both go through CommentClickListener, with 0
        // here and 1 on send.
        binding.flWriteComment.setOnClickListener(CommentClickListener(this,0))

        // 创建一个 PopupWindow
        popWiw = EditPopupWindow(activity)
        // 重要！这样才可以让布局给撑开
        // 重要！这样才可以让布局给撑开
        popWiw.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        // 设置 PopupWindow 可获得焦点
        // 设置 PopupWindow 可获得焦点

        // 设置 PopupWindow 可获得焦点
        popWiw.isFocusable = true


        //强制弹出键盘，底部输入窗口

        popWiw.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        popWiw.hideHeader()

        //弹出软键盘
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        val  btnSend = popWiw.contentView.findViewById<View>(R.id.btn_send) as Button
        val  tvCancel = popWiw.contentView.findViewById<View>(R.id.tv_cancel) as TextView
        val  tvNum = popWiw.contentView.findViewById<View>(R.id.tv_num) as TextView
        // The counter starts at 0/5000, matching the 5000-character LengthFilter below;
        // CommentTextWatcher receives both the counter and the send button.
        tvNum.text = "0/5000"
        edt =popWiw.contentView.findViewById<View>(R.id.edt_content) as EditText

        edt.setTextIsSelectable(true)
        edt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5000))
        edt.addTextChangedListener(CommentTextWatcher(btnSend,this,tvNum))
        popWiw.setOnDismissListener(WindowAlphaRestorer(this))
        tvCancel.setOnClickListener(ActivityClickListener(20,this))
        btnSend.setOnClickListener {
            // Blank or whitespace-only input returns before either listener runs, so nothing is
            // sent.
            if (edt.text.toString().trim().isEmpty()) return@setOnClickListener
            // Runs MultiClickListener(22) first, then CommentClickListener(1), on the same view.
            MultiClickListener(22,this).onClick(it)
            CommentClickListener(this,1).onClick(it)
        }
    }

    /**
     * Shows the popup at the bottom centre of the fragment's root, then gives the editor focus and
     * a visible cursor.
     */
    fun showPopup(){
        popWiw.showAtLocation(
            binding.root,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0
        )

        popWiw.showWithKeyboard()
        edt.isFocusableInTouchMode =true
        edt.isCursorVisible = true
        edt.requestFocus()
    }
    val loadMoreListener =  object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            // Refresh restarts at page 1 and passes true, so a successful reply clears the adapter
            // before appending.
            page = 1
            loadComments(true)
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // The page is raised before the request; onHttpFail lowers it again if the load fails.
            page++
            loadComments(false)
        }
    }
//接口请求评论列表
fun loadComments(refresh: Boolean?) {
        // Posts page, pageSize (15) and model type 3, with col_id as the model id and class_id as
        // the class id, each falling back to 0 when null.
        EasyHttp.post(this).api(
            CommentListApi().setPage(page).setPageSize(pageSize).setModelType(3)
                .setModelId(classInfo.col_id?:0)
                .setClass_id(classInfo.class_id?:0)
        ).request(object : OnHttpListener<HttpData<CommentBean>?> {
            override fun onHttpSuccess(result: HttpData<CommentBean>?) {
                val model = result
                val dataModel = model?.getData()?.getList()

                // Only a refresh clears the list; load-more and the first load append to what is
                // already shown.
                if (refresh == true) {
                    commentAdapter.clearItems()
                }

                if (model != null && model.data?.list != null && model.data != null && model.data!!.list != null) {
                    commentAdapter.appendItems(model.data?.list as List<CommentBean.CommentDetailBean>)
                }

                // For example, with total 40, after pages 1 and 2 the adapter holds 30 items, so
                // 40 > 30 keeps load-more enabled; after page 3 it holds 40, so no-more-data is
                // set.
                if ((model?.data?.total ?: 0) > commentAdapter.getDataSize()) {
                    binding.refreshLayout.setNoMoreData(false)
                } else {
                    binding.refreshLayout.setNoMoreData(true)
                }
                // Ends only the indicator that started this request; the first load (null) ends
                // neither.
                if (refresh == true) {
                    binding.refreshLayout.finishRefresh()
                } else if (refresh == false) {
                    binding.refreshLayout.finishLoadMore()
                }
                // An empty adapter hides the list and shows the no-data placeholder with its
                // action; otherwise the list is shown and the placeholder hidden.
                if (commentAdapter.dataList == null || commentAdapter.dataList!!.isEmpty()) {
                    binding.refreshLayout.visibility = View.GONE
                    binding.commentPlace.visibility = View.VISIBLE
                    binding.commentPlace.showNoDataWithAction("暂无留言信息")
                } else {
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.commentPlace.visibility = View.GONE
                }
            }

            override fun onHttpFail(e: Exception?) {
                // A NetworkException shows the no-network placeholder; any other failure shows the
                // plain no-data one.
                if (e is NetworkException) {
                    binding.commentPlace.showNoNet()
                } else {
                    binding.commentPlace.showNoData()
                }
                if (refresh == true) {
                    binding.refreshLayout.finishRefresh()
                } else if (refresh == false) {
                    // Stepping back keeps the next load-more on the page that just failed.
                    page--
                    binding.refreshLayout.finishLoadMore()
                }
                // The exception message is shown as a toast in every failure case.
                Toaster.show(e?.message)
            }


        })
    }
}

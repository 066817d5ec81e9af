/*
 * Shows a class's Q&A list in pages of 15, with pull-to-refresh and load-more, wrapped in a
 * CommonLayout that switches between loading, content, empty and no-network pages. onCreate makes
 * sure classInfo, adapter and helper exist. onCreateView builds the binding by hand and wraps it,
 * and onViewCreated wires the refresh layout and adapter before the first load. loadQaList posts
 * the current pageNo with the class and col ids. Its isRefresh argument is null for the first
 * load, true for a refresh and false for a load-more, and it decides which page shows, whether the
 * adapter is cleared and which finish call runs. Tapping a course posts ClassCourseApi and hands
 * the reply to CourseSelectListener.
 */
package app.course.classes

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import app.adapter3.QaAdapter
import app.playback.widget.ErrorPageCallback
import com.business.api.school.ClassCourseApi
import com.business.api.school.QAListApi
import com.business.base.AbsMvpFragment
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.ClassBean
import com.business.bean.QABean
import com.business.school.R
import com.business.widget.CommonLayout
import com.business.widget.recycleView.WrapRecyclerView
import com.hjq.http.EasyHttp
import com.hjq.http.exception.NetworkException
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.databinding.FragmentSchoolQaBinding
import app.detail.listener.CollectActionHandler
import app.listener2.LoadMoreFooterView
import app.listener2.LoadingHeaderView

class QAListFragment() :
    AbsMvpFragment<BasePresenter>(),
    BaseMvpView {

    /**
     * Also kept in the arguments: a fragment the system recreates comes through the no-argument
     * constructor, and onCreate takes classInfo back from there and builds adapter and helper.
     */
    lateinit var classInfo: ClassBean.ClassInfo
    /**
     * Set in onCreateView and read by onViewCreated and the request callbacks, so touching it
     * earlier throws.
     */
    lateinit var binding: FragmentSchoolQaBinding
    /**
     * The view this fragment returns from onCreateView. The state pages are shown through it.
     */
    lateinit var commonLayout: CommonLayout
    lateinit var adapter: QaAdapter
    /**
     * Starts at 1. A load-more increments it before the request, and a failed load-more decrements
     * it so the same page is asked for again. For example, after pages 1 and 2, a load-more asks
     * for 3, and a failure puts pageNo back at 2.
     */
    var pageNo = 1
    val pageSize = 15
    val refreshListener: OnRefreshLoadMoreListener = object : OnRefreshLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            pageNo++
            loadQaList(false)
        }

        override fun onRefresh(refreshLayout: RefreshLayout) {
            // A refresh restarts from page 1, and its success clears the adapter before appending.
            pageNo = 1
            loadQaList(true)
        }
    }
    /**
     * classInfo is read when the tap happens, after onCreate has set it, and null ids are sent as
     * 0.
     */
    val itemClickListener: CourseClickListener = CourseClickListener { courseBean ->
        EasyHttp.post(this@QAListFragment)
            .api(
                ClassCourseApi()
                    .setClass_id(classInfo.class_id ?: 0)
                    .setCol_id(classInfo.col_id ?: 0)
            )
            .request(CourseSelectListener(classInfo, courseBean, this@QAListFragment))
    }
    /**
     * Set as the adapter's item click listener, while course taps go to itemClickListener.
     */
    lateinit var helper: CollectActionHandler

    override fun createPresenter(context: Context): BasePresenter {
        return BasePresenter(context)
    }

    constructor(activity: Activity, classInfo: ClassBean.ClassInfo) : this() {
        this.classInfo = classInfo
        // Saved under the key that onCreate reads back after recreation.
        arguments = Bundle().apply { putSerializable("classInfo", classInfo) }
        adapter = QaAdapter(activity)
        helper = CollectActionHandler(this, activity, classInfo, 3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is set here only when the two-argument constructor did not run, so a
        // recreated fragment rebuilds classInfo, adapter and helper from the arguments.
        if (!::adapter.isInitialized) {
            classInfo = requireArguments().getSerializable("classInfo") as ClassBean.ClassInfo
            adapter = QaAdapter(requireActivity())
            helper = CollectActionHandler(this, requireActivity(), classInfo, 3)
        }
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root: View = layoutInflater.inflate(
            R.layout.fragment_school_qa, container,
            false
        )
        // id reported when a required view is missing
        var missingId = R.id.fl_write_comment
        val flWrite: FrameLayout? = ViewBindings.findChildViewById(root, R.id.fl_write_comment)
        if (flWrite != null) {
            missingId = R.id.rl_refresh
            val refreshLayout: SmartRefreshLayout? = ViewBindings.findChildViewById(root, R.id.rl_refresh)
            if (refreshLayout != null) {
                missingId = R.id.rv_status_list
                val rvStatusList: WrapRecyclerView? = ViewBindings.findChildViewById(root, R.id.rv_status_list)
                if (rvStatusList != null) {
                    missingId = R.id.tv_comment
                    val qEtComment: TextView? = ViewBindings.findChildViewById(root, R.id.tv_comment)
                    if (qEtComment != null) {
                        // Only the root, refresh layout and list are kept. The other two views are
                        // only checked to be present.
                        binding = FragmentSchoolQaBinding(root as LinearLayout, refreshLayout, rvStatusList)
                        commonLayout = CommonLayout.Wrapper.wrap(
                            binding.root,
                            object : ErrorPageCallback {
                                override fun toConnectNet() {
                                    // Reloads from the first page as a refresh, so the list is
                                    // cleared before the result is added.
                                    pageNo = 1
                                    loadQaList(true)
                                }

                                override fun customAction() {}
                                override fun toLogin() {}
                                override fun toRetry() {}
                            })
                        // Stays on loading until the first loadQaList result or failure switches
                        // the page.
                        commonLayout.showLoading()
                        // The wrapper, not binding.root, is the fragment's view, so the view
                        // argument of onViewCreated is this wrapper.
                        return commonLayout
                    }
                }
            }
        }
        // Reached when any of the four views is absent from the inflated layout.
        throw NullPointerException(
            "Missing required view with ID: " + root.getResources().getResourceName(
                missingId
            )
        )
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = LoadingHeaderView(activity)
        binding.rlRefresh.setRefreshHeader(header)
        val footer = LoadMoreFooterView(activity)
        binding.rlRefresh.setRefreshFooter(footer)
        binding.rlRefresh.setOnRefreshLoadMoreListener(refreshListener)
        adapter.setOnItemClickListener(helper)
        adapter.listener = itemClickListener
        binding.rvStatusList.setLayoutManager(LinearLayoutManager(activity))
        binding.rvStatusList.setAdapter(adapter)
        // The first load passes null, so neither finishRefresh nor finishLoadMore is called, and
        // an empty result still shows the empty page.
        loadQaList(null)
    }

    fun loadQaList(isRefresh: Boolean?) {
        EasyHttp.post(this@QAListFragment)
            .api(
                QAListApi()
                    .setPage(pageNo)
                    .setPageSize(pageSize)
                    .setClass_id(classInfo.class_id ?: 0)
                    .setCol_id(classInfo.col_id ?: 0)
            )
            .request(object : OnHttpListener<HttpData<QABean>> {
                override fun onHttpSuccess(result: HttpData<QABean>) {
                    val data: QABean? = result.getData()
                    // Counts as empty only for a non-null, empty list. A null body or list falls
                    // through to showContent.
                    val isEmpty = data != null && data.getList() != null && data.getList().isEmpty()
                    // The empty page replaces the list on the first load and on a refresh, but a
                    // load-more that returns nothing keeps the rows already shown.
                    if (isEmpty && isRefresh != false) {
                        commonLayout.showNoDataWithAction(
                            "\u6682\u65e0\u7559\u8a00\u4fe1\u606f"
                        )
                    } else {
                        commonLayout.showContent()
                    }
                    if (isRefresh == true) {
                        adapter.clearItems()
                    }
                    if (data != null && data.getList() != null) {
                        adapter.appendItems(data.getList())
                    }
                    // More data is allowed only while the total exceeds the rows held. With a
                    // total of 40, 30 rows keep load-more on and 45 rows turn it off. A null body
                    // counts as a total of 0.
                    if ((data?.getTotal() ?: 0) > adapter.getDataSize()) {
                        binding.rlRefresh.setNoMoreData(false)
                    } else {
                        binding.rlRefresh.setNoMoreData(true)
                    }
                    if (isRefresh == true) {
                        binding.rlRefresh.finishRefresh()
                    } else if (isRefresh == false) {
                        binding.rlRefresh.finishLoadMore()
                    }
                }

                override fun onHttpFail(e: Exception?) {
                    // A NetworkException shows the no-network page, whose retry reloads; any other
                    // failure shows the empty page unless it ends a load-more. The message is
                    // toasted in both cases.
                    if (e is NetworkException) {
                        commonLayout.showNoNet()
                    } else if (isRefresh != false) {
                        commonLayout.showNoDataWithAction()
                    }
                    Toaster.show(e?.message)
                    if (isRefresh == true) {
                        binding.rlRefresh.finishRefresh()
                    } else if (isRefresh == false) {
                        // Undoes the increment made in onLoadMore, so the failed page is requested
                        // again.
                        pageNo--
                        binding.rlRefresh.finishLoadMore()
                    }
                }
            })
    }

    /**
     * These base hooks do nothing here, because setup happens in onCreate, onCreateView and
     * onViewCreated.
     */
    override fun initActions(view: View) {}

    override fun initData(bundle: Bundle?) {}

    override fun initViews(view: View, bundle: Bundle?) {}
}

/*
 * Shows a paged list of notices inside a CommonLayout that switches between loading, content,
 * no-data and no-net pages; they are class notices for the ClassBean.ClassInfo passed in the
 * intent, or system notices. initView builds the views, reads the intent extras, wires the refresh
 * layout and adapter, and starts the first load. Pull-to-refresh and load-more then move page and
 * call fetchClassData or fetchData with true or false. Both fetch methods post through EasyHttp,
 * replace or append rows in the shared adapter and settle the refresh layout's no-more-data and
 * finish state. Clicking a row marks it read locally, reports it with NoticeRewardApi and opens a
 * detail screen chosen by the notice's auto_type.
 */
package com.business.module.school.activity

import app.adapter3.NoticeAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.business.api.school.NoticeListApi
import com.business.api.school.NoticeRewardApi
import com.business.api.school.SystemNoticeListApi
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.ClassBean
import com.business.bean.NoticeListBean
import com.business.module.mine.activity.SystemNoticeWebActivity
import com.business.school.R
import com.business.widget.CommonLayout
import com.hjq.http.EasyHttp
import com.hjq.http.exception.NetworkException
import com.hjq.http.listener.OnHttpListener
import app.databinding.OrderBinding
import action.AppHandlers
import app.playback.widget.ErrorPageCallback
import com.gyf.immersionbar.ImmersionBar
import app.listener2.LoadMoreFooterView
import app.listener2.LoadingHeaderView
import app.listener2.RecyclerAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SystemMessageActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView  {

    /**
     * Inflated in initView; every view access below needs initView to have run first.
     */
    private lateinit var binding: OrderBinding

    /**
     * Wraps binding.rootLayout and is set as the activity's content view; its show methods choose
     * which page the user sees.
     */
    private lateinit var commonLayout: CommonLayout

    /**
     * Set from the intent in initView. isClassMessage picks fetchClassData over fetchData and the
     * class titles, and classInfo supplies class_id and col_id, each falling back to 0 when
     * classInfo is null.
     */
    private var classInfo: ClassBean.ClassInfo? = null
    private var isClassMessage = false

    /**
     * Created with the activity and shared by both fetch paths and the click listener; its
     * dataSize is what the no-more-data check compares with the server total.
     */
    private val adapter = NoticeAdapter(this)

    /**
     * 1-based page sent with each request. Refresh resets it to 1, load-more raises it before the
     * request, and a failed load-more lowers it again.
     */
    private var page = 1
    private var pageSize = 15

    override fun createPresenter(context: Context): BasePresenter {
        return BasePresenter(context)
    }

    override fun getHandler(): Handler {
        return AppHandlers.mainHandler
    }

    /**
     * Returns 0 because initView sets the content view itself, using commonLayout.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {

    }

    override fun initView() {
        binding = OrderBinding.inflate(layoutInflater)

        // The error-page callbacks are left empty here.
        commonLayout = CommonLayout.wrap(binding.rootLayout, object : ErrorPageCallback {
            override fun customAction() {}

            override fun toConnectNet() {}

            override fun toLogin() {}

            override fun toRetry() {}
        })
        // Starts on the loading page; the first fetch replaces it with content, no-data or no-net.
        commonLayout.showLoading()
        setContentView(commonLayout)

        binding.refreshLayout.setBackgroundResource(R.color.color_EEEEEE)

        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)

        // These extra keys must match the ones written by actionStart and actionStartClass.
        isClassMessage = intent.getBooleanExtra("isClassInfo", false)
        if (isClassMessage) {
            binding.titleBar.titleText.text = "班级通知"
            // Read before the first fetch so that fetchClassData can send the class ids.
            classInfo = intent.getSerializableExtra("classInfo") as ClassBean.ClassInfo
        } else {
            binding.titleBar.titleText.text = "系统通知"
        }
        initListener()

        val header = LoadingHeaderView(this)
        binding.refreshLayout.setRefreshHeader(header)
        val footer = LoadMoreFooterView(this)
        binding.refreshLayout.setRefreshFooter(footer)
        // onRefresh resets page to 1 and passes true; onLoadMore advances page and passes false.
        binding.refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener)

        adapter.setOnItemClickListener(onItemClickListener)
        binding.recordList.adapter = adapter

        // The first load passes null, so neither finishRefresh() nor finishLoadMore() runs. Only
        // refresh (true) and load-more (false) call them.
        if (isClassMessage) fetchClassData(null)
        else fetchData(null)
    }
    /**
     * A property initializer, so this object exists once the activity is constructed, before
     * initView registers it.
     */
    private val onRefreshLoadMoreListener: OnRefreshLoadMoreListener = object : OnRefreshLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            page++
            if (isClassMessage) fetchClassData(false)
            else fetchData(false)
        }

        override fun onRefresh(refreshLayout: RefreshLayout) {
            page = 1
            if (isClassMessage) fetchClassData(true)
            else fetchData(true)
        }
    }

    /**
     * isRefresh is null for the first load, true for refresh and false for load-more. It decides
     * whether rows are cleared, which finish call runs and whether a failure replaces the page.
     */
    private fun fetchClassData(isRefresh: Boolean?) {
        EasyHttp.post(this)
            .api(
                NoticeListApi().setPage(page).setPageSize(pageSize).setClass_id(classInfo?.class_id
                    ?: 0
                ).setModel_id(classInfo?.col_id ?: 0)
            )
            .request(object : OnHttpListener<HttpData<NoticeListBean>> {
                // result is declared non-null; only its data and list may be missing.
                override fun onHttpSuccess(result: HttpData<NoticeListBean>) {
                    // An empty or missing list on a load-more page keeps the shown items and marks
                    // no more data; otherwise it replaces the content with the no-data page.
                    if (result.data?.list.isNullOrEmpty()) {
                        if (isRefresh == false) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            return
                        }
                        commonLayout.showNoDataWithAction("暂无通知消息", showTitle = true, adjustStatusBar = true,
                            title = if (isClassMessage) "班级通知" else "系统通知")
                        if (isRefresh == true) binding.refreshLayout.finishRefresh()
                        return
                    }
                    // Content replaces whatever page was showing before, including a loading,
                    // no-data or no-net page.
                    commonLayout.showContent()
                    // Only a refresh clears the rows; the first load and load-more both append.
                    if (isRefresh == true) adapter.clearItems()
                    result.data?.list?.let { adapter.appendItems(it) }
                    // Compares the server total with the items held. With total 40, two pages of
                    // 15 hold 30, so setNoMoreData(false); a third page of 10 brings it to 40, so
                    // setNoMoreData(true).
                    if ((result.data?.total ?: 0) > adapter.dataSize) {
                        binding.refreshLayout.setNoMoreData(false)
                    } else {
                        binding.refreshLayout.setNoMoreData(true)
                    }
                    if (isRefresh == true) {
                        binding.refreshLayout.finishRefresh()
                    } else if (isRefresh == false) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                override fun onHttpFail(e: Exception?) {
                    // A failed load-more keeps the shown items and steps the page back. Otherwise a
                    // NetworkException shows the no-net page; any other failure shows the
                    // generic no-data page.
                    if (isRefresh == false) {
                        page--
                        binding.refreshLayout.finishLoadMore()
                        return
                    }
                    if (e is NetworkException) {
                        commonLayout.showNoNet(if (isClassMessage) "班级通知" else "系统通知", true, true)
                    } else {
                        commonLayout.showNoDataWithAction(showTitle = true, adjustStatusBar = true,
                            title = if (isClassMessage) "班级通知" else "系统通知")
                    }
                    if (isRefresh == true) {
                        binding.refreshLayout.finishRefresh()
                    } else if (isRefresh == false) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            })
    }

    /**
     * Same flow as fetchClassData, but it requests SystemNoticeListApi with only page and page
     * size, and its empty-list page always carries the system title.
     */
    private fun fetchData(isRefresh: Boolean?) {
        EasyHttp.post(this)
            .api(SystemNoticeListApi().setPage(page).setPageSize(pageSize))
            .request(object : OnHttpListener<HttpData<NoticeListBean>> {
                override fun onHttpSuccess(result: HttpData<NoticeListBean>) {
                    // A missing or empty list on load-more marks no more data and keeps the rows;
                    // on the first load or a refresh it shows the no-data page.
                    if (result.data?.list.isNullOrEmpty()) {
                        if (isRefresh == false) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            return
                        }
                        commonLayout.showNoDataWithAction("暂无通知消息", showTitle = true, adjustStatusBar = true,
                            title = "系统通知")
                        if (isRefresh == true) binding.refreshLayout.finishRefresh()
                        return
                    }
                    commonLayout.showContent()
                    if (isRefresh == true) adapter.clearItems()
                    result.data?.list?.let { adapter.appendItems(it) }
                    // With total 20, a first page of 15 keeps load-more open; the next page of 5
                    // brings the held rows to 20 and closes it.
                    if ((result.data?.total ?: 0) > adapter.dataSize) {
                        binding.refreshLayout.setNoMoreData(false)
                    } else {
                        binding.refreshLayout.setNoMoreData(true)
                    }
                    if (isRefresh == true) {
                        binding.refreshLayout.finishRefresh()
                    } else if (isRefresh == false) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                override fun onHttpFail(e: Exception?) {
                    // A failed load-more undoes its page++, so the next pull asks for the same
                    // page again.
                    if (isRefresh == false) {
                        page--
                        binding.refreshLayout.finishLoadMore()
                        return
                    }
                    if (e is NetworkException) {
                        commonLayout.showNoNet(if (isClassMessage) "班级通知" else "系统通知", true, true)
                    } else {
                        commonLayout.showNoDataWithAction(showTitle = true, adjustStatusBar = true,
                            title = if (isClassMessage) "班级通知" else "系统通知")
                    }
                    if (isRefresh == true) {
                        binding.refreshLayout.finishRefresh()
                    } else if (isRefresh == false) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            })
    }

    private fun initListener() {
        // The back button only closes the activity.
        binding.titleBar.backButton.setOnClickListener { finish() }
    }

    // Marks the clicked notice as read, reports it, then opens it
    private val onItemClickListener: RecyclerAdapter.OnItemClickListener =
        RecyclerAdapter.OnItemClickListener { recyclerView, itemView, position ->
            val item = adapter.getItem(position) as NoticeListBean.NoticeBean
            val items = adapter.dataList as List<NoticeListBean.NoticeBean>?
            items?.get(position)?.is_read = 1
            adapter.setItems(items)
            adapter.notifyItemChanged(position)
            // Reported before navigating. postReadReturn ignores both outcomes, so a failed report
            // still leaves the row marked read on screen.
            postReadReturn(item.notice_return_id.toInt())

            // auto_type 1 and 2 go to SystemMessageSkipActivity with the item, classInfo and a
            // fixed label. 0 and any other value open SystemNoticeWebActivity with title, content
            // and time, plus a fixed sender label for class notices and an empty one otherwise.
            when (item.auto_type) {
                0 -> startActivity(Intent(this, SystemNoticeWebActivity::class.java).apply {
                    putExtra("title", item.notice_title)
                    putExtra("content", item.notice_content)
                    putExtra("time", item.ctime)
                    putExtra("sender", if (isClassMessage) "班主任" else "")
                })
                1, 2 -> {
                    SystemMessageSkipActivity.actionStart(this, item, classInfo, "自动提醒")
                }
                else -> apply{
                    startActivity(Intent(this, SystemNoticeWebActivity::class.java).apply {
                        putExtra("title", item.notice_title)
                        putExtra("content", item.notice_content)
                        putExtra("time", item.ctime)
                        putExtra("sender", if (isClassMessage) "班主任" else "")
                    })

                }
            }
        }

    /**
     * Posts the read report with its notice_return_id; the listener is empty, so neither outcome
     * changes the screen.
     */
    private fun postReadReturn(id: Int) {
        EasyHttp.post(this).
        api(NoticeRewardApi().setNotice_return_id(id))
        .request(object : OnHttpListener<HttpData<String>> {
            override fun onHttpSuccess(result: HttpData<String>) {
            }
            override fun onHttpFail(e: Exception?) {
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Opens the system notice list; isClassInfo false means classInfo is never read.
         */
        fun actionStart(activity: Activity?) {
            activity?.startActivity(Intent(activity, SystemMessageActivity::class.java).apply {
                putExtra("isClassInfo", false)
            })
        }

        /**
         * Opens the class notice list; info becomes the classInfo extra that initView casts back
         * to ClassBean.ClassInfo.
         */
        fun actionStartClass(activity: Activity?, info: ClassBean.ClassInfo?) {
            activity?.startActivity(Intent(activity, SystemMessageActivity::class.java).apply {
                putExtra("classInfo", info)
                putExtra("isClassInfo", true)
            })
        }

        /**
         * Row click routed through ItemCallbackDispatcher (20): same as the list's own listener.
         */
        @JvmStatic
        fun onItemClick(activity: SystemMessageActivity, recyclerView: RecyclerView?, itemView: View?, position: Int) {
            // The companion can reach the private listener property of the activity passed in, so
            // this click runs the same code as a click in the list.
            activity.onItemClickListener.onItemClick(recyclerView, itemView, position)
        }
    }

}

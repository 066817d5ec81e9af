/*
 * Shows a paged list of score records for one class, which actionStart passes in. onCreate wraps
 * the inflated layout in a CommonLayout that starts in its loading state, then wires the
 * pull-to-refresh and load-more listeners and makes the first request with fetchData(null). Each
 * listener adjusts the shared page counter before calling fetchData. The request's success or
 * failure callback switches CommonLayout between the content, empty and no-network views, and
 * closes whichever indicator started the request. Tapping a row opens PersonalScoreActivity for
 * that record.
 */
package com.business.module.school.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.StudyDataAdapter
import app.click.UserSession
import app.databinding.OrderBinding
import app.playback.widget.ErrorPageCallback
import com.business.api.school.ScoreDataApi
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.ClassBean
import com.business.bean.StudyDataBean
import com.business.module.entrance.login.PhoneLoginActivity
import com.business.widget.CommonLayout
import com.hjq.http.EasyHttp
import com.hjq.http.exception.NetworkException
import com.hjq.http.listener.OnHttpListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.gyf.immersionbar.ImmersionBar
import app.listener2.LoadMoreFooterView
import app.listener2.LoadingHeaderView
import app.listener2.RecyclerAdapter

/**
 * name：成绩明细
 * desc：成绩明细
 */
class ScoreDataActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {


    companion object {
        /**
         * Stores info under the classInfo key that onCreate reads back and casts.
         */
        fun actionStart(activity: Activity?, info: ClassBean.ClassInfo?) {
            val intent = Intent(activity, ScoreDataActivity::class.java)
            intent.putExtra("classInfo", info)
            activity?.startActivity(intent)
        }

        /**
         * Row click routed through ItemCallbackDispatcher (17): same as the list's own listener.
         */
        @JvmStatic
        fun onItemClick(activity: ScoreDataActivity, recyclerView: RecyclerView?, itemView: View?, position: Int) {
            activity.onItemClickListener.onItemClick(recyclerView, itemView, position)
        }
    }

    private val adapter = StudyDataAdapter(this)

    /**
     * Page number sent to ScoreDataApi, starting at 1. Refresh resets it to 1, load-more
     * increments it before requesting, and a failed load-more decrements it again.
     */
    private var page = 1
    /**
     * Sent with every request, so it caps how many rows one load-more can add.
     */
    private var pageSize = 15

    private lateinit var commonLayout: CommonLayout
    private lateinit var binding: OrderBinding

    private lateinit var classInfo: ClassBean.ClassInfo

    private val onRefreshLoadMoreListener: OnRefreshLoadMoreListener =
        object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting before the request makes a refresh ask for the first page, and
                // fetchData(true) clears the old rows only once the response succeeds.
                page = 1
                fetchData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                fetchData(false)
            }
        }

    private val onItemClickListener: RecyclerAdapter.OnItemClickListener = RecyclerAdapter.OnItemClickListener { recyclerView, itemView, position ->
        val item: StudyDataBean.StudyDataDetailBean = adapter.getItem(position) as StudyDataBean.StudyDataDetailBean
        PersonalScoreActivity.actionStart(this, classInfo, item)
    }

    override fun createPresenter(context: Context): BasePresenter {
        return BasePresenter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderBinding.inflate(layoutInflater)
        commonLayout = CommonLayout.Wrapper.wrap(binding.rootLayout, object :
            ErrorPageCallback {
            override fun toRetry() {

            }

            override fun toConnectNet() {

            }

            override fun toLogin() {
                val intent = Intent(this@ScoreDataActivity, PhoneLoginActivity::class.java)
                startActivity(intent)
            }

            override fun customAction() {

            }

        })
        // The loading state stays up until a response arrives. If the user is not logged in,
        // fetchData(null) returns early and nothing replaces it.
        commonLayout.showLoading()
        // The CommonLayout wrapper, not binding.rootLayout, becomes the content view, so it can
        // swap the loading, empty and no-network pages over the list.
        setContentView(commonLayout)
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer)
        binding.titleBar.titleText.text = "成绩数据"
        // Must run before the first fetchData, which reads classInfo's class_id and col_id.
        classInfo = intent.getSerializableExtra("classInfo") as ClassBean.ClassInfo
        initListener()

        val headerView = LoadingHeaderView(this)
        binding.refreshLayout.setRefreshHeader(headerView)
        val loadMoreFooterView = LoadMoreFooterView(this)
        binding.refreshLayout.setRefreshFooter(loadMoreFooterView)
        binding.refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener)

        adapter.setOnItemClickListener(onItemClickListener)
        binding.recordList.adapter = adapter
        // null marks the initial load, so no indicator is finished afterwards because neither a
        // refresh nor a load-more was started.
        fetchData(null)
    }

    override fun initView() {

    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onClick(view: View?) {

    }

    private fun initListener() {
        binding.titleBar.backButton.setOnClickListener { finish() }
    }

    /**
     * 根据 [isRefresh] 获取所需数据
     *      为 true 刷新所需数据
     *
     *      为 false 加载更多所需数据
     */
    private fun fetchData(isRefresh: Boolean?) {
        // Without a login no request is sent, but the indicator that triggered the call is still
        // closed so it does not keep spinning.
        if (!UserSession.isLoggedIn()) {
            if (isRefresh == true) {
                binding.refreshLayout.finishRefresh()
            } else if (isRefresh == false) {
                binding.refreshLayout.finishLoadMore()
            }
            return
        }
        // class_id and col_id are converted to Int and sent as the class and model ids, together
        // with the current page and pageSize.
        EasyHttp.post(this)
            .api(ScoreDataApi().setPage(page).setPageSize(pageSize).setClass_id(classInfo.class_id.toInt()).setModel_id(classInfo.col_id.toInt()))
            .request(object : OnHttpListener<HttpData<StudyDataBean>> {
                override fun onHttpSuccess(result: HttpData<StudyDataBean>) {
                    commonLayout.showContent()

                    if (isRefresh == true) {
                        // Only a refresh clears rows, so the first load and every load-more append
                        // to what the adapter already holds.
                        adapter.clearItems()
                    }
                    result.data?.list?.let {
                        adapter.appendItems(it)
                    }

                    // Checks the adapter's whole list, not just this response, so an empty later
                    // page still leaves content shown when earlier rows exist.
                    if (adapter.dataList.isNullOrEmpty()) {
                        commonLayout.showNoDataWithAction(adjustStatusBar = true, showTitle = true, title = "成绩数据")
                        // The refresh or load-more indicator is finished before returning.
                        if (isRefresh == true) {
                            binding.refreshLayout.finishRefresh()
                        } else if (isRefresh == false) {
                            binding.refreshLayout.finishLoadMore()
                        }
                        return
                    } else {
                        // Example with total 40 and pageSize 15: after pages 1 and 2 the adapter
                        // holds 30, which is less than 40, so loading more stays enabled. Page 3
                        // brings it to 40, which is not greater, so no-more-data is set. A missing
                        // total counts as 0 and ends paging.
                        if ((result.data?.total ?: 0) > adapter.dataSize) {
                            binding.refreshLayout.setNoMoreData(false)
                        } else {
                            binding.refreshLayout.setNoMoreData(true)
                        }
                    }
                    if (isRefresh == true) {
                        binding.refreshLayout.finishRefresh()
                    } else if (isRefresh == false) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                override fun onHttpFail(e: java.lang.Exception?) {
                    // A NetworkException shows the no-network page. Any other failure shows the
                    // empty page, even when rows were already loaded.
                    if (e is NetworkException) {
                        commonLayout.showNoNet("成绩数据", true, true)
                    } else {
                        commonLayout.showNoDataWithAction(adjustStatusBar = true, showTitle = true, title = "成绩数据")
                    }
                    if (isRefresh == true) {
                        binding.refreshLayout.finishRefresh()
                    } else if (isRefresh == false) {
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again.
                        page--
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            })
    }

}

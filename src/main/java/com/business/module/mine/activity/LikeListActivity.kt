/*
 * Shows a paged, pull-to-refresh list of notices loaded through LikeListApi, inside a CommonLayout
 * that switches between loading, content, empty and no-network pages. initView builds the views
 * and listeners, and initData starts the first request. Refresh and load-more change the shared
 * page counter before calling fetchData. fetchData fills the adapter and uses the server total to
 * decide whether more pages remain. CourseLoadListener takes a stage-list response, stores it in
 * the activity's stageList, builds a stage-item-course tree from it and opens
 * CourseVideoDetailActivity at the matching course's position.
 */
package com.business.module.mine.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import app.dispatch.CallbackDispatcher
import app.databinding.OrderBinding
import app.playback.widget.ErrorPageCallback
import adapter.LikeListAdapter
import com.business.api.mine.LikeListApi
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.ClassCourseBean
import com.business.bean.ClassStageBean
import com.business.bean.NoticeListBean
import com.business.module.school.activity.ClassDetailActivity
import com.business.module.school.activity.CourseVideoDetailActivity
import com.business.school.R
import com.business.widget.CommonLayout
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import kotlin.jvm.internal.Ref
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.listener2.LoadMoreFooterView
import app.listener2.LoadingHeaderView
import java.text.SimpleDateFormat

class LikeListActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    private lateinit var binding: OrderBinding
    private lateinit var commonLayout: CommonLayout

    /**
     * Created when the activity is constructed. fetchData clears and appends to it, and its item
     * count is compared with the server total to end paging.
     */
    @JvmField val adapter: LikeListAdapter = LikeListAdapter(this)

    /**
     * onRefresh resets this and onLoadMore increments it before each request. A failed load-more
     * decrements it, so the next attempt asks for the same page again.
     */
    private var page = 1 // 默认第一页

    private val pageSize: Int = 15 //默认单页数量

    override fun createPresenter(context: Context): BasePresenter {
        return BasePresenter(context)
    }

    /**
     * Returns 0 because initView builds the content from the binding and sets it with
     * setContentView(commonLayout).
     */
    override fun getLayoutId(): Int {
        return 0
    }


    override fun initView() {
        binding = OrderBinding.inflate(layoutInflater)
        // Only toConnectNet is wired. It retries as a refresh, so a successful retry clears the
        // adapter before appending.
        commonLayout = CommonLayout.wrap(
            binding.rootLayout,
            object : ErrorPageCallback {
                override fun toConnectNet() {
                    fetchData(true)
                }

                override fun toLogin() {}
                override fun toRetry() {}
                override fun customAction() {}
            })
        commonLayout.showLoading()
        setContentView(commonLayout)
        // 应用状态栏高度到指定spacer
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)
        binding.titleBar.titleText.text = "点赞"
        binding.titleBar.recordText.visibility = View.GONE
        binding.titleBar.recordText.text = "清空"
        binding.titleBar.backButton.setOnClickListener {
            finish()
        }

        val refreshHeader = LoadingHeaderView(this@LikeListActivity)
        binding.refreshLayout.setRefreshHeader(refreshHeader)
        val refreshFooter = LoadMoreFooterView(this@LikeListActivity)
        binding.refreshLayout.setRefreshFooter(refreshFooter)
        // refreshListener and clickCallback are declared further down, but property initializers
        // run at construction, before initView, so both are set by this point.
        binding.refreshLayout.setOnRefreshLoadMoreListener(refreshListener)
        adapter.setOnItemClickListener(clickCallback)
        binding.recordList.setAdapter(adapter)
        // Replaces the plain loading page with this layout. It stays until a fetchData callback
        // switches to the content, empty or no-network page.
        commonLayout.showLoading(
            "回复",
            true,
            true,
            R.layout.layout_place_expert_list_loading
        )


    }

    private val clickCallback: CallbackDispatcher =
        CallbackDispatcher(7, this)

    private val refreshListener: OnRefreshLoadMoreListener =
        object : OnRefreshLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            page++
            fetchData(false)
        }

        override  fun onRefresh(refreshLayout: RefreshLayout) {
            page = 1
            fetchData(true)
        }
    }

    /**
     * isRefresh has three states. True means refresh: clear, then finishRefresh. False means
     * load-more: append, then finishLoadMore. Null is the first load from initData: append, with
     * neither finish call.
     */
    fun fetchData(isRefresh: Boolean?) {

        EasyHttp.post(this)
            .api(
                LikeListApi()
                    .setPage(page)
                    .setPageSize(pageSize))
            .request(object : OnHttpListener<HttpData<NoticeListBean?>> {
                override fun onHttpSuccess(result: HttpData<NoticeListBean?>) {

                    val beans = result.data?.getList()
                    val isEmpty = beans.isNullOrEmpty()
                    val noData = if (isEmpty) 1 else 0
                    // A null or empty list on any page, load-more included, shows the empty page
                    // in place of the list.
                    when (noData) {
                        0 -> {
                            commonLayout.showContent()
                            if (isRefresh == true) adapter.clearItems()

                            result.data?.getList()?.let { adapter.appendItems(it) }

                            val size = result.data?.getTotal() ?: 0
                            val dataSize = adapter.getDataSize()

                            // Example: total 40 and page size 15. After page 2 the adapter holds
                            // 30, and 40 > 30 keeps loading on. After page 3 it holds 40, which is
                            // not greater, so no-more-data is set.
                            if (size > dataSize) {
                                binding.refreshLayout.setNoMoreData(false)
                            } else {
                                binding.refreshLayout.setNoMoreData(true)
                            }
                            if (isRefresh == true) binding.refreshLayout.finishRefresh() else if (isRefresh == false) binding.refreshLayout.finishLoadMore()

                        }

                        else -> {
                            commonLayout.showNoDataWithTitle("点赞")
                            if (isRefresh == true) binding.refreshLayout.finishRefresh() else if (isRefresh == false) binding.refreshLayout.finishLoadMore()
                        }
                    }
                }


                override fun onHttpFail(e: Exception?) {
                    // A refresh or first-load failure swaps in the no-network page. A load-more
                    // failure keeps the list shown.
                    if (isRefresh != false) {
                        binding.refreshLayout.finishRefresh()
                        commonLayout.showNoNet("点赞", true, true)
                    } else if (isRefresh == false) {
                        // Undoes the increment made in onLoadMore, because the page was never
                        // received.
                        page--
                        binding.refreshLayout.finishLoadMore()
                    }
                }

            })

    }

    // Builds the stage/course tree of a liked notice's class and opens its course video.
    class CourseLoadListener(
        private val activity: LikeListActivity,
        private val noticeRef: Ref.ObjectRef<NoticeListBean.NoticeBean>
    ) : OnHttpListener<HttpData<MutableList<ClassStageBean>>?> {

        /**
         * stageList is a private member of the outer class, which this nested class can reach
         * through activity. A null payload stores an empty list.
         */
        override fun onHttpSuccess(result: HttpData<MutableList<ClassStageBean>>?) {
            try {
                activity.stageList = result?.data ?: arrayListOf()
            } catch (e: Exception) {
                return
            }

            try {
                // Stays 0 when no course's cou_id matches the notice's model_id. If several match,
                // the last one wins.
                var joinIndex = 0
                val list: MutableList<ClassStageBean>? = result?.data

                if (list != null) {
                    for (stage: ClassStageBean in list) {
                        val isActive = isStageActive(
                            stage.getStage_type(),
                            stage.getStart_time(),
                            stage.getEnd_time()
                        )
                        // Only stages that isStageActive accepts start expanded, and their items
                        // get the same flag.
                        stage.setExpanded(isActive)
                        // The class has started once its start time lies in the past.
                        val classStarted: Boolean = stage.getStart_time()?.let {
                            val start: Long = try {
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(it)?.time!! - System.currentTimeMillis()
                            } catch (e: Exception) { 0 }
                            start < 0
                        } ?: true
                        stage.setClassStart(classStarted)

                        // Each item is attached under its stage and each course under its item.
                        // Courses copy the stage's pay fields and started flag, so setClassStart
                        // must run before this loop.
                        stage.getCourse()?.forEach { item ->
                            item.setExpanded(isActive)
                            stage.addChildNode(item)
                            item.getCourse()?.forEach { course ->
                                if (course.getCou_id() == noticeRef.element.getModel_id()) {
                                    joinIndex = course.getNow_time()
                                }
                                course.setIs_pay(stage.getIs_pay())
                                course.setIs_open_pay(stage.getIs_open_pay())
                                course.setPay_model(stage.getPay_model())
                                course.setClassStart(stage.getClassStart())
                                item.addChildNode(course)
                            }
                        }
                    }
                }

                val bean = ClassCourseBean()
                // Uses the same list objects the loop just changed, so the bean carries the built
                // tree.
                bean.setList(activity.stageList)
                // Set before the launch, so the opened screen can read the class id from this
                // static field.
                ClassDetailActivity.currentClassId = noticeRef.element.getClass_id()
                CourseVideoDetailActivity.actionStart(
                    activity,
                    bean,
                    noticeRef.element.getModel_id(),
                    joinIndex
                )
            } catch (e: Exception) {
            }
        }

        override fun onHttpFail(e: Exception?) {
            // Shows the failure message as a toast and opens nothing.
            Toaster.show(e?.message)
        }

        companion object {
            // A stage is active when it is of type 1 and the current time lies between its start and end.
            private fun isStageActive(
                stageType: Int,
                startTime: String?,
                endTime: String?
            ): Boolean {
                // A missing start or end time makes the stage active whatever its type.
                if (startTime == null || endTime == null) return true
                var start = 0L
                // If the end time fails to parse, end becomes 0, which still passes end >= 0.
                // start keeps its parsed value if that step succeeded. Example: type 1, started an
                // hour ago (start -3600000) and ending in an hour (end 3600000) gives true.
                val end: Long = try {
                    start = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime)?.time!! - System.currentTimeMillis()
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime).time - System.currentTimeMillis()
                } catch (e: Exception) { 0 }
                return stageType == 1 && start <= 0 && end >= 0
            }
        }
    }

    /**
     * Written only by CourseLoadListener and handed on to the course screen inside a
     * ClassCourseBean.
     */
    private var stageList: MutableList<ClassStageBean> = arrayListOf()

    override fun onClick(view: View?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // Passes null, so a first-load success only appends items and ends neither refresh nor
        // load-more, and a failure shows the no-network page.
        fetchData(null)
    }

    /**
     * The title bar's back button is handled by the listener set in initView, so these title
     * callbacks do nothing.
     */
    override fun onLeftClick(button: View?) {

    }

    override fun onTitleClick(titleText: View?) {

    }

    override fun onRightClick(textView: View?) {

    }

}

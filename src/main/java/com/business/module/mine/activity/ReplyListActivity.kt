/*
 * Shows a paged list of reply notices fetched with EasyHttp, with pull-to-refresh and load-more
 * driven by the refresh layout. initView builds the binding and wraps it in a CommonLayout, which
 * switches between loading, content, empty and no-network pages; it also wires the refresh
 * listener and the adapter before initData triggers the first fetch. fetchData's nullable flag
 * separates first load (null), refresh (true) and load more (false). The page counter it shares
 * with the listener is rolled back whenever a load more returns nothing or fails. A separate
 * listener turns a class stage list response into a three-level tree of stages, courses and course
 * items, then opens the course video screen for the notice.
 */
package com.business.module.mine.activity

import android.content.Context
import android.view.View
import app.dispatch.CallbackDispatcher
import app.databinding.OrderBinding
import app.listener2.LoadMoreFooterView
import app.listener2.LoadingHeaderView
import app.playback.widget.ErrorPageCallback
import adapter.ReplyListAdapter
import com.business.api.mine.ReplyListApi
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
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ReplyListActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {

    private lateinit var binding: OrderBinding
    private lateinit var commonLayout: CommonLayout
    @JvmField val adapter = ReplyListAdapter(this)
    /**
     * One-based page index shared by the refresh listener and fetchData: refresh resets it to 1,
     * load more raises it before the request, and fetchData lowers it again when that page is
     * empty or fails.
     */
    private var page = 1
    private val pageSize = 15

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {
        binding = OrderBinding.inflate(layoutInflater)
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)
        // Only the network-error action does anything: it reruns the request as a refresh, which
        // clears the list on success, without resetting the page counter.
        commonLayout = CommonLayout.wrap(binding.rootLayout, object : ErrorPageCallback {
            override fun customAction() {
            }

            override fun toConnectNet() {
                fetchData(true)
            }

            override fun toLogin() {
            }

            override fun toRetry() {
            }

        })
        commonLayout.showLoading()
        setContentView(commonLayout)

        // 设置标题
        binding.titleBar.titleText.text = "回复"
        binding.titleBar.recordText.visibility = View.GONE
        binding.titleBar.recordText.text = "清空"

        binding.titleBar.backButton.setOnClickListener { finish() }

        // 设置刷新样式
        binding.refreshLayout.setRefreshHeader(LoadingHeaderView(this))
        binding.refreshLayout.setRefreshFooter(LoadMoreFooterView(this))
        // refreshListener is a property initialized at construction, so it already exists when
        // initView runs even though it is declared further down.
        binding.refreshLayout.setOnRefreshLoadMoreListener(refreshListener)

        // 设置adapter
        adapter.setOnItemClickListener(CallbackDispatcher(10, this))
        binding.recordList.adapter = adapter

        commonLayout.showLoading("回复",true,true,R.layout.layout_place_expert_list_loading)
    }

    override fun createPresenter(context: Context): BasePresenter {
        return BasePresenter(context)
    }

    override fun initData() {
        fetchData(null)
    }

    override fun onClick(view: View?) {
    }

    private val refreshListener = object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            page = 1
            fetchData(true)
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // Raised before the request so ReplyListApi asks for the next page; for example page 3
            // becomes 4, and an empty or failed reply puts it back to 3.
            page++
            fetchData(false)
        }
    }

    /**
     * refresh is null on the first load, true on refresh or network retry, false on load more;
     * only true clears the adapter, and only the non-null cases stop a header or footer animation.
     */
    private fun fetchData(refresh: Boolean?) {
        EasyHttp.post(this).api(
            ReplyListApi().setPage(page).setPageSize(pageSize)
        ).request(object : OnHttpListener<HttpData<NoticeListBean>> {

            override fun onHttpSuccess(result: HttpData<NoticeListBean>) {
                val data = result.data?.list
                // An empty load more keeps the existing rows and just stops the footer, while an
                // empty first load or refresh shows the empty page.
                if (data.isNullOrEmpty()) {
                    if (refresh == false) {
                        page--
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        // A first load (null) started no refresh animation, so there is nothing to
                        // finish.
                        if (refresh == true) binding.refreshLayout.finishRefresh()
                        commonLayout.showNoDataWithTitle("回复")
                    }
                } else {
                    commonLayout.showContent()
                    if (refresh == true) {
                        // A first load skips clearing and appends to the adapter, which is still
                        // empty at that point.
                        adapter.clearItems()
                    }
                    result.data?.list?.let { adapter.appendItems(it) }

                    // The elvis binds tighter than the comparison, so a missing total counts as 0
                    // and turns load more off; with total 40, two pages (30 rows) keep it on and a
                    // third page of 10 turns it off.
                    if (result.data?.total ?: 0 > adapter.dataSize)
                        binding.refreshLayout.setEnableLoadMore(true)
                    else
                        binding.refreshLayout.setEnableLoadMore(false)

                    if (refresh == true) {
                        binding.refreshLayout.finishRefresh()
                    } else if (refresh == false) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            }

            // A failed refresh swaps in the no-network page, a failed load more only stops the
            // footer, and a failed first load shows the no-network page.
            override fun onHttpFail(e: Exception?) {
                if (refresh == true) {
                    binding.refreshLayout.finishRefresh()
                    commonLayout.showNoNet("回复", true, true)
                } else if (refresh == false) {
                    // Undoes the increment made in onLoadMore so the failed page is requested
                    // again next time.
                    page--
                    binding.refreshLayout.finishLoadMore()
                } else {
                    commonLayout.showNoNet("回复", true, true)
                }
            }
        })
    }

    /**
     * Latest stage list from stageListener; it is replaced on each success and handed to the
     * course screen as ClassCourseBean.list.
     */
    private var stageList: List<ClassStageBean> = mutableListOf()

    /**
     * Opens the course video of a class notice once the stage list of its class arrives; used by
     * ClassCourseCallback.
     */
    private fun stageListener(item: NoticeListBean.NoticeBean): OnHttpListener<HttpData<List<ClassStageBean>>?> =
                object : OnHttpListener<HttpData<List<ClassStageBean>>?> {

                    override fun onHttpSuccess(result: HttpData<List<ClassStageBean>>?) {
                        try {
                            // Null data becomes an empty list, so the course screen still opens
                            // with no stages.
                            stageList = if (result?.data != null) result.data!! else mutableListOf()
                        } catch (e: Exception) {
                            return
                        }
                        try {
                            // Saved position of the course item whose cou_id equals the notice's
                            // model_id; it stays 0 when none matches, and a later match overwrites
                            // an earlier one.
                            var nowTime = 0
                            if (result?.data != null) {
                                for (childBean in result.data!!) {
                                    // 判断当前时间是否在开课时间和结束时间之间
                                    val isShow = isWithinStagePeriod(
                                        childBean.stage_type,
                                        childBean.start_time,
                                        childBean.end_time
                                    )
                                    // Stages inside their period start expanded, and their courses
                                    // below copy the same flag.
                                    childBean.isExpanded = isShow
                                    // 判断当前时间是否已过开课时间
                                    var subClassStart = true
                                    // With no start time the stage counts as started; a start time
                                    // that cannot be parsed counts as not started. For example, a
                                    // start of 10:00 read at 10:05 gives a negative difference, so
                                    // it counts as started.
                                    if (childBean.start_time != null) {
                                        try {
                                            val endDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(childBean.start_time)
                                            val endMS = endDate?.time!!
                                            val subEnd = endMS - System.currentTimeMillis()
                                            subClassStart = subEnd < 0
                                        } catch (e: Exception) {
                                            subClassStart = false
                                        }
                                    }
                                    childBean.classStart = subClassStart
                                    // 二级目录
                                    val courseList = childBean.course
                                    if (!courseList.isNullOrEmpty()) {
                                        for (l2Bean in courseList) {
                                            l2Bean.isExpanded = isShow
                                            // Courses become child nodes of their stage, and
                                            // course items become child nodes of their course, so
                                            // the stage beans in stageList carry the whole tree.
                                            childBean.addChildNode(l2Bean)
                                            // 三级目录
                                            var courseInfo = l2Bean.course
                                            if (!courseInfo.isNullOrEmpty()) {
                                                for (courseInfoBean in courseInfo) {
                                                    if (courseInfoBean.cou_id == item.model_id && courseInfoBean.now_time != null)
                                                        nowTime = courseInfoBean.now_time?.toInt()!!
                                                    // Each course item takes its payment flags and
                                                    // started state from its stage, not from the course
                                                    // in between.
                                                    courseInfoBean.is_pay = childBean.is_pay
                                                    courseInfoBean.is_open_pay = childBean.is_open_pay
                                                    courseInfoBean.pay_model = childBean.pay_model
                                                    courseInfoBean.classStart = childBean.classStart
                                                    l2Bean.addChildNode(courseInfoBean)
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            var courseBean = ClassCourseBean()
                            courseBean.list = stageList
                            // class_id and model_id must be present and numeric; null or
                            // non-numeric values throw, the outer catch swallows the exception,
                            // and no screen opens.
                            ClassDetailActivity.currentClassId = item.class_id?.toInt()!!
                            CourseVideoDetailActivity.actionStart(this@ReplyListActivity, courseBean, item.model_id?.toInt()!!, nowTime)
                        } catch (_: Exception) {
                        }
                    }

                    override fun onHttpFail(e: Exception?) {
                        // Only a toast is shown; stageList keeps its previous value.
                        Toaster.show(e?.message)
                    }
                }

    /**
     * Stage list of the class a reply notice points to (CallbackDispatcher type 10, reply type 1):
     * opens its course.
     */
    class ClassCourseCallback(
        activity: ReplyListActivity,
        noticeRef: Ref.ObjectRef<NoticeListBean.NoticeBean>
    ) : OnHttpListener<HttpData<List<ClassStageBean>>?> by activity.stageListener(noticeRef.element)

    // 判断当前时间是否在开课时间和结束时间之间
    private fun isWithinStagePeriod(typeId: Int, startTime: String?, endTime: String?): Boolean {
        /**
         * Missing either bound counts as within the period.
         */
        if (startTime == null || endTime == null)
            return true
        // 计算开课时间和当前时间
        var start = 0L
        var end = 0L
        try {
            val startDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime)
            start = startDate?.time!! - System.currentTimeMillis()

            val endDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime)
            end = endDate?.time!! - System.currentTimeMillis()
        } catch (_: Exception) {
        }

        // 判断当前时间是否在开课时间和结束时间之间
        if (typeId == 1)
            /**
             * Only type 1 can be within its period. Example: a start one day ago and an end one
             * day ahead give start < 0 and end > 0, so the result is true.
             */
            if (start <= 0 && end >= 0)
                return true
            else
                return false
        else
            return false
    }

}

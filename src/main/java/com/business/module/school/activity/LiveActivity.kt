/*
 * Pages through a class's live sessions 15 at a time with pull-to-refresh and load-more. A session
 * opens its stream or replay in an outside video player. initView builds the views and puts the
 * refresh layout inside a CommonLayout, which switches between loading, empty, no-network and
 * content pages. initData reads the class and makes the first request. Every load goes through
 * fetchData and the shared page counter: refresh paths reset it to 1, load-more raises it before
 * the request, and a failed load-more lowers it again.
 */
package com.business.module.school.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.LiveListAdapter
import app.databinding.LiveBinding
import app.expert.ActionCallbacks
import app.listener2.LoadMoreFooterView
import app.listener2.LoadingHeaderView
import app.playback.widget.CreateCallback
import app.playback.widget.ErrorPageCallback
import app.setting.listener.MultiClickListener
import com.business.api.school.LiveListApi
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.ClassBean
import com.business.bean.LiveListBean
import com.business.widget.CommonLayout
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.exception.NetworkException
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import event.RefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播：班级直播列表（分页），直播中进入直播，已结束看回放，空列表可创建直播。
 */
class LiveActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    lateinit var binding: LiveBinding
    lateinit var classInfo: ClassBean.ClassInfo
    lateinit var commonLayout: CommonLayout
    lateinit var adapter: LiveListAdapter
    /**
     * This is a 1-based page number, shared by refresh, load-more, the retry page and the EventBus
     * reload.
     */
    var page = 1
    val pageSize = 15

    companion object {
        @JvmStatic
        fun actionStart(activity: Activity?, classInfo: ClassBean.ClassInfo?) {
            // A null activity does nothing. A null class still starts the screen, but the cast in
            // initData then throws.
            activity?.startActivity(Intent(activity, LiveActivity::class.java).putExtra("classInfo", classInfo))
        }

        /** Title bar back button (MultiClickListener 16). */
        @JvmStatic
        fun handleClick(activity: LiveActivity, view: View) {
            activity.finish()
        }

        /** List item (ActionCallbacks 7): a running live opens its stream, an ended one its replay. */
        @JvmStatic
        fun handleItemClick(activity: LiveActivity, recyclerView: RecyclerView?, view: View?, position: Int) {
            // A null item ends the tap without feedback.
            val bean = activity.adapter.getItem(position) as LiveListBean.LiveDetailBean? ?: return
            // Status 1 plays the live m3u8 stream and status 3 plays the recorded video. Any other
            // status only shows a toast.
            val url = when (bean.status) {
                1 -> bean.aliyun_pulla_m3u8
                3 -> bean.video_url
                else -> {
                    Toaster.show("直播未开始")
                    return
                }
            }
            if (url.isNullOrEmpty()) {
                Toaster.show("暂无视频")
                return
            }
            activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"))
        }
    }

    val refreshListener: OnRefreshLoadMoreListener = object : OnRefreshLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // The page is raised before the request; onHttpFail lowers it again if the request
            // fails.
            page++
            fetchData(false)
        }

        override fun onRefresh(refreshLayout: RefreshLayout) {
            page = 1
            fetchData(true)
        }
    }

    override fun createPresenter(context: Context): BasePresenter = BasePresenter(context)

    override fun getLayoutId(): Int = 0

    override fun initView() {
        binding = LiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)
        binding.titleBar.titleText.text = "直播"
        binding.titleBar.backButton.setOnClickListener(MultiClickListener(16, this))
        binding.createButton.setOnClickListener { CreateLiveActivity.actionStart(this, classInfo) }
        // The list sits in a CommonLayout so loading, empty and error pages can take its place.
        val parent = binding.refreshLayout.parent as ViewGroup
        val index = parent.indexOfChild(binding.refreshLayout)
        val params = binding.refreshLayout.layoutParams
        commonLayout = CommonLayout.Wrapper.wrap(binding.refreshLayout, object : ErrorPageCallback {
            // Only the no-network page's action reloads; the other callbacks do nothing here.
            override fun toConnectNet() {
                page = 1
                fetchData(true)
            }

            override fun customAction() {}
            override fun toLogin() {}
            override fun toRetry() {}
        })
        parent.addView(commonLayout, index, params)
        binding.refreshLayout.setRefreshHeader(LoadingHeaderView(this))
        binding.refreshLayout.setRefreshFooter(LoadMoreFooterView(this))
        binding.refreshLayout.setOnRefreshLoadMoreListener(refreshListener)
        adapter = LiveListAdapter(this)
        adapter.setOnItemClickListener(ActionCallbacks(7, this))
        binding.liveList.layoutManager = LinearLayoutManager(this)
        binding.liveList.adapter = adapter
    }

    override fun initData() {
        // The `as` cast throws if the extra is missing. classInfo is lateinit and is also read by
        // the create button and by fetchData, so it must be set here before either is used.
        classInfo = intent.getSerializableExtra("classInfo") as ClassBean.ClassInfo
        // The loading page stays up until the first response decides between content, empty and
        // error.
        commonLayout.showLoading()
        // null marks a load that no gesture started, so neither the refresh header nor the
        // load-more footer is finished afterwards.
        fetchData(null)
    }

    /** A live created on CreateLiveActivity reloads the list (BaseActivity registers the screen on the EventBus). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent) {
        // This mirrors a pull-to-refresh: back to page 1 and clear before adding.
        page = 1
        fetchData(true)
    }

    /** refresh true clears the list first, false appends a page, null is the first load. */
    fun fetchData(refresh: Boolean?) {
        EasyHttp.post(this).api(
            LiveListApi().setPage(page).setPageSize(pageSize)
                .setClass_id(classInfo.class_id ?: 0).setModel_id(classInfo.col_id ?: 0)
        ).request(object : OnHttpListener<HttpData<LiveListBean>?> {
            override fun onHttpSuccess(result: HttpData<LiveListBean>?) {
                val data = result?.data
                // Only a refresh clears the list. The first load appends to the empty adapter, and
                // load-more appends after the existing items.
                if (refresh == true) {
                    adapter.clearItems()
                }
                data?.list?.let { adapter.appendItems(it) }
                // The empty page is chosen by the adapter's total size after appending, not by the
                // size of this page.
                if (adapter.dataSize == 0) {
                    // The empty page offers the create-live button.
                    commonLayout.showNoDataWithAction("暂无直播", showCreateLive = true, target = object : CreateCallback {
                        override fun toCreate() {
                            CreateLiveActivity.actionStart(this@LiveActivity, classInfo)
                        }
                    })
                } else {
                    commonLayout.showContent()
                }
                // With total 32 and three pages of 15, 15 and 2 loaded, 32 <= 32 ends load-more. A
                // missing total counts as 0, which also ends it.
                binding.refreshLayout.setNoMoreData((data?.total ?: 0) <= adapter.dataSize)
                if (refresh == true) {
                    binding.refreshLayout.finishRefresh()
                } else if (refresh == false) {
                    binding.refreshLayout.finishLoadMore()
                }
            }

            override fun onHttpFail(e: Exception?) {
                // A network error shows the no-network page, whose action reloads page 1; any
                // other error shows the plain empty page.
                if (e is NetworkException) {
                    commonLayout.showNoNet()
                } else {
                    commonLayout.showNoDataWithAction()
                }
                if (refresh == false) {
                    // Lowering the page again makes the next load-more ask for the same page. For
                    // example, a failed request for page 3 sets the counter back to 2, so the next
                    // swipe asks for 3 again.
                    page--
                }
                Toaster.show(e?.message)
                if (refresh == true) {
                    binding.refreshLayout.finishRefresh()
                } else if (refresh == false) {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        })
    }
}

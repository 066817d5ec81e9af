/*
 * Shows the user's play records as a paged list with pull-to-refresh and load-more, plus an edit
 * mode for selecting records. A nested listener turns a class-stage response into a course tree
 * and opens the course video screen. Loading starts in initData, which calls fetchData with a null
 * flag. Each fetch sends page and pageSize, appends the returned items to the adapter, then sets
 * the empty, footer and no-more-data states. Selection state lives in isEditing and isAllSelected
 * and in each record's selected flag, and onResume reloads page 1 whenever pendingPosition is not
 * -1.
 */
package com.business.module.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.PlayRecordAdapter
import app.listener2.LoadMoreFooterView
import app.listener2.LoadingHeaderView
import app.listener2.RecyclerAdapter
import app.playback.widget.ErrorPageCallback
import app.click.ActionClickListener
import com.business.api.mine.PlayRecordApi
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.ClassCourseBean
import com.business.bean.ClassStageBean
import com.business.bean.PlayRecordBean
import com.business.module.entrance.login.PhoneLoginActivity
import com.business.module.school.activity.ClassDetailActivity
import com.business.module.school.activity.CourseVideoDetailActivity
import com.business.school.R
import com.business.widget.CommonLayout
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import app.databinding.PlayRecordBinding
import java.text.SimpleDateFormat
import app.listener.ItemCallbackDispatcher
import app.ui.listener.ClickRouter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.ui.ClickDispatcher

class PlayRecordActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    private lateinit var binding: PlayRecordBinding
    @JvmField
    var isEditing = false
    @JvmField
    var isAllSelected = false
    private lateinit var commonLayout: CommonLayout
    @JvmField
    val adapter: PlayRecordAdapter = PlayRecordAdapter(this)
    @JvmField
    var page = 1
    private val pageSize = 15
    @JvmField
    val records: ArrayList<Int> = ArrayList()
    @JvmField
    var pendingPosition = -1
    private val refreshListener: OnRefreshLoadMoreListener =
        object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incrementing first makes the request ask for the next page; onHttpFail undoes
                // this if the request fails.
                page++
                fetchData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // With page back at 1, fetchData(true) takes the refresh branch and clears the
                // adapter before appending the new first page.
                page = 1
                fetchData(true)
                isAllSelected = false
            }
        }
    private val itemClickListener =
        ItemCallbackDispatcher(10, this)

    override fun getLayoutId(): Int = 0

    override fun initView() {
        // The wrapper CommonLayout, not the binding root, becomes the content view, so it can
        // switch between loading, empty and content pages.
        binding = PlayRecordBinding.inflate(layoutInflater)
        commonLayout = CommonLayout.wrap(binding.rootLayout, object : ErrorPageCallback {
            override fun toLogin() {
                // Only the login action of the error page does anything; the other callbacks are
                // empty.
                startActivity(Intent(this@PlayRecordActivity, PhoneLoginActivity::class.java))
            }

            override fun toRetry() {
            }

            override fun customAction() {
            }

            override fun toConnectNet() {
            }
        })
        // The loading page stays until fetchData succeeds and calls showContent, or the first
        // fetch fails.
        commonLayout.showLoading()
        setContentView(commonLayout)
        // Lets ImmersionBar adjust the title bar for the status bar area.
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)
        binding.titleBar.titleText.text = "播放记录"
        binding.titleBar.recordText.visibility = View.VISIBLE
        binding.titleBar.recordText.text = "编辑"
        binding.titleBar.backButton.setOnClickListener(ClickDispatcher(21, this))
        binding.titleBar.recordText.setOnClickListener(ClickRouter(16, this))
        binding.selectAllText.setOnClickListener(app.eclass.ClickDispatcher(19, this))
        binding.deleteText.setOnClickListener(ActionClickListener(23, this))

        val header = LoadingHeaderView(this)
        binding.refreshLayout.setRefreshHeader(header)
        val footer = LoadMoreFooterView(this)
        binding.refreshLayout.setRefreshFooter(footer)
        // One listener serves both gestures; refreshListener decides how page changes before each
        // fetch.
        binding.refreshLayout.setOnRefreshLoadMoreListener(refreshListener)

        adapter.setOnItemClickListener(itemClickListener)
        adapter.setOnItemLongClickListener(object : RecyclerAdapter.OnItemLongClickListener {
            override fun onItemLongClick(
                recyclerView: RecyclerView?,
                itemView: View?,
                position: Int
            ): Boolean {
                // A long press acts only outside edit mode. It turns edit mode on and marks the
                // pressed record as the first selection. It returns true either way, consuming the
                // press.
                if(!isEditing){
                    toggleEditMode()
                    (adapter.getItem(position) as PlayRecordBean.RecordDetailBean).setSelected(true)
                    // toggleEditMode already notified the adapter, but the selected flag is set
                    // afterwards, so a second notify is needed to draw it.
                    adapter.notifyDataSetChanged()
                }
                return true
            }
        })
        binding.recordList.adapter = adapter
    }

    /**
     * Flips edit mode. Leaving it also resets the select-all flag and icon and clears every loaded
     * record's selected flag, then passes the same list back through setItems so the cleared flags
     * are redrawn.
     */
    fun toggleEditMode() {
        isEditing = !isEditing
        adapter.editMode = this.isEditing
        adapter.notifyDataSetChanged()
        if (isEditing) {
            binding.editLayout.visibility = View.VISIBLE
            binding.titleBar.recordText.text = "取消"
        } else {
            binding.editLayout.visibility = View.GONE
            binding.titleBar.recordText.text = "编辑"
            isAllSelected = false
            binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.mine_play_record_nochoose), null, null, null)
            val data =  adapter.dataList
            if (data != null) {
                // The cast relies on the adapter holding only RecordDetailBean items, which is all
                // fetchData appends.
                for (model in data as List<PlayRecordBean.RecordDetailBean>) {
                    model.setSelected(false)
                }
            }
            adapter.setItems(data)
        }
    }

    /**
     * Applies the new select-all state to each record currently in the adapter; records appended
     * later by load-more are not touched here.
     */
    fun toggleSelectAll() {
        isAllSelected = !isAllSelected
        val dr = if (isAllSelected) {
            resources.getDrawable(R.drawable.mine_play_record_choose)
        } else {
            resources.getDrawable(R.drawable.mine_play_record_nochoose)
        }
        binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null)
        val data =  adapter.dataList
        if (data != null) {
            for (model in data as List<PlayRecordBean.RecordDetailBean>) {
                model.setSelected(isAllSelected)
            }
        }
        adapter.setItems(data)
    }

    /**
     * isRefresh has three states. true is pull-to-refresh: clear, append, finish the refresh.
     * false is load-more: append, finish the load-more. null is the first load from initData,
     * where neither finish call is made.
     */
    fun fetchData(isRefresh: Boolean?) {
        EasyHttp.post(this)
            .api(PlayRecordApi().setPage(page).setPageSize(pageSize))
            .request(object : OnHttpListener<HttpData<PlayRecordBean>> {
                override fun onHttpSuccess(result: HttpData<PlayRecordBean>) {
                    commonLayout.showContent()
                    // Old items are cleared only after the new page arrives, so a failed refresh
                    // keeps the current list on screen.
                    if (isRefresh == true) {
                        adapter.bottomVisible = false
                        adapter.clearItems()
                        val dr = resources.getDrawable(R.drawable.mine_play_record_nochoose)
                        binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null)
                    }
                    val allPlayRecord: PlayRecordBean? = result.getData()
                    if (allPlayRecord != null) {
                        val allBeans: MutableList<PlayRecordBean.RecordDetailBean>? = allPlayRecord.getList()
                        if (allBeans != null) {
                            adapter.appendItems(allBeans)
                        }
                    }

                    // Emptiness is judged on the whole adapter list after appending, so an empty
                    // load-more page on top of existing items does not show the empty page.
                    if (adapter.dataList.isNullOrEmpty()) {
                        commonLayout.showNoDataWithAction(
                            "暂无播放记录",
                            "",
                            true,
                            true,
                            "播放记录",
                            false,
                            null
                        )
                        if (isRefresh == true) {
                            binding.refreshLayout.finishRefresh()
                        } else if (isRefresh == false) {
                            binding.refreshLayout.finishLoadMore()
                        }
                    } else {
                        // More data remains while the server total exceeds the loaded count. A
                        // total of 40 with 30 loaded keeps load-more on and the footer hidden,
                        // while 30 of 30 shows the footer and stops load-more. A missing total
                        // counts as 0, which ends paging.
                        val total =
                            (result.getData() as PlayRecordBean?)?.getTotal() ?: 0
                        if (total > adapter.getDataSize()) {
                            adapter.bottomVisible = false
                            binding.refreshLayout.setNoMoreData(false)
                        } else {
                            adapter.bottomVisible = true
                            binding.refreshLayout.setNoMoreData(true)
                        }
                        if (isRefresh == true) {
                            binding.refreshLayout.finishRefresh()
                        } else if (isRefresh == false) {
                            binding.refreshLayout.finishLoadMore()
                        }
                    }
                }

                override fun onHttpFail(e: Exception?) {
                    Toaster.show("请求失败")
                    if (isRefresh == true) {
                        binding.refreshLayout.finishRefresh()
                    } else if (isRefresh == false) {
                        // Only load-more rolls page back, since it is the only path that advanced
                        // page before the request.
                        page--
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        // The first load has no gesture to finish, so a failure just leaves the
                        // loading page.
                        commonLayout.showContent()
                    }
                }
            })
    }

    override fun initData() {
        fetchData(null)
    }

    override fun onResume() {
        super.onResume()
        // Clearing pendingPosition first keeps later resumes from reloading again.
        if (pendingPosition != -1) {
            pendingPosition = -1
            page = 1
            fetchData(true)
        }
    }

    /**
     * Handles the class-stage response for the record at position in the activity's adapter. It
     * decides which stages, and their courses, start expanded. It copies payment fields and the
     * class-start flag onto each sub-course and selects the sub-course matching the record. It
     * then builds the stage, course and sub-course tree and opens the course video screen at the
     * record's saved progress.
     */
    class CourseStageListener(
        private val activity: PlayRecordActivity,
        private val position: Int
    ) :
        OnHttpListener<HttpData<List<ClassStageBean>>> {

        override fun onHttpFail(e: Exception?) {
            // A failure only shows the exception message, when there is one; no screen is opened.
            if (e?.message != null) {
                Toaster.show(e.message)
            }
        }

        override fun onHttpSuccess(result: HttpData<List<ClassStageBean>>?) {
            var data = result?.getData()
            // A missing list is treated as empty, so the video screen still opens with an empty
            // course tree.
            if (data == null) {
                data = ArrayList()
            }
            for (openClass in data) {
                val stageType = openClass.getStage_type().toInt()
                val startTime = openClass.getStart_time()
                val endTime = openClass.getEnd_time()

                // 进行中且处于开课时间内的阶段默认展开
                val expanded = if (startTime != null && endTime != null) {
                    var nowStartTime = 0L
                    var nowEndTime = 0L
                    try {
                        nowStartTime =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime)?.time!! - System.currentTimeMillis()
                        nowEndTime =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime).time - System.currentTimeMillis()
                    } catch (e: Exception) {
                    }
                    // Offsets are parsed time minus now. For type 1, a start an hour ago (offset
                    // -3,600,000) and an end tomorrow (positive) give true. An unparsable time
                    // leaves its offset at 0, which passes its check, and a missing time makes the
                    // stage expanded outright.
                    stageType == 1 && nowStartTime <= 0L && nowEndTime >= 0L
                } else {
                    true
                }
                openClass.setExpanded(expanded)

                val classStartTime = openClass.getStart_time()
                val classStart = if (classStartTime != null) {
                    var nowStartTimeNum = 0L
                    try {
                        nowStartTimeNum =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(classStartTime)?.time!! - System.currentTimeMillis()
                    } catch (e: Exception) {
                    }
                    // True when the start has passed (negative offset) or no start time is given.
                    // An unparsable start leaves the offset at 0, giving false.
                    nowStartTimeNum < 0L
                } else {
                    true
                }
                openClass.setClassStart(classStart)

                val classCourseList = openClass.getCourse()
                if (classCourseList != null) {
                    for (classCourse in classCourseList) {
                        // Each course takes its stage's expanded state and is attached under the
                        // stage before its own sub-courses are attached.
                        classCourse.setExpanded(expanded)
                        openClass.addChildNode(classCourse)
                        val courseList = classCourse.getCourse()
                        if (courseList != null) {
                            for (subCourse in courseList) {
                                // Payment fields and the class-start flag are copied from the
                                // stage, so every leaf carries them itself.
                                subCourse.setIs_pay(openClass.getIs_pay())
                                subCourse.setIs_open_pay(openClass.getIs_open_pay())
                                subCourse.setPay_model(openClass.getPay_model())

                                subCourse.setClassStart(openClass.getClassStart())
                                // A sub-course is selected when its cou_id equals the clicked
                                // record's cou_id; if several share that id, all of them are
                                // selected.
                                subCourse.setSelected(
                                    subCourse.getCou_id() ==
                                        (activity.adapter.getItem(position) as PlayRecordBean.RecordDetailBean).getCou_id()
                                )
                                classCourse.addChildNode(subCourse)
                            }
                        }
                    }
                }
            }

            val courseBean = ClassCourseBean()
            courseBean.setList(data)
            // 将 "分:秒" 格式的播放进度转换为秒
            var playTime = 0
            if (!TextUtils.isEmpty((activity.adapter.getItem(position) as PlayRecordBean.RecordDetailBean).getNow_time())) {
                try {
                    val nowTime: String = (activity.adapter.getItem(position) as PlayRecordBean.RecordDetailBean).getNow_time()
                    var millis = 0L
                    try {
                        val split = nowTime.split(":")
                        val minute = split[0]
                        val second = split[1]
                        // For example, "12:05" gives 12*60*1000 + 5*1000 = 725,000 ms, so playTime
                        // is 725. Text without a colon or with non-numeric parts is caught and
                        // leaves millis at 0, so playback starts at 0.
                        millis = minute.toLong() * 60 * 1000 + second.toLong() * 1000
                    } catch (e: java.lang.Exception) {
                    }
                    playTime = (millis / 1000).toInt()
                } catch (e: java.lang.Exception) {
                }
            }

            // Written to a static on ClassDetailActivity before the launch; a null model_id is
            // stored as 0, just as a null cou_id is passed as 0.
            ClassDetailActivity.currentClassId =
                (activity.adapter.getItem(position) as PlayRecordBean.RecordDetailBean).getModel_id() ?: 0
            CourseVideoDetailActivity.actionStart(
                activity,
                courseBean,
                (activity.adapter.getItem(position) as PlayRecordBean.RecordDetailBean).getCou_id() ?: 0,
                playTime
            )
        }
    }

    /**
     * The BaseMvpView click callbacks are left empty; the title bar's controls get their own
     * listeners in initView.
     */
    override fun onLeftClick(v: View?) {
    }

    override fun onTitleClick(v: View?) {
    }

    override fun onRightClick(v: View?) {
    }

    override fun onClick(v: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The keyboard calls name AbsMvpActivity as the supertype, which Kotlin requires when more
     * than one supertype supplies the same method.
     */
    override fun hideKeyboard(v: View?) {
        super<AbsMvpActivity>.hideKeyboard(v)
    }

    override fun showKeyboard(v: View?) {
        super<AbsMvpActivity>.showKeyboard(v)
    }

    override fun toggleSoftInput(view: View?) {
        super<AbsMvpActivity>.toggleSoftInput(view)
    }

    /**
     * A plain BasePresenter; this screen sends its requests directly through EasyHttp.
     */
    override fun createPresenter(context: Context): BasePresenter = BasePresenter(context)
}

/*
 * Shows the detail page for one course inside EClassEnrollActivity: a cover image and lecturer
 * line, three tabbed pages, and either a purchase area or a button into the course. initView
 * builds the layout and tabs and registers with EventBus. initData then reads the course id from
 * the host activity, starts three collectors on the view model's flows and sends the first
 * request, so initView must run before initData. The detail flow fills schoolDetail, which the
 * purchase views, the trial player and the refresh handler read later. EventBus events reload the
 * data after a login change and start trial videos or open them full screen.
 */
package com.business.fragment

import adapter.TabPagerAdapter
import android.graphics.Color
import android.icu.text.DecimalFormat
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.business.base.BaseMvvmFragment
import com.business.bean.ClassBean
import com.business.bean.SchoolBean
import com.business.module.school.activity.ClassDetailActivity
import com.business.module.school.activity.EClassEnrollActivity
import com.business.module.school.activity.EClassHorizontalFullScreenActivity
import com.business.school.R
import com.business.widget.CommonLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.hjq.toast.Toaster
import app.databinding.MainTabBinding
import com.business.fragment.EClassDetailEnrollClick
import app.eclass.EClassIntroductionFragment
import app.eclass.EClassLoginAction
import app.eclass.EClassNotesFragment
import app.eclass.EClassOutlineFragment
import app.eclass.EnrollBackAction
import app.eclass.ClassRequestTask
import app.eclass.RefreshClassDetailTask
import app.eclass.ReloadClassDetailTask
import app.eclass.StartPlayVideoCoroutine
import com.business.fragment.OneTimePayCallback
import app.eclass.TabPageChangeListener
import app.eclass.TabPagerListener
import app.eclass.TopicLinkSpan
import app.eclass.TryPlayVideoEvent
import app.eclass.VideoTryPlayFragment
import app.event.LoginInfoUpdatedEvent
import app.home.TabItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.media.MmkvStore
import app.media.ViewModelUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.StringUtils
import app.playback.widget.ErrorPageCallback
import app.player.PlayerManager
import app.account.viewmodel.EClassViewModel
import app.account.viewmodel.getCollegeDisplayCourse
import java.util.LinkedHashSet

/**
 * 课程详情
 */
class EClassDetailFragment : BaseMvvmFragment<MainTabBinding>(){

    /**
     * Taken from ViewModelUtils when the fragment is constructed; every request and all three
     * collected flows go through this one instance.
     */
    @JvmField
    val viewModel: EClassViewModel = ViewModelUtils.getViewModel()
    /**
     * Set from requireActivity() in initView, so this fragment only works inside an
     * EClassEnrollActivity; initData reads the course id from it.
     */
    lateinit var enrollActivity: EClassEnrollActivity
    /**
     * Course id sent by every request; stays 0 when the host's schoolBean or its col_id is null.
     */
    var colId = 0

    @JvmField
    var schoolDetail: SchoolBean.SchoolDetailBean? = null

    var pagerAdapter: TabPagerAdapter? = null


    override fun inflateBinding(): MainTabBinding {
        return MainTabBinding.inflate(layoutInflater)
    }

    override fun initView() {
        enrollActivity = requireActivity() as EClassEnrollActivity

        val binding = this.binding as MainTabBinding?
        if (binding != null) {
            // 初始化布局
            commonLayout = CommonLayout.wrap(binding.rootLayout, object : ErrorPageCallback {
                // Only the no-network retry does anything: it repeats both requests, while the
                // other error actions are empty.
                override fun toConnectNet() {
                    requestSchoolDetail()
                }

                override fun customAction() {}

                override fun toLogin() {}

                override fun toRetry() {}
            })
            // 展示loading页面
            commonLayout?.showLoading()

            // Registered here and unregistered in onDestroyView, where the isRegistered check
            // keeps a second unregister from running.
            EventBus.getDefault().register(this)

            // 返回按钮
            binding.backBtn.setOnClickListener(EnrollBackAction(this))

            // 分享按钮
            binding.shareBtn.setOnClickListener(EClassLoginAction(this))

            // Pages are added in the same order as the three tab titles below, so tab i and page i
            // match; the two listeners keep the tab strip and the pager in step.
            pagerAdapter = TabPagerAdapter(requireActivity())
            pagerAdapter!!.add(EClassIntroductionFragment())
            pagerAdapter!!.add(EClassOutlineFragment())
            pagerAdapter!!.add(EClassNotesFragment())
            // With a limit of 1, the pages next to the current one are also kept alive.
            binding.viewPager.offscreenPageLimit = 1
            binding.viewPager.adapter = pagerAdapter
            val tabs = ArrayList<CustomTabEntity>()
            tabs.add(TabItem("课程简介"))
            tabs.add(TabItem("课程大纲"))
            tabs.add(TabItem("注意事项"))
            binding.tabLayout.setTabData(tabs)
            binding.tabLayout.setCurrentTab(0)
            binding.tabLayout.setOnTabSelectListener(TabPagerListener(binding))
            binding.viewPager.addOnPageChangeListener(TabPageChangeListener(binding))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This name must equal the one passed to FragmentNavigatorExtras in playTryVideoEvent, or
        // the vertical full-screen transition finds no shared element to match.
        val binding = this.binding!! as MainTabBinding
        // 共享元素过渡动画使用的名称
        ViewCompat.setTransitionName(binding.topFragmentContainer, "video_view")
    }

    override fun initData() {
        // enrollActivity is assigned in initView, so this line depends on initView having run
        // first.
        colId = enrollActivity.schoolBean?.col_id ?: 0
        // The collectors run on the view lifecycle scope, so they stop when the view is destroyed
        // and start again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // collectLatest drops work on an older value when a newer one arrives; only true
                // switches to the no-network page, whose retry calls requestSchoolDetail.
                viewModel.cancelledFlow.collectLatest {
                    if (it) {
                        commonLayout?.showNoNet()
                    }
                }
            }
            launch {
                viewModel.collegeDetailFlow.collect {
                    // Null emissions are skipped, so the page stays in its loading or error state
                    // until real detail arrives.
                    if (it == null) return@collect
                    commonLayout?.showContent()
                    schoolDetail  = it
                    // 设置课程封面及讲师姓名、简介
                    val binding = this@EClassDetailFragment.binding as MainTabBinding? ?: return@collect
                    Glide.with(requireContext()).load(it.cover_url).placeholder(R.drawable.order_bg)
                        .error(R.drawable.order_bg).into(binding.courseImage)
                    var teacherInfo = ""
                    // Examples: an empty name gives an empty line; name A with an empty
                    // description gives "A"; both present give "A  |  B", with two spaces on each
                    // side of the bar.
                    teacherInfo = if (StringUtils.isEmpty(it.lecturer_name)) teacherInfo
                    else if (StringUtils.isEmpty(it.lecturer_describe)) it.lecturer_name
                    else it.lecturer_name + "  |  " + it.lecturer_describe
                    binding.teacherIntroduction.text = teacherInfo
                    // Only is_pay of exactly 0 shows the price and buy controls; null or any other
                    // value hides them and shows jumpToClass, whose click runs ClassRequestTask.
                    if (it.is_pay == null || it.is_pay != 0) {
                        binding.classPrice.visibility = View.GONE
                        binding.payNow.visibility = View.GONE
                        binding.jumpToClass.visibility = View.VISIBLE
                        binding.jumpToClass.setOnClickListener(ClassRequestTask(this@EClassDetailFragment))
                    } else { // 默认选中支付方式
                        // rbPay is preselected before the purchase views are bound.
                        selectPayTab(binding.rbPay, binding)

                        // 课程服务协议，解析存在本地中的一个字符串
                        val strUrlSet = MmkvStore.getInstance().getStringSet("H5url", LinkedHashSet())
                        // 课程服务协议地址
                        var courseServiceAgreementUrl = ""
                        // Entries are a key, a '#', then the URL. The last entry starting with the
                        // key wins, and if none matches the link gets an empty string.
                        // substringAfter returns the whole entry when it has no '#'.
                        strUrlSet?.forEach {
                            if (it.startsWith("course_service_agreement_url")) {
                                courseServiceAgreementUrl = it.substringAfter("#")
                            }
                        }

                        // 更改此标签TextView的Span效果
                        // 取消点击之后，默认会带有一个灰色的背景选中样式
                        val highlightColor = ContextCompat.getColor(requireContext(), R.color.color_000000_0)
                        // This highlightColor replaces the highlight that LinkMovementMethod draws
                        // on a pressed link.
                        binding.warningText.highlightColor = highlightColor
                        // 更改《课程服务协议》文本的点击效果，显示另一种颜色
                        val ss = SpannableString("1、支付前请您认真阅读课程说明注意事项，支付成功即视为同意并理解《示例云课程服务协议》。\n2、 遇到问题请联系客服或班主任及助教老师")
                        // 点击监听
                        val clickSpan = TopicLinkSpan(this@EClassDetailFragment, kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = courseServiceAgreementUrl })
                        // Without LinkMovementMethod the TextView would not pass taps on to
                        // clickSpan.
                        binding.warningText.movementMethod = LinkMovementMethod.getInstance()
                        // Offsets 32 to 43 (end exclusive) cover the bracketed agreement title in
                        // the literal above, both brackets included; changing that text shifts
                        // which characters become clickable and coloured.
                        ss.setSpan(clickSpan, 32, 43, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        ss.setSpan(
                            ForegroundColorSpan(Color.parseColor("#A22030")), 32, 43,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        binding.warningText.text = ss
                        // bindPurchaseViews reads schoolDetail, which was set earlier in this same
                        // emission.
                        bindPurchaseViews(binding)
                    }
                }
            }
            launch {
                viewModel.collegeDetailRefreshFlow.collect{
                    if (it == null) return@collect
                    // Pauses playback, then opens ClassDetailActivity with the class id and name
                    // from schoolDetail and the other fields from course_info. schoolDetail!!
                    // requires collegeDetailFlow to have emitted before this flow does.
                    PlayerManager.pause2()
                    val classInfo = ClassBean.ClassInfo()
                    classInfo.class_id = schoolDetail!!.class_id
                    classInfo.col_id = it.course_info.cou_id
                    classInfo.class_status = it.course_info.cou_status
                    classInfo.class_name = schoolDetail!!.class_name
                    classInfo.class_cover = it.course_info.cou_cover_url
                    classInfo.col_type = it.course_info.cou_type
                    ClassDetailActivity.actionStart(requireActivity(), classInfo)
                }
            }
        }

        // Called after all three collectors are launched.
        requestSchoolDetail()
    }

    override fun onVisible() {

    }

    override fun onInVisible() {

    }

    // 试看视频播放页
    var videoFragment: VideoTryPlayFragment? = null

    /**
     * showVideoLayer posts this with a 400 ms delay and hideVideoLayer removes it, so hiding
     * within that window keeps the backdrop from appearing.
     */
    private val showBackdropRunnable = Runnable {
        (binding as MainTabBinding?)?.backgroundView?.visibility = View.VISIBLE
    }

    /**
     * 显示支付方式弹层
     */
    fun showVideoLayer() {
        // The backdrop appears 400 ms after the sheet starts sliding in; hideVideoLayer cancels
        // the pending post.
        handler.postDelayed(showBackdropRunnable, 400)
        val binding = this.binding as MainTabBinding?
        binding?.checkPayStateLayout?.visibility = View.VISIBLE
        // 带有过渡动画
        val animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.window_bottom_in)
        binding?.checkPayStateLayout?.startAnimation(animation)
    }

    /**
     * 隐藏支付方式弹层
     */
    fun hideVideoLayer() {
        val binding = this.binding as MainTabBinding?
        handler.removeCallbacks(showBackdropRunnable)
        // The backdrop hides at once, before the sheet's exit animation starts.
        binding?.backgroundView?.visibility = View.GONE

        val animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.window_bottom_out)
        binding?.checkPayStateLayout?.startAnimation(animation)
        binding?.checkPayStateLayout?.visibility = View.GONE
    }

    // 选中指定的支付方式
    fun selectPayTab(textView: TextView, binding: MainTabBinding){
        // Both payment options are cleared first, so after this call only textView is selected.
        binding.rbPay.isSelected = false
        binding.rbPayState.isSelected = false
        textView.isSelected = true
    }

    /**
     * Shows the price and buy button, hides jumpToClass and sets every click handler in the
     * payment sheet; the price texts come from schoolDetail, so this must run after schoolDetail
     * is set.
     */
    fun bindPurchaseViews(binding: MainTabBinding){
            // 显示价格布局
            binding.classPrice.visibility = View.VISIBLE
            val payNowViewDialog = binding.payNow
            payNowViewDialog.visibility = View.VISIBLE
            binding.jumpToClass.visibility = View.GONE

            binding.backgroundView.setOnClickListener(RefreshClassDetailTask(this))
            binding.closeBtn.setOnClickListener(ReloadClassDetailTask(this))
            binding.rlPay.setOnClickListener(with(binding){OneTimePayCallback(this@EClassDetailFragment,this)})
            binding.rlStatePay.setOnClickListener(with(binding){StagePayCallback(this@EClassDetailFragment,this)})

            // An empty price leaves the label empty; otherwise the label is the raw price string
            // followed by " 问点".
            val priceStr = if (StringUtils.isEmpty(schoolDetail ?.price)) ""
            else schoolDetail ?.price + " 问点"
            binding.classPrice.text = priceStr
            var stagePriceStr = ""
            // byStagesEnabled is a companion flag shared by all instances; when it is false the
            // dialog shows the same full price as the label above.
            if (byStagesEnabled) {
                schoolDetail ?.by_stages_price?.let {
                    // Example: an instalment price of 12.5 formats to "12.50 问点", and zero formats
                    // to "0.00", which is shortened to "0 问点". A null by_stages_price skips this
                    // block and leaves the text empty.
                    val df = DecimalFormat("0.00")
                    stagePriceStr = df.format(schoolDetail ?.by_stages_price ?: 0)
                    if ("0.00"== stagePriceStr) stagePriceStr = "0"
                    stagePriceStr = "$stagePriceStr 问点"
                }
            }
            else {
                if (!StringUtils.isEmpty(schoolDetail?.price)) stagePriceStr = schoolDetail ?.price + " 问点"
            }
            binding.classPriceDialog.text = stagePriceStr
            binding.classPrice.setOnClickListener(EClassDetailEnrollClick(this, binding))
            binding.classPriceDialog.setOnClickListener(EnrollPayAfterClickListener(this, binding))
            payNowViewDialog.text = "立即购买"
            payNowViewDialog.setOnClickListener(EnrollPayClickListener(this, binding))
            binding.payNowDialog.setOnClickListener(EClassDetailEnrollRetry(this, binding))
    }

    /**
     * Sends both view model requests for colId; it is used for the first load, for the no-network
     * retry and after a login update.
     */
    fun requestSchoolDetail(){
        viewModel.getCollegeDetail(colId)
        viewModel.getCollegeDisplayCourse(colId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread and fetches the detail again on every LoginInfoUpdatedEvent, so
     * is_pay and price are reloaded for the current login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginInfoUpdatedEvent) {
        requestSchoolDetail()
    }

    /**
     * 处理试看视频的播放事件
     * @param event TryPlayVideoEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playTryVideoEvent(event: TryPlayVideoEvent) {

        // Event 0 starts a trial clip in the header and event 1 opens it full screen; any other
        // value does nothing.
        when (event.event) {
            0 -> {
                val type = event.type
                val playUrl = event.path
                val playPosition = event.position
                var cover = schoolDetail ?.cover_url
                // A missing cover becomes an empty string before it is passed to the player
                // coroutine.
                if (cover == null) cover = ""
                val videoIsVertical = event.isVertical
                if (StringUtils.isEmpty(playUrl)) {
                    Toaster.show("视频播放地址为空")
                } else {
                    // Each trial play starts at normal speed and replaces the player fragment in
                    // the top container.
                    PlayerManager.setSpeed2(1f)
                    // The old player fragment is removed and a new one added in one transaction,
                    // so the container holds one VideoTryPlayFragment at a time.
                    val transaction = childFragmentManager.beginTransaction()
                    videoFragment?.let { transaction.remove(it) }
                    videoFragment = VideoTryPlayFragment()
                    transaction.add(R.id.top_fragment_container, videoFragment!!)
                    transaction.commit()

                    // Runs on the view lifecycle scope, so playback setup is cancelled if the view
                    // is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        StartPlayVideoCoroutine(this@EClassDetailFragment, type, playUrl, playPosition, cover, videoIsVertical).invoke(this)
                    }
                }
            }

            // Vertical clips navigate with the header container as the shared element named
            // video_view; horizontal clips open a separate full-screen activity.
            1 -> if (event.isVertical) {
                val paramsBundle = Bundle()
                val binding = this.binding!! as MainTabBinding
                val extras = FragmentNavigatorExtras(Pair(binding.topFragmentContainer, "video_view"))
                val navController = findNavController()
                navController.navigate(R.id.action_eclass_detail_to_video_vertical_full_screen_fragment,paramsBundle,null,extras)
            } else {
                EClassHorizontalFullScreenActivity.startActivity(requireContext())
            }
        }

    }

    /**
     * Companion members are static, so byStagesEnabled is shared by every instance and keeps its
     * value until resetByStagesFlag or another assignment changes it.
     */
    companion object {
        // 是否展示分期价格
        @JvmField
        var byStagesEnabled = false

        fun resetByStagesFlag() { byStagesEnabled = false}

        /**
         * These JvmStatic forwards let Java callers that hold a fragment reference reach the
         * instance methods.
         */
        @JvmStatic
        fun showVideoLayer(fragment: EClassDetailFragment) = fragment.showVideoLayer()

        @JvmStatic
        fun hideVideoLayer(fragment: EClassDetailFragment) = fragment.hideVideoLayer()

        @JvmStatic
        fun selectPayTab(fragment: EClassDetailFragment, textView: TextView, binding: MainTabBinding) = fragment.selectPayTab(textView, binding)

        @JvmStatic
        fun bindPurchaseViews(fragment: EClassDetailFragment, binding: MainTabBinding) = fragment.bindPurchaseViews(binding)
    }

}

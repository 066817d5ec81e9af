/*
 * Shows one order, passed in the intent as an OrderDetailBean, and routes taps on the cover to a
 * video, teletext or class page based on the order's model and course types. For class orders, the
 * course detail is loaded through the shared EClassViewModel. The loaded detail comes back through
 * collegeDetailRefreshFlow, which initData collects with ClassFlowCollector, and only then is
 * ClassDetailActivity started. The bean field is set in onCreate and read by the click handler,
 * the collector and the companion helper, so all of them depend on onCreate having run first.
 * onDestroy clears the view model's flows.
 */
package com.business.module.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account.viewmodel.CourseDetailLoader
import app.account.viewmodel.EClassViewModel
import app.databinding.ActivityMineOrderDetailBinding
import app.media.ViewModelUtils
import app.player.AudioPlayer
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gyf.immersionbar.ImmersionBar
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.bean.ClassBean
import com.business.bean.OrderBean
import com.business.bean.RecommendDetailBean
import com.business.module.find.activity.TeletextDetailActivity
import com.business.module.find.activity.VideoDetailActivity
import com.business.module.school.activity.ClassDetailActivity
import com.hjq.toast.Toaster
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class OrderDetailActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    /**
     * The view model comes from ViewModelUtils when the activity is constructed, not from this
     * activity's own view model store.
     */
    val viewModel = ViewModelUtils.getViewModel() as EClassViewModel
    lateinit var binding : ActivityMineOrderDetailBinding

    lateinit var bean : OrderBean.OrderDetailBean

    override fun getLayoutId(): Int {
        return 0
    }

    override fun createPresenter(context: Context): BasePresenter {
        return BasePresenter(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMineOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBarView.rightContainer)
        binding.titleBarView.titleText.text = "订单详情"
        // The activity needs this extra. Without it, the cast of null to a non-null type throws.
        bean = intent.getSerializableExtra("bean") as OrderBean.OrderDetailBean
        binding.tvCouTitle.text = bean.cou_title
        binding.tvPrice.text = "实付" + bean.pay_amount + "问点"
        binding.tvOrderNum.text = bean.order_no
        binding.tvTradeNum.text = bean.transaction_serial_no
        // Branch order matters: pay_account 2 wins over pay_type. For example, pay_account 2 with
        // pay_type 1 shows the enterprise-account label. If no branch matches, tvPayType keeps the
        // text from its layout.
        when {
            bean.pay_account == 2 -> {
                binding.tvPayType.text = "企业账户支付"
            }
            bean.pay_type == 1 -> {
                binding.tvPayType.text = "微信支付"
            }
            bean.pay_type == 2 -> {
                binding.tvPayType.text = "支付宝支付"
            }
            bean.pay_type == 3 -> {
                binding.tvPayType.text = "账户余额"
            }
        }

        // The installment count and row appear only for college_pay_type 1. Any other value hides
        // both views.
        if (bean.college_pay_type == 1){
            binding.stageNum.text = bean.college_number_of_periods
            binding.stageNum.visibility = View.VISIBLE
            binding.tvStateType.text = "分期支付"
            binding.llStateType.visibility = View.VISIBLE
        }else{
            binding.stageNum.visibility = View.GONE
            binding.llStateType.visibility = View.GONE
        }
        binding.tvCreateTime.text = bean.ctime
        binding.tvPayTime.text = bean.pay_time
        binding.tvFinishiTime.text = bean.utime

        // RoundedCorners takes its radius in pixels, so the cover gets 20px corners whatever the
        // screen density.
        Glide.with(this)
            .load(bean.cou_cover_url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
            .into(binding.imgCover)

        binding.titleBarView.backButton.setOnClickListener {
            finish()
        }

        binding.imgCover.setOnClickListener {
            // model_type 1 opens course content, chosen by cou_type. Type 2 needs a class to exist
            // first. Any other type only shows a toast.
            if (bean.model_type == 1){
                if (bean.cou_type == 1 || bean.cou_type == 2) {
                    val intent = Intent(this, VideoDetailActivity::class.java)
                    intent.putExtra("cou_id", bean.model_id.toInt())
                    intent.putExtra("class_uid", bean.course_uid.toInt())
                    val media = AudioPlayer.media
                    // The saved playback position is passed only when the player's current media
                    // matches both the course id and the class uid. Otherwise the detail page gets
                    // no last_progress.
                    if (media != null &&
                        media.couId == bean.model_id &&
                        media.class_uid == bean.course_uid
                    ) {
                        intent.putExtra("last_progress", AudioPlayer.sourcePosition)
                    }
                    startActivity(intent)
                } else if (bean.cou_type == 3) {
                    val intent1 = Intent(this, TeletextDetailActivity::class.java)
                    intent1.putExtra("cou_id", bean.model_id.toInt())
                    intent1.putExtra("class_uid", bean.course_uid.toInt())
                    startActivity(intent1)
                }
            }else if(bean.model_type == 2){
                // A missing or zero class_id stops the load and shows a toast instead.
                if (bean.class_id == null || bean.class_id == 0){
                    Toaster.show("班级筹备中，请联系班主任")
                }else {
                    startCourseDetail(bean.model_id.toInt(), bean.class_id!!.toInt())
                }
            }else{
                Toaster.show("订单类型错误")
            }
        }

        binding.tvCouTitle.setOnClickListener {

        }

    }

    // The result is delivered through collegeDetailRefreshFlow, collected in initData
    private fun startCourseDetail(doc_id: Int, class_id: Int) {
        // The load runs in viewModelScope, not lifecycleScope, so this activity's lifecycle scope
        // does not own or cancel it.
        viewModel.viewModelScope.launch {
            CourseDetailLoader(doc_id, class_id, viewModel).load()
        }
    }

    private class ClassFlowCollector<T>(
        private val activity : OrderDetailActivity
    ): FlowCollector<T>{
        override suspend fun emit(value: T) {
            // Each emitted value is cast to a nullable RecommendDetailBean. Null emissions open
            // nothing, and a value of another type makes the cast throw.
            val detail = value as RecommendDetailBean?
            if (detail != null){
                // ClassInfo mixes the order's class_id and title with the cover, status and type
                // from the loaded course_info.
                val classInfo = ClassBean.ClassInfo().apply {
                    class_id = activity.bean.class_id    //获取班级id
                    col_id = detail.course_info.getCou_id()
                    class_status = detail.course_info.getCou_status()
                    class_name = activity.bean.cou_title
                    class_cover = detail.course_info.getCou_cover_url()
                    col_type = detail.course_info.getCou_type()
                }
                // A class page is started for every non-null emission.
                ClassDetailActivity.actionStart(activity, classInfo)
            }
        }

    }

    override fun onClick(v: View?) {

    }

    override fun onLeftClick(v: View?) {

    }

    override fun onRightClick(v: View?) {

    }

    override fun onTitleClick(v: View?) {

    }

    override fun initView() {

    }

    override fun initData() {
        // collect suspends for as long as the flow lasts, so it runs in its own child launch.
        // Collection stops when lifecycleScope is cancelled.
        lifecycleScope.launch {
            launch {
                viewModel.collegeDetailRefreshFlow.collect(
                    ClassFlowCollector(this@OrderDetailActivity)
                )
            }
        }
    }

    override fun toggleSoftInput(view: View) {
        // The qualified super picks AbsMvpActivity's implementation. Kotlin requires the qualifier
        // when more than one supertype provides the member.
        super<AbsMvpActivity>.toggleSoftInput(view)
    }

    override fun hideKeyboard(view: View){
        super<AbsMvpActivity>.hideKeyboard(view)
    }

    override fun showKeyboard(view: View){
        super<AbsMvpActivity>.showKeyboard(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy. It clears the flows of the shared view model, including the
        // one collected in initData.
        viewModel.clearAllFlow()
    }

    /**
     * Unlike the cover tap, this helper does not check class_id. A null class_id is sent as 0.
     */
    companion object {
        /** Loads the ordered course's detail again; the class page opens when it arrives. */
        @JvmStatic
        fun requestCurriculumDetails(activity: OrderDetailActivity) =
            activity.startCourseDetail(activity.bean.model_id.toInt(), activity.bean.class_id?.toInt() ?: 0)
    }
}

/*
 * Shows an order-confirmation screen for one course stage priced in points. It lets the user
 * choose between the personal account, the company account, WeChat and Alipay, and it closes the
 * host activity once payment succeeds. initData copies the ids from the hosting
 * EClassStatePaymentActivity, then collects several EClassViewModel flows in parallel. The detail
 * flow fills the views, works out the balances and wires the click actions. The subtitle flow
 * carries an amount that starts the chosen payment route, and two more flows pass order data to
 * WechatPayHelper. price, payMethod and the two balance flags are shared by these collectors,
 * selectPayMethod and the action objects, so the detail collector must set price before any of
 * them reads it.
 */
package app.eclass

import android.annotation.SuppressLint
import android.icu.text.DecimalFormat
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.business.base.BaseMvvmFragment
import com.business.bean.ClassStageBean
import com.business.module.school.activity.EClassStatePaymentActivity
import com.business.school.R
import com.business.widget.CommonLayout
import com.hjq.toast.Toaster
import androidx.lifecycle.viewModelScope
import app.account.viewmodel.CollegeStagePayer
import app.account.viewmodel.EClassViewModel
import app.account.viewmodel.createAliCollegeStageOrderCoroutine
import app.account.viewmodel.createCollegeStageOrderCoroutine
import app.account.viewmodel.createWxCollegeStageOrder
import app.click.ActionClickListener
import app.click.UserSession
import app.databinding.FragmentEclassPaymentBinding
import app.event.PaySuccessEvent
import app.media.DensityUtils
import app.media.MmkvStore
import app.media.PayCallback
import app.media.ViewModelUtils
import app.media.WechatPayHelper
import app.mine.account.ChargeOrigin
import app.playback.widget.ErrorPageCallback
import util.StringUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.math.RoundingMode

class EClassStagePaymentFragment: BaseMvvmFragment<FragmentEclassPaymentBinding>() {

    /**
     * Assigned only by the detail collector, so reading it before the first detail emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var price: BigDecimal
    /**
     * Obtained when the fragment is constructed; the payment coroutines below run on this view
     * model's viewModelScope rather than on the fragment's view lifecycle.
     */
    val viewModel: EClassViewModel = ViewModelUtils.getViewModel()
    /**
     * classStage, colId and classId are copied from the host activity in initData; createOrder
     * treats 0 (DEFAULT_ID) as a missing id.
     */
    var classStage:ClassStageBean? = null
    var colId = 0
    var classId = 0
    /**
     * -1 means there is no usable amount; the subtitle collector overwrites it and starts a
     * payment only when it is zero or more.
     */
    var payAmount =-1
    var colName = ""
    var coverUrl = ""
    @JvmField
    var payMethod = ChargeOrigin.Account
    /**
     * Written by updateBalanceViews; selectPayMethod reads it to choose the button label.
     */
    var enoughBalance = true
    @JvmField
    var enoughEntBalance = true

    /**
     * Inflates with the fragment's own layoutInflater and no parent view.
     */
    override fun inflateBinding(): FragmentEclassPaymentBinding {
        return FragmentEclassPaymentBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding?.let { binding ->

            commonLayout = CommonLayout.wrap(binding.root, object : ErrorPageCallback {
                override fun customAction() {
                }

                override fun toConnectNet() {
                }

                override fun toLogin() {
                }

                override fun toRetry() {
                }
            })
            commonLayout?.showLoading()
        }
    }
    override fun initData() {
        // The casts throw ClassCastException if the fragment is hosted by any other activity.
        classStage = (requireActivity() as EClassStatePaymentActivity).classStageBean
        colId = (requireActivity() as EClassStatePaymentActivity).colId
        classId = (requireActivity() as EClassStatePaymentActivity).classId
        // Collectors are tied to the view lifecycle, so they are cancelled with the view. Each
        // collect suspends for as long as its flow runs, so each needs its own launch or the later
        // ones would never start.
        viewLifecycleOwner.lifecycleScope.launch {

            launch {
                viewModel.collegeDetailFlow.collect {
                    it?.let {
                        // The price goes through Float first, so the stored value has float
                        // precision: "19.9" becomes 19.899999618530273. The setScale calls below
                        // round it back to 19.90 for display.
                        price = BigDecimal.valueOf(it.by_stages_price.toFloat().toDouble())
                        colName = it.col_name
                        coverUrl = it.cover_url
                        binding?.let { binding ->
                            binding.titleBar.titleText.text = "确认订单"
                            binding.tvCouTitle.text = colName
                            binding.tvPrice.text = price.setScale(2,  RoundingMode.HALF_UP).toString()+" 问点"
                            binding.tvPriceBottom.text = price.setScale(2,  RoundingMode.HALF_UP).toString()+" 问点"

                            Glide.with(requireContext()).load(coverUrl)
                                .apply(
                                    RequestOptions.bitmapTransform(
                                        RoundedCorners(
                                            DensityUtils.dpToPxInt(
                                                4
                                            )
                                        )
                                    )
                                ).into(binding.imgCover)
                            // Must run after price is assigned above, because it compares the
                            // balances against it.
                            updateBalanceViews(binding)
                            UserSession.userInfo.apply {
                                account_balance?.let {
                                    // The hint shows the raw balance string and is set only when
                                    // that string is not empty.
                                    if(it.isNotEmpty())binding.tvPayHint.text = "（${account_balance} 问点）"
                                }
                                // The company-account row is shown only when ent_id is non-zero.
                                if (ent_id == 0){
                                    binding.rlCompany.visibility = View.GONE
                                }else{
                                    binding.rlCompany.visibility = View.VISIBLE
                                }
                                //课程金额为0隐藏第三方支付渠道
                                if (price.toFloat() == 0.0f){
                                    binding.rlWechat.visibility = View.GONE
                                    binding.rlAli.visibility = View.GONE
                                    selectPayMethod(binding.rbPay,binding)
                                    payMethod = ChargeOrigin.Account
                                }else{
                                    // An empty balance counts as zero. A balance below price
                                    // preselects WeChat, otherwise the account is preselected:
                                    // balance "10" and price 19.90 give WeChat. The button label
                                    // comes from enoughBalance, which updateBalanceViews has
                                    // already set.
                                    val accountBalance = BigDecimal(account_balance.ifEmpty { "0" })
                                    if (accountBalance < price){
                                        selectPayMethod(binding.rbPayWechat,binding)
                                        payMethod = ChargeOrigin.Wechat
                                    }else{
                                        selectPayMethod(binding.rbPay,binding)
                                        payMethod = ChargeOrigin.Account
                                    }
                                }

                            }
                            // If several stored entries start with "recharge", the last one
                            // visited wins. Anything from '#' onward is dropped. If no entry
                            // matches, itemUrl keeps its initial value.
                            val urls = MmkvStore.getInstance().getStringSet("H5url", mutableSetOf())
                            var itemUrl = ""
                            urls?.forEach { item ->
                                if (item.startsWith("recharge")){
                                    itemUrl = item.substringBefore("#")
                                }
                            }
                            requireContext().let {
                                //高亮色
                                val lightColor = ContextCompat.getColor(
                                    it,
                                    R.color.color_000000_0
                                )
                                binding.tvIntroduce.highlightColor = lightColor
                                val string = "1、请您仔细阅读《用户充值购买协议》，如您不同意其中的任何条款，请勿进行购买；\n2、您将购买的商品为虚拟内容服务，购买后不支持退订、转让、退换，请斟酌确认。"
                                val spanString = SpannableString(string)

                                // The agreement span receives this fragment and the URL, wrapped
                                // in a Ref.ObjectRef.
                                val agreementSpan = AgreementLinkSpan(this@EClassStagePaymentFragment, Ref.ObjectRef<String>().apply { element = itemUrl })

                                // Offsets 8 to 18 cover characters 8 through 17, which are the
                                // bracketed agreement title including both 《 and 》.
                                spanString.setSpan(agreementSpan, 8, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                                spanString.setSpan(ForegroundColorSpan(Color.parseColor("#A22030")), 8, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                                // Without LinkMovementMethod the TextView would not pass touches
                                // on to the spans.
                                binding.tvIntroduce.movementMethod = LinkMovementMethod.getInstance()
                                binding.tvIntroduce.setText(spanString)
                            }
                            //返回键监听
                            binding.titleBar.backButton.setOnClickListener(
                                ActionClickListener(1, this@EClassStagePaymentFragment)
                            )
                            // This block reruns on every detail emission, so each row's listener
                            // is replaced with a fresh action object holding this fragment and
                            // binding.
                            binding.rlPay.setOnClickListener(
                                StageAccountPayAction(
                                    this@EClassStagePaymentFragment,
                                    binding
                                )
                            )
                            binding.rlCompany.setOnClickListener(
                            StageCompanyPayAction(
                                this@EClassStagePaymentFragment,
                                binding
                                )
                            )
                            binding.rlWechat.setOnClickListener(
                                WechatPayAction(
                                    this@EClassStagePaymentFragment,
                                    binding
                                )
                            )

                            binding.rlAli.setOnClickListener(
                                AlipayPayAction(
                                    this@EClassStagePaymentFragment,
                                    binding
                                )
                            )
                            binding.tvPay.setOnClickListener(
                                PayConfirmAction(
                                    this@EClassStagePaymentFragment,
                                    binding
                                )
                            )

                        }
                        // Runs even when binding is null, so the loading state is cleared either
                        // way.
                        commonLayout?.showContent()

                    }
                }
            }

            launch {
                // The emitted string is read as the amount. A non-numeric value shows an empty
                // toast and leaves payAmount at -1, which skips payment.
                viewModel.subtitleFlow.collect {
                    if (!StringUtils.isEmpty(it)) {
                        payAmount = try {
                            it!!.toInt()
                        } catch (e: Exception) {
                            Toaster.show("")
                            -1
                        }
                        if (payAmount >= 0) {
                            // The account routes differ only in the second CollegeStagePayer
                            // argument: 1 for the personal account, 2 for the company. These
                            // launches run on viewModelScope, so they outlive the fragment's view.
                            when (payMethod) {
                                ChargeOrigin.Account -> {
                                    viewModel.viewModelScope.launch { CollegeStagePayer(
                                        payAmount,
                                        1,
                                        viewModel
                                    ).pay() }
                                }

                                ChargeOrigin.COMPANY_ACCOUNT -> {
                                    viewModel.viewModelScope.launch { CollegeStagePayer(
                                        payAmount,
                                        2,
                                        viewModel
                                    ).pay() }
                                }

                                ChargeOrigin.Wechat -> {
                                    // Unlike the other routes, this one calls the view model
                                    // directly without launching a coroutine.
                                    viewModel.createWxCollegeStageOrder(
                                        payAmount
                                    )
                                }

                                ChargeOrigin.Alipay -> {
                                    viewModel.viewModelScope.launch { viewModel.createAliCollegeStageOrderCoroutine(
                                        payAmount
                                    ) }
                                }
                            }
                        }
                    }

                }
            }

            launch {
                // Each non-null order bean is handed to WechatPayHelper.payWithWechat with the
                // host activity.
                viewModel.paymentSignalFlow.collect {
                    it?.let { orderBean ->
                        WechatPayHelper.payWithWechat(requireActivity(), orderBean)
                    }
                }
            }
            launch {
                viewModel.noticeTextFlow.collect {
                    // Only non-empty strings are passed on to WechatPayHelper.payAsync.
                    if (!StringUtils.isEmpty(it)) {
                        WechatPayHelper.payAsync(requireActivity(),it)
                    }
                }
            }
            launch {
                viewModel.readyFlow.collect {
                    // Compared with true because the emitted value may be null; success shows a
                    // toast and finishes the host activity.
                    if (it==true){
                        Toaster.show("支付成功")
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    /**
     * Sets both balance flags and their hints from UserSession. Example: price 19.90 and balance
     * "10" give remain "9.90". A shortfall that formats as "0.00", such as balance 19.899, is
     * shown as "0".
     */
    @SuppressLint("SetTextI18n")
    fun updateBalanceViews(
        binding: FragmentEclassPaymentBinding
    ) {
        UserSession.userInfo.apply {
            // An empty balance string counts as zero. The BigDecimal constructor throws on a
            // non-numeric one.
            val accountBalance = BigDecimal(account_balance.ifEmpty { "0" })
            if (accountBalance >= price) {
                enoughBalance = true
                binding.tvHint.visibility = View.GONE
            } else {
                enoughBalance = false
                // The difference is taken in Float, and DecimalFormat("0.00") trims it to two
                // decimals.
                val remain = DecimalFormat("0.00").format(price.toFloat() - accountBalance.toFloat())
                val remainText = if (remain == "0.00") "0" else remain
                binding.tvHint.apply {
                    text = "余额不足，还需要 $remainText 问点"
                    visibility = View.VISIBLE
                }
            }
            // The company balance is checked against the same price: at or above it hides the
            // hint, below it shows the shortage text.
            val entAccountBalance = BigDecimal(ent_account_balance)
            if (entAccountBalance < price) {
                enoughEntBalance = false
                binding.tvCompanyHint.apply {
                    visibility = View.VISIBLE
                    text = "（余额不足）"
                }
            } else {
                enoughEntBalance = true
                binding.tvCompanyHint.visibility = View.GONE
            }

        }
    }

    /**
     * Clears all four options and then selects the given view. Callers set payMethod themselves,
     * because this method only changes the views.
     */
    fun selectPayMethod(
        view:TextView,
        binding: FragmentEclassPaymentBinding
    ) {
        binding.rbPay.isSelected = false
        binding.rbPayCompany.isSelected = false
        binding.rbPayWechat.isSelected = false
        binding.rbPayAli.isSelected = false
        view.isSelected = true
        //支付按钮文字
        val hint = if (binding.rbPay.isSelected && !enoughBalance){
            "去充值"
        }else{
            "确认支付"
        }
        binding.tvPay.text = hint
    }

    /**
     * Visibility callbacks are empty.
     */
    override fun onVisible() {
    }

    override fun onInVisible() {
    }

    companion object {
        /**
         * Sentinel for a missing id in createOrder.
         */
        const val DEFAULT_ID = 0

        @JvmStatic
        fun updateBalanceViews(fragment: EClassStagePaymentFragment, binding: FragmentEclassPaymentBinding) =
            fragment.updateBalanceViews(binding)

        @JvmStatic
        fun createOrder(fragment:EClassStagePaymentFragment) {
            val courseId = fragment.colId
            val stageId = fragment.classStage?.stage_id ?: DEFAULT_ID
            val classId = fragment.classId
            val viewModel = fragment.viewModel
            val errorMsg = when {
                courseId == DEFAULT_ID -> "订单生成失败，课程id错误"
                stageId == DEFAULT_ID -> "订单生成失败，阶段id错误"
                classId == DEFAULT_ID -> "订单生成失败，班级id错误"
                else -> {
                    viewModel.viewModelScope.launch { viewModel.createCollegeStageOrderCoroutine(
                        courseId,
                        stageId,
                        classId
                    ) }
                    // Returns from createOrder from inside the when, so the toast below is skipped
                    // once the order coroutine is launched.
                    return
                }
            }
            Toaster.show(errorMsg)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so paySuccess can fire from creation to
        // destruction, even while the view is hidden.
        EventBus.getDefault().register(this)
        // WechatPayHelper.callback is a single shared property; this assigns handlers that do
        // nothing, and any later assignment replaces them.
        WechatPayHelper.callback = object: PayCallback{
            override fun onSuccess(orderId: String?, code: String) {
            }

            override fun onFailure(code: String) {
            }

        }


    }
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if this fragment is currently registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread; any PaySuccessEvent received while registered finishes the
     * host activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: PaySuccessEvent) {
        requireActivity().finish()
    }

}

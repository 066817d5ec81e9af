/*
 * Shows an order confirmation screen for a course, lets the user pick a payment method and starts
 * payment once the view model emits an order id. initView copies the fragment arguments into
 * fields, fills the binding, works out whether the balances cover the price and preselects a
 * method. It also wires click actions that receive both the fragment and the binding. initData
 * collects four view model flows: an order id is paid through the path chosen by payMethod, two
 * flows hand data to WechatPayHelper, and both a true loadingFlow value and a PaySuccessEvent open
 * MineClassActivity and finish the host activity. EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.business.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.icu.text.DecimalFormat
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account.viewmodel.AliOrderCreator
import app.account.viewmodel.CollegeOrderPayer
import app.account.viewmodel.createWxCollegeOrder
import app.account.viewmodel.EClassViewModel
import app.click.UserSession
import app.databinding.FragmentPaymentBinding
import app.eclass.AccountPayAction
import app.eclass.AgreementClickableSpan
import app.eclass.OneTimeAlipayPayAction
import app.eclass.ClickDispatcher
import app.eclass.CompanyPayAction
import app.eclass.PaymentConfirmAction
import app.eclass.OneTimeWechatPayAction
import app.media.DensityUtils
import app.media.MmkvStore
import app.media.PayCallback
import app.media.ViewModelUtils
import app.media.WechatPayHelper
import app.mine.account.ChargeOrigin
import com.bumptech.glide.Glide
import com.business.base.BaseMvvmFragment
import com.business.module.mine.activity.MineClassActivity
import com.business.school.R
import com.hjq.toast.Toaster
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import util.StringUtils
import com.bumptech.glide.request.RequestOptions
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.LinkedHashSet
import org.greenrobot.eventbus.ThreadMode
import androidx.core.content.ContextCompat
import app.event.PaySuccessEvent
import kotlin.jvm.internal.Ref

class EClassPaymentFragment : BaseMvvmFragment<FragmentPaymentBinding>() {
    /**
     * A value of -1 marks an unusable order id, and initData pays only when orderId is zero or
     * above.
     */
    var orderId: Int = -1
    /**
     * Assigned only in initView when arguments exist. updateBalanceHint reads it, so it must not
     * run before initView.
     */
    lateinit var price: BigDecimal
    var modelId: Int = 0
    var title: String = ""
    var coverUrl: String = ""
    @JvmField
    var payMethod: ChargeOrigin = ChargeOrigin.Account
    /**
     * Set by updateBalanceHint. selectPayOption reads it to choose the button label.
     */
    var hasBalance: Boolean = true
    @JvmField
    var hasEntBalance: Boolean = true

    /**
     * Obtained when the fragment is constructed. initData collects its flows and
     * startCollegeAction passes it on.
     */
    val viewModel = ViewModelUtils.getViewModel<EClassViewModel>()

    override fun inflateBinding(): FragmentPaymentBinding {
        return FragmentPaymentBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        arguments?.let {
            // The id arrives as a string and is parsed here, with "0" used when the key is absent.
            orderId = it.getString("order_id", "0").toInt()
            // Kept at scale 4 with HALF_UP and shown at scale 2, e.g. "9.99995" becomes 10.0000
            // and is displayed as 10.00.
            price = BigDecimal(it.getString("price") ?: "0").setScale(4,RoundingMode.HALF_UP)
            modelId = it.getInt("model_id", 0)
            title = it.getString("title") ?: ""
            coverUrl = it.getString("coverUrl") ?: ""

            binding?.apply {
                titleBarView.titleText.text = "确认订单"
                tvCouTitle.text = title
                tvPrice.text = price.setScale(2, RoundingMode.HALF_UP).toString()+" 问点"
                tvPriceBottom.text = price.setScale(2, RoundingMode.HALF_UP).toString()+" 问点"
                Glide.with(requireContext()).load(coverUrl).apply(
                    RequestOptions.bitmapTransform(RoundedCorners(
                    DensityUtils.dpToPxInt(4)))).into(imgCover)

                // Must run before the selectPayOption calls below, because the button label
                // depends on the hasBalance flag it sets.
                updateBalanceHint(this)

                val accountBalance = UserSession.userInfo.account_balance
                if (accountBalance != null && accountBalance.isNotEmpty()) {
                    tvPayHint.text = "（${UserSession.userInfo.account_balance} 问点）"
                }

                val entId = UserSession.userInfo.ent_id

                // The company row is hidden only when ent_id is exactly 0, so a null ent_id still
                // shows it.
                if (entId != null && entId == 0) {
                    rlCompany.visibility = View.GONE
                } else {
                    rlCompany.visibility = View.VISIBLE
                }

                // A free order hides the WeChat and Alipay rows and forces account payment.
                if (price.toFloat() == 0f) {
                    rlWechat.visibility = View.GONE
                    rlAli.visibility = View.GONE
                    selectPayOption(rbPay,this)
                    payMethod = ChargeOrigin.Account
                } else {
                    // A null or empty account_balance, or a balance below the price, preselects
                    // WeChat, otherwise the account.
                    if (UserSession.userInfo.account_balance.isNullOrEmpty() || BigDecimal(UserSession.userInfo.account_balance).compareTo(price) < 0) {
                        selectPayOption(rbPayWechat,this)
                        payMethod = ChargeOrigin.Wechat
                    } else {
                        selectPayOption(rbPay,this)
                        payMethod = ChargeOrigin.Account
                    }
                }

                // The text after the first '#' of a stored entry starting with "recharge" is used,
                // e.g. "recharge#abc" gives "abc". If several match, the last one iterated wins.
                var url = ""
                MmkvStore.getInstance().getStringSet("H5url", LinkedHashSet<String>())?.forEach {
                    if (it.startsWith("recharge")) {
                        url = it.substringAfter("#")
                    }
                }
                val transparentColor = ContextCompat.getColor(requireContext(), R.color.color_000000_0)
                // A transparent highlight stops a tapped link from painting a background.
                tvIntroduce.highlightColor = transparentColor

                val spannable = SpannableString("1、请您仔细阅读《用户充值购买协议》，如您不同意其中的任何条款，请勿进行购买；\n2、您将购买的商品为虚拟内容服务，购买后不支持退订、转让、退换，请斟酌确认。")
                val clickableSpan = AgreementClickableSpan(this@EClassPaymentFragment, Ref.ObjectRef<String>().apply { element = url })
                tvIntroduce.apply {
                    // Without LinkMovementMethod the ClickableSpan would not receive taps.
                    movementMethod = LinkMovementMethod.getInstance()
                }
                // Index 8 is the opening 《 of the first clause, and the end is that prefix's
                // length, so both spans cover the bracketed agreement title including 》.
                spannable.setSpan(clickableSpan, 8, "1、请您仔细阅读《用户充值购买协议》".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val foregroundSpan = ForegroundColorSpan(Color.parseColor("#A22030"))
                spannable.setSpan(foregroundSpan, 8, "1、请您仔细阅读《用户充值购买协议》".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                tvIntroduce.text = spannable

                // 设置监听器
                titleBarView.backButton.setOnClickListener(ClickDispatcher(0,this@EClassPaymentFragment))
                // Each row action receives the fragment and the binding, so it can update
                // payMethod and the selection from outside initView.
                rlPay.setOnClickListener(AccountPayAction(this@EClassPaymentFragment, this))
                rlCompany.setOnClickListener(CompanyPayAction(this@EClassPaymentFragment, this))
                rlWechat.setOnClickListener(OneTimeWechatPayAction(this@EClassPaymentFragment, this))
                rlAli.setOnClickListener(OneTimeAlipayPayAction(this@EClassPaymentFragment, this))
                tvPay.setOnClickListener(PaymentConfirmAction(this@EClassPaymentFragment, this))
            }
        }
    }

    override fun onInVisible() {

    }

    override fun onVisible() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Replaces the callback held by WechatPayHelper with one whose methods do nothing.
        WechatPayHelper.callback = object : PayCallback {
            override fun onSuccess(message: String, code: String) {
            }

            override fun onFailure(code: String) {
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: PaySuccessEvent) {
        startActivity(Intent(requireContext(), MineClassActivity::class.java))
        requireActivity().finish()
    }

    fun updateBalanceHint(binding: FragmentPaymentBinding) {
        // The local Float shadows the field, so the BigDecimal comparison below reaches the field
        // through this@EClassPaymentFragment.
        val price = price.toFloat()
        val userInfo = UserSession.userInfo
        // A balance equal to the price counts as enough. A null or empty balance counts as zero.
        val accountBalance = if (userInfo.account_balance.isNullOrEmpty()) BigDecimal.ZERO else BigDecimal(userInfo.account_balance)
        if (accountBalance.compareTo(this@EClassPaymentFragment.price) >= 0 ) {
            binding.tvHint.visibility = View.GONE
            hasBalance = true
        } else {
            // The shortfall is computed in Float, e.g. price 10.0000 and balance "3.5" give 6.5,
            // shown as "6.50". A result that formats as "0.00" is shown as "0".
            val diff = price - accountBalance.toFloat()
            var s = DecimalFormat("0.00").format(diff)
            if (s == "0.00") {
                s = "0"
            }
            binding.tvHint.text = "余额不足，还需要 $s 问点"
            binding.tvHint.visibility = View.VISIBLE
            hasBalance = false
        }

        // The enterprise balance is parsed with no empty check, and the company hint appears when
        // it is below the price.
        if (BigDecimal(userInfo.ent_account_balance).compareTo(this@EClassPaymentFragment.price) < 0) {
            hasEntBalance = false
            binding.tvCompanyHint.visibility = View.VISIBLE
            binding.tvCompanyHint.text = "（余额不足）"
        } else {
            hasEntBalance = true
            binding.tvCompanyHint.visibility = View.GONE
        }

    }

    /**
     * Works like a radio group: all four options are cleared, then only the given view is
     * selected.
     */
    fun selectPayOption(view: TextView, binding: FragmentPaymentBinding) {
        with(binding) {
        rbPay.isSelected = false
        rbPayCompany.isSelected = false
        rbPayWechat.isSelected = false
        rbPayAli.isSelected = false
        view.isSelected = true

        // "去充值" is shown only when the account option is selected and the balance is short. Every
        // other case shows "确认支付".
        tvPay.text = if (rbPay.isSelected&&!hasBalance) "去充值" else "确认支付"
        }
    }

    fun startCollegeAction() {
        // byStagesEnabled picks mode 1 or mode 2 for the call.
        if (EClassDetailFragment.byStagesEnabled) {
            EClassViewModel.startCollegeAction(viewModel, modelId,1)
        } else {
            EClassViewModel.startCollegeAction(viewModel, modelId,2)
        }
    }

    override fun initData() {
        // These collectors run in the view lifecycle scope and stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Each new order id is paid with the currently selected method
                viewModel.titleFlow.collect {
                    // Empty emissions are ignored.
                    if (StringUtils.isEmpty(it)) return@collect
                    try {
                        // A value that cannot be parsed leaves orderId at -1, so no payment is
                        // started.
                        orderId = it.toInt()
                    } catch (e: Exception) {
                        Toaster.show("")
                        orderId =-1
                    }
                    if (orderId >= 0) {
                        when (payMethod) {
                            // Payment coroutines run in viewModelScope, so they are not tied to
                            // the view lifecycle. Account payment passes 1 and company payment
                            // passes 2.
                            ChargeOrigin.Account -> viewModel.viewModelScope.launch {
                                CollegeOrderPayer(orderId, 1, viewModel).pay() }
                            ChargeOrigin.COMPANY_ACCOUNT -> viewModel.viewModelScope.launch {
                                CollegeOrderPayer(orderId, 2, viewModel).pay() }
                            ChargeOrigin.Wechat -> viewModel.createWxCollegeOrder(orderId)
                            ChargeOrigin.Alipay -> viewModel.viewModelScope.launch {
                                AliOrderCreator(orderId, viewModel).execute() }
                        }
                    }
                }
            }

            launch {
                // Only non-null values are passed to payWithWechat.
                viewModel.clearSignalFlow.collect {
                    if (it != null) {
                        WechatPayHelper.payWithWechat(requireActivity(),it)
                    }
                }
            }

            launch {
                // Only non-empty strings reach payAsync, which makes the !! below hold.
                viewModel.orderResultFlow.collect {
                    if (!StringUtils.isEmpty(it)) {
                        WechatPayHelper.payAsync(requireActivity(), it!!)
                    }
                }
            }

            launch {
                viewModel.loadingFlow.collect {
                    // A true value shows a success toast, opens MineClassActivity and finishes the
                    // host activity.
                    if (it) {
                        Toaster.show("支付成功")

                        startActivity(Intent(requireContext(), MineClassActivity::class.java))
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard avoids unregistering a fragment that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}

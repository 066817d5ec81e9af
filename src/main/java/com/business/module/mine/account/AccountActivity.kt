/*
 * Shows the user's account balance, a three-column grid of fixed top-up amounts and a tappable
 * agreement line, and starts a charge once an amount is picked. The item callback stores the
 * tapped amount's text in selectAmount, the charge button hands off to ClickRouter, and
 * createCharge posts the order request. WeChat Pay results arrive through the static
 * WechatPayHelper.callback and go as messages to a main-looper Handler. The Handler wraps each one
 * in a PayFinishedEvent and posts it on EventBus, where onMessageEvent either shows a hint dialog
 * or reloads the balance. The balance text is written from three places: the cached UserSession
 * value, the view model's flow and the refreshed user info.
 */
package com.business.module.mine.account

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import adapter.AccountAdapter
import app.callback.ChoiceCallback
import app.mine.account.AccountCallback
import app.mine.account.ChargeOrderListener
import app.mine.account.ChargeOrigin
import app.ui.listener.ClickRouter
import app.mine.account.RechargeAgreementSpan
import com.business.api.pay.CreateChargeApi
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.bean.AccountBean
import com.business.school.R
import com.hjq.http.EasyHttp
import app.databinding.AccountBinding
import decoration.SpaceItemDecoration
import app.dialog.CommonDialogs
import app.event.PayFinishedEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.media.PayCallback
import app.media.WechatPayHelper
import app.click.UserSession
import app.click.ActionClickListener
import com.gyf.immersionbar.ImmersionBar
import app.account.viewmodel.AccountViewModel

class AccountActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {

    private lateinit var binding: AccountBinding

    /**
     * Lazy, so ViewModelProvider is only asked for the model on first use, after the activity is
     * attached.
     */
    private val viewModel: AccountViewModel by lazy { ViewModelProvider(this).get(AccountViewModel::class.java) }

    private var adapter: AccountAdapter? = null
    /**
     * Only used to build the adapter; the six amounts are given to the adapter as a separate list
     * later in onCreate.
     */
    val chargeItems: ArrayList<AccountBean>? = ArrayList()
    /**
     * Set from AccountBean.account by itemClickListener, e.g. "218" after tapping that tile.
     */
    @JvmField var selectAmount: String = "0"

    override fun getLayoutId(): Int = 0
    override fun initView() {

    }

    override fun createPresenter(context: Context): BasePresenter = BasePresenter(context)

    override fun initData() {
        // collect 流
        lifecycleScope.launch {
            // The balance collector runs in its own child coroutine until lifecycleScope is
            // cancelled with the activity, and it is started before updateUserInfo is called.
            launch {
                viewModel.accountBalance.collect { text -> binding.tvMoney.text = text }
            }
        }
        viewModel.updateUserInfo()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //初始化异步回调
        WechatPayHelper.callback = object : PayCallback {
            override fun onSuccess(orderInfo: String?, code: String) {
                val message = Message.obtain()
                message.what = 1
                message.obj = code
                handler.sendMessage(message)
            }
            override fun onFailure(code: String) {
                val message = Message.obtain()
                message.what = 1
                message.obj = code
                handler.sendMessage(message)
            }
        }
        ImmersionBar.setTitleBar(this, binding.titleBarView.rightContainer)
        binding.titleBarView.apply {
            titleText.text = "我的账户"
            recordText.text = "充值记录"
            recordText.visibility = View.VISIBLE
        }.recordText.setOnClickListener {
            CommonDialogs.showConcernDialog(this, "案例说明", "是否查看充值案例说明?", "取消", "好的", object : ChoiceCallback {
                    override fun onSuccess() {
                        startActivity(
                            Intent(
                                this@AccountActivity,
                                AccountCaseActivity::class.java
                            )
                        )
                    }

                    // 取消 goes on to the recharge history (action 14).
                    override fun onFaile() {
                        ActionClickListener(14, this@AccountActivity).onClick(binding.titleBarView.recordText)
                    }

                    override fun onChoice(type: Int) {
                    }

                })
        }
        // Shows the cached balance at once, before any refresh arrives.
        binding.tvMoney.text = UserSession.userInfo.account_balance
        // With six amounts and three columns, the grid shows two rows of three.
        binding.rvMoney.layoutManager = GridLayoutManager(this, 3)
        binding.rvMoney.addItemDecoration(SpaceItemDecoration(12f, 2))
        adapter = chargeItems?.let { AccountAdapter(it, itemClickListener) }
        binding.rvMoney.setAdapter(adapter)

        binding.titleBarView.backButton.setOnClickListener { finish() }
        binding.tvCharge.setOnClickListener {
            // "0" means nothing has been picked yet; otherwise ClickRouter 7 offers Alipay or WeChat
            // and creates the charge with the chosen way.
            if (selectAmount!="0"){
                ClickRouter(7, this).onClick(it)
            }else{
                Toast.makeText(this, "请选择金额", Toast.LENGTH_SHORT).show()
            }
        }

        binding.tvAgreement.highlightColor = ContextCompat.getColor(this, R.color.color_000000_0)
        // Index 7 is where 《 starts, so both spans cover the bracketed agreement title up to the
        // last character.
        val sp = SpannableString("充值即代表同意《用户充值购买协议》")
        sp.setSpan(
            RechargeAgreementSpan(this),
            7,
            sp.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // LinkMovementMethod makes the TextView pass taps on to clickable spans in its text.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        val colorSpan = ForegroundColorSpan(Color.parseColor("#A22030"))
        sp.setSpan(
            colorSpan,
            7,
            sp.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvAgreement.text = sp

        // One AccountBean per amount, holding the number as text, e.g. 648 becomes "648".
        val list = listOf(10, 50, 100, 218, 488, 648)
        val accountList= ArrayList<AccountBean>()
        list.forEachIndexed { index, amount ->
            val account = AccountBean()
            accountList.add(account)
            account.account=amount.toString()
        }
        // The whole list is replaced, so the full notifyDataSetChanged redraw is used.
        adapter?.data=accountList
        adapter?.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {

    }

    /**
     * Clearing the static callback and queued messages stops a late pay result from reaching this
     * destroyed activity through the handler.
     */
    override fun onDestroy() {
        WechatPayHelper.callback = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Property initializers run at construction, so this handler exists before onCreate wires the
     * pay callback to it.
     */
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            try {
                // If obj is not a String, the cast throws, the catch swallows it and no event is
                // posted.
                val obj = msg.obj as String
                val event = PayFinishedEvent()
                if (TextUtils.equals(obj, "6001")) {
                    event.setSuccess(true)
                }
                EventBus.getDefault().post(event)
            } catch (ignored: Exception) {
                ignored.toString()
            }
        }
    }

    /**
     * Also created at construction, so it is already set when onCreate passes it to the adapter.
     */
    private val itemClickListener = object : AccountCallback {
        override fun onAccount(accountBean: AccountBean) {
            selectAmount = accountBean.account
        }

    }

    /**
     * 支付结果回调处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(chargeMoneyMessage: PayFinishedEvent) {
        if (chargeMoneyMessage.isSuccess()) {
            CommonDialogs.showHintDialog(this,
                "提示","充值失败，请稍后再试",
                "我知道了",
                object :ChoiceCallback{
                    override fun onChoice(type: Int) {

                    }

                    override fun onFaile() {
                    }

                    override fun onSuccess() {
                    }

                })
        }else{
            // Reloads the user info and writes the new balance on success. On failure the shown
            // balance is left as it was.
            UserSession.fetchUserInfo(this, object : UserSession.UserInfoCallback {
                override fun onSuccess() {
                    binding.tvMoney.setText(UserSession.userInfo.account_balance)
                }

                override fun onFail() {

                }
            })
        }
    }


    companion object {

        @JvmStatic
        fun createCharge(activity: AccountActivity,origin: ChargeOrigin, money: Int) {
            EasyHttp.post(activity)
                .api(
                    CreateChargeApi().setPay_amount(money)
                )
                .request(ChargeOrderListener(origin,activity))
        }

    }
}

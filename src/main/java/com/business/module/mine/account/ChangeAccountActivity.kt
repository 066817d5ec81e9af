/*
 * Shows the personal balance (in 问点) and the enterprise balance, and marks which of the two is the
 * default payment account. onCreate inflates the view binding, sets up the title bar and
 * account-row clicks, and fills the screen from the cached UserSession user info. initData then
 * collects balance flows from AccountViewModel and asks it to refresh, so newer values replace the
 * cached ones. Both paths write to the same binding views.
 */
package com.business.module.mine.account

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.school.R
import app.databinding.ActivityMineChangeAccountBinding
import kotlinx.coroutines.launch
import app.click.UserSession
import com.gyf.immersionbar.ImmersionBar
import app.account.viewmodel.AccountViewModel

class ChangeAccountActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {

    /**
     * Created lazily on first use and scoped to this activity through ViewModelProvider.
     */
    private val viewModel: AccountViewModel by lazy { ViewModelProvider(this).get(AccountViewModel::class.java) }

    // 1：个人账户，2：企业账户
    @JvmField
    var selectedAccountType = 0
    
    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMineChangeAccountBinding

    override fun createPresenter(context: Context): BasePresenter {
        return BasePresenter(context)
    }

    override fun getLayoutId(): Int {
        // Returns no layout resource; the content view comes from the binding in onCreate.
        return 0
    }

    override fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMineChangeAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置状态栏
        ImmersionBar.setTitleBar(this, binding.titleBarView.rightContainer)
        binding.titleBarView.titleText.text = "我的账户"
        binding.titleBarView.backButton.setOnClickListener{finish()}

        // 点击企业账户
        binding.llCompany.setOnClickListener(app.click.ActionClickListener(15, this))

        // 点击个人账户
        binding.llPerson.setOnClickListener(app.ui.ClickDispatcher(11, this))

        // 显示问点余额和企业余额
        val userInfoBean = UserSession.userInfo
        userInfoBean.run {
            // A pay_set of 1 selects personal (1); any other value, including 0, selects
            // enterprise (2).
            selectedAccountType = if (pay_set == 1) 1
            else 2

            // For example, a balance of 30 shows as "30问点".
            val dot = "${account_balance}问点"
            binding.tvDot.text = dot
            binding.tvEnt.text = ent_account_balance.toString()

            // Runs after selectedAccountType is set, so the icons match the stored preference.
            refreshAccountSelection()
        }

    }

    override fun initData() {
        lifecycleScope.launch {
            launch {
                // Each collect suspends while its flow is active, so the two collectors run in
                // separate child coroutines.
                viewModel.accountBalance.collect { dot ->
                    binding.tvDot.text = "${dot}问点"

                }
            }
            launch {
                viewModel.entAccountBalance.collect { entDot ->
                    binding.tvEnt.text = entDot
                }
            }

        }
        // Triggers the reload whose balances reach the collectors above.
        viewModel.updateUserInfo() // 触发刷新
    }

    /**
     * 刷新账户选择
     */
    fun refreshAccountSelection() {
        // Only 1 ticks the personal row; any other value ticks the enterprise row.
        if (selectedAccountType == 1) {
            binding.imgCompany.setImageResource(R.drawable.mine_account_no_choose)
            binding.imgPerson.setImageResource(R.drawable.mine_account_choose)

            binding.tvHint.text = "当前默认支付账户为个人账户"
        } else {
            binding.imgCompany.setImageResource(R.drawable.mine_account_choose)
            binding.imgPerson.setImageResource(R.drawable.mine_account_no_choose)

            binding.tvHint.text = "当前默认支付账户为企业账户"
        }
    }

}

package com.business.module.school.activity

import android.content.Context
import android.content.Intent
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.account.viewmodel.EClassViewModel
import app.databinding.ActivityEclassEnrollBinding
import app.media.ViewModelUtils
import com.business.base.BaseMvvmActivity
import com.business.bean.SchoolBean
import com.business.school.R
import com.business.widget.RecheckEndPaymentLauncher

/**
 * 在线课程报名：导航图 eclass_navigation 承载课程详情（EClassDetailFragment）、支付
 * （EClassPaymentFragment）和竖屏全屏播放页。
 */
class EClassEnrollActivity : BaseMvvmActivity<ActivityEclassEnrollBinding>() {

    /** The e-class opened from the school list; EClassDetailFragment requests its col_id. */
    val schoolBean: SchoolBean.SchoolDetailBean? by lazy {
        intent.getSerializableExtra("schoolBean") as SchoolBean.SchoolDetailBean?
    }

    /** Options of the navigation from the detail page to the payment page. */
    val navOptions: NavOptions = NavOptions.Builder().setLaunchSingleTop(true).build()

    companion object {
        fun startActivity(context: Context, bean: SchoolBean.SchoolDetailBean) {
            context.startActivity(Intent(context, EClassEnrollActivity::class.java).putExtra("schoolBean", bean))
        }
    }

    override fun inflateBinding(): ActivityEclassEnrollBinding = ActivityEclassEnrollBinding.inflate(layoutInflater)

    override fun initView() {
    }

    override fun initData() {
    }

    /**
     * Asks before leaving the payment page; closing goes back to the detail page.
     */
    fun showFinishPaymentDialog() {
        RecheckEndPaymentLauncher.show(this) {
            (supportFragmentManager.findFragmentById(R.id.eclass_nav_host) as NavHostFragment).navController.navigateUp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is shared by every e-class screen: drop this class's detail and order state.
        ViewModelUtils.getViewModel<EClassViewModel>().clearAllFlow()
    }
}

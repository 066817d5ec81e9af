/*
 * Hosts EClassStagePaymentFragment for one stage of a class and loads the college detail it needs
 * into the shared EClassViewModel. initView copies the col_id, class_id and classStageBean extras
 * into fields before committing the fragment, and initData asks the view model for the detail of
 * colId. Leaving the payment goes through a confirmation dialog, and onDestroy clears the view
 * model's state.
 */
package com.business.module.school.activity

import android.content.Context
import android.content.Intent
import app.account.viewmodel.EClassViewModel
import app.databinding.ActivityEclassStatePaymentBinding
import app.eclass.EClassStagePaymentFragment
import app.media.ViewModelUtils
import com.business.base.BaseMvvmActivity
import com.business.bean.ClassStageBean
import com.business.school.R
import com.business.widget.RecheckEndPaymentLauncher

/**
 * 分期支付：承载 EClassStagePaymentFragment，并为它请求课程详情（分期价格、名称、封面）。
 */
class EClassStatePaymentActivity : BaseMvvmActivity<ActivityEclassStatePaymentBinding>() {

    /** The stage being bought, read by EClassStagePaymentFragment. */
    var classStageBean: ClassStageBean? = null
    /**
     * colId and classId are 0 when their extras are missing; colId selects the detail that
     * initData requests.
     */
    var colId = 0
    var classId = 0

    companion object {
        fun startActivity(context: Context, colId: Int, classId: Int, classStageBean: ClassStageBean) {
            context.startActivity(Intent(context, EClassStatePaymentActivity::class.java).apply {
                putExtra("col_id", colId)
                putExtra("class_id", classId)
                putExtra("classStageBean", classStageBean)
            })
        }
    }

    override fun inflateBinding(): ActivityEclassStatePaymentBinding = ActivityEclassStatePaymentBinding.inflate(layoutInflater)

    override fun initView() {
        classStageBean = intent.getSerializableExtra("classStageBean") as ClassStageBean?
        colId = intent.getIntExtra("col_id", 0)
        classId = intent.getIntExtra("class_id", 0)
        // The fields are set before the commit, which runs later, so the fragment finds
        // classStageBean already filled in; replace keeps a single payment fragment in the
        // container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_stage_payment_container, EClassStagePaymentFragment())
            .commit()
    }

    override fun initData() {
        ViewModelUtils.getViewModel<EClassViewModel>().getCollegeDetail(colId)
    }

    /**
     * Asks before leaving the payment; closing ends this screen.
     */
    fun showFinishPaymentDialog() {
        RecheckEndPaymentLauncher.show(this) { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is shared by every e-class screen: drop this class's detail and order state.
        ViewModelUtils.getViewModel<EClassViewModel>().clearAllFlow()
    }
}

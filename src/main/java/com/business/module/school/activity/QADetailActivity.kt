/*
 * Opens the question-and-answer detail for one course of a class. The class and course beans are
 * taken from the intent and passed to SchoolQaDetailFragment, which fills the fl_qa_detail
 * container. The title bar and back button are set up in initView, and the extras are read and the
 * fragment added in initData.
 */
package com.business.module.school.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.course.classes.SchoolQaDetailFragment
import app.databinding.QADetailBinding
import app.setting.listener.MultiActionClickListener
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.bean.ClassBean
import com.business.bean.ClassStageBean
import com.business.school.R
import com.gyf.immersionbar.ImmersionBar

/**
 * 问答详情：提问内容和回答列表，由 SchoolQaDetailFragment 显示。
 */
class QADetailActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    lateinit var binding: QADetailBinding
    lateinit var classInfo: ClassBean.ClassInfo
    lateinit var courseInfo: ClassStageBean.ItemBean.CourseInfoBean

    companion object {
        @JvmStatic
        fun actionStart(activity: Activity?, classInfo: ClassBean.ClassInfo?, courseInfo: ClassStageBean.ItemBean.CourseInfoBean?) {
            // A null activity starts nothing; null beans are still put as extras, but they fail
            // the casts in initData.
            activity?.startActivity(Intent(activity, QADetailActivity::class.java).apply {
                putExtra("classInfo", classInfo)
                putExtra("courseInfo", courseInfo)
            })
        }

        /** Title bar back button (MultiActionClickListener 10). */
        @JvmStatic
        fun onClick(activity: QADetailActivity, view: View) {
            activity.finish()
        }
    }

    override fun createPresenter(context: Context): BasePresenter = BasePresenter(context)

    override fun getLayoutId(): Int = 0

    override fun initView() {
        binding = QADetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)
        binding.titleBar.titleText.text = "问答详情"
        binding.titleBar.backButton.setOnClickListener(MultiActionClickListener(10, this))
    }

    override fun initData() {
        // The casts to non-null types throw if an extra is missing, so the screen needs both
        // extras from actionStart.
        classInfo = intent.getSerializableExtra("classInfo") as ClassBean.ClassInfo
        courseInfo = intent.getSerializableExtra("courseInfo") as ClassStageBean.ItemBean.CourseInfoBean
        // commitAllowingStateLoss lets the add go through even after the state has been saved, at
        // the cost of losing the add if that state is restored.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_qa_detail, SchoolQaDetailFragment(this, classInfo, courseInfo))
            .commitAllowingStateLoss()
    }
}

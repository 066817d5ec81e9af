package com.business.module.school.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.course.classes.ExamineHostFragment
import app.setting.listener.MultiActionClickListener
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.bean.ClassBean
import com.business.bean.ExamineListBean
import com.hjq.shape.R
import app.databinding.ChatBinding
import com.gyf.immersionbar.ImmersionBar

class SubmitExamScoreRankActivity: AbsMvpActivity<BasePresenter>(), BaseMvpView {
    private lateinit var binding: ChatBinding
    private lateinit  var examineInfo: ExamineListBean.ExamineInfo
    private lateinit  var classInfo: ClassBean.ClassInfo

    companion object {
        /**
         * Nothing starts when activity is null.
         */
        fun actionStart(activity: Activity?, info: ExamineListBean.ExamineInfo?, classInfo: ClassBean.ClassInfo) {
            activity?.startActivity(Intent(activity, SubmitExamScoreRankActivity::class.java).apply {
                putExtra("examineInfo", info)
                putExtra("classInfo", classInfo)
            })
        }

        /**
         * Back click routed through MultiActionClickListener (17): closes the screen, as the title
         * bar's own listener does.
         */
        @JvmStatic
        fun onClick(activity: SubmitExamScoreRankActivity, view: View?) {
            activity.finish()
        }

        /**
         * Back click routed through MultiClickListener (21): closes the screen.
         */
        @JvmStatic
        fun handleClick(activity: SubmitExamScoreRankActivity, view: View?) {
            activity.finish()
        }

        /**
         * Row click routed through app.dispatch.CallbackDispatcher (default type). The screen
         * lists nothing itself (its rows belong to ExamineHostFragment), so there is no row to open.
         */
        @JvmStatic
        fun handleItemClick(activity: SubmitExamScoreRankActivity, recyclerView: RecyclerView?, view: View?, position: Int) {
        }
    }

    override fun createPresenter(context: Context): BasePresenter = BasePresenter(context)

    override fun getLayoutId(): Int = 0

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)
        // The cast is to a non-null type, so a missing extra throws here; actionStart accepts a
        // null info and would open a screen that fails at this line.
        examineInfo = intent.getSerializableExtra("examineInfo") as ExamineListBean.ExamineInfo
        classInfo = intent.getSerializableExtra("classInfo") as ClassBean.ClassInfo

        binding.titleBar.titleText.visibility = View.VISIBLE
        binding.titleBar.titleText.text = examineInfo.paper_title.toString()

        submitFragment = ExamineHostFragment(this, classInfo, examineInfo, 6)
        // The fragment's arguments also receive the extras, including examineInfo and classInfo
        // under their keys; its own type stays there for a recreated fragment.
        submitFragment.requireArguments().putAll(intent.extras)
        // If the state is already saved, this add can be lost instead of throwing.
        supportFragmentManager.beginTransaction().add(R.id.container, submitFragment).commitAllowingStateLoss()
        initListener()
    }

    private lateinit var submitFragment: ExamineHostFragment

    private fun initListener() {
        binding.titleBar.backButton.setOnClickListener(MultiActionClickListener(17, this))
    }
}

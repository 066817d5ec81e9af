/*
 * Shows one class's homework in a two-page pager with a matching tab strip, the class coming from
 * the "classInfo" extra that actionStart puts in. onCreate titles the bar with the class name,
 * fills the pager and the tabs, then wires them both ways: a page change selects the tab at the
 * same index, and a tab tap sets the pager to that index. Page order and tab order must therefore
 * stay the same.
 */
package com.business.module.school.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.databinding.SubmitDataBinding
import app.course.classes.TaskListFragment
import adapter.CategoryTabAdapter
import adapter.TabFragmentAdapter
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.bean.ClassBean
import com.gyf.immersionbar.ImmersionBar

class SubmitHomeworkPersonalActivity: AbsMvpActivity<BasePresenter>(), BaseMvpView {
    private lateinit var binding: SubmitDataBinding
    private lateinit  var classInfo: ClassBean.ClassInfo

    companion object {
        fun actionStart(activity: Activity?, info: ClassBean.ClassInfo?) {
            activity?.startActivity(Intent(activity, SubmitHomeworkPersonalActivity::class.java).apply {
                putExtra("classInfo", info)
            })
        }

        /**
         * Back click routed through MultiActionClickListener (18): closes the screen.
         */
        @JvmStatic
        fun onBackClicked(activity: SubmitHomeworkPersonalActivity, view: View?) {
            activity.finish()
        }

        /**
         * Tab tap routed through ItemCallbackDispatcher (18): moves the pager like tabListener.
         */
        @JvmStatic
        fun onTabSelected(activity: SubmitHomeworkPersonalActivity, recyclerView: RecyclerView?, position: Int): Boolean {
            // Delegates to tabListener, so the pager moves to position and the call returns true.
            return activity.tabListener.onItemLongClick(recyclerView, position)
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
        binding = SubmitDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)

        // Requires a non-null "classInfo" extra; if the extra is missing, the cast to a non-null
        // type throws.
        classInfo = intent.getSerializableExtra("classInfo") as ClassBean.ClassInfo

        // The title appends "的作业列表" (homework list) to the class name.
        binding.titleBar.titleText.text = classInfo.name + "的作业列表"

        // Page 0 (type 4) pairs with tab 0 "已提交" and page 1 (type 5) with tab 1 "未提交", so adding
        // these in another order would mislabel the tabs.
        pagerAdapter.addFragment(TaskListFragment(this, classInfo, 4), null)
        pagerAdapter.addFragment(TaskListFragment(this, classInfo, 5), null)
        binding.pager.adapter = pagerAdapter
        binding.pager.addOnPageChangeListener(onPageChangeListener)

        tabAdapter.addTab("已提交")
        tabAdapter.addTab("未提交")
        tabAdapter.listener = tabListener
        binding.tabList.adapter = tabAdapter
        initListener()
    }

    /**
     * Both adapters are built with the activity, before onCreate runs, so they already exist when
     * onCreate uses them.
     */
    private val pagerAdapter: TabFragmentAdapter = TabFragmentAdapter(this)
    private val tabAdapter: CategoryTabAdapter = CategoryTabAdapter(this, 1, true)

    private fun initListener() {
        // Finishes through a plain lambda, with the same effect as onBackClicked.
        binding.titleBar.backButton.setOnClickListener { finish() }
    }

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            if (tabAdapter == null) return
            tabAdapter.setSelectedPosition(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {}

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * The tapped position is used directly as the page index, so tab 1 opens page 1.
     */
    private val tabListener = CategoryTabAdapter.OnNoticeActionListener { recyclerView: RecyclerView, position: Int ->
        binding.pager.setCurrentItem(position)
        true
    }
}

/*
 * Shows a two-tab screen for one class, where each tab is a pager page holding a list fragment
 * built with the class info from actionStart. The tab strip and the ViewPager are kept in step
 * both ways: selecting a page highlights the matching tab, and the tab listener moves the pager to
 * the tapped position. Tabs and fragments are added in the same order, so a tab index and a page
 * index refer to the same list.
 */
package com.business.module.school.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import adapter.CategoryTabAdapter
import adapter.TabFragmentAdapter
import app.databinding.SchoolCommunicateBinding
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.bean.ClassBean
import app.course.classes.ClassShareListFragment
import app.course.classes.ClassVideoShareListFragment
import com.gyf.immersionbar.ImmersionBar

/**
 * name：精选 - 案例，分享
 */
class SelectedActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {

    companion object {
        fun actionStart(activity: Activity?, info: ClassBean.ClassInfo?) {
            // When activity is null it returns before the intent is built, so nothing is started.
            val intent = Intent(activity ?: return, SelectedActivity::class.java)
            intent.putExtra("classInfo", info)
            activity?.startActivity(intent)
        }

        /** Tab tap (CallbackDispatcher 15): same as the screen's own tab listener. */
        @JvmStatic
        fun onTabClick(activity: SelectedActivity, recyclerView: RecyclerView?, position: Int): Boolean {
            // Delegates to the same listener the tab strip uses, so the pager moves to position
            // and true is returned.
            return activity.tabListener.onItemLongClick(recyclerView, position)
        }
    }

    private lateinit var binding: SchoolCommunicateBinding

    private val pagerAdapter = TabFragmentAdapter(this)
    private val tabAdapter = CategoryTabAdapter(this, 1, true)

    private lateinit var classInfo: ClassBean.ClassInfo

    private val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            // Runs when a page becomes selected, either by swipe or by setting currentItem, so the
            // highlighted tab follows the pager.
            tabAdapter?.setSelectedPosition(position) ?: return
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    private val tabListener: CategoryTabAdapter.OnNoticeActionListener = object : CategoryTabAdapter.OnNoticeActionListener {
        override fun onItemLongClick(recyclerView: RecyclerView?, position: Int): Boolean {
            // Changing currentItem to a different page fires onPageSelected, which updates the tab
            // highlight. Returning true reports the tap as handled.
            binding.pager.currentItem = position
            return true
        }
    }

    override fun createPresenter(context: Context): BasePresenter {
        return BasePresenter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SchoolCommunicateBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)
        binding.titleBar.titleText.text = "精选"
        // Must be read before the fragments are constructed, because both of them receive
        // classInfo.
        classInfo = intent.getSerializableExtra("classInfo") as ClassBean.ClassInfo
        pagerAdapter.addFragment(ClassVideoShareListFragment(this, classInfo), null)
        pagerAdapter.addFragment(ClassShareListFragment(this, classInfo), null)
        binding.pager.adapter = pagerAdapter
        binding.pager.addOnPageChangeListener(onPageChangeListener)
        // Tab order must match fragment order: tab 0 sits over ClassVideoShareListFragment and tab
        // 1 over ClassShareListFragment.
        tabAdapter.addTab("分享")
        tabAdapter.addTab("案例")
        tabAdapter.listener = tabListener
        binding.tabList.adapter = tabAdapter
        initListener()
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onClick(view: View?) {

    }

    private fun initListener() {
        binding.titleBar.backButton.setOnClickListener { finish() }
    }
}

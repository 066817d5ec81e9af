/*
 * Hosts two pages for one class, its discussion and its questions, in a ViewPager with a matching
 * tab strip. actionStart puts the class into the intent, and onCreate reads it back and passes it
 * to both page fragments. The tab strip and the pager stay in step both ways. A tab press sets the
 * pager's current item through handleItemLongClick, and a selected page, whether reached by swipe
 * or by tab, reaches onPageChangeListener, which marks the tab at the same position. The title bar
 * back button finishes the activity through handleClick.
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
import app.dispatch.CallbackDispatcher
import app.setting.listener.MultiClickListener
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.bean.ClassBean
import app.course.classes.CommentFragment
import app.course.classes.QAListFragment
import com.gyf.immersionbar.ImmersionBar

/**
 * name：交流 - a class's discussion and its questions, opened from the class page and from reply/like notices.
 */
class CommunicateActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {

    companion object {
        @JvmStatic
        fun actionStart(activity: Activity?, info: ClassBean.ClassInfo?) {
            // Without an activity there is nothing to start from, so the call returns at once.
            val intent = Intent(activity ?: return, CommunicateActivity::class.java)
            // The key must match the one read in onCreate. info must not be null, because onCreate
            // casts the extra to a non-null type and would throw.
            intent.putExtra("classInfo", info)
            activity?.startActivity(intent)
        }

        /** Title bar back button (MultiClickListener 7). */
        @JvmStatic
        fun handleClick(activity: CommunicateActivity, view: View) {
            activity.finish()
        }

        /** Tab strip (CallbackDispatcher 11): shows the page of the pressed tab. */
        @JvmStatic
        fun handleItemLongClick(activity: CommunicateActivity, recyclerView: RecyclerView?, position: Int): Boolean {
            // Setting the current item fires onPageSelected. For example, pressing tab 1 shows
            // QAListFragment and highlights tab 1.
            activity.binding.pager.currentItem = position
            return true
        }
    }

    lateinit var binding: SchoolCommunicateBinding

    private val pagerAdapter = TabFragmentAdapter(this)
    private val tabAdapter = CategoryTabAdapter(this, 1, true)

    private lateinit var classInfo: ClassBean.ClassInfo

    private val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            // Keeps the highlighted tab on the page shown, including after a swipe.
            tabAdapter.setSelectedPosition(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {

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
        binding.titleBar.titleText.text = "交流"
        classInfo = intent.getSerializableExtra("classInfo") as ClassBean.ClassInfo
        // The add order fixes the page indices and matches the tab order below.
        pagerAdapter.addFragment(CommentFragment(this, classInfo), null)
        pagerAdapter.addFragment(QAListFragment(this, classInfo), null)
        binding.pager.adapter = pagerAdapter
        binding.pager.addOnPageChangeListener(onPageChangeListener)
        tabAdapter.addTab("讨论")
        tabAdapter.addTab("问答")
        tabAdapter.listener = CallbackDispatcher(11, this)
        binding.tabList.adapter = tabAdapter
        binding.titleBar.backButton.setOnClickListener(MultiClickListener(7, this))
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        // The content view is set from the binding in onCreate instead of from a layout id.
        return 0
    }

    override fun onClick(view: View?) {

    }
}

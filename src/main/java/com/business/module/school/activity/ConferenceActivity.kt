/*
 * Shows a class's video conferences in two tabs, backed by two list fragments, with a button that
 * opens conference creation for the same class. initView inflates the binding and wires the title
 * bar and create button. initData then reads the class from the intent, builds one fragment per
 * tab and the horizontal tab strip, and shows page 0, so it relies on the binding set in initView.
 * showPage keeps the selected tab and the fragment in the container in step. The static companion
 * handlers take the activity as an argument and call back into it.
 */
package com.business.module.school.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.CategoryTabAdapter
import app.course.classes.ConferenceListFragment
import app.databinding.ConferenceTabBinding
import app.dispatch.CallbackDispatcher
import app.setting.listener.MultiActionClickListener
import app.ui.listener.ClickRouter
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.bean.ClassBean
import com.business.school.R
import com.gyf.immersionbar.ImmersionBar

/**
 * 视频会议：未开始/进行中、已结束两个页签的会议列表，右下角创建会议。
 */
class ConferenceActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    lateinit var binding: ConferenceTabBinding
    lateinit var classInfo: ClassBean.ClassInfo
    lateinit var tabAdapter: CategoryTabAdapter
    /**
     * Indexed by tab position: the fragment added first belongs to the first tab, so adding
     * fragments and tabs in the same order keeps them paired.
     */
    val fragments = ArrayList<ConferenceListFragment>()

    companion object {
        @JvmStatic
        fun actionStart(activity: Activity?, classInfo: ClassBean.ClassInfo?) {
            // A null activity starts nothing; the class goes in under the "classInfo" key that
            // initData reads back.
            activity?.startActivity(Intent(activity, ConferenceActivity::class.java).putExtra("classInfo", classInfo))
        }

        /** Title bar back button (MultiActionClickListener 4). */
        @JvmStatic
        fun onClick(activity: ConferenceActivity, view: View) {
            activity.finish()
        }

        /** Create button (ClickRouter 28). */
        @JvmStatic
        fun onActionClick(activity: ConferenceActivity, view: View) {
            // Uses classInfo, so initData must have run; before that the lateinit property throws.
            CreateConferenceActivity.actionStart(activity, activity.classInfo)
        }

        /** Tab strip (CallbackDispatcher 12): shows the page of the pressed tab. */
        @JvmStatic
        fun handleItemLongClick(activity: ConferenceActivity, recyclerView: RecyclerView, position: Int): Boolean {
            // The position indexes fragments, so only 0 and 1 are valid; returning true marks the
            // press as handled.
            activity.showPage(position)
            return true
        }
    }

    override fun createPresenter(context: Context): BasePresenter = BasePresenter(context)

    /**
     * No layout resource: initView inflates the binding and sets the content view itself.
     */
    override fun getLayoutId(): Int = 0

    override fun initView() {
        binding = ConferenceTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)
        binding.titleBar.titleText.text = "视频会议"
        binding.titleBar.backButton.setOnClickListener(MultiActionClickListener(4, this))
        binding.createButton.setOnClickListener(ClickRouter(28, this))
    }

    override fun initData() {
        // The non-null cast means the screen needs the "classInfo" extra that actionStart puts;
        // without it initData throws.
        classInfo = intent.getSerializableExtra("classInfo") as ClassBean.ClassInfo
        // Mode 0 keeps conferences not started or running, mode 1 the finished ones.
        fragments.add(ConferenceListFragment(this, classInfo, 0))
        fragments.add(ConferenceListFragment(this, classInfo, 1))
        tabAdapter = CategoryTabAdapter(this, 0, true)
        tabAdapter.addTab("会议列表")
        tabAdapter.addTab("历史会议")
        tabAdapter.listener = CallbackDispatcher(12, this)
        binding.tabList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.tabList.adapter = tabAdapter
        // Runs after the adapter is attached, so the first tab is highlighted and its fragment
        // shown on entry.
        showPage(0)
    }

    fun showPage(position: Int) {
        tabAdapter.setSelectedPosition(position)
        // replace keeps only one fragment in the container, and the same instances are reused on
        // each switch; commitAllowingStateLoss lets the switch run even after state is saved, at
        // the cost of it being lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.fl_conference, fragments[position]).commitAllowingStateLoss()
    }
}

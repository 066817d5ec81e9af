/*
 * A two-tab clock-in screen. initData creates two ClockInFragment pages, type 0 and type 1, in the
 * same order as the two tabs. A tab press reaches handleItemLongClick, which calls showPage;
 * showPage selects the tab and swaps the visible page by hiding and showing fragments rather than
 * replacing them. The clock-in button opens a dialog offering photo or video. Choosing one starts
 * ClockInDetailActivity with the matching ClockInDetailType, while cancel leads nowhere. fragments
 * must be filled before showPage runs, because showPage indexes into it.
 */
package com.business.module.school.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.CategoryTabAdapter
import app.callback.ChoiceCallback
import app.course.classes.ClockInFragment
import app.databinding.ClockInBinding
import app.dialog.ClockInChoiceOneClickListener
import app.dialog.ClockInChoiceTwoClickListener
import app.dialog.ClockInFailClickListener
import app.expert.ActionCallbacks
import app.setting.listener.MultiClickListener
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.bean.ClassBean
import com.business.school.R
import com.gyf.immersionbar.ImmersionBar

/**
 * 打卡：全部打卡记录和我的打卡两个页签，底部按钮选择图片或视频打卡。
 */
class ClockInActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    lateinit var binding: ClockInBinding
    lateinit var classInfo: ClassBean.ClassInfo
    lateinit var tabAdapter: CategoryTabAdapter
    /**
     * The index in this list equals the tab position passed to showPage.
     */
    val fragments = ArrayList<ClockInFragment>()

    companion object {
        /** The clock-in video that is playing now; a new one stops the old one first. */
        var currentPlayView: View? = null

        @JvmStatic
        fun actionStart(activity: Activity?, classInfo: ClassBean.ClassInfo?) {
            activity?.startActivity(Intent(activity, ClockInActivity::class.java).putExtra("classInfo", classInfo))
        }

        /** Title bar back button (MultiClickListener 5). */
        @JvmStatic
        fun handleClick(activity: ClockInActivity, view: View) {
            activity.finish()
        }

        /** Tab strip (ActionCallbacks 1): shows the page of the pressed tab. */
        @JvmStatic
        fun handleItemLongClick(activity: ClockInActivity, recyclerView: RecyclerView, position: Int): Boolean {
            activity.showPage(position)
            return true
        }
    }

    override fun createPresenter(context: Context): BasePresenter = BasePresenter(context)

    override fun getLayoutId(): Int = 0

    override fun initView() {
        binding = ClockInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)
        binding.titleBar.titleText.text = "打卡"
        binding.titleBar.backButton.setOnClickListener(MultiClickListener(5, this))
        // Each tap builds a new choice dialog.
        binding.clockInButton.setOnClickListener { initListener() }
    }

    override fun initData() {
        // A missing extra makes this cast throw, because the target type is non-null.
        classInfo = intent.getSerializableExtra("classInfo") as ClassBean.ClassInfo
        // Type 0 lists every record of the class, type 1 only the user's own.
        fragments.add(ClockInFragment(this, classInfo, 0))
        fragments.add(ClockInFragment(this, classInfo, 1))
        tabAdapter = CategoryTabAdapter(this, 0, true)
        tabAdapter.addTab("全部打卡")
        tabAdapter.addTab("我的打卡")
        tabAdapter.listener = ActionCallbacks(1, this)
        binding.tabList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.tabList.adapter = tabAdapter
        // Shows the first page and selects the first tab once both lists have been filled.
        showPage(0)
    }

    /**
     * The position must be 0 or 1, since any other index into fragments throws.
     * commitAllowingStateLoss lets the switch go through even after state has been saved, at the
     * cost of that change not being restored.
     */
    fun showPage(position: Int) {
        tabAdapter.setSelectedPosition(position)
        // Each page keeps its view (its list adapter stays tied to that view's RecyclerView).
        val page = fragments[position]
        val transaction = supportFragmentManager.beginTransaction()
        // Only fragments that have already been added can be hidden. A page that has never been
        // shown is skipped.
        fragments.filter { it !== page && it.isAdded }.forEach { transaction.hide(it) }
        // The first visit adds the page into fl_clock_in. Later visits only show it again.
        if (page.isAdded) transaction.show(page) else transaction.add(R.id.fl_clock_in, page)
        transaction.commitAllowingStateLoss()
    }

    /** Asks photo or video, then opens the clock-in form of that kind. */
    private fun initListener() {
        val callback: ChoiceCallback = object : ChoiceCallback {
            override fun onChoice(choice: Int) {
                // A choice of 1 means photo, and any other value means video.
                val type = if (choice == 1) ClockInDetailType.TYPE_PHOTO else ClockInDetailType.TYPE_VIDEO
                ClockInDetailActivity.actionStart(this@ClockInActivity, classInfo, type)
            }

            // onSuccess and onFaile do nothing here, so only a photo or video choice leads
            // anywhere.
            override fun onSuccess() {
            }

            override fun onFaile() {
            }
        }
        // The view is inflated with no parent because the AlertDialog supplies its container once
        // setView is called.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_clock_in, null)
        val dialog = AlertDialog.Builder(this).setView(dialogView).create()
        // All three rows share the one callback and are given the dialog.
        dialogView.findViewById<TextView>(R.id.tv_clock_in_photo).setOnClickListener(ClockInChoiceOneClickListener(callback, dialog))
        dialogView.findViewById<TextView>(R.id.tv_clock_in_video).setOnClickListener(ClockInChoiceTwoClickListener(callback, dialog))
        dialogView.findViewById<TextView>(R.id.tv_clock_in_cancel).setOnClickListener(ClockInFailClickListener(callback, dialog))
        dialog.show()
    }
}

/*
 * Shows one notice's title, sender, time and content, passed in as intent extras, with a skip
 * button that opens ExerciseActivity. actionStart packs the notice, an optional class info and the
 * sender into an intent, and initView reads them back, fills the views and then attaches the click
 * listeners. classInfo is lateinit and may never be set, so every use of it is guarded by an
 * isInitialized check.
 */
package com.business.module.school.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.databinding.SystemMessageSkipBinding
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.bean.ClassBean
import com.business.bean.NoticeListBean
import action.AppHandlers
import com.gyf.immersionbar.ImmersionBar
import android.content.Context

class SystemMessageSkipActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    private lateinit var binding: SystemMessageSkipBinding

    private lateinit var noticeBean: NoticeListBean.NoticeBean
    private lateinit var classInfo: ClassBean.ClassInfo
    private var sender: String = ""

    override fun createPresenter(context: Context): BasePresenter = BasePresenter(context)

    /**
     * Returns 0 because initView sets the content view from the view binding instead.
     */
    override fun getLayoutId(): Int = 0

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding = SystemMessageSkipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title bar's right container goes to ImmersionBar.setTitleBar so that it is laid out
        // against the status bar.
        val views = arrayOf<View>(binding.titleBar.rightContainer)
        ImmersionBar.setTitleBar(this, *views)
        binding.titleBar.titleText.text = "通知详情"
        // The notice extra is cast to a non-null type, so starting this screen without it
        // throws here rather than showing an empty notice; a missing class info is left unset.
        noticeBean = intent.getSerializableExtra("noticeBean") as NoticeListBean.NoticeBean
        (intent.getSerializableExtra("classInfo") as? ClassBean.ClassInfo)?.let { classInfo = it }
        // getStringExtra gives null when the extra is absent, and that becomes an empty sender.
        sender = intent.getStringExtra("sender") ?: ""

        binding.titleText.text = noticeBean.notice_title

        // For sender "A" and ctime "T" this shows "A  T"; an empty sender leaves two leading
        // spaces.
        binding.timeTitle.text = "$sender  ${noticeBean.ctime}"

        binding.content.text = noticeBean.notice_content
        // Listeners are attached only after noticeBean is set; the skip button does nothing
        // while classInfo is unset.
        initListener()
    }

    private fun initListener() {
        binding.titleBar.backButton.onFinish()
        binding.skip.onOpenExercise()
    }

    override fun initData() {}

    override fun onLeftClick(view: View?) {}
    override fun onRightClick(view: View?) {}
    override fun onTitleClick(view: View?) {}
    override fun onClick(view: View?) {}
    /**
     * Handler callers get the shared main handler from AppHandlers.
     */
    override fun getHandler(): Handler? = AppHandlers.mainHandler

    private fun View.onFinish() {
        setOnClickListener {
            finish()
        }
    }

    private fun View.onOpenExercise() {
        setOnClickListener {
            // Without class info the click returns quietly and nothing is opened.
            if (!::classInfo.isInitialized) return@setOnClickListener
            // An auto_type of 1 passes 0 and an auto_type of 2 passes 2 to ExerciseActivity; any
            // other value does nothing.
            when (noticeBean.auto_type) {
                1 -> {
                    ExerciseActivity.actionStart(this@SystemMessageSkipActivity, classInfo, 0)
                }

                2 -> {

                    ExerciseActivity.actionStart(this@SystemMessageSkipActivity, classInfo, 2)
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * A null info is still put as an extra, so the receiving screen leaves classInfo unset and
         * its skip button stays inert.
         */
        fun actionStart(activity: Activity?, noticeBean: NoticeListBean.NoticeBean, info: ClassBean.ClassInfo?, sender: String = "") {
            val intent = Intent(activity, SystemMessageSkipActivity::class.java)
            intent.putExtra("noticeBean", noticeBean)
            intent.putExtra("classInfo", info)
            intent.putExtra("sender", sender)
            activity?.startActivity(intent)
        }

        /**
         * Back click routed through MultiActionClickListener (20): closes the screen like onFinish.
         */
        @JvmStatic
        fun finishOnClick(activity: SystemMessageSkipActivity, view: View?) {
            // Calls finish directly.
            activity.finish()
        }

    }
}

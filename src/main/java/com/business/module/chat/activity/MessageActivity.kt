/*
 * Shows a message screen with like, reply and system-notice rows, each with a count badge filled
 * from a NoticeCountBean read from the intent extra "noticeCountBean". The base class is given an
 * empty initView and initData and a layout id of 0. onCreate inflates activity_message, looks up
 * every required child by hand and throws NullPointerException naming the first id it cannot find.
 * After that it sets up the title bar, attaches a click handler to each row and shows the badges.
 */
package com.business.module.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.RefreshListBinding
import app.databinding.TitleBarBinding
import androidx.viewbinding.ViewBindings
import com.gyf.immersionbar.ImmersionBar
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.bean.NoticeCountBean
import com.business.module.mine.activity.ReplyListActivity
import com.business.module.school.activity.SystemMessageActivity
import com.business.school.R

class MessageActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {

    lateinit var binding: RefreshListBinding
    /**
     * Read from the intent in onCreate and used only to fill the badges.
     */
    lateinit var noticeCountBean: NoticeCountBean


    override fun initData() {
    }

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun createPresenter(context: Context): BasePresenter {
        return BasePresenter(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 每个必需的子视图都要存在，缺失时按资源名报错
        val view = layoutInflater.inflate(R.layout.activity_message, null, false)
        // missingId is updated before each lookup, so when run returns null it still holds the
        // failing id. For example, if ll_reply is absent, the exception names ll_reply.
        var missingId = com.hjq.shape.R.id.container
        binding = run {
            // `?: return@run null` leaves the run block early with null, which then leads to the
            // throw below.
            val container = ViewBindings.findChildViewById(view, missingId) as FrameLayout? ?: return@run null
            missingId = R.id.ll_like
            val llLike = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@run null
            missingId = R.id.ll_reply
            val llReply = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@run null
            missingId = R.id.ll_system_message
            val llSystemMessage = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@run null
            missingId = R.id.title_bar_view
            val titleBarView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run null
            // The title bar is an included layout, so it is bound to its own TitleBarBinding.
            val titleBarBinding = TitleBarBinding.bind(titleBarView)
            missingId = R.id.tv_prise_num
            val tvPriseNum = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run null
            missingId = R.id.tv_reply_num
            val tvReplyNum = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run null
            missingId = R.id.tv_system_num
            val tvSystemNum = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run null
            // The inflated root is cast to LinearLayout, and the children are passed in the
            // constructor's positional order.
            RefreshListBinding(
                view as LinearLayout, container, llLike, llReply, llSystemMessage,
                titleBarBinding, tvPriseNum, tvReplyNum, tvSystemNum
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        setContentView(binding.root)
        // Throws if the extra is absent or has another type.
        noticeCountBean = intent.getSerializableExtra("noticeCountBean") as NoticeCountBean
        binding.run {
            // Gives the title bar's right container to ImmersionBar to offset for the status bar.
            ImmersionBar.setTitleBar(
                this@MessageActivity,
                (titleBar as TitleBarBinding).rightContainer
            )
            (titleBar as TitleBarBinding).titleText.text = "消息"
            (titleBar as TitleBarBinding).backButton.setOnClickListener {
                // The back button only closes this screen.
                finish()
            }
            // The rows open through the dispatchers kept for them, which also hide the row's badge:
            // system notices, likes (bottomView is ll_like) and replies (listContainer is ll_reply).
            refreshView.setOnClickListener(app.ui.ClickDispatcher(2, this@MessageActivity))
            bottomView.setOnClickListener(app.eclass.ClickDispatcher(2, this@MessageActivity))
            listContainer.setOnClickListener(app.ui.listener.ClickRouter(0, this@MessageActivity))
            // A badge shows only when its count converts to an int above 0. For example, a count
            // of 3 is VISIBLE with text "3", and 0 is GONE.
            thirdView.visibility =
                if (noticeCountBean.system_notice_count.toInt() > 0) View.VISIBLE else View.GONE
            secondText.visibility =
                if (noticeCountBean.replay_count.toInt() > 0) View.VISIBLE else View.GONE
            firstText.visibility =
                if (noticeCountBean.by_like_count.toInt() > 0) View.VISIBLE else View.GONE
            (thirdView as TextView).text = noticeCountBean.system_notice_count.toString()
            secondText.text = noticeCountBean.replay_count.toString()
            firstText.text = noticeCountBean.by_like_count.toString()
        }
    }
}

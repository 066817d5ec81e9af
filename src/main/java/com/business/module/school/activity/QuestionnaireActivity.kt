/*
 * Shows a submitted questionnaire read-only. The intent's ExamineInfo supplies the title and the
 * ids for QuestionnaireContentApi, and showQuestions renders the returned questions as plain text
 * rows. The back button and the bottom button, relabelled 返回, both just close the screen.
 */
package com.business.module.school.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.databinding.QuestionnaireBinding
import app.setting.listener.MultiActionClickListener
import app.setting.listener.MultiClickListener
import com.business.api.school.QuestionnaireContentApi
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.ExamineListBean
import com.business.bean.StartExamineBean
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster

/**
 * 问卷详情（只读）：一份已提交问卷的题目、选项和作答。
 */
class QuestionnaireActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    lateinit var binding: QuestionnaireBinding
    lateinit var info: ExamineListBean.ExamineInfo

    companion object {
        @JvmStatic
        fun actionStart(activity: Activity?, info: ExamineListBean.ExamineInfo?) {
            // A null activity starts nothing.
            activity?.startActivity(Intent(activity, QuestionnaireActivity::class.java).putExtra("examineInfo", info))
        }

        /** Title bar back button (MultiClickListener 17). */
        @JvmStatic
        fun handleClick(activity: QuestionnaireActivity, view: View) {
            activity.finish()
        }

        /** Bottom button (MultiActionClickListener 11): the answers are read-only, so it closes. */
        @JvmStatic
        fun onClick(activity: QuestionnaireActivity, view: View) {
            activity.finish()
        }
    }

    override fun createPresenter(context: Context): BasePresenter = BasePresenter(context)

    override fun getLayoutId(): Int = 0

    override fun initView() {
        binding = QuestionnaireBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)
        binding.titleBar.backButton.setOnClickListener(MultiClickListener(17, this))
        // The submit button is reused as a second way back, since nothing here can be submitted.
        binding.submitButton.text = "返回"
        binding.submitButton.setOnClickListener(MultiActionClickListener(11, this))
    }

    override fun initData() {
        // A missing extra throws on the cast.
        info = intent.getSerializableExtra("examineInfo") as ExamineListBean.ExamineInfo
        binding.titleBar.titleText.text = info.paper_title
        // Null ids are sent as 0.
        EasyHttp.post(this).api(
            QuestionnaireContentApi().setPaper_id(info.paper_id ?: 0).setNaire_id(info.naire_id ?: 0)
                .setClass_id(info.class_id ?: 0).setModel_id(info.model_id ?: 0)
        ).request(object : OnHttpListener<HttpData<StartExamineBean>?> {
            override fun onHttpSuccess(result: HttpData<StartExamineBean>?) {
                // A null result, body or question list becomes an empty list, which just clears
                // the container.
                showQuestions(result?.data?.questions ?: ArrayList())
            }

            override fun onHttpFail(e: Exception?) {
                Toaster.show(e?.message)
            }
        })
    }

    fun showQuestions(questions: List<StartExamineBean.ExamineDetailBean>) {
        // Cleared first, so a second call replaces the rows instead of adding to them.
        binding.questionContainer.removeAllViews()
        questions.forEachIndexed { index, question ->
            val text = StringBuilder("${index + 1}. ${question.que_title ?: ""}")
            question.options?.forEachIndexed { i, option -> text.append("\n").append('A' + i).append(". ").append(option) }
            text.append("\n作答：").append(question.user_answer ?: "")
            binding.questionContainer.addView(TextView(this).apply { setText(text) })
        }
    }
}

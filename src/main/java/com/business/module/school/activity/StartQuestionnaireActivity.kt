/*
 * Lets a student fill in a questionnaire. initData reads the exam info from the Intent and posts a
 * content request keyed by the paper, questionnaire, class and model ids. On success,
 * showQuestions builds a title and answer views for each question and stores them in answerViews
 * at the same index as in questions. submit walks both lists in step, collects one answer per
 * question, posts them, then broadcasts UpdateListMessage and closes. No answer views exist until
 * the content request succeeds.
 */
package com.business.module.school.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.databinding.QuestionnaireBinding
import app.setting.listener.MultiActionClickListener
import com.business.api.school.QuestionnaireContentApi
import com.business.api.school.QuestionnaireSubmitApi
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
import event.UpdateListMessage
import org.greenrobot.eventbus.EventBus

/**
 * 填写问卷：拉取问卷题目，单选/判断题选一项，多选题可选多项，其余题填文字，提交答案。
 */
class StartQuestionnaireActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    lateinit var binding: QuestionnaireBinding
    lateinit var info: ExamineListBean.ExamineInfo
    /**
     * This list starts empty, so a submit before the content arrives posts an empty answer array.
     */
    var questions: List<StartExamineBean.ExamineDetailBean> = ArrayList()
    /** One entry per question: the option boxes of a choice question, or the text field. */
    val answerViews = ArrayList<List<View>>()

    companion object {
        @JvmStatic
        fun actionStart(activity: Activity?, info: ExamineListBean.ExamineInfo?) {
            // The safe call means a null activity starts nothing.
            activity?.startActivity(Intent(activity, StartQuestionnaireActivity::class.java).putExtra("examineInfo", info))
        }

        /** Submit button (MultiActionClickListener 15). */
        @JvmStatic
        fun onClick(activity: StartQuestionnaireActivity, view: View) {
            activity.submit()
        }
    }

    override fun createPresenter(context: Context): BasePresenter = BasePresenter(context)

    override fun getLayoutId(): Int = 0

    override fun initView() {
        binding = QuestionnaireBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)
        binding.titleBar.backButton.setOnClickListener { finish() }
        binding.submitButton.setOnClickListener(MultiActionClickListener(15, this))
    }

    override fun initData() {
        // With the extra missing, this cast throws, so the screen needs examineInfo.
        info = intent.getSerializableExtra("examineInfo") as ExamineListBean.ExamineInfo
        binding.titleBar.titleText.text = info.paper_title
        // Each null id is sent as 0.
        EasyHttp.post(this).api(
            QuestionnaireContentApi().setPaper_id(info.paper_id ?: 0).setNaire_id(info.naire_id ?: 0)
                .setClass_id(info.class_id ?: 0).setModel_id(info.model_id ?: 0)
        ).request(object : OnHttpListener<HttpData<StartExamineBean>?> {
            override fun onHttpSuccess(result: HttpData<StartExamineBean>?) {
                // A null result, data or question list becomes an empty list, which shows an empty
                // container.
                questions = result?.data?.questions ?: ArrayList()
                showQuestions()
            }

            override fun onHttpFail(e: Exception?) {
                Toaster.show(e?.message)
            }
        })
    }

    fun showQuestions() {
        // Clearing both the views and answerViews keeps each answerViews index in line with
        // questions when the list is rebuilt.
        binding.questionContainer.removeAllViews()
        answerViews.clear()
        questions.forEachIndexed { index, question ->
            val title = TextView(this)
            title.text = "${index + 1}. ${question.que_title ?: ""}"
            binding.questionContainer.addView(title)
            val options = question.options
            // A question whose options are null or empty gets a free-text field instead of boxes.
            if (options.isNullOrEmpty()) {
                val edit = EditText(this)
                binding.questionContainer.addView(edit)
                answerViews.add(listOf(edit))
            } else {
                val boxes = options.map { option -> CheckBox(this).apply { text = option } }
                // Radio (1) and judge (3) questions keep a single choice.
                if (question.que_type == 1 || question.que_type == 3) {
                    boxes.forEach { box ->
                        box.setOnClickListener { boxes.forEach { other -> other.isChecked = other === box } }
                    }
                }
                // Any other type, such as 2, leaves its boxes independent, so several can be
                // ticked.
                boxes.forEach { binding.questionContainer.addView(it) }
                answerViews.add(boxes)
            }
        }
    }

    /** A choice question answers with the chosen index (a list for multi-choice), a text question with its text. */
    fun submit() {
        val answers = ArrayList<Any>()
        questions.forEachIndexed { index, question ->
            val views = answerViews[index]
            // Every entry holds at least one view, either the text field or one box per option, so
            // index 0 exists.
            val first = views[0]
            if (first is EditText) {
                // A text answer is trimmed and may be empty, since only choice questions are
                // checked for an answer.
                answers.add(first.text.toString().trim())
            } else {
                // This collects the indices of the ticked boxes; for example, ticks on the first
                // and third boxes give [0, 2].
                val chosen = views.indices.filter { (views[it] as CheckBox).isChecked }
                if (chosen.isEmpty()) {
                    Toaster.show("请完成第${index + 1}题")
                    // A non-local return ends submit itself, so nothing is posted until every
                    // choice question has a tick.
                    return
                }
                // Type 2 sends the whole index list, such as [0, 2]. Other choice types send only
                // the first index, such as 1.
                answers.add(if (question.que_type == 2) chosen else chosen[0])
            }
        }
        EasyHttp.post(this).api(
            QuestionnaireSubmitApi().setPaper_id(info.paper_id ?: 0).setNaire_id(info.naire_id ?: 0)
                .setClass_id(info.class_id ?: 0).setModel_id(info.model_id ?: 0).setAnswer(answers.toTypedArray())
        ).request(object : OnHttpListener<HttpData<Any>?> {
            override fun onHttpSuccess(result: HttpData<Any>?) {
                Toaster.show("提交成功")
                // The UpdateListMessage goes to the default EventBus for any subscriber, before
                // this screen closes.
                EventBus.getDefault().post(UpdateListMessage())
                finish()
            }

            override fun onHttpFail(e: Exception?) {
                // On failure the screen stays open with the answers in place, so the user can
                // submit again.
                Toaster.show(e?.message)
            }
        })
    }
}

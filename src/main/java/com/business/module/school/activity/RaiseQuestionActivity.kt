/*
 * Lets a user ask a question about one course of a class. The course outline from the intent is
 * flattened into courses, a course is picked from a list dialog, and the text is posted with
 * CreateQAApi. The pick is held in selected; submit checks it and the text, and on success posts
 * RefreshEvent and closes.
 */
package com.business.module.school.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import app.databinding.RaiseQuestionBinding
import app.setting.listener.MultiClickListener
import com.business.api.school.CreateQAApi
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.ClassBean
import com.business.bean.ClassCourseBean
import com.business.bean.ClassStageBean
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import event.RefreshEvent
import org.greenrobot.eventbus.EventBus

/**
 * 提问：从班级课程中选一门课，填写问题后提交。
 */
class RaiseQuestionActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    lateinit var binding: RaiseQuestionBinding
    lateinit var classInfo: ClassBean.ClassInfo
    /**
     * Optional; without it the course list stays empty and no question can be asked.
     */
    var courseBean: ClassCourseBean? = null
    /** Every course of every stage and chapter, in outline order. */
    val courses = ArrayList<ClassStageBean.ItemBean.CourseInfoBean>()
    /**
     * Set only by a pick in chooseCourse; submit refuses to send while it is null.
     */
    var selected: ClassStageBean.ItemBean.CourseInfoBean? = null

    companion object {
        @JvmStatic
        fun actionStart(activity: Activity?, courseBean: ClassCourseBean?, classInfo: ClassBean.ClassInfo?) {
            activity?.startActivity(Intent(activity, RaiseQuestionActivity::class.java).apply {
                putExtra("courseBean", courseBean)
                putExtra("classInfo", classInfo)
            })
        }

        /** Title bar back button (MultiClickListener 18). */
        @JvmStatic
        fun handleClick(activity: RaiseQuestionActivity, view: View) {
            activity.finish()
        }
    }

    override fun createPresenter(context: Context): BasePresenter = BasePresenter(context)

    override fun getLayoutId(): Int = 0

    override fun initView() {
        binding = RaiseQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)
        binding.titleBar.titleText.text = "提问"
        binding.titleBar.backButton.setOnClickListener(MultiClickListener(18, this))
        binding.courseText.setOnClickListener { chooseCourse() }
        binding.submitButton.setOnClickListener { submit() }
    }

    override fun initData() {
        classInfo = intent.getSerializableExtra("classInfo") as ClassBean.ClassInfo
        // The nullable cast lets the course extra be absent, unlike classInfo on the line above,
        // whose cast throws if it is missing.
        courseBean = intent.getSerializableExtra("courseBean") as ClassCourseBean?
        courseBean?.list?.forEach { stage -> stage.course?.forEach { item -> item.course?.let { courses.addAll(it) } } }
        binding.courseText.text = "选择课程"
    }

    fun chooseCourse() {
        // With no courses, the dialog is not opened.
        if (courses.isEmpty()) {
            Toaster.show("暂无课程")
            return
        }
        // Item positions match courses one to one, so which indexes the same list; a null title
        // shows as an empty row.
        AlertDialog.Builder(this)
            .setItems(courses.map { it.cou_title ?: "" }.toTypedArray()) { dialog, which ->
                selected = courses[which]
                binding.courseText.text = "《${courses[which].cou_title}》"
                dialog.dismiss()
            }
            .show()
    }

    fun submit() {
        // Copied to a local so that it stays non-null after the check.
        val course = selected
        if (course == null) {
            Toaster.show("请选择课程")
            return
        }
        val content = binding.contentEdit.text.toString().trim()
        if (content.isEmpty()) {
            Toaster.show("请输入问题")
            return
        }
        // Null ids and a null type are sent as 0; the course title is passed as is, and the
        // question text is already trimmed.
        EasyHttp.post(this).api(
            CreateQAApi().setClass_id(classInfo.class_id ?: 0).setCol_id(classInfo.col_id ?: 0)
                .setStage_id(course.stage_id ?: 0).setCha_id(course.cha_id ?: 0).setCou_id(course.cou_id ?: 0)
                .setCou_title(course.cou_title).setCou_type(course.cou_type ?: 0).setContent(content)
        ).request(object : OnHttpListener<HttpData<Any>?> {
            override fun onHttpSuccess(result: HttpData<Any>?) {
                Toaster.show("提问成功")
                // RefreshEvent goes out before the screen closes; on failure the screen stays open
                // with the text.
                EventBus.getDefault().post(RefreshEvent())
                finish()
            }

            override fun onHttpFail(e: Exception?) {
                Toaster.show(e?.message)
            }
        })
    }
}

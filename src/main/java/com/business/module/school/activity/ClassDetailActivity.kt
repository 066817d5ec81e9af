/*
 * Shows one class's staged course tree and its feature entries, using a ClassBean.ClassInfo taken
 * from the launching intent. onCreate reads that info, stores the class and college ids in
 * companion fields and wires three click listeners into the adapter. Every onResume then posts
 * three requests, for roles, the course tree and badge counts. Their callbacks update the
 * title-bar menu, courseList and the adapter, and the badges. The tree is built by attaching each
 * stage's items, and each item's courses, as child nodes. Most actions check isClassDissolution
 * first and show a toast instead of navigating when the class status is 5.
 */
package com.business.module.school.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter3.ClassStageAdapter
import action.AppHandlers
import app.callback.ClassActionCallback
import app.databinding.ActivitySchoolClassDetailBinding
import app.dialog.PublishClickListener
import app.dialog.RaiseQuestionClickListener
import app.dialog.StudyDataClickListener
import app.dialog.SubmitDataClickListener
import app.dialog.ScoreDataClickListener
import com.chad.library.adapter.base.entity.node.BaseNode
import com.gyf.immersionbar.ImmersionBar
import app.media.DensityUtils
import com.business.api.school.ClassCourseApi
import com.business.api.school.ClassNoticeCountApi
import com.business.api.school.PersonAuthApi
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.ClassAuthBean
import com.business.bean.ClassBean
import com.business.bean.ClassCourseBean
import com.business.bean.ClassNoticeCountBean
import com.business.bean.ClassStageBean
import com.business.bean.DeptListBean
import com.business.school.R
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import java.text.SimpleDateFormat

class ClassDetailActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    private lateinit var binding: ActivitySchoolClassDetailBinding
    private val deptListShowAdapter = ClassStageAdapter(null, false)
    /**
     * Filled in onCreate from the "classInfo" extra. Every listener and request reads it, so none
     * of them may run before onCreate.
     */
    lateinit var classInfo: ClassBean.ClassInfo
    /**
     * True when class_status is 5. Most entry points check it before they navigate.
     */
    var isClassDissolution = false
    /**
     * Stage list from the last successful course request, cleared and refilled in place. The click
     * listeners walk it to mark the chosen course and pass it on inside a ClassCourseBean.
     */
    var courseList = mutableListOf<ClassStageBean>()
    companion object {
        // Puts classInfo under the "classInfo" key, which onCreate reads back with
        // getSerializableExtra.
        fun actionStart(
            activity: Activity?,
            classInfo: ClassBean.ClassInfo
        ) {
            // A null activity starts nothing.
            val intent = Intent(activity ?: return, ClassDetailActivity::class.java)
            intent.putExtra("classInfo", classInfo)
            activity?.startActivity(intent)
        }

        // Companion fields, so they are shared by all instances and hold the ids from the most
        // recent onCreate.
        var currentClassId=0
        var currentCollegeId=0
    }

    /**
     * Handles a tap on a course leaf. It goes through three gates before navigating: the class is
     * not dissolved, the course is not unpaid when payment is open, and the course has started.
     */
    private val listener = object : OnCourseItemClickListener {
        override fun onItemClick(nodeBean: ClassStageBean.ItemBean.CourseInfoBean) {
            if (isClassDissolution) {
                Toaster.show("班级已解散")
                return
            }
            // A course is blocked only when payment is switched on (is_open_pay 1) and it is
            // unpaid (is_pay 0). Both flags are copied from the stage in fetchData.
            if (nodeBean.is_open_pay == 1 && nodeBean.is_pay == 0) {
                Toaster.show("请购买课程")
                return
            }

            // classStart is copied from the stage's start time in fetchData.
            if (nodeBean.classStart) {
                val courseBean = ClassCourseBean()
                // Walks every stage, item and course so that exactly the courses whose cou_id
                // matches the tapped one are selected and all others are cleared. This resets any
                // selection left from an earlier tap.
                for (stageBean in courseList) {
                    val beans = stageBean.course
                    if (beans != null) {
                        for (bean in beans) {
                            val courseBeans = bean?.course
                            if (courseBeans != null) {
                                for (courseBean1 in courseBeans) {
                                    if (courseBean1.cou_id == nodeBean.cou_id) {
                                        courseBean1.selected = true
                                    } else {
                                        courseBean1.selected = false
                                    }
                                }
                            }
                        }
                    }
                }

                courseBean.list = courseList
                courseBean.classImg = classInfo.class_cover?.toString() ?:""

                // cou_type picks the screen: 1 or 2 opens video, 3 opens the texture reader and 5
                // opens the PDF reader. Any other type does nothing.
                if (nodeBean.cou_type == 1 || nodeBean.cou_type == 2) {
                    CourseVideoDetailActivity.actionStart(
                        this@ClassDetailActivity,
                        courseBean,
                        nodeBean.cou_id.toInt(),
                        nodeBean.now_time ?: 0,
                        classInfo.class_name
                    )
                } else if (nodeBean.cou_type == 3) {
                    CourseTextureActivity.actionStart(
                        this@ClassDetailActivity,
                        nodeBean,
                        courseBean,
                        classInfo.class_name
                    )
                } else if (nodeBean.cou_type == 5) {
                    PdfReadActivity.actionStart(
                        this@ClassDetailActivity,
                        nodeBean,
                        courseBean,
                        classInfo.class_name
                    )
                }
            }else{
                Toaster.show("课程未开始")
            }

        }

    }

    /**
     * Handles buying a stage. Payment opens only when both col_id and class_id are non-null and
     * non-zero, which is why the later !! cannot throw.
     */
    private val onBuyStageCourseClickListener = object : OnBuyStageCourseClickListener {
        override fun onItemClick(nodeBean: ClassStageBean) {
            if (classInfo.col_id == null || classInfo.col_id == 0) {
                Toaster.show("课程id错误")
                return
            } else if (classInfo.class_id == null || classInfo.class_id == 0) {
                Toaster.show("班级id错误")
                return
            } else {
                EClassStatePaymentActivity.startActivity(
                    this@ClassDetailActivity,
                    classInfo.col_id!!,
                    classInfo.class_id!!,
                    nodeBean
                )
            }

        }

    }

    /**
     * Trial-play path. It marks the selection and dispatches on cou_type like the course listener,
     * but skips the dissolution, payment and start checks. It also passes an extra true to the
     * video screen.
     */
    private val onTryPlayClickListener = object : OnTryPlayClickListener {
        override fun onItemClick(nodeBean: ClassStageBean.ItemBean.CourseInfoBean) {
            val courseBean = ClassCourseBean()
            for (stageBean in courseList) {
                val beans = stageBean.course
                if (beans != null) {
                    for (bean in beans) {
                        val courseBeans = bean?.course
                        if (courseBeans != null) {
                            for (courseBean1 in courseBeans) {
                                if (courseBean1.cou_id == nodeBean.cou_id) {
                                    courseBean1.selected = true
                                } else {
                                    courseBean1.selected = false
                                }
                            }
                        }
                    }
                }
            }

            courseBean.list = courseList
            courseBean.classImg = classInfo.class_cover?.toString() ?:""

            if (nodeBean.cou_type == 1 || nodeBean.cou_type == 2) {
                CourseVideoDetailActivity.actionStart(
                    this@ClassDetailActivity,
                    courseBean,
                    nodeBean.cou_id.toInt(),
                    nodeBean.now_time ?: 0,
                    classInfo.class_name,true
                )
            } else if (nodeBean.cou_type == 3) {
                CourseTextureActivity.actionStart(
                    this@ClassDetailActivity,
                    nodeBean, courseBean, classInfo.class_name
                )
            } else if (nodeBean.cou_type == 5) {
                PdfReadActivity.actionStart(this@ClassDetailActivity, nodeBean, courseBean, classInfo.class_name)
            }

        }
    }

    /**
     * Returns a plain BasePresenter; this screen does its requests directly through EasyHttp.
     */
    override fun createPresenter(context: Context): BasePresenter {
        return BasePresenter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolClassDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBarView.titleLayout)
        // The cast throws if the extra is missing, so the activity has to be started through
        // actionStart.
        classInfo =
            intent.getSerializableExtra("classInfo") as ClassBean.ClassInfo
        binding.titleBarView.tvTitle.text = classInfo.class_name
        // Stores the ids in the companion so they can be read without a reference to this
        // activity.
        currentClassId= classInfo.class_id.toInt()
        currentCollegeId=classInfo.col_id.toInt()

        // The null check is redundant with ==, but it keeps the condition explicit: only status 5
        // counts as dissolved.
        isClassDissolution = classInfo.class_status!=null && classInfo.class_status == 5
        initListener()
        val linearLayoutManager = LinearLayoutManager(this)
        binding.listView.layoutManager = linearLayoutManager
        // Listeners are attached before the adapter is set, so the first rows already route taps
        // here.
        deptListShowAdapter.courseClickListener = listener
        deptListShowAdapter.tryPlayClickListener = onTryPlayClickListener
        deptListShowAdapter.buyStageClickListener = onBuyStageCourseClickListener

        binding.listView.adapter = deptListShowAdapter
    }

    override fun initData() {

    }

    private fun initListener() {
        binding.titleBarView.llBack.setOnClickListener { finish() }
        // The expansion icon opens the role menu. fetchAuthData makes that icon visible only for
        // staff roles.
        binding.titleBarView.ivExpansion.setOnClickListener { initListener1(it) }
        binding.llMessage.setOnClickListener { initListener2(it) }
        binding.llExercise.setOnClickListener { openExercise(it) }
        binding.llConference.setOnClickListener { openConference(it) }
        binding.llLive.setOnClickListener { openLive(it) }
        binding.lllCommunicate.setOnClickListener { openCommunicate(it) }
        binding.llClockIn.setOnClickListener { openClockIn(it) }
        binding.llScore.setOnClickListener { openScore(it) }
        binding.llSelected.setOnClickListener { openSelected(it) }
        binding.llChat.setOnClickListener { }
        binding.llCertificate.setOnClickListener { openCertificate(it) }
    }

    override fun initView() {
    }

    override fun onLeftClick(view: View?) {}
    override fun onRightClick(view: View?) {}
    override fun onClick(v: View?) {
    }

    override fun onTitleClick(v: View?) {}
    /**
     * Content comes from the binding set in onCreate, not from a layout id.
     */
    override fun getLayoutId(): Int = 0

    override fun getHandler(): Handler {
        return AppHandlers.mainHandler
    }

    /**
     * Builds a popup menu anchored at the top right of the window. Each row gets its own click
     * listener that holds both the callback and the dialog. Each callback method repeats the
     * dissolution check before opening its screen.
     */
    private fun initListener1(view: View) {
        val callback: ClassActionCallback = object : ClassActionCallback {
            fun examineReport() {
                if (isClassDissolution) {
                    Toaster.show("班级已解散")
                    return
                }
            }
            override fun onPublish() {
                if (isClassDissolution) {
                    Toaster.show("班级已解散")
                    return
                }
                PublishHomeworkActivity.actionStart(this@ClassDetailActivity, classInfo)
            }

            override fun onRaiseQuestion() {
                if (isClassDissolution) {
                    Toaster.show("班级已解散")
                    return
                }
                // Raising a question gets the whole current course list in a ClassCourseBean, as
                // the course listeners do, but nothing is marked selected.
                val courseBean = ClassCourseBean()
                courseBean.list = courseList
                courseBean.classImg = classInfo.class_cover?.toString() ?:""
                RaiseQuestionActivity.actionStart(this@ClassDetailActivity, courseBean, classInfo)
            }

            override fun scoreData() {
                if (isClassDissolution) {
                    Toaster.show("班级已解散")
                    return
                }
                ScoreDataActivity.actionStart(this@ClassDetailActivity,classInfo)
            }

            override fun studyData() {
                if (isClassDissolution) {
                    Toaster.show("班级已解散")
                    return
                }
                StudyDataActivity.actionStart(this@ClassDetailActivity,classInfo)
            }

            override fun submitData() {
                if (isClassDissolution) {
                    Toaster.show("班级已解散")
                    return
                }
                SubmitDataActivity.actionStart(this@ClassDetailActivity,classInfo)
            }
        }

        val inflater = LayoutInflater.from(this)
        val dialogView: View = inflater.inflate(R.layout.alert_dialog_class, null)
        val tvPublish = dialogView.findViewById<TextView>(R.id.tv_publish)
        val tvRaiseQuestion = dialogView.findViewById<TextView>(R.id.tv_raise_question)
        val tvStudyData = dialogView.findViewById<TextView>(R.id.tv_study_data)
        val tvSubmitData = dialogView.findViewById<TextView>(R.id.tv_submit_data)
        val tvScoreData = dialogView.findViewById<LinearLayout>(R.id.ll_score_data)

        val builder = AlertDialog.Builder(this,R.style.class_dialog);
        val dialog: AlertDialog = builder.create()
        // The arguments after the view are left, top, right and bottom spacing: 0, 40dp, 10dp and
        // 0, which pushes the menu down and in from the corner.
        dialog.setView(
            dialogView,
            0,
            DensityUtils.dpToPxInt(40),
            DensityUtils.dpToPxInt(10),
            0
        )
        dialog.setCancelable(true)
        // The window attributes are changed after show(), so the WRAP_CONTENT size and top-right
        // gravity apply to the window already shown.
        dialog.show()
        val lp: WindowManager.LayoutParams = dialog.getWindow()!!.getAttributes()
        lp.width=WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.TOP or Gravity.RIGHT
        dialog.getWindow()!!.setAttributes(lp)
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tvPublish.setOnClickListener(PublishClickListener(callback, dialog))
        tvRaiseQuestion.setOnClickListener(RaiseQuestionClickListener(callback, dialog))
        tvStudyData.setOnClickListener(StudyDataClickListener(callback, dialog))
        tvSubmitData.setOnClickListener(SubmitDataClickListener(callback, dialog))
        tvScoreData.setOnClickListener(ScoreDataClickListener(callback, dialog))
    }

    /**
     * Opens class messages and hides the message badge at once. The next onResume recomputes it
     * from fetchNoticeCountData.
     */
    private fun initListener2(v: View) {
        SystemMessageActivity.actionStartClass(this@ClassDetailActivity, classInfo)
        binding.tvMessageNum.visibility = View.GONE
    }

    /**
     * Unlike the other entries, this one opens even for a dissolved class, then hides the
     * certificate badge.
     */
    private fun openCertificate(v: View) {
        CertificateInfoActivity.actionStart(this@ClassDetailActivity, classInfo.col_id.toInt(),classInfo.class_id.toInt())
        binding.tvCertificateNum.visibility = View.GONE
    }

    /**
     * The trailing 0 is passed through to ExerciseActivity unchanged.
     */
    private fun openExercise(v: View) {
        if (isClassDissolution) {
            Toaster.show("班级已解散")
            return
        }
        ExerciseActivity.actionStart(this@ClassDetailActivity, classInfo, 0)
        binding.tvExerciseNum.visibility = View.GONE
    }

    private fun openConference(v: View) {
        if (isClassDissolution) {
            Toaster.show("班级已解散")
            return
        }
        ConferenceActivity.actionStart(this@ClassDetailActivity, classInfo)
    }

    private fun openLive(v: View) {
        if (isClassDissolution) {
            Toaster.show("班级已解散")
            return
        }
        LiveActivity.actionStart(this@ClassDetailActivity, classInfo)
    }

    private fun openCommunicate(v: View) {
        if (isClassDissolution) {
            Toaster.show("班级已解散")
            return
        }
        CommunicateActivity.actionStart(this@ClassDetailActivity, classInfo)
    }

    private fun openClockIn(v: View) {
        if (isClassDissolution) {
            Toaster.show("班级已解散")
            return
        }
        ClockInActivity.actionStart(this@ClassDetailActivity, classInfo)
    }

    private fun openScore(v: View) {
        if (isClassDissolution) {
            Toaster.show("班级已解散")
            return
        }
        ScoreActivity.actionStart(this@ClassDetailActivity, classInfo)
    }

    private fun openSelected(v: View) {
        if (isClassDissolution) {
            Toaster.show("班级已解散")
            return
        }
        SelectedActivity.actionStart(this@ClassDetailActivity, classInfo)
        binding.tvSelectedNum.visibility = View.GONE
    }


    /**
     * All three requests run on every resume, including each return from a child screen. Roles,
     * the course tree and the badges are refreshed after, for example, a purchase or a viewed
     * message.
     */
    override fun onResume() {
        super.onResume()
        fetchAuthData()
        fetchData()
        fetchNoticeCountData()
    }

    /**
     * Stores the five role flags through ClassDetailActivityKt, defaulting each one to false when
     * the response or its data is null. A failed request leaves the earlier values unchanged.
     */
    private fun fetchAuthData() {
        EasyHttp.post(this).api(
            PersonAuthApi()
                .setClass_id(classInfo.class_id.toInt())
                .setModel_id(classInfo.col_id.toInt())
        )
            .request(object : OnHttpListener<HttpData<ClassAuthBean>?> {
                override fun onHttpSuccess(result: HttpData<ClassAuthBean>?) {
                    ClassDetailActivityKt.setIS_LECTURER(result?.data?.is_lecturer ?:false)
                    ClassDetailActivityKt.setIS_TEACHER(result?.data?.is_teacher ?:false)
                    ClassDetailActivityKt.setIS_LEADER(result?.data?.is_leader ?:false)
                    ClassDetailActivityKt.setIS_ASSISTANT(result?.data?.is_assistant ?:false)
                    ClassDetailActivityKt.setIS_STUDENT(result?.data?.is_student ?:false)

                    // A user with none of the leader, teacher, lecturer or assistant roles is
                    // treated as a student, even if the server sent is_student false.
                    if (!ClassDetailActivityKt.getIS_LEADER() && !ClassDetailActivityKt.getIS_TEACHER() && !ClassDetailActivityKt.getIS_LECTURER() && !ClassDetailActivityKt.getIS_ASSISTANT())
                        ClassDetailActivityKt.setIS_STUDENT(true)

                    // The menu icon is only ever set visible here; the shown code does not hide it
                    // again when roles are lost.
                    if(ClassDetailActivityKt.getIS_LECTURER() || ClassDetailActivityKt.getIS_TEACHER() || ClassDetailActivityKt.getIS_LEADER() || ClassDetailActivityKt.getIS_ASSISTANT()){
                        binding.titleBarView.ivExpansion.visibility= View.VISIBLE
                    }


                }

                override fun onHttpFail(e: Exception?) {
                }
            })

    }

    private fun fetchData() {
        EasyHttp.post(this)
            .api(
                ClassCourseApi()
                    .setClass_id(classInfo.class_id.toInt())
                    .setCol_id(classInfo.col_id.toInt())
            )
            .request(object : OnHttpListener<HttpData<List<ClassStageBean>>?> {
                // Rebuilds the tree in place: it clears courseList, adds the response stages, then
                // links children. A null response leaves an empty list, and setList then shows no
                // rows.
                override fun onHttpSuccess(result: HttpData<List<ClassStageBean>>?) {
                    courseList.clear()
                    result?.data?.let { courseList.addAll(it) }
                    for (bean in courseList) {
                        // One expanded flag is worked out per stage and used for both the stage
                        // and each of its items. Example: a stage_type 1 stage running from
                        // yesterday to tomorrow is expanded.
                        val result = getStatusType(
                            bean.stage_type.toInt(),
                            bean.start_time ,
                            bean.end_time )
                        bean.isExpanded = result
                        bean.classStart = getIsClassStart(bean.start_time)
                        if (bean.course != null)
                            for (courseBean in bean.course) {
                                courseBean.isExpanded = result
                                // The item is attached as a child node only here. This is what
                                // lets the node adapter show the nested levels.
                                bean.addChildNode(courseBean)
                                if (courseBean.course != null)
                                    for (courseBean1 in courseBean.course) {
                                        // Each course inherits its stage's payment flags and start
                                        // state, which the course click listener checks.
                                        courseBean1.is_pay=bean.is_pay
                                        courseBean1.is_open_pay=bean.is_open_pay
                                        courseBean1.pay_model=bean.pay_model
                                        courseBean1.classStart=bean.classStart
                                        courseBean.addChildNode(courseBean1)
                                    }
                            }
                    }
                    deptListShowAdapter.setList(courseList)
                }

                override fun onHttpFail(e: Exception?) {
                    Toaster.show(e?.message)
                }
            })
    }

    /**
     * Returns true when start is null or already in the past. If parsing fails, the difference
     * stays 0 and the result is false. Example: a start one hour from now gives a difference of
     * +3600000, so false, and the stage's courses answer with a not-started toast.
     */
    private fun getIsClassStart(start: String?):Boolean {
            if(start==null)
                return true
            var differentMilliSeconds: Long =0

            try {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                var startDate = simpleDateFormat.parse(start)
                val startTime=startDate?.time
                differentMilliSeconds = startTime?.minus(System.currentTimeMillis()) ?: 0
            } catch (e: Exception) {

            }

        return if (differentMilliSeconds < 0) true else false
    }

    /**
     * Returns false only when both dates are present and any of these holds: stage_type is not 1,
     * the start is in the future, or the end has passed. Otherwise it returns true. Example: type
     * 1, started yesterday, ends tomorrow gives a negative start difference and a positive end
     * difference, so true.
     */
    private fun getStatusType(stage_type: Int, start: String?,end: String?): Boolean {
        var result = true
        // Without both dates the stage stays expanded
        if (start != null && end!=null) {
            var differentMilliSeconds: Long =0
            var endMilliSeconds: Long = 0
            try {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                var startDate = simpleDateFormat.parse(start)
                val startTime=startDate?.time
                differentMilliSeconds = startTime?.minus(System.currentTimeMillis()) ?: 0

                // If the start fails to parse, this line is skipped and both differences stay 0. A
                // type 1 stage then still comes out true.
                var endDate = simpleDateFormat.parse(end)
                val endTime=endDate?.time
                endMilliSeconds = endTime?.minus(System.currentTimeMillis()) ?: 0
            } catch (e: Exception) {

            }

            if (stage_type != 1 || differentMilliSeconds > 0 || endMilliSeconds < 0) {
                result = false
            }
        }
        return result
    }

    /**
     * Each of the four counts shows its badge when above 0 and hides it when null or 0. A failed
     * request keeps the current badges.
     */
    private fun fetchNoticeCountData() {
        EasyHttp.post(this).api(
            ClassNoticeCountApi()
                .setClass_id(classInfo.class_id.toInt())
                .setCol_id(classInfo.col_id.toInt())
        )
            .request(object : OnHttpListener<HttpData<ClassNoticeCountBean>?> {
                override fun onHttpSuccess(result: HttpData<ClassNoticeCountBean>?) {
                    val practical_training: Int = result?.data?.practical_training?:0
                    if (practical_training > 0) {
                        binding.tvExerciseNum.visibility = View.VISIBLE
                    } else {
                        binding.tvExerciseNum.visibility = View.GONE
                    }
                    val class_notice_count: Int = result?.data?.class_notice_count?:0
                    if (class_notice_count > 0) {
                        binding.tvMessageNum.visibility = View.VISIBLE
                    } else {
                        binding.tvMessageNum.visibility = View.GONE
                    }
                    val carefully_chosen: Int = result?.data?.carefully_chosen?:0
                    if (carefully_chosen > 0) {
                        binding.tvSelectedNum.visibility = View.VISIBLE
                    } else {
                        binding.tvSelectedNum.visibility = View.GONE
                    }

                    val system_notice_cert: Int = result?.data?.system_notice_cert?:0
                    if (system_notice_cert > 0) {
                        binding.tvCertificateNum.visibility = View.VISIBLE
                    } else {
                        binding.tvCertificateNum.visibility = View.GONE
                    }

                }

                override fun onHttpFail(e: Exception?) {
                }
            })
    }


    /**
     * Builds a fixed tree of 3 top nodes, each with 3 children holding 3 leaves, so 27 leaves in
     * all. The labels are built from the loop index.
     */
    private fun getUsedData(): List<BaseNode> {
        val deptBeanList: MutableList<BaseNode> =
            ArrayList()
        var h = 0
        while (h < 3) {
            val deptXX =
                DeptListBean.DataBean.ListBeanXX()
            deptXX.setDeptName("第" + h + "条")
            var i = 0
            while (i < 3) {
                val deptX =
                    DeptListBean.DataBean.ListBeanXX.ListBeanX()
                deptX.setDeptName("第" + i + "条")
                var j = 0
                while (j < 3) {
                    val deptBeans =
                        DeptListBean.DataBean.ListBeanXX.ListBeanX.ListBean()
                    deptBeans.setDeptName("第" + j + "条")
                    deptX.addChildNode(deptBeans)
                    j++
                }
                deptXX.addChildNode(deptX)
                i++
            }
            deptBeanList.add(deptXX)
            h++
        }
        return deptBeanList
    }
}

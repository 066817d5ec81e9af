/*
 * Shows one submitted homework or report record, and lets reviewers grade it, comment on it or
 * manage it, depending on their role. onCreate reads the intent extras and picks homework or
 * report mode. It then either fetches the record through EasyHttp using examineInfo, or renders it
 * straight from scoreDetailBean when the screen was opened from a score record. Dialog buttons
 * pass choice callbacks that lead to the create, edit and review requests. Each successful request
 * writes the new text back into examineInfo and reloads the matching detail. The shared state is
 * examineInfo, which requests both read and update, and imgList, which setFileData fills and the
 * image grid and preview display.
 */
package com.business.module.school.activity

import app.adapter3.ImageListAdapter
import app.adapter3.ReviewAdapter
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
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.business.api.school.CreateLeaderCommentApi
import com.business.api.school.CreateTeacherCommentApi
import com.business.api.school.HomeworkDetailApi
import com.business.api.school.ReportDetailApi
import com.business.api.school.ReviewHomeworkApi
import com.business.api.school.ReviewListApi
import com.business.api.school.UpdateLeaderCommentApi
import com.business.api.school.UpdateTeacherCommentApi
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.ExamineListBean
import com.business.bean.ReviewBean
import com.business.bean.ScoreListBean
import com.business.school.R
import com.business.utils.ImagePreviewActivity
import com.business.video.VideoDetailPlayView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import app.databinding.HomeWorkDetailBinding
import app.dialog.CharCountWatcher
import app.dialog.CommonDialogs
import app.dialog.DialogDismissClickListener
import app.dialog.EditCharCountWatcher
import app.dialog.ExitEditClickListener
import app.dialog.HomeWorkFailClickListener
import app.dialog.NonEmptyInputClickListener
import app.dialog.NonEmptyTextWatcher
import app.dialog.ScoreInputConfirmListener
import app.dialog.SubmitEvaluationClickListener
import app.dialog.SuccessDialogClickListener
import event.CollectionChangedEvent
import event.UpdateListMessage
import app.expert.ui.ExpertVideoFragment
import action.AppHandlers
import image.ImageFlags
import app.detail.listener.HistoryItemListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.gyf.immersionbar.ImmersionBar
import app.media.DensityUtils
import java.text.ParseException
import java.text.SimpleDateFormat

class HomeWorkDetailActivity : AbsMvpActivity<BasePresenter>(),BaseMvpView {
    /**
     * Selects report rendering (getReportDetail or setReportData) over homework rendering, and
     * decides which detail request the comment methods reload after a success.
     */
    private var isReport = false
    /**
     * In homework mode this shows the score or "awaiting grading" state instead of review buttons.
     * In report mode it hides the edit icons and the review area, and enables the management
     * button.
     */
    var isExercise = false
    /**
     * Set only by the score-record overload of actionStart; when true the screen renders from
     * scoreDetailBean instead of requesting detail.
     */
    private var isScore = false
    /**
     * Created in onCreate only when the report type is 2, so it stays null otherwise;
     * getReviewData and its callers reach it only through safe calls and type-2 branches.
     */
    private var reportSummaryAdapter: ReviewAdapter? = null
    private var imageAdapter:ImageListAdapter? = null
    /**
     * Assigned only when the examineInfo extra is present; every request method reads its class,
     * model and record ids, so it must be set before any of them runs.
     */
    lateinit var examineInfo: ExamineListBean.ExamineInfo
    /**
     * Assigned only when the scoreDetailBean extra is present; read by setHomeWorkData,
     * setReportData and the title choice in onCreate when isScore is set.
     */
    private lateinit var scoreDetailBean: ScoreListBean.ScoreDetailBean
    lateinit var binding: HomeWorkDetailBinding
    /**
     * One list shared by the image grid adapter and ImagePreviewActivity; setFileData clears and
     * refills it on every render, so preview positions match the grid.
     */
    val imgList = mutableListOf<String>()

    companion object {
        /** Leader comment button; MultiActionClickListener (action 9) calls it too. */
        @JvmStatic
        fun onShowDetailClick(activity: HomeWorkDetailActivity, it: View?) {
            // The leader dialogs pass false as the last argument, while the teacher comment
            // dialogs in this class pass true.
            CommonDialogs.showWriteCommentDialog(activity, HomeWorkLeaderCommentCreateChoice(activity),
                false)
        }

        // Entry from an examine list; a null activity returns before an intent is built, and
        // isScore is never set here, so onCreate always takes a network path.
        fun actionStart(activity: Activity?, examineInfo:ExamineListBean.ExamineInfo?, isReport:Boolean,isExercise:Boolean) {
            val intent = Intent(activity ?: return, HomeWorkDetailActivity::class.java)
            // A null examineInfo still puts the key, but its value is null, so onCreate skips the
            // assignment.
            intent.putExtra("examineInfo", examineInfo)
            intent.putExtra("isReport", isReport)
            intent.putExtra("isExercise", isExercise)
            activity?.startActivity(intent)
        }

        // Entry from a score record; isExercise is not passed, so it reads as false in onCreate.
        fun actionStart(activity: Activity?, scoreDetailBean: ScoreListBean.ScoreDetailBean,
                        isReport: Boolean, isScore: Boolean) {
            val intent = Intent(activity ?: return, HomeWorkDetailActivity::class.java)
            intent.putExtra("scoreDetailBean", scoreDetailBean)
            intent.putExtra("isReport", isReport)
            intent.putExtra("isScore", isScore)
            activity?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout comes from view binding here, which is why getLayoutId returns 0.
        binding = HomeWorkDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer)
        // All three flags default to false when an extra is missing.
        isReport = intent.getBooleanExtra("isReport", false)
        isScore = intent.getBooleanExtra("isScore", false)
        isExercise = intent.getBooleanExtra("isExercise", false)
        if (intent.getSerializableExtra("examineInfo") != null){
            examineInfo = intent.getSerializableExtra("examineInfo") as ExamineListBean.ExamineInfo
            // A record id that is null or not positive falls back to the one inside submit_array,
            // or to 0. For example, an id of 0 with a submit_array id of 57 becomes 57.
            if (examineInfo.exam_user_record_id == null || examineInfo.exam_user_record_id.toInt() <= 0){
                examineInfo.exam_user_record_id = examineInfo.submit_array?.exam_user_record_id?: 0
            }
        }

        if (intent.getSerializableExtra("scoreDetailBean") != null){
            scoreDetailBean = intent.getSerializableExtra("scoreDetailBean") as ScoreListBean.ScoreDetailBean
        }
        if (isReport) {
            // For exercise reports other than type 3, the title-bar action icon is shown only
            // while end_time lies in the future. An end_time one hour ahead gives a positive
            // difference of about 3,600,000 ms.
            if (isExercise && examineInfo.report_type?.toInt() != 3){
                val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // 返回的数值，当前时间和结束时间的差值，如果大有效
                if (sf.parse(examineInfo.end_time).time - System.currentTimeMillis() > 0) {
                    binding.titleBar.imgRight.visibility = View.VISIBLE
                }
            }
            // The score-record entry sets no examineInfo, so its report type comes from
            // scoreDetailBean.
            when((if (isScore) scoreDetailBean.report_type else examineInfo.report_type)?.toInt()){
                // Type 1 (target detail) reveals the score row, where getReportDetail later writes
                // the completion result.
                1 -> {
                    binding.titleBar.titleText.text = "目标详情"
                    binding.llScore.visibility = View.VISIBLE
                }
                // Type 2 (plan detail) is the only case that creates reportSummaryAdapter, which
                // getReviewData fills with review summaries.
                2 -> {
                    binding.titleBar.titleText.text = "计划详情"
                    reportSummaryAdapter = ReviewAdapter(this, deleteReview)
                    binding.rvSummary.adapter = reportSummaryAdapter
                    binding.rvSummary.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
                }
                // Type 3 (report detail) only sets the title; getReportDetail adds the daily,
                // weekly or monthly label later.
                3 -> {
                    binding.titleBar.titleText.text = "汇报详情"
                }
                // Type 4 (summary detail) only sets the title; no type-specific layout follows for
                // it.
                4 -> {
                    binding.titleBar.titleText.text = "总结详情"
                }
            }
            // The score path renders at once without a request, while the examine path waits for
            // getReportDetail's callback.
            if (isScore) {
                setReportData()
            }else{
                getReportDetail()
            }
        } else {
            // Homework mode uses a fixed title, whatever the report type is.
            binding.titleBar.titleText.text = "作业详情"
            if (isScore) {
                setHomeWorkData()
            }else{
                getHomeworkDetail()
            }
        }
        // On the score path, setFileData has already run by this point, so imgList is filled
        // before it reaches the adapter. The earlier setImages call was skipped because
        // imageAdapter was still null.
        imageAdapter = ImageListAdapter(imgList, imageItemClickListener)
        ImageFlags.enabled = false
        binding.rvImage.adapter = imageAdapter
        // Images are laid out three per row.
        binding.rvImage.layoutManager = GridLayoutManager(this, 3)
        initListener()
    }

    /**
     * Only report mode reloads on this event. Homework mode ignores it, including the
     * UpdateListMessage that createTeacherReview posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(updateListMessage: UpdateListMessage) {
        // Refetching the report restores both the text sections and the files, and setFileData
        // refills imgList from the response.
        if (isReport){
            imageAdapter?.also { ImageFlags.enabled = false }
            // Clearing here empties the list that the grid shows until the reload answers.
            imgList.clear()
            getReportDetail()
        }
    }

    /**
     * Connects each view to one handler: back, the title-bar action popup, teacher edit, leader
     * edit, the grade or comment button, the leader comment button and the management button.
     */
    private fun initListener(){
        binding.titleBar.backButton.setOnClickListener { onBackClick(this,it) }
        binding.titleBar.imgRight.setOnClickListener {
            onEditCommentClick(this, it)
        }
        binding.imgTeacherEdit.setOnClickListener {
            onConfirmClick(this,it)
        }
        binding.imgLeaderEdit.setOnClickListener {
            onSubmitClick(this, it)
        }
        binding.tvCorrect.setOnClickListener {
            onWriteCommentClick(this,it)
        }
        binding.tvComment.setOnClickListener {
            onShowDetailClick(this,it)
        }
        binding.tvManage.setOnClickListener {
            onReportTypeClick(this,it)
        }
    }

    private fun onBackClick(activity: HomeWorkDetailActivity, it: View?) {
        activity.finish()
    }

    /**
     * In report mode this opens the shared teacher comment dialog. In homework mode it builds a
     * bottom sheet with a score field and a comment field, both given to the save listener with
     * HomeWorkTeacherReviewCreateChoice.
     */
    private fun onWriteCommentClick(activity: HomeWorkDetailActivity, it: View?) {
        if (activity.isReport){
            CommonDialogs.showWriteCommentDialog(activity, HomeWorkTeacherCommentCreateChoice(activity),
                true)
        }else{
            val callback = HomeWorkTeacherReviewCreateChoice(activity)
            val dialogView: View
            val dialog: AlertDialog
            dialogView = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_write_comment, null)
            val btnCancel: ImageView = dialogView.findViewById(R.id.tv_cancel)
            val btnSave: TextView = dialogView.findViewById(R.id.tv_save)
            val etScore: EditText = dialogView.findViewById(R.id.et_score)
            val etContent: EditText = dialogView.findViewById(R.id.et_content)
            // Built with create() rather than show(), so the window exists to be resized after the
            // show() call that follows.
            dialog = AlertDialog.Builder(activity, R.style.dialog).create()
            dialog.setView(dialogView, 0, 0, 0, 0)
            dialog.setCancelable(true)
            dialog.show()
            val window = dialog.window
            val dialogParams = window!!.attributes
            // Width, height and gravity are written back after show(), which turns the dialog into
            // a full-width sheet pinned to the bottom.
            dialogParams.width = ViewGroup.LayoutParams.MATCH_PARENT // 根据实际需要设定宽度
            dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT // 根据实际需要设定高度
            dialogParams.gravity = Gravity.BOTTOM
            window.attributes = dialogParams
            window.setBackgroundDrawableResource(android.R.color.transparent) // 设置背景透明
            // This replaces the resource set on the line before; a ColorDrawable built with no
            // argument has color 0, which is fully transparent.
            window.setBackgroundDrawable(ColorDrawable())
            // Cancel and save both receive the dialog, so each listener can dismiss it.
            btnCancel.setOnClickListener(DialogDismissClickListener(callback, dialog))
            // The watcher watches only the score field, so the comment text has no effect on the
            // save button that the watcher is given.
            etScore.addTextChangedListener(NonEmptyTextWatcher(btnSave))
            btnSave.setOnClickListener(ScoreInputConfirmListener(callback,etScore, etContent, dialog))
        }
    }

    /**
     * Opens from the teacher edit icon, which the detail callbacks show only when a teacher
     * comment already exists.
     */
    private fun onConfirmClick(activity: HomeWorkDetailActivity, it: View?) {
        CommonDialogs.showWriteCommentDialog(activity, HomeWorkTeacherCommentEditChoice(activity),
            true)
    }

    /**
     * Opens from the leader edit icon, which appears only for users whose leader flag is set and
     * only when a leader comment exists.
     */
    private fun onSubmitClick(activity: HomeWorkDetailActivity, it: View?) {
        CommonDialogs.showWriteCommentDialog(
            activity, HomeWorkLeaderCommentEditChoice(activity),
            false)
    }

    /**
     * A small popup anchored to the top-right under the title bar action icon. Its single text
     * button hands HomeWorkExerciseStartChoice to SuccessDialogClickListener.
     */
    private fun onEditCommentClick(activity: HomeWorkDetailActivity, it: View?) {
        val callback = HomeWorkExerciseStartChoice(activity)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_edit, null)
        val btnCancel: TextView = dialogView.findViewById(R.id.tv_edit)
        val dialog = AlertDialog.Builder(activity, R.style.class_dialog).create()
        // setView takes left, top, right and bottom spacing: 0 left, 40 dp top, 10 dp right and 0
        // bottom, converted to pixels.
        dialog.setView(dialogView, 0, DensityUtils.dpToPxInt(40),
            DensityUtils.dpToPxInt(10), 0)
        dialog.setCancelable(true)
        dialog.show()
        val dialogParams = dialog.window!!.attributes
        dialogParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogParams.gravity = Gravity.TOP or Gravity.RIGHT
        dialog.window!!.attributes = dialogParams
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        btnCancel.setOnClickListener(SuccessDialogClickListener(callback,dialog))
    }

    /**
     * Reads examineInfo.report_type, so it relies on the examine entry. Type 1 opens the target
     * outcome dialog, type 2 opens the review summary dialog, and any other type does nothing.
     */
    private fun onReportTypeClick(activity: HomeWorkDetailActivity, it: View?) {
        val reportType = activity.examineInfo.report_type
        if (reportType?.toInt() == 1){
            // The submit listener receives the content field and all three radio buttons (all,
            // part, fail) so it can read the chosen outcome together with the text.
            val callback = ReportCompleteChoice(activity)
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_target_manage, null)
            val btncancel: ImageView = dialogView.findViewById(R.id.tv_cancel)
            val btnSubmit: TextView = dialogView.findViewById(R.id.tv_submit)
            val tvNum: TextView = dialogView.findViewById(R.id.tv_num)
            val etContent: EditText = dialogView.findViewById(R.id.et_content)
            val rbAll: RadioButton = dialogView.findViewById(R.id.rb_all)
            val rbPart: RadioButton = dialogView.findViewById(R.id.rb_part)
            val rbFail: RadioButton = dialogView.findViewById(R.id.rb_fail)
            val dialog = AlertDialog.Builder(activity, R.style.dialog).create()
            dialog.setView(dialogView, 0, 0, 0, 0)
            dialog.setCancelable(true)
            dialog.show()
            val dialogParams = dialog.window!!.attributes
            dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT
            dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogParams.gravity = Gravity.BOTTOM
            dialog.window!!.attributes = dialogParams
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.setBackgroundDrawable(ColorDrawable())
            // CharCountWatcher updates tv_num as the content changes.
            etContent.addTextChangedListener(CharCountWatcher(tvNum))
            // The close icon here goes through HomeWorkFailClickListener rather than a plain
            // dismiss.
            btncancel.setOnClickListener(HomeWorkFailClickListener(callback,dialog))
            btnSubmit.setOnClickListener(SubmitEvaluationClickListener(etContent,
                activity,
                rbAll,
                rbPart,
                rbFail,
                callback,dialog))
        }else if (reportType?.toInt() == 2){
            // The summary dialog uses ReviewAddChoice; getReviewData lists the saved summaries
            // through reportSummaryAdapter.
            val callback = ReviewAddChoice(activity)
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_summarize, null)
            val btnCancel: ImageView = dialogView.findViewById(R.id.tv_cancel)
            val btnSubmit: TextView = dialogView.findViewById(R.id.tv_save)
            val etContent: EditText = dialogView.findViewById(R.id.et_content)
            val tvNum: TextView = dialogView.findViewById(R.id.tv_num)
            val dialog = AlertDialog.Builder(activity, R.style.dialog).create()
            dialog.setView(dialogView, 0, 0, 0, 0)
            // Not cancelable, so the back key and outside touches leave it open; only the close
            // icon and the save button end it.
            dialog.setCancelable(false)
            dialog.show()
            val dialogParams = dialog.window!!.attributes
            dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT
            dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogParams.gravity = Gravity.BOTTOM
            dialog.window!!.attributes = dialogParams
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.setBackgroundDrawable(ColorDrawable())
            etContent.addTextChangedListener(EditCharCountWatcher(tvNum))
            // The close icon is given the content field and the activity, so leaving can depend on
            // what was typed.
            btnCancel.setOnClickListener(
                ExitEditClickListener(etContent, activity, callback,dialog)
            )
            // Save is handled by NonEmptyInputClickListener, which is given the content field
            // together with the callback.
            btnSubmit.setOnClickListener(
                NonEmptyInputClickListener(dialog, etContent, callback)
            )
        }
    }

    /**
     * Only the position-based click does anything: it opens ImagePreviewActivity over the whole
     * imgList at that index. The other two callbacks are empty.
     */
    private val imageItemClickListener = object : HistoryItemListener{
        override fun onItemClick(string: String, position: Int) {
            ImagePreviewActivity.start(this@HomeWorkDetailActivity, imgList, position)
        }

        override fun onItemClick(photo: String) {
        }

        override fun onDelete(position: Int) {
        }
    }

    /**
     * 创建领导评语
     */
    fun createLeaderComment(content: String) {
        // Posts a new leader comment for the current class, model and record. On success it saves
        // the text into examineInfo, so a fallback render from examineInfo shows it too, then
        // reloads the detail for the current mode.
        EasyHttp.post(this)
            .api(
                CreateLeaderCommentApi()
                    .setClass_id(examineInfo.class_id.toInt())
                    .setModel_id(examineInfo.model_id.toInt())
                    .setExam_user_record_id(examineInfo.exam_user_record_id.toInt())
                    .setLeader_comment(content)
            )
            .request(object : OnHttpListener<HttpData<String?>> {
                override fun onHttpSuccess(result: HttpData<String?>) {
                    examineInfo.leader_comment = content
                    if (isReport) {
                        getReportDetail()
                    } else {
                        getHomeworkDetail()
                    }
                }

                // Failures only show the exception message as a toast; examineInfo keeps its old
                // comment.
                override fun onHttpFail(e: Exception?) {
                    Toaster.show(e?.message)
                }
            })
    }

    /**
     * 创建教师评语
     */
    fun createTeacherComment(content: String) {
        // Same flow as createLeaderComment for the teacher comment: post, store the text in
        // examineInfo, reload the detail for the current mode.
        EasyHttp.post(this)
            .api(
                CreateTeacherCommentApi()
                    .setClass_id(examineInfo.class_id.toInt())
                    .setModel_id(examineInfo.model_id.toInt())
                    .setExam_user_record_id(examineInfo.exam_user_record_id.toInt())
                    .setTeacher_comment(content)
            )
            .request(object : OnHttpListener<HttpData<String?>> {
                override fun onHttpSuccess(result: HttpData<String?>) {
                    examineInfo.teacher_comment = content
                    if (isReport) {
                        getReportDetail()
                    } else {
                        getHomeworkDetail()
                    }
                }

                override fun onHttpFail(e: Exception?) {
                    Toaster.show(e?.message)
                }
            })
    }

    /**
     * 创建老师批复
     */
    fun createTeacherReview(score: Int, comment: String) {
        // Homework grading: sends the score and the comment together. It is not mode-aware and
        // always reloads homework detail.
        EasyHttp.post(this)
            .api(
                ReviewHomeworkApi()
                    .setClass_id(examineInfo.class_id.toInt())
                    .setModel_id(examineInfo.model_id.toInt())
                    .setExam_user_record_id(examineInfo.exam_user_record_id.toInt())
                    .setTeacher_comment(comment)
                    .setUser_score(score)
            )
            .request(object : OnHttpListener<HttpData<String?>> {
                override fun onHttpSuccess(result: HttpData<String?>) {
                    // 设置页面数据变化
                    examineInfo.teacher_comment = comment
                    examineInfo.user_score = score
                    // check_exam 3 falls in the graded branch of getHomeworkDetail. If the reload
                    // returns no rows, the examineInfo fallback shows the new score, for example
                    // "85分" for a score of 85.
                    examineInfo.check_exam = 3
                    // 更新列表
                    getHomeworkDetail()
                    // Other screens listening for UpdateListMessage refresh their lists. This screen
                    // reloads homework detail directly above.
                    EventBus.getDefault().post(UpdateListMessage())
                }

                override fun onHttpFail(e: Exception?) {
                    Toaster.show(e?.message)
                }
            })
    }

    /**
     * 编辑领导评语
     */
    fun editLeaderComment(content: String) {
        // Replaces an existing leader comment. The request differs from createLeaderComment only
        // in its API class; the success handling is identical.
        EasyHttp.post(this)
            .api(
                UpdateLeaderCommentApi()
                    .setClass_id(examineInfo.class_id.toInt()) // 班级ID
                    .setModel_id(examineInfo.model_id.toInt()) // 模块ID
                    .setExam_user_record_id(examineInfo.exam_user_record_id.toInt()) // 考核记录ID
                    .setLeader_comment(content)
            )
            .request(object : OnHttpListener<HttpData<String?>> {
                override fun onHttpSuccess(result: HttpData<String?>) {
                    examineInfo.leader_comment = content
                    if (isReport) {
                        getReportDetail()
                    } else {
                        getHomeworkDetail()
                    }
                }

                override fun onHttpFail(e: Exception?) {
                    Toaster.show(e?.message)
                }
            })
    }

    /**
     * 编辑老师评语
     */
    fun editTeacherComment(content: String) {
        // Replaces an existing teacher comment, with the same success and failure handling as
        // createTeacherComment.
        EasyHttp.post(this)
            .api(
                UpdateTeacherCommentApi()
                    .setClass_id(examineInfo.class_id.toInt()) // 班级ID
                    .setModel_id(examineInfo.model_id.toInt()) // 模块ID
                    .setExam_user_record_id(examineInfo.exam_user_record_id.toInt()) // 考核记录ID
                    .setTeacher_comment(content)
            )
            .request(object : OnHttpListener<HttpData<String?>> {
                override fun onHttpSuccess(result: HttpData<String?>) {
                    examineInfo.teacher_comment = content
                    if (isReport) {
                        getReportDetail()
                    } else {
                        getHomeworkDetail()
                    }
                }

                override fun onHttpFail(e: Exception?) {
                    Toaster.show(e?.message)
                }
            })
    }

    /**
     * Fetches homework detail and rebuilds the section visibility. Each success first hides every
     * action view, so roles and states from an earlier render cannot leave stale buttons showing.
     */
    private fun getHomeworkDetail() {
        EasyHttp.post(this)
            .api(
                HomeworkDetailApi()
                    .setClass_id(examineInfo.class_id.toInt()) // 班级ID
                    .setModel_id(examineInfo.model_id.toInt()) // 模块ID
                    .setExam_user_record_id(examineInfo.exam_user_record_id.toInt()) // 考核记录ID
            )
            .request(object : OnHttpListener<HttpData<List<ExamineListBean.ExamineInfo>?>> {
                override fun onHttpSuccess(result: HttpData<List<ExamineListBean.ExamineInfo>?>) {
                    binding.llReview.visibility = View.GONE
                    binding.tvCorrect.visibility = View.GONE
                    binding.tvComment.visibility = View.GONE
                    binding.imgLeaderEdit.visibility = View.GONE
                    binding.imgTeacherEdit.visibility = View.GONE
                    binding.tvLeaderName.visibility = View.GONE
                    // A null or empty response falls back to the local examineInfo, so the screen
                    // still renders what the list passed in or what the last successful comment
                    // call stored.
                    val homeWorkList = result.data as? ArrayList<ExamineListBean.ExamineInfo> ?: ArrayList()
                    if (result.data.isNullOrEmpty()) {
                        homeWorkList.add(examineInfo)
                    }
                    // Only the first element is shown; any later rows are ignored.
                    if (homeWorkList.size > 0) {
                        val homeWorkDetailData = homeWorkList[0]
                        if (homeWorkDetailData.work_title.isNullOrEmpty()) {
                            binding.tvQuestionTitle.visibility = View.GONE
                        } else {
                            binding.tvQuestionTitle.visibility = View.VISIBLE
                            binding.tvQuestionTitle.text = homeWorkDetailData.work_title
                        }
                        binding.tvQuestionContent.text = homeWorkDetailData.work_content
                        binding.tvSubmitTime.text = "提交时间："+homeWorkDetailData.ctime
                        setFileData(homeWorkDetailData.file_url,homeWorkDetailData.file_url_type)
                        // Exercise mode only displays data: a score for check_exam 1 or 3, the
                        // deep-red "awaiting grading" text otherwise, and read-only comment
                        // sections.
                        if (isExercise) {
                            when(homeWorkDetailData.check_exam){
                                1 ->{
                                    binding.llScore.visibility = View.VISIBLE
                                    binding.tvScore.text = homeWorkDetailData.user_score.toString()+"分"
                                }
                                3 ->{
                                    binding.llScore.visibility = View.VISIBLE
                                    binding.tvScore.text = homeWorkDetailData.user_score.toString()+"分"
                                }
                                else -> {
                                    binding.llScore.visibility = View.VISIBLE
                                    binding.tvScore.text = "待批改"
                                    binding.tvScore.setTextColor(resources.getColor(R.color.color_deep_red))
                                }
                            }
                            if (!homeWorkDetailData.leader_comment.isNullOrEmpty()) {
                                binding.llLeader.visibility = View.VISIBLE
                                binding.tvLeader.text = homeWorkDetailData.leader_comment
                            } else {
                                binding.llLeader.visibility = View.GONE
                            }
                            if (!homeWorkDetailData.teacher_comment.isNullOrEmpty()) {
                                binding.llTeacher.visibility = View.VISIBLE
                                binding.tvTeacher.text = homeWorkDetailData.teacher_comment
                            } else {
                                binding.llTeacher.visibility = View.GONE
                            }
                        } else {
                            // Outside exercise mode, an ungraded record reveals the review area
                            // with the grading button, but only for users whose lecturer or
                            // teacher flag is set.
                            when(homeWorkDetailData.check_exam){
                                1 ->{
                                    binding.llScore.visibility = View.VISIBLE
                                    binding.tvScore.text = homeWorkDetailData.user_score.toString()+"分"
                                }
                                3 ->{
                                    binding.llScore.visibility = View.VISIBLE
                                    binding.tvScore.text = homeWorkDetailData.user_score.toString()+"分"
                                }
                                else -> {
                                    if (ClassDetailActivityKt.getIS_LECTURER() || ClassDetailActivityKt.getIS_TEACHER()) {
                                        binding.llReview.visibility = View.VISIBLE
                                        binding.tvCorrect.visibility = View.VISIBLE
                                    }
                                }
                            }
                            // With no leader comment, leaders get the comment button. With a
                            // comment, leaders get the edit icon and the "assessed" title, and
                            // everyone sees the comment.
                            if (homeWorkDetailData.leader_comment.isNullOrEmpty()) {
                                binding.llLeader.visibility = View.GONE
                                if (ClassDetailActivityKt.getIS_LEADER()) {
                                    binding.llReview.visibility = View.VISIBLE
                                    binding.tvComment.visibility = View.VISIBLE
                                }
                            } else {
                                binding.llLeader.visibility = View.VISIBLE
                                binding.tvLeader.text = homeWorkDetailData.leader_comment
                                if (ClassDetailActivityKt.getIS_LEADER()) {
                                    binding.imgLeaderEdit.visibility = View.VISIBLE
                                    binding.tvLeaderTitle.text = "已评定"
                                }
                            }
                            // An existing teacher comment shows an edit icon to teachers and
                            // lecturers; grading and commenting are separate buttons.
                            if (!homeWorkDetailData.teacher_comment.isNullOrEmpty()) {
                                binding.llTeacher.visibility = View.VISIBLE
                                binding.tvTeacher.text = homeWorkDetailData.teacher_comment
                                if (ClassDetailActivityKt.getIS_TEACHER() || ClassDetailActivityKt.getIS_LECTURER()) {
                                    binding.imgTeacherEdit.visibility = View.VISIBLE
                                }
                            } else {
                                binding.llTeacher.visibility = View.GONE
                            }
                        }
                    }
                }

                // Failures are ignored silently, so the previous render, or an empty layout on
                // first load, stays on screen.
                override fun onHttpFail(e: Exception?) {
                }
            })
    }

    /**
     * 获取汇报详情
     */
    fun getReportDetail() {
        // Report counterpart of getHomeworkDetail. It also copies fetched fields back into
        // examineInfo and lays out by report type, role and exercise mode.
        EasyHttp.post(this)
            .api(
                ReportDetailApi()
                    .setClass_id(examineInfo.class_id.toInt()) // 班级ID
                    .setModel_id(examineInfo.model_id.toInt()) // 模块ID
                    .setExam_user_record_id(examineInfo.exam_user_record_id?.toInt()?:-1) // 考核记录ID
            )
            .request(object : OnHttpListener<HttpData<List<ExamineListBean.ExamineInfo>?>> {
                override fun onHttpSuccess(result: HttpData<List<ExamineListBean.ExamineInfo>?>) {
                    binding.llReview.visibility = View.GONE
                    binding.tvCorrect.visibility = View.GONE
                    binding.tvComment.visibility = View.GONE
                    binding.imgLeaderEdit.visibility = View.GONE
                    binding.imgTeacherEdit.visibility = View.GONE
                    binding.tvLeaderName.visibility = View.GONE
                    val homeWorkList = result.data as? ArrayList<ExamineListBean.ExamineInfo> ?: ArrayList()
                    if (result.data.isNullOrEmpty()) {
                        homeWorkList.add(examineInfo)
                    }
                    if (homeWorkList.size > 0) {
                        val homeWorkDetailData = homeWorkList[0]
                        // Writing these back keeps examineInfo current, so a later empty response
                        // falls back to the latest title, content and files.
                        examineInfo.paper_title = homeWorkDetailData.paper_title
                        examineInfo.work_content = homeWorkDetailData.work_content
                        examineInfo.file_url = homeWorkDetailData.file_url
                        examineInfo.file_url_type = homeWorkDetailData.file_url_type
                        if (homeWorkDetailData.paper_title.isNullOrEmpty()) {
                            binding.tvQuestionTitle.visibility = View.GONE
                        } else {
                            binding.tvQuestionTitle.visibility = View.VISIBLE
                            binding.tvQuestionTitle.text = homeWorkDetailData.paper_title
                        }
                        binding.tvQuestionContent.text = homeWorkDetailData.work_content
                        // The server's record id replaces the local one, so the comment, review
                        // and summary requests that follow use it.
                        if (homeWorkDetailData.exam_user_record_id != null) {
                            examineInfo.exam_user_record_id = homeWorkDetailData.exam_user_record_id!!
                        }
                        // Type 1 first hides the title action icon, undoing onCreate's end_time
                        // check. Only an unset outcome in exercise mode shows it again, together
                        // with the "target management" button.
                        if (examineInfo.report_type?.toInt() == 1){
                            binding.titleBar.imgRight.visibility = View.GONE
                            binding.tvStatus.text = "结果："
                            // report_complete 1, 2 and 3 map to fully achieved (green), partly
                            // done (orange) and not done (red). Any other value, including null,
                            // hides the result row.
                            when(homeWorkDetailData.report_complete){
                                1 ->{
                                    binding.llScore.visibility = View.VISIBLE
                                    binding.tvManage.visibility = View.GONE
                                    binding.tvScore.text = "全部实现"
                                    binding.tvScore.setTextColor(resources.getColor(R.color.color_19CF83))
                                }
                                2 ->{
                                    binding.llScore.visibility = View.VISIBLE
                                    binding.tvManage.visibility = View.GONE
                                    binding.tvScore.text = "部分完成"
                                    binding.tvScore.setTextColor(resources.getColor(R.color.color_FF7813))
                                }
                                3 ->{
                                    binding.llScore.visibility = View.VISIBLE
                                    binding.tvManage.visibility = View.GONE
                                    binding.tvScore.text = "未完成"
                                    binding.tvScore.setTextColor(resources.getColor(R.color.color_red))
                                }
                                else -> {
                                    binding.llScore.visibility = View.GONE
                                    if (isExercise){
                                        binding.tvManage.visibility = View.VISIBLE
                                        binding.tvManage.text = "目标管理"
                                        binding.titleBar.imgRight.visibility = View.VISIBLE
                                    }
                                }
                            }
                            if (!homeWorkDetailData.self_comment.isNullOrEmpty()) {
                                binding.llSelf.visibility = View.VISIBLE
                                binding.tvSelf.text = homeWorkDetailData.self_comment
                            } else {
                                binding.llSelf.visibility = View.GONE
                            }
                        }
                        // Type-2 exercise reports load their review summaries and show the "review
                        // summary" button, which opens the summary dialog in onReportTypeClick.
                        if (examineInfo.report_type?.toInt() == 2 && isExercise){
                            getReviewData()
                            binding.tvManage.visibility = View.VISIBLE
                            binding.tvManage.text = "复盘总结"
                        }
                        // Type 3 labels report_type_in 1, 2 and 3 as daily, weekly and monthly;
                        // other values leave the label text unchanged.
                        if (examineInfo.report_type?.toInt() == 3){
                            binding.llReportType.visibility = View.VISIBLE
                            when(examineInfo.report_type_in?.toInt()){
                                1 ->{
                                    binding.tvReportType.text = "日报"
                                }
                                2 ->{
                                    binding.tvReportType.text = "周报"
                                }
                                3 ->{
                                    binding.tvReportType.text = "月报"
                                }
                            }
                            // DateFormat.parse(String) reads from the start and ignores trailing
                            // text, so a ctime with seconds still parses. The month and day are
                            // then printed in the "MM月dd日" form.
                            val sf = SimpleDateFormat("yyyy-MM-dd HH:mm")
                            val spf = SimpleDateFormat("MM月dd日")
                            homeWorkDetailData.ctime?.let {
                                var date = ""
                                try {
                                    date = spf.format(sf.parse(it)).toString()
                                } catch (e: ParseException) {
                                }
                                binding.tvReportTime.text = date
                            }
                        }
                        binding.tvSubmitTime.text = "提交时间："+homeWorkDetailData.ctime
                        // Teachers and lecturers see an existing teacher comment, with an edit
                        // icon outside exercise mode. With none, they get the "write comment"
                        // button, which opens the shared teacher comment dialog in report mode.
                        if (ClassDetailActivityKt.getIS_LECTURER() || ClassDetailActivityKt.getIS_TEACHER()){
                            if (!homeWorkDetailData.teacher_comment.isNullOrEmpty()) {
                                binding.llTeacher.visibility = View.VISIBLE
                                binding.tvTeacher.text = homeWorkDetailData.teacher_comment
                                if (!isExercise){
                                    binding.imgTeacherEdit.visibility = View.VISIBLE
                                }
                            }else{
                                binding.llTeacher.visibility = View.GONE
                                binding.llReview.visibility = View.VISIBLE
                                binding.tvCorrect.visibility = View.VISIBLE
                                binding.tvCorrect.text = "写评语"
                            }
                        }else{
                            // Other users only see the teacher comment when one exists.
                            if (homeWorkDetailData.teacher_comment.isNullOrEmpty()) {
                                binding.llTeacher.visibility = View.GONE
                            } else {
                                binding.llTeacher.visibility = View.VISIBLE
                                binding.tvTeacher.text = homeWorkDetailData.teacher_comment
                            }
                        }
                        // Leaders without a leader comment get the "leader comment" button. Once a
                        // comment exists, leaders get the edit icon outside exercise mode, and
                        // non-leaders see the leader name label.
                        if (homeWorkDetailData.leader_comment.isNullOrEmpty()) {
                            binding.llLeader.visibility = View.GONE
                            if (ClassDetailActivityKt.getIS_LEADER()){
                                binding.llReview.visibility = View.VISIBLE
                                binding.tvComment.visibility = View.VISIBLE
                                binding.tvComment.text = "领导评语"
                            }
                        } else {
                            binding.llLeader.visibility = View.VISIBLE
                            binding.tvLeader.text = homeWorkDetailData.leader_comment
                            if (ClassDetailActivityKt.getIS_LEADER()){
                                if (!isExercise) {
                                    binding.imgLeaderEdit.visibility = View.VISIBLE
                                }
                            }else{
                                binding.tvLeaderName.visibility = View.VISIBLE
                            }
                        }
                        setFileData(homeWorkDetailData.file_url,homeWorkDetailData.file_url_type)
                        // Exercise mode hides the whole review area last, overriding any button
                        // that the role checks above revealed.
                        if (isExercise) {
                            binding.llReview.visibility = View.GONE
                        }
                    }
                }

                override fun onHttpFail(e: Exception?) {
                }
            })
    }

    /**
     * 获取批复评语数据
     */
    fun getReviewData() {
        // Replaces the summary list with the server's reviews. The section is shown only when at
        // least one review comes back, and a null result counts as zero.
        EasyHttp.post(this)
            .api(
                ReviewListApi()
                    .setClass_id(examineInfo.class_id.toInt()) // 班级ID
                    .setModel_id(examineInfo.model_id.toInt()) // 模块ID
                    .setExam_user_record_id(examineInfo.exam_user_record_id.toInt()) // 考核记录
            )
            .request(object : OnHttpListener<HttpData<List<ReviewBean>?>> {
                override fun onHttpSuccess(result: HttpData<List<ReviewBean>?>?) {
                    // Clearing before appending stops repeated reloads from duplicating rows.
                    reportSummaryAdapter?.clearItems()
                    val reviewNum = result?.data?.size ?: 0
                    if (reviewNum > 0) {
                        binding.llSummary.visibility = View.VISIBLE
                        reportSummaryAdapter?.appendItems(result?.data)
                    } else {
                        binding.llSummary.visibility = View.GONE
                    }
                }

                override fun onHttpFail(e: Exception?) {
                    // Unlike the detail requests, a failure here shows a toast.
                    Toaster.show(e?.message)
                }
            })
    }

    /**
     * 删除批复评语
     */
    private val deleteReview = object : DeleteReview {
        // Deletion asks for confirmation first. ReviewAdapter passes the review_id of the review to
        // remove.
        override fun delete(position: Int) {
            // Opens a confirmation dialog labeled "delete"; HomeWorkDeleteReviewChoice receives
            // the activity and the value the adapter passed.
            CommonDialogs.showManageCommentDialog(
                this@HomeWorkDetailActivity,
                "删除", HomeWorkDeleteReviewChoice(this@HomeWorkDetailActivity,position)
            )
        }
    }

    /**
     * Renders a score-record homework locally. The score row always shows user_score with the "分"
     * suffix, and because the action views stay hidden, no grading or comment buttons appear.
     */
    private fun setHomeWorkData() {
        binding.llReview.visibility = View.GONE
        binding.tvCorrect.visibility = View.GONE
        binding.tvComment.visibility = View.GONE
        binding.imgLeaderEdit.visibility = View.GONE
        binding.imgTeacherEdit.visibility = View.GONE
        binding.tvLeaderName.visibility = View.GONE
        if (scoreDetailBean.paper_title.isNullOrEmpty()) {
            binding.tvQuestionTitle.visibility = View.GONE
        } else {
            binding.tvQuestionTitle.visibility = View.VISIBLE
            binding.tvQuestionTitle.text = scoreDetailBean.paper_title
        }
        binding.tvQuestionContent.text = scoreDetailBean.work_content
        binding.tvSubmitTime.text = "提交时间："+scoreDetailBean.ctime
        setFileData(scoreDetailBean.file_url,scoreDetailBean.file_url_type)
        binding.llScore.visibility = View.VISIBLE
        binding.tvScore.text = scoreDetailBean.user_score.toString()+"分"
        if (!scoreDetailBean.leader_comment.isNullOrEmpty()) {
            binding.llLeader.visibility = View.VISIBLE
            binding.tvLeader.text = scoreDetailBean.leader_comment
        } else {
            binding.llLeader.visibility = View.GONE
        }
        if (!scoreDetailBean.teacher_comment.isNullOrEmpty()) {
            binding.llTeacher.visibility = View.VISIBLE
            binding.tvTeacher.text = scoreDetailBean.teacher_comment
        } else {
            binding.llTeacher.visibility = View.GONE
        }
    }

    /**
     * Score-record counterpart of getReportDetail. It uses the same type-1, type-2 and type-3
     * layout rules but makes no role checks, so no comment or edit buttons are shown.
     */
    private fun setReportData() {
        binding.llReview.visibility = View.GONE
        binding.tvCorrect.visibility = View.GONE
        binding.tvComment.visibility = View.GONE
        binding.imgLeaderEdit.visibility = View.GONE
        binding.imgTeacherEdit.visibility = View.GONE
        binding.tvLeaderName.visibility = View.GONE
        if (scoreDetailBean.paper_title.isNullOrEmpty()) {
            binding.tvQuestionTitle.visibility = View.GONE
        } else {
            binding.tvQuestionTitle.visibility = View.VISIBLE
            binding.tvQuestionTitle.text = scoreDetailBean.paper_title
        }
        binding.tvQuestionContent.text = scoreDetailBean.work_content
        if (scoreDetailBean.report_type?.toInt() == 1){
            binding.titleBar.imgRight.visibility = View.GONE
            binding.tvStatus.text = "结果："
            when(scoreDetailBean.report_complete){
                1 ->{
                    binding.llScore.visibility = View.VISIBLE
                    binding.tvManage.visibility = View.GONE
                    binding.tvScore.text = "全部实现"
                    binding.tvScore.setTextColor(resources.getColor(R.color.color_19CF83))
                }
                2 ->{
                    binding.llScore.visibility = View.VISIBLE
                    binding.tvManage.visibility = View.GONE
                    binding.tvScore.text = "部分完成"
                    binding.tvScore.setTextColor(resources.getColor(R.color.color_FF7813))
                }
                3 ->{
                    binding.llScore.visibility = View.VISIBLE
                    binding.tvManage.visibility = View.GONE
                    binding.tvScore.text = "未完成"
                    binding.tvScore.setTextColor(resources.getColor(R.color.color_red))
                }
                else -> {
                    binding.llScore.visibility = View.GONE
                    if (isExercise){
                        binding.tvManage.visibility = View.VISIBLE
                        binding.tvManage.text = "目标管理"
                        binding.titleBar.imgRight.visibility = View.VISIBLE
                    }
                }
            }
            if (!scoreDetailBean.self_comment.isNullOrEmpty()) {
                binding.llSelf.visibility = View.VISIBLE
                binding.tvSelf.text = scoreDetailBean.self_comment
            } else {
                binding.llSelf.visibility = View.GONE
            }
        }
        // Both this path and onCreate read the type from scoreDetailBean, so reportSummaryAdapter
        // exists whenever this branch runs.
        if (scoreDetailBean.report_type?.toInt() == 2 && isExercise){
            getReviewData()
            binding.tvManage.visibility = View.VISIBLE
            binding.tvManage.text = "复盘总结"
        }
        if (scoreDetailBean.report_type?.toInt() == 3){
            binding.llReportType.visibility = View.VISIBLE
            when(scoreDetailBean.report_type_in?.toInt()){
                1 ->{
                    binding.tvReportType.text = "日报"
                }
                2 ->{
                    binding.tvReportType.text = "周报"
                }
                3 ->{
                    binding.tvReportType.text = "月报"
                }
            }
            // This pattern includes seconds, and the parse has no try around it, unlike the catch
            // in getReportDetail.
            val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val spf = SimpleDateFormat("MM月dd日")
            scoreDetailBean.ctime?.let {
                val date = spf.format(sf.parse(it)).toString()
                binding.tvReportTime.text = date
            }
        }
        binding.tvSubmitTime.text = "提交时间："+scoreDetailBean.ctime
        // Unlike the leader check below, a null teacher_comment does not count as empty here, so
        // the teacher section is shown with no text.
        if (scoreDetailBean.teacher_comment?.isEmpty() == true) {
            binding.llTeacher.visibility = View.GONE
        } else {
            binding.llTeacher.visibility = View.VISIBLE
            binding.tvTeacher.text = scoreDetailBean.teacher_comment
        }
        if (scoreDetailBean.leader_comment.isNullOrEmpty()) {
            binding.llLeader.visibility = View.GONE
        }else {
            binding.llLeader.visibility = View.VISIBLE
            binding.tvLeader.text = scoreDetailBean.leader_comment
        }
        setFileData(scoreDetailBean.file_url,scoreDetailBean.file_url_type)
        if (isExercise) {
            binding.llReview.visibility = View.GONE
        }
    }

    /**
     * type 1 means images. Any other type, null included, treats the first URL as a video. Null or
     * empty URLs only clear imgList and push the empty list to the adapter, leaving the visibility
     * of the image grid and the video player as they were.
     */
    private fun setFileData(urls: List<String>?, type: Int?) {
        imgList.clear()
        if (!urls.isNullOrEmpty()) {
            if (type == 1) {
                binding.rvImage.visibility = View.VISIBLE
                binding.videoDetailPlayView.visibility = View.GONE
                binding.videoLoadingImage.visibility = View.GONE
                // Only the image branch reaches setImages below; the video branch returns early,
                // so the grid keeps its previous adapter contents while hidden.
                imgList.addAll(urls)
            } else {
                binding.rvImage.visibility = View.GONE
                binding.videoDetailPlayView.visibility = View.VISIBLE
                binding.videoLoadingImage.visibility = View.VISIBLE
                if (urls.isNotEmpty()) {
                    // The controller listener is attached before bindVideo, and playback resumes
                    // at once once the media is bound.
                    binding.videoDetailPlayView.setHomeworkVideo(HomeWorkDetailControllerListener(this))
                    binding.videoDetailPlayView.bindVideo(true, VideoDetailPlayView.createMediaBean(urls[0], "", 1, "", false, false, 0))
                    binding.videoDetailPlayView.resumePlayback()
                }
                return
            }
        }
        imageAdapter?.setImages(imgList)
    }

    /**
     * 点击事件
     */
    override fun setOnClickListener(vararg ids: Int) {
        // Both overloads register this activity as the listener, and onClick below is empty.
        setOnClickListener(this, *ids)
    }

    override fun setOnClickListener(vararg views: View?) {
        setOnClickListener(this, *views)
    }

    override fun onLeftClick(v: View?) {
    }

    override fun onTitleClick(v: View?) {
    }

    override fun onRightClick(v: View?) {
    }
    override fun onClick(v: View?) {
    }

    /**
     * A plain BasePresenter is enough because every request here goes through EasyHttp directly.
     */
    override fun createPresenter(context: Context): BasePresenter {
        return BasePresenter(context)
    }
    /**
     * Returns the shared main-thread handler from AppHandlers.
     */
    override fun getHandler(): Handler {
        return AppHandlers.mainHandler
    }
    override fun getLayoutId(): Int {
        return 0
    }
    override fun initView() {
    }

    override fun initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: CollectionChangedEvent) {
        // Forwards collection changes to the video view that ExpertVideoFragment currently marks
        // as playing; if none is set, the safe call does nothing.
        ExpertVideoFragment.playingView?.onMessageEvent(message)
    }
}

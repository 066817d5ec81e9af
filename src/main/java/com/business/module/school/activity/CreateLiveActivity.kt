/*
 * Collects a live stream's title, start time, optional cover image, description, numeric password
 * and auto-subtitle flag for the class in the "classInfo" extra, and posts them with
 * CreateLiveApi. The start time comes back from a PopupHost picker into handleDateSelected as
 * formatted text. A cover comes back from ImageSelectActivity into onImagesSelected, which shows
 * it at once and starts its upload, storing the resulting URL in coverUrl when it finishes.
 * create() refuses to submit while a picked cover has no URL yet; success posts a RefreshEvent and
 * closes the screen, failure shows the error and keeps the form.
 */
package com.business.module.school.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.databinding.CreateEventBinding
import app.expert.ActionCallbacks
import app.listener.ItemCallbackDispatcher
import app.media.PhotoUploadTokenListener
import app.media.UploadListener
import app.picker.PopupHost
import app.setting.listener.MultiActionClickListener
import app.setting.listener.MultiClickListener
import com.bumptech.glide.Glide
import com.business.api.school.CreateLiveApi
import com.business.api.upload.FetchStsApi
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.ClassBean
import com.business.school.R
import com.business.utils.image.ImageSelectActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import event.RefreshEvent
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * 创建直播：标题、开播时间、封面、简介、密码和自动字幕，封面先上传 OSS，再提交。
 */
class CreateLiveActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    lateinit var binding: CreateEventBinding
    /**
     * Read from the "classInfo" extra in initData; create() sends its class_id and its col_id (as
     * the model id), each 0 when null.
     */
    lateinit var classInfo: ClassBean.ClassInfo
    /** "yyyy-MM-dd HH:mm", null until a time is picked. */
    var startTime: String? = null
    /** The uploaded cover's URL, null until the upload finishes. */
    var coverUrl: String? = null
    /** Local path of the picked cover, null until a cover is picked. */
    private var coverPath: String? = null

    companion object {
        @JvmStatic
        fun actionStart(activity: Activity?, classInfo: ClassBean.ClassInfo?) {
            // initData casts this extra to a non-null type, so callers must pass a non-null
            // classInfo or the cast throws.
            activity?.startActivity(Intent(activity, CreateLiveActivity::class.java).putExtra("classInfo", classInfo))
        }

        /** Title bar back button (MultiClickListener 10). */
        @JvmStatic
        fun handleClick(activity: CreateLiveActivity, view: View) {
            activity.finish()
        }

        /** Auto-subtitle switch (MultiActionClickListener 5). */
        @JvmStatic
        fun onClick(activity: CreateLiveActivity, view: View) {
            // The checkbox toggles its own state; create() reads it.
        }

        @JvmStatic
        fun onBackClick(activity: CreateLiveActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onCreateClick(activity: CreateLiveActivity, view: View) {
            activity.create()
        }

        @JvmStatic
        fun onStartTimeClick(activity: CreateLiveActivity, view: View) {
            // The picked date comes back through ActionCallbacks to handleDateSelected, which
            // formats it into startTime.
            val builder = PopupHost.Builder(activity, ActionCallbacks(13, activity))
            builder.title = "开播时间"
            PopupHost(builder).show()
        }

        @JvmStatic
        fun onCoverClick(activity: CreateLiveActivity, view: View) {
            // Asks for one image; the result arrives in onImagesSelected.
            ImageSelectActivity.start(activity, 1, ItemCallbackDispatcher(13, activity))
        }

        /** Picked start time (ActionCallbacks 13). */
        @JvmStatic
        fun handleDateSelected(activity: CreateLiveActivity, date: Date, view: View?) {
            // Seconds are dropped, and the same text that is shown is later sent as start_time.
            activity.startTime = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
            activity.binding.startTimeText.text = activity.startTime
        }

        /** Picked cover (ItemCallbackDispatcher 13): uploads the first image. */
        @JvmStatic
        fun onImagesSelected(activity: CreateLiveActivity, list: ArrayList<*>) {
            // An empty result keeps any earlier cover and its upload state as they were.
            if (list.isEmpty()) {
                return
            }
            // Only the first entry is used, turned into the local path with toString().
            val path = list[0].toString()
            activity.coverPath = path
            // Cleared before the new upload starts so create() waits for this cover instead of
            // sending the URL of an earlier one.
            activity.coverUrl = null
            // The preview loads from the local file and does not wait for the upload.
            Glide.with(activity).load(path).into(activity.binding.coverImage)
            // The FetchStsApi request's listener is given the upload callbacks and the local path;
            // only onFinish and onError act on the screen.
            EasyHttp.post(activity).api(FetchStsApi()).request(PhotoUploadTokenListener(object : UploadListener {
                override fun onProgress(currentSize: Long, totalSize: Long) {
                }

                override fun onFinish(url: String) {
                    // From here on create() accepts the picked cover.
                    activity.coverUrl = url
                }

                override fun onStart() {
                }

                // coverUrl stays null after an error, so create() keeps refusing until another
                // cover finishes uploading.
                override fun onError(message: String) {
                    Toaster.show(message)
                }
            }, path))
        }
    }

    override fun createPresenter(context: Context): BasePresenter = BasePresenter(context)

    override fun getLayoutId(): Int = 0

    override fun initView() {
        binding = CreateEventBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)
        binding.titleBar.titleText.text = "创建直播"
        binding.titleBar.backButton.setOnClickListener(MultiClickListener(10, this))
        // Cancel and create share one listener class and start time and cover another, told apart
        // by the second argument.
        binding.cancelButton.setOnClickListener(CreateLiveFirstClickListener(this, 0))
        binding.createButton.setOnClickListener(CreateLiveFirstClickListener(this, 1))
        binding.startTimeText.setOnClickListener(CreateLiveSecondClickListener(this, 0))
        binding.coverImage.setOnClickListener(CreateLiveSecondClickListener(this, 1))
        // The checkbox keeps its own checked state; create() reads isChecked when submitting.
        binding.transcribeCheck.setOnClickListener(MultiActionClickListener(5, this))
    }

    override fun initData() {
        classInfo = intent.getSerializableExtra("classInfo") as ClassBean.ClassInfo
    }

    fun create() {
        val title = binding.titleEdit.text.toString().trim()
        if (title.isEmpty()) {
            Toaster.show("请输入直播标题")
            return
        }
        if (startTime == null) {
            Toaster.show("请选择开播时间")
            return
        }
        // No cover at all (coverPath null) is allowed and sends an empty background URL; a picked
        // cover must have finished uploading first.
        if (coverPath != null && coverUrl == null) {
            Toaster.show("封面尚未上传完成，请稍候或重新选择封面")
            return
        }
        val password = binding.passwordEdit.text.toString().trim()
        // The password must parse as an Int: empty or non-numeric text goes as 0. The description
        // is trimmed and may be empty.
        EasyHttp.post(this).api(
            CreateLiveApi().setTitle(title).setStart_time(startTime).setBackground_url(coverUrl ?: "")
                .setClass_id(classInfo.class_id ?: 0).setModelId(classInfo.col_id ?: 0)
                .setPasswd(password.toIntOrNull() ?: 0).setLive_desc(binding.descEdit.text.toString().trim())
                .setAuto_transcribe(if (binding.transcribeCheck.isChecked) 1 else 0)
        ).request(object : OnHttpListener<HttpData<Any>?> {
            override fun onHttpSuccess(result: HttpData<Any>?) {
                Toaster.show("创建成功")
                // Posted before finish() so screens subscribed to RefreshEvent reload and show the
                // new live stream.
                EventBus.getDefault().post(RefreshEvent())
                finish()
            }

            override fun onHttpFail(e: Exception?) {
                // The screen stays open with its input, so the user can correct it and submit
                // again.
                Toaster.show(e?.message)
            }
        })
    }
}

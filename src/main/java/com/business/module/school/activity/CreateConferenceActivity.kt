/*
 * Collects a conference name, a start time, an optional numeric password and an auto-transcribe
 * flag for the class in the "classInfo" extra, then posts them with CreateConferenceApi. The
 * start-time field opens a PopupHost picker whose pick arrives in handleDateSelected, which fills
 * startTime; create() checks the name and startTime before sending. On success a RefreshEvent goes
 * out on the default EventBus and the screen closes; on failure the error message is shown and the
 * form stays open.
 */
package com.business.module.school.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.databinding.CreateEventBinding
import app.expert.ActionCallbacks
import app.picker.PopupHost
import app.ui.listener.ClickRouter
import app.setting.listener.MultiClickListener
import com.business.api.school.CreateConferenceApi
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.ClassBean
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import event.RefreshEvent
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 创建会议：会议名称、开始时间、密码和自动转写，提交后通知会议列表刷新。
 */
class CreateConferenceActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    lateinit var binding: CreateEventBinding
    /**
     * Read from the "classInfo" extra in initData; create() takes class_id and col_id from it,
     * each sent as 0 when null.
     */
    lateinit var classInfo: ClassBean.ClassInfo
    /** Start time in seconds since the epoch, 0 until a time is picked. */
    var startTime = 0

    companion object {
        @JvmStatic
        fun actionStart(activity: Activity?, classInfo: ClassBean.ClassInfo?) {
            // initData casts this extra to a non-null type, so callers must pass a non-null
            // classInfo or the cast throws.
            activity?.startActivity(Intent(activity, CreateConferenceActivity::class.java).putExtra("classInfo", classInfo))
        }

        /** Title bar back button (MultiClickListener 9). */
        @JvmStatic
        fun handleClick(activity: CreateConferenceActivity, view: View) {
            activity.finish()
        }

        /** Start-time field and create button (ClickRouter 29, its default). */
        @JvmStatic
        fun onActionClick(activity: CreateConferenceActivity, view: View) {
            // Only the start-time field opens the picker; any other view given this listener
            // submits the form, and here that is just the create button.
            if (view.id == com.business.school.R.id.tv_event_start_time) {
                val builder = PopupHost.Builder(activity, ActionCallbacks(12, activity))
                builder.title = "开始时间"
                PopupHost(builder).show()
            } else {
                activity.create()
            }
        }

        /** Picked start time (ActionCallbacks 12). */
        @JvmStatic
        fun handleDateSelected(activity: CreateConferenceActivity, date: Date, view: View?) {
            // Milliseconds become whole seconds, truncated: 1700000000999 ms gives 1700000000, so
            // startTime is non-zero only after a pick.
            activity.startTime = (date.time / 1000).toInt()
            activity.binding.startTimeText.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
        }
    }

    override fun createPresenter(context: Context): BasePresenter = BasePresenter(context)

    override fun getLayoutId(): Int = 0

    override fun initView() {
        binding = CreateEventBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)
        binding.titleBar.titleText.text = "创建会议"
        binding.titleBar.backButton.setOnClickListener(MultiClickListener(9, this))
        // Cancel gets the same listener kind as the back button, so it also just closes the
        // screen.
        binding.cancelButton.setOnClickListener(MultiClickListener(9, this))
        binding.startTimeText.setOnClickListener(ClickRouter(29, this))
        binding.createButton.setOnClickListener(ClickRouter(29, this))
        // The shared CreateEvent layout also has a cover and a description, which a conference
        // does not use.
        binding.coverImage.visibility = View.GONE
        binding.descEdit.visibility = View.GONE
    }

    override fun initData() {
        classInfo = intent.getSerializableExtra("classInfo") as ClassBean.ClassInfo
    }

    fun create() {
        val name = binding.titleEdit.text.toString().trim()
        if (name.isEmpty()) {
            Toaster.show("请输入会议名称")
            return
        }
        // startTime stays 0 until handleDateSelected runs, so 0 means no time has been picked.
        if (startTime == 0) {
            Toaster.show("请选择开始时间")
            return
        }
        // The password must parse as an Int: empty or non-numeric text is sent as 0, and "1234" as
        // 1234. Auto-transcribe goes as 1 or 0 from the checkbox.
        EasyHttp.post(this).api(
            CreateConferenceApi().setConference_name(name).setStart_time(startTime)
                .setPasswd(binding.passwordEdit.text.toString().trim().toIntOrNull() ?: 0)
                .setClass_id(classInfo.class_id ?: 0).setCollege_id(classInfo.col_id ?: 0)
                .setAuto_transcribe(if (binding.transcribeCheck.isChecked) 1 else 0)
        ).request(object : OnHttpListener<HttpData<Any>?> {
            override fun onHttpSuccess(result: HttpData<Any>?) {
                Toaster.show("创建成功")
                // Posted before finish() so screens subscribed to RefreshEvent reload and show the
                // new conference.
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

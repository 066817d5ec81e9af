/*
 * Lets the user edit one text profile field chosen by the "type" intent extra. initView sets the
 * title, hint, container height, margins and character limit for nick, company, resume or
 * position, and prefills any "content" extra. It also keeps a typed/limit counter and the save
 * text's colour and clickability in step with the input. Saving is handed to a dispatcher, and
 * SaveResultListener takes the request result: on success it broadcasts ProfileUpdateEvent and
 * closes the screen, and on failure it shows a toast. binding is assigned in initView and read
 * again after super.onCreate returns.
 */
package com.business.module.mine.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.school.R
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import app.databinding.TabPageBinding
import app.databinding.TitleBarBinding
import app.event.ProfileUpdateEvent
import app.media.DensityUtils
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
class InputInfoActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {

    @JvmField
    var type = ""
    @JvmField
    var content = ""
    /**
     * Character cap for the chosen type. It is used both by the input's LengthFilter and as the
     * denominator of the counter, so nick gives "0/16" when empty.
     */
    private var maxLength = DEFAULT_VALUE
    lateinit var binding: TabPageBinding

    public override fun createPresenter(context: Context): BasePresenter {
        return BasePresenter(context)
    }

    // The layout is inflated through view binding in initView
    public override fun getLayoutId(): Int {
        return 0
    }

    public override fun initView() {
        binding = TabPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, (binding.titleBar as TitleBarBinding).rightContainer)
        (binding.titleBar as TitleBarBinding).saveText.visibility = View.VISIBLE
        // A missing type extra becomes the string "null", which matches no branch below. maxLength then
        // stays DEFAULT_VALUE and the layout params keep their defaults.
        type = intent.getStringExtra("type").toString()
        content = intent.getStringExtra("content") ?: ""

        val lp1: LinearLayout.LayoutParams = binding.pageLayout.layoutParams as LinearLayout.LayoutParams
        val lp2: FrameLayout.LayoutParams = binding.labelView.layoutParams as FrameLayout.LayoutParams
        val lp3: FrameLayout.LayoutParams = (binding.secondView as EditText).layoutParams as FrameLayout.LayoutParams
        // company and resume turn the field into a taller, top-aligned box with the counter pinned
        // bottom-right, 10dp up. nick and position keep the layout's default height.
        when (type) {
            "nick" -> {
                (binding.titleBar as TitleBarBinding).titleText.text = "昵称"
                maxLength = 16
            }
            "company" -> {
                (binding.titleBar as TitleBarBinding).titleText.text = "公司"
                (binding.secondView as EditText).hint = "请输入公司名称"
                lp1.height = DensityUtils.dpToPxInt(108)
                lp2.gravity = Gravity.RIGHT or Gravity.BOTTOM
                lp2.bottomMargin = DensityUtils.dpToPxInt(10)
                (binding.secondView as EditText).gravity = Gravity.TOP
                lp3.topMargin = DensityUtils.dpToPxInt(10)
                maxLength = 30
            }
            "resume" -> {
                (binding.titleBar as TitleBarBinding).titleText.text = "简介"
                (binding.secondView as EditText).hint = "可以设置经历、个性签名、兴趣爱好等"
                lp1.height = DensityUtils.dpToPxInt(136)
                lp2.gravity = Gravity.RIGHT or Gravity.BOTTOM
                lp2.bottomMargin = DensityUtils.dpToPxInt(10)
                (binding.secondView as EditText).gravity = Gravity.TOP
                lp3.topMargin = DensityUtils.dpToPxInt(10)
                maxLength = 60
            }
            "position" -> {
                lp3.rightMargin = DensityUtils.dpToPxInt(50)
                (binding.titleBar as TitleBarBinding).titleText.text = "职位"
                (binding.secondView as EditText).hint = "请输入您的部门职位或职级信息"
                maxLength = 30
            }
        }
        // Reassigning the mutated params makes each view lay out again with its new height,
        // gravity and margins.
        binding.pageLayout.setLayoutParams(lp1)
        binding.labelView.setLayoutParams(lp2)
        (binding.secondView as EditText).setLayoutParams(lp3)

        // The text is set before the length filter and the watcher are attached, so prefilled
        // content is neither trimmed nor seen by the watcher. A 5-character company name shows
        // "5/30".
        if (content.isNotEmpty()) {
            (binding.secondView as EditText).setText(content)
            (binding.labelView as TextView).text = content.length.toString() + "/" + maxLength
        } else {
            (binding.labelView as TextView).text = "0/" + maxLength
        }
        (binding.secondView as EditText).setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)))
        (binding.secondView as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Runs on each user edit. Non-empty text darkens the save text and makes it clickable,
            // while empty text greys it and disables clicks. The counter is then rewritten, so
            // typing "abc" as nick shows "3/16".
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    (binding.titleBar as TitleBarBinding).saveText.setTextColor(context?.resources?.getColor(R.color.color_333333)!!)
                    (binding.titleBar as TitleBarBinding).saveText.isClickable = true
                } else {
                    (binding.titleBar as TitleBarBinding).saveText.setTextColor(context?.resources?.getColor(R.color.color_999999)!!)
                    (binding.titleBar as TitleBarBinding).saveText.isClickable = false
                }
                (binding.labelView as TextView).text = s.toString().length.toString() + "/" + maxLength
            }
        })

        // Saving sends the typed text through the dispatcher that knows each field's request.
        (binding.titleBar as TitleBarBinding).saveText.setOnClickListener(app.ui.ClickDispatcher(18, this))
    }

    /**
     * binding is read here after super.onCreate, so initView must already have assigned it;
     * otherwise the lateinit access throws.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding.titleBar as TitleBarBinding).backButton.setOnClickListener {
            finish()
        }
    }

    /**
     * No-op overrides: back and save are handled by listeners set directly on the title bar views.
     */
    public override fun initData() {}

    public override fun onClick(view: View?) {}

    public override fun onLeftClick(view: View?) {}

    public override fun onRightClick(view: View?) {}

    public override fun onTitleClick(view: View?) {}

    /**
     * Each keyboard helper explicitly delegates to AbsMvpActivity's implementation through the
     * qualified super call.
     */
    public override fun hideKeyboard(editText: View) {
        super<AbsMvpActivity>.hideKeyboard(editText)
    }

    public override fun showKeyboard(editText: View) {
        super<AbsMvpActivity>.showKeyboard(editText)
    }

    public override fun toggleSoftInput(editText: View) {
        super<AbsMvpActivity>.toggleSoftInput(editText)
    }

    /**
     * Callback for the save request. It holds the activity so it can close it once the request
     * succeeds.
     */
    class SaveResultListener(activity: InputInfoActivity) :
        OnHttpListener<HttpData<Any>> {
        private val activity: InputInfoActivity

        init {
            this.activity = activity
        }

        override fun onHttpSuccess(result: HttpData<Any>?) {
            // The event is posted before finish, so subscribers can refresh the profile.
            EventBus.getDefault().post(ProfileUpdateEvent())
            activity.finish()
        }

        override fun onHttpFail(e: Exception?) {
            // The exception's text is appended to the message, and a null exception appends
            // "null".
            Toaster.show("修改失败" + e)
        }

    }

    companion object {
        /**
         * Value maxLength keeps when the type matches no branch.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}

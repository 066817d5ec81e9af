/*
 * A base activity for screens that use a ViewBinding. In onCreate it builds the binding from the
 * subclass, sets it as the content view, styles the status bar, registers WeChat sharing and fills
 * ARouter @Autowired fields, and only then runs initView followed by initData. Touch handling
 * shares the editText field between isShouldHideKeyboard and hideKeyboard(token). A touch-down
 * outside the focused EditText clears that field's focus and hides the soft keyboard. The
 * remaining public helpers change system UI flags, window brightness or the keyboard.
 */
package com.business.base

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.launcher.ARouter
import com.business.school.R
import app.wechat.WeChatShare
import com.gyf.immersionbar.ImmersionBar

abstract class BaseMvvmActivity<T : ViewBinding> : AppCompatActivity() {
    /**
     * Assigned once in onCreate before initView, so it can be read from initView onward; reading
     * it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    val handler = Handler(Looper.getMainLooper())
    /**
     * Stays true through onCreate and onStart and becomes false in the first onResume, so subclass
     * code after super.onResume() always sees false.
     */
    var isFirstOpenActivity: Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(Color.WHITE)
        // The binding must exist before setContentView, because its root is the view that gets
        // attached.
        binding = inflateBinding()
        setContentView(binding.root)
        ImmersionBar.with(this).apply {
            barParams.fits = true
            // ImmersionBar dims the bar where dark status bar fonts are not supported.
            statusBarDarkFont(true)
            // The white status bar colour is combined with a 0.2 alpha.
            barParams.statusBarColor = ContextCompat.getColor(this@BaseMvvmActivity, R.color.white)
            barParams.statusBarAlpha = 0.2f
            init()
        }
        //注册微信
        WeChatShare.getInstance().registerApp2(this)
        // 注入 @Autowired 字段
        // The cast is nullable, so autowiring is skipped when no service is registered at this
        // path.
        val service = ARouter.getInstance().build("/arouter/service/autowired").navigation() as AutowiredService?
        service?.autowire(this)
        // Any exception from initView is logged, and initData still runs afterwards.
        try {
            // Runs after the binding is set and @Autowired fields are filled, so initView and
            // initData can use both.
            initView()
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, "initView failed", e)
        }
        try {
            initData()
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, "initData failed", e)
        }
    }

    override fun onResume() {
        super.onResume()
        isFirstOpenActivity = false
    }

    /**
     * 初始化View
     * @see onCreate
     */
    abstract fun initView()


    /**
     * 初始化数据
     * @see onCreate
     */
    abstract fun initData()

    /**
     * 初始化视图绑定
     */
    abstract fun inflateBinding(): T

    private fun getScreenWidth(): Int {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    /**
     * 获取状态栏高度
     */
    private fun getStatusBarHeight(): Int {
        // getIdentifier returns 0 when the platform has no such dimension, and the method then
        // reports a height of 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * Holds the last focused EditText seen on a touch-down, and it is never reset to null;
     * hideKeyboard(token) clears focus on this view.
     */
    var editText: EditText? = null
    private fun isShouldHideKeyboard(
        v: View?,
        event: MotionEvent
    ): Boolean {
        // Example: an EditText at window position (100, 200) with size 300×50 covers x 100–400 and
        // y 200–250. A touch at (150, 220) returns false, while a touch at (50, 220) returns true.
        if (v is EditText) {
            editText = v
            val l = intArrayOf(0, 0)
            editText?.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // The inequalities are strict, so a touch exactly on the edge counts as outside and
            // hides the keyboard.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // When the focus is null or not on an EditText, the keyboard is left as it is.
        return false
    }

    /**
     * 点击文本输入框外部隐藏键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so this runs once per gesture, and the event is still
        // passed to super, so views always receive it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                // v is non-null here, because isShouldHideKeyboard returns true only for an
                // EditText.
                hideKeyboard(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun hideKeyboard(token: IBinder?) {
        if (editText != null) {
            editText!!.clearFocus()
        }
        token?.apply {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user explicitly forced it to show.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 隐藏底部导航栏
     */
    open fun hideBottomUIMenu() {
        // Assigns the flags instead of OR-ing them in, so any previously set visibility flags are
        // dropped.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    fun setDarkStatusBar() {
        // OR then XOR always clears the light-status-bar bit and leaves the other bits alone:
        // 0x2000 → 0x2000 → 0, and 0 → 0x2000 → 0. This makes the status bar icons draw light.
        window.decorView.systemUiVisibility =
            (window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun setLightStatusBar() {
        // Setting the bit makes the status bar icons draw dark.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun setWindowBrightness(brightness: Float) {
        val lp = window.attributes
        // The value runs from 0 to 1, and a negative value falls back to the system brightness.
        // The attributes must be assigned back before the window applies the change.
        lp.screenBrightness = brightness
        window.attributes = lp
    }

    /**
     * 隐藏软键盘
     */
    fun hideKeyboard() {
        val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Does nothing when no view has focus.
        if (currentFocus != null) {
            im.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

}

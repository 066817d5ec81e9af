/*
 * Shows a system overlay window with an audio playback control and keeps it in step with the
 * shared AudioPlayer. FloatPermissionHelper binds the service only after its overlay permission
 * checks pass. Binding creates the service: onCreate builds the hidden view and subscribes to
 * player callbacks and EventBus, and onBind attaches the view to the window manager. From then on,
 * player callbacks (start, time, state, clear) and AudioPlayWindowEventBean events update the same
 * view. The shared needsWindowAttach flag and AudioFloatView's static slide and arrow flags carry
 * state between this service, the view and other code. onDestroy detaches the view and undoes each
 * registration.
 */
package com.business.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.click.AppHolder
import com.business.base.BaseActivity
import com.business.bean.AudioPlayWindowEventBean
import com.business.module.find.activity.VideoDetailActivity
import com.business.module.school.activity.CourseVideoDetailActivity
import com.business.school.R
import com.business.widget.AllowFloatingWindowLauncher
import com.business.widget.AllowFloatingWindowView
import app.playback.widget.AudioFloatView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.AuthState
import app.player.AudioPlayer
import app.player.MediaType
import app.player.PlayState
import app.player.PlayerEventCallback
import app.media.MmkvStore
import util.StringUtils
import java.lang.ref.WeakReference
import java.time.LocalDate
import java.util.Locale

/**
 * 悬浮窗音频播放服务
 */
class AudioPlayFloatWindowService : Service() {

    /**
     * Kept on the companion so every instance of the service shares it: onBind attaches the view
     * only while it is true and then clears it, and onDestroy sets it back, so a repeated onBind
     * does not add the view a second time.
     */
    companion object {
        //第一进应用需要重新添加悬浮窗
        var needsWindowAttach = true
    }

    private var weakReference = WeakReference(this)
    //悬浮窗布局
    lateinit var floatView: AudioFloatView
    /**
     * Set only when onBind attaches the view, so onDestroy calls removeView only after an addView
     * has happened.
     */
    private var windowManager: WindowManager? = null //窗口管理器
    /**
     * Bound to the main looper so the delayed arrow collapses run on the UI thread; onDestroy
     * clears its queue.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate() {
        super.onCreate()
        //初始化悬浮窗播放控件
        floatView = AudioFloatView(this)
        // slideEnabled is shared state on AudioFloatView. It starts collapsed and hidden until an
        // event or playback shows it.
        AudioFloatView.slideEnabled = false
        floatView.visibility = View.GONE

        //添加事件监听
        AudioPlayer.listeners.add(playerListener)
        //EventBus
        if (!EventBus.getDefault().isRegistered(this))
            // Registration is paired with removal in onDestroy; the isRegistered check avoids
            // EventBus throwing for a subscriber that is already registered.
            EventBus.getDefault().register(this)
    }

    //执行onCreate之后会执行onBind,如果需要在服务进行一些操作再执行绑定,那么就需要用到这个方法
    override fun onBind(intent: Intent?): IBinder? {
        //开始绑定服务时添加悬浮窗
        if (needsWindowAttach) {
            // From API 26 on, app overlay windows must use TYPE_APPLICATION_OVERLAY, and older
            // versions use TYPE_PHONE. FLAG_NOT_FOCUSABLE keeps key input going to the windows
            // underneath, and the window wraps the view's size.
            val params: WindowManager.LayoutParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, //Android 8.0
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSPARENT
                )
            } else {
                WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSPARENT
                )
            }
            //设置好初始位置
            params.gravity = Gravity.START or Gravity.BOTTOM
            // With BOTTOM gravity, y is measured up from the bottom edge, so the view starts 220
            // pixels above it on the start side.
            params.y = 220
            val manager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager = manager
            manager.addView(floatView, params)//窗口管理器添加自定义布局
            needsWindowAttach = false
        }
        // The returned binder adds no methods to Binder, so the binding only creates the service
        // and keeps it alive.
        return ServiceBinder()
    }

    //解绑定服务（：服务的停止或销毁时）的时候执行
    override fun onDestroy() {
        super.onDestroy()
        // The view is detached and the flag reset, so the next instance that is bound attaches a
        // fresh window.
        windowManager?.removeView(floatView)
        needsWindowAttach = true
        // Drops pending delayed slideArrow calls so they do not run against a view that has been
        // removed.
        handler.removeCallbacksAndMessages(null)
        AudioPlayer.listeners.remove(playerListener)
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    inner class ServiceBinder : Binder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        /**
         * START_STICKY asks the system to recreate the service after it is killed, and
         * onStartCommand may then receive a null intent.
         */
        return START_STICKY
    }

    /**
     * Delivered on the main thread because every branch touches the view; event names not listed
     * here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEvent(floatWindowEventBean: AudioPlayWindowEventBean) {
        when (floatWindowEventBean.eventName) {
            //设置播放状态
            "set_play_status_icon" -> {
                floatView.setPlayStatusIcon(floatWindowEventBean.playStatusIcon)
            }
            //大浮窗
            "large_float_view" -> {
                // The expanded view shows at once and collapses to its arrow after 3000 ms; each
                // event posts its own independent collapse.
                AudioFloatView.slideEnabled = true
                floatView.visibility = View.VISIBLE
                floatView.slideArrow(false)
                //三秒后隐藏浮窗
                handler.postDelayed({
                    floatView.slideArrow(true)
                }, 3000)
            }
            //小浮窗
            "small_float_view" -> {
                // Same as the large case, except the view collapses straight away with no timer.
                AudioFloatView.slideEnabled = true
                floatView.visibility = View.VISIBLE
                floatView.slideArrow(true)
            }
            "small_float_view_no_animate" -> {
                // Sets the arrow flag and the arrow view directly instead of calling slideArrow,
                // so the view appears already collapsed.
                AudioFloatView.slideEnabled = true
                floatView.visibility = View.VISIBLE
                AudioFloatView.arrowVisible = true
                floatView.viewArrow.visibility = View.VISIBLE
            }
            //刷新音频信息
            "refresh_audio_info" -> {
                floatView.bindCoverAndTitle()
            }
            //隐藏浮窗
            "hide_float_view" -> {
                // Sliding is disabled and progress is reported before the view is hidden and
                // slideArrow(false) is called.
                AudioFloatView.slideEnabled = false
                if (::floatView.isInitialized)
                    AudioFloatView.reportProgress()
                floatView.visibility = View.GONE
                floatView.slideArrow(false)
            }
            //时间变化
            "set_floating_time" -> {
                floatView.setFloatingTime(floatWindowEventBean.floatingTime)
            }
        }
    }

    /**
     * Drives the view from AudioPlayer; it is added in onCreate and removed in onDestroy, so it
     * gets callbacks only while the service exists.
     */
    private val playerListener = object : PlayerEventCallback {

        override fun onPlayStart(position: Long, duration: Long, media: MediaType) {
            // The view is shown only when background playback is enabled and the activity held by
            // AppHolder is neither detail screen; bindCoverAndTitle runs in every case.
            val model = AppHolder.getInstance().activity
            //当前显示的不是视频详情页
            val isNotVideoDetail = !(model is VideoDetailActivity || model is CourseVideoDetailActivity)
            //需要展示后台播放悬浮窗
            if (AudioPlayer.isBackPlayEnabled() && isNotVideoDetail) {
                // Expanded first, then collapsed to the arrow after 3000 ms, as for the
                // large_float_view event.
                AudioFloatView.slideEnabled = true
                floatView.visibility = View.VISIBLE
                floatView.slideArrow(false)
                handler.postDelayed({ floatView.slideArrow(true) }, 3000)
            }
            //刷新音频数据
            floatView.bindCoverAndTitle()
        }

        override fun onBufferTime(time: Long, media: MediaType) {
        }

        override fun onUpdateTime(position: Long, duration: Long, media: MediaType) {
            // Each update rewrites the label as position/duration, with each part formatted by
            // StringUtils.formatTime.
            val timeText = StringUtils.formatTime(position) + "/" + StringUtils.formatTime(duration)
            floatView.setFloatingTime(timeText)
        }

        override fun onComplete(media: MediaType) {
        }

        override fun onError(media: MediaType) {
        }

        /**
         * 状态切换
         */
        override fun onStatusChange(status: PlayState, mediaType: MediaType) {
            // Branches on the enum's declaration position, so reordering PlayState's constants
            // changes which icon each state gets. Position 0 reports progress and shows the pause
            // icon, 1 and 2 show the playing icon, 3 shows the pause icon, and any later position
            // leaves the icon unchanged.
            when (status.ordinal) {
                0 -> {
                    AudioFloatView.reportProgress()
                    floatView.setPlayStatusIcon(R.drawable.floating_play_status_pause)
                }
                1, 2 ->
                    floatView.setPlayStatusIcon(R.drawable.floating_play_status_playing)
                3 -> {
                    floatView.setPlayStatusIcon(R.drawable.floating_play_status_pause)
                }
                else -> {}
            }
        }

        override fun onClear() {
            // Clearing the player hides the view and disables sliding, as hide_float_view does,
            // but without reporting progress.
            AudioFloatView.slideEnabled = false
            floatView.visibility = View.GONE
        }
    }

    /**
     * Decides whether overlay permission is granted. When it is not, it prompts at most once per
     * calendar day; when it is, it binds the service.
     */
    object FloatPermissionHelper {

        //申请浮窗权限
        @SuppressLint("NewApi")
        @JvmStatic
        fun requestFloatPermission(activity: BaseActivity, connection: ServiceConnection) { //获取手机品牌
            // Build.BRAND is lower-cased with Locale.ROOT so the contains checks below do not
            // depend on the device language; the two matched brands are checked through a system
            // content provider first.
            val brand: String = Build.BRAND.lowercase(Locale.ROOT)
            //vivo 以及[iQOO]部分机型单独处理
            if (brand.contains("vivo") || brand.contains("iqoo")) {
                var check = false
                val uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp")
                val selection = "pkgname = ?"
                val selectionArgs = arrayOf(activity.packageName)
                // A null cursor, an empty result or any exception all defer to
                // AuthState.hasFloatPermission; only a row found for this package lets the
                // provider decide.
                try {
                    // The query filters on this app's package name; a row whose integer column
                    // reads 0 counts as granted, and any other value counts as denied.
                    val cursor = activity.contentResolver.query(uri, null, selection, selectionArgs, null)
                    if (cursor != null) {
                        val columns = cursor.columnNames
                        if (cursor.moveToFirst()) {
                            // The cursor is closed in finally so it is released even if reading
                            // the column throws; that exception then reaches the outer catch and
                            // falls back to AuthState.
                            val i = try {
                                cursor.getInt(cursor.getColumnIndex("currentlmode"))
                            } finally {
                                cursor.close()
                            }
                            check = (i == 0)
                        } else {
                            cursor.close()
                            check = AuthState.hasFloatPermission(activity)
                        }
                    } else {
                        check = AuthState.hasFloatPermission(activity)
                    }
                } catch (e: java.lang.Exception) {
                    check = AuthState.hasFloatPermission(activity)
                }

                if (!check) {
                    //没权限
                    //请求的具体日期
                    val lastRequestFloatingViewDate = MmkvStore.getInstance().getString("last_request_floating_view_date", "")
                    //判断当前日期和之前是否一样，不一样授权一次
                    val toString = LocalDate.now().toString()
                    // LocalDate.toString gives the ISO yyyy-MM-dd form, so the stored value
                    // matches only on the same calendar day, and a match returns without showing
                    // the prompt.
                    if (lastRequestFloatingViewDate == toString) {
                        return
                    }
                    // The dialog is shown on the activity AppHolder holds, while settings screens
                    // are started from the activity passed in, with request code 10001.
                    val model = AppHolder.getInstance().activity
                    AllowFloatingWindowLauncher.show(model,
                        object : AllowFloatingWindowView.Callback {
                            override fun onSettingClick() {
                                try {
                                    // Because && binds tighter than ||, a few listed model strings
                                    // get the tab-based permission screen and every other model
                                    // gets the detail screen; both receive the package name as an
                                    // extra.
                                    val intent: Intent
                                    val model = Build.MODEL
                                    if (model.contains("Y85") && !model.contains("Y85A") || model.contains("vivo Y53L") ||
                                        model.contains("vivo Y67A")
                                    ) {
                                        intent = Intent()
                                        intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity")
                                        intent.putExtra("packagename", activity.packageName)
                                        intent.putExtra("tabId", "1")
                                    } else {
                                        intent = Intent()
                                        intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity")
                                        intent.setAction("secure.intent.action.softPermissionDetail")
                                        intent.putExtra("packagename", activity.packageName)
                                    }
                                    activity.startActivityForResult(intent, 10001)
                                } catch (e: Exception) {
                                    // If the explicit screen cannot be started, AuthState's intent
                                    // is tried instead; a null intent or a second failure does
                                    // nothing.
                                    try {
                                        val intent = AuthState.getPermissionIntent(activity)
                                        if (intent != null) {
                                            activity.startActivityForResult(intent, 10001)
                                        }
                                    } catch (ignored: Exception) {
                                    }
                                }
                            }
                        })
                } else {
                    // Even when the provider reports permission, binding still needs
                    // Settings.canDrawOverlays to be true inside bindIfOverlayAllowed.
                    bindIfOverlayAllowed(activity, connection)
                }
                return
            } else {
                // Other brands rely on Settings.canDrawOverlays alone, with the same once-per-day
                // gate before prompting.
                if (!Settings.canDrawOverlays(activity)) {
                    //没权限
                    //请求的具体日期
                    val lastRequestFloatingViewDate = MmkvStore.getInstance().getString("last_request_floating_view_date", "")
                    //判断当前日期和之前是否一样，不一样授权一次
                    val toString = LocalDate.now().toString()
                    if (lastRequestFloatingViewDate == toString) {
                        return
                    }
                    val model = AppHolder.getInstance().activity
                    AllowFloatingWindowLauncher.show(model,
                        object : AllowFloatingWindowView.Callback {
                            override fun onSettingClick() {
                                // The package: URI opens the overlay permission screen for this
                                // app rather than the list of all apps.
                                val uri = Uri.parse("package:${activity.packageName}")
                                activity.startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri), 10001)
                            }
                        })
                } else {
                    bindIfOverlayAllowed(activity, connection)
                }
            }
        }

        /**
         * 达到以上条件则绑定后台音乐播放的悬浮窗
         */
        @JvmStatic
        fun bindIfOverlayAllowed(activity: BaseActivity, connection: ServiceConnection) {
            // BIND_AUTO_CREATE creates the service if needed, so binding runs onCreate and then
            // onBind, which attaches the view; nothing is bound while overlays are not allowed.
            if (Settings.canDrawOverlays(activity)) {
                val intent = Intent(activity, AudioPlayFloatWindowService::class.java)
                activity.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            }
        }
    }
}

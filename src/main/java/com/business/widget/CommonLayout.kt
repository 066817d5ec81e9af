/*
 * Wraps an existing content view in a FrameLayout and stacks an inflated placeholder layout above
 * it, so the screen can switch between the content and loading, no-network, not-logged-in, empty
 * or retry screens. The private status setter is the one place that toggles visibility between the
 * content, the placeholder root, the loading container and the exception container, and fills in
 * the image, hint and action text for each state. Each show method first sets up the title bar
 * height, the optional status bar adjustment and, for empty states, the hint and action strings,
 * then assigns status last so the setter reads them.
 */
package com.business.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.media.DimensionUtilsKt.dpToPx
import app.playback.widget.CreateCallback
import app.playback.widget.ErrorPageCallback
import app.playback.widget.LayoutStatus
import app.setting.listener.MultiActionClickListener
import app.setting.listener.MultiClickListener
import com.business.school.R
import com.gyf.immersionbar.ImmersionBar

class CommonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val NONE = 0

        /**
         * Delegates to Wrapper.wrap; the returned layout is not attached to any parent, so the
         * caller must place it in the hierarchy itself.
         */
        @JvmStatic
        fun wrap(b: ViewGroup, l: ErrorPageCallback): CommonLayout = Wrapper.wrap(b, l)
    }

    class Wrapper {
        companion object {
            @JvmStatic
            fun wrap(b: ViewGroup, l: ErrorPageCallback): CommonLayout {
                // The wrapper is created with the wrapped view's context, so the init block's
                // Activity casts and the back button depend on that context.
                val c = CommonLayout(b.context)
                c.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                //必须先从父布局中移除原组件
                val parent = b.parent
                // A View can have only one parent, and addView throws IllegalStateException for a
                // child that is still attached elsewhere, so the view is detached first.
                if (parent != null) {
                    (parent as? ViewGroup)?.removeView(b)
                }
                // contentView must be set before any status change, because the setter is the only
                // thing that hides or shows it.
                c.contentView = b
                c.commonListener = l
                // Index 0 puts the content behind the placeholder inflated in init, because
                // FrameLayout draws later children on top.
                c.addView(b, 0)
                return c
            }
        }
    }

    /**
     * Stays null when the layout is built directly instead of through wrap; the setter's safe
     * calls then simply skip it.
     */
    var contentView: View? = null
    @JvmField
    var commonListener: ErrorPageCallback? = null

    /**
     * hintText and actionText are read only by the setter's empty-data branches, so they must be
     * assigned before status.
     */
    private var hintText: String = ""
    private var actionText: String = ""

    /**
     * 状态
     */
    var status: LayoutStatus = LayoutStatus.STATUS_LOADING
        /**
         * The property initializer stores STATUS_LOADING without running this setter, so until a
         * show method runs, visibility comes from the inflated XML; every assignment, even of the
         * same value, reapplies all views.
         */
        private set(value) {
            field = value
            when (value) {
                LayoutStatus.STATUS_LOADING -> {
                    rootView?.visibility = View.VISIBLE
                    contentView?.visibility = View.GONE
                    loadingContainer?.visibility = View.VISIBLE
                    exceptionContainer?.visibility = View.GONE
                }
                LayoutStatus.STATUS_CONTENT -> {
                    // Content is the only state that hides the placeholder root.
                    rootView?.visibility = View.GONE
                    contentView?.visibility = View.VISIBLE
                    loadingContainer?.visibility = View.GONE
                    exceptionContainer?.visibility = View.GONE
                }
                LayoutStatus.STATUS_NO_NET -> {
                    rootView?.visibility = View.VISIBLE
                    contentView?.visibility = View.GONE
                    loadingContainer?.visibility = View.GONE
                    exceptionContainer?.visibility = View.VISIBLE
                    exceptionImage?.setImageResource(R.drawable.no_net_hint)
                    exceptionHint?.text = "网络断开连接，请检查网络设置"
                    exceptionActionView?.text = "点击刷新"
                    exceptionActionView?.visibility = View.VISIBLE
                }
                LayoutStatus.STATUS_NOT_LOGIN -> {
                    rootView?.visibility = View.VISIBLE
                    contentView?.visibility = View.GONE
                    loadingContainer?.visibility = View.GONE
                    exceptionContainer?.visibility = View.VISIBLE
                    exceptionImage?.setImageResource(R.drawable.empty_hint)
                    exceptionHint?.text = "请在登录后查看"
                    exceptionActionView?.text = "点击登录"
                    exceptionActionView?.visibility = View.VISIBLE
                }

                LayoutStatus.STATUS_NO_DATA -> {
                    rootView?.visibility = View.VISIBLE
                    contentView?.visibility = View.GONE
                    loadingContainer?.visibility = View.GONE
                    exceptionContainer?.visibility = View.VISIBLE
                    exceptionImage?.setImageResource(R.drawable.empty_hint)
                    // Unlike the other exception states, the hint and action labels come from the
                    // fields last set by a show method.
                    exceptionHint?.text = hintText
                    exceptionActionView?.text = actionText
                    exceptionActionView?.run {
                        // The action view is shown only for a non-empty label, for example hidden
                        // after showNoData, which sets actionText to an empty string.
                        if (!TextUtils.isEmpty(actionText)) {
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
                // Uses the stored hint but a fixed action label, and always shows the action view.
                LayoutStatus.STATUS_NO_DATA_AND_RETRY -> {
                    rootView?.visibility = View.VISIBLE
                    contentView?.visibility = View.GONE
                    loadingContainer?.visibility = View.GONE
                    exceptionContainer?.visibility = View.VISIBLE
                    exceptionImage?.setImageResource(R.drawable.empty_hint)
                    exceptionHint?.text = hintText
                    exceptionActionView?.text = "点击重试"
                    exceptionActionView?.visibility = View.VISIBLE
                }
            }
        }
    private var rootView: View? = null
    private var loadingContainer: ViewGroup? = null

    private var titleBar: View? = null
    private var backButton: View? = null
    private var titleText: TextView? = null
    private var createLiveView: View? = null

    private var exceptionContainer: ViewGroup? = null
    private var exceptionImage: ImageView? = null
    private var exceptionHint: TextView? = null
    var exceptionActionView: TextView? = null

    init {
        // Inflating with attachToRoot true adds the placeholder as this layout's first child; each
        // findViewById below returns null if its id is missing from that layout, and later calls
        // then skip it silently.
        LayoutInflater.from(context).inflate(R.layout.layout_common_place_view, this, true)
        rootView = findViewById(R.id.ll_root_view)
        loadingContainer = findViewById(R.id.fl_loading_container)

        titleBar = findViewById(R.id.fl_title_bar)
        backButton = findViewById(R.id.image_back)
        titleText = findViewById(R.id.tv_title)
        createLiveView = findViewById(R.id.img_create_live)

        exceptionContainer = findViewById(R.id.ll_exception_container)
        exceptionImage = findViewById(R.id.iv_exception_view)
        exceptionHint = findViewById(R.id.tv_exception_hint)
        exceptionActionView = findViewById(R.id.tv_exception_action)

        // The click handler is built with this layout rather than with commonListener directly.
        exceptionActionView?.setOnClickListener(MultiActionClickListener(26, this))
        // The back button finishes the host only when the context is an Activity; otherwise the
        // click does nothing.
        backButton?.setOnClickListener { (context as? Activity)?.finish() }
    }

    @JvmOverloads
    fun showLoading(
        title: String = "",
        adjustStatusBar: Boolean = false, showTitle: Boolean = false,
        layoutId: Int = -1
    ) {
        // The title bar's parent must be a LinearLayout and titleBar must exist, because the casts
        // below throw otherwise. With showTitle it gets a height of 80 dp converted to pixels;
        // otherwise it collapses to 1 pixel.
        titleBar?.visibility = View.VISIBLE
        if (showTitle) {
            val params = titleBar?.layoutParams as LinearLayout.LayoutParams
            params.height = dpToPx(80f)
            titleBar?.layoutParams = params
            titleText?.text = title
        } else {
            val params = titleBar?.layoutParams as LinearLayout.LayoutParams
            params.height = 1
            titleBar?.layoutParams = params
        }

        if (adjustStatusBar) {
            // Requires an Activity context; any other context throws ClassCastException here.
            ImmersionBar.setTitleBar(context as Activity, titleBar)
        }

        // a negative id falls back to the default loading layout
        val view = when {
            layoutId < 0 -> {
                // With a null root the inflater ignores attachToRoot and returns the new view,
                // whose XML layout params are not applied.
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_common_loading_view, null, true)
            }
            else -> {
                LayoutInflater.from(context)
                    .inflate(layoutId, null, true)
            }
        }

        // Each call replaces the views added by earlier calls with the new one.
        loadingContainer?.removeAllViews()
        // The loading container holds exactly one view after this call.
        loadingContainer?.addView(view)
        status = LayoutStatus.STATUS_LOADING
    }

    @JvmOverloads
    fun showNoNet(title: String = "", adjustStatusBar: Boolean = false, showTitle: Boolean = false) {
        titleBar?.visibility = View.VISIBLE
        if (showTitle) {
            val params = titleBar?.layoutParams as LinearLayout.LayoutParams
            params.height = dpToPx(80f)
            titleBar?.layoutParams = params
            titleText?.text = title
        } else {
            val params = titleBar?.layoutParams as LinearLayout.LayoutParams
            params.height = 1
            titleBar?.layoutParams = params
        }
        if (adjustStatusBar) {
            ImmersionBar.setTitleBar(context as Activity, titleBar)
        }
        status = LayoutStatus.STATUS_NO_NET
    }

    @JvmOverloads
    fun showNotLogin(title: String = "",
                     adjustStatusBar: Boolean = false, showTitle: Boolean = false,
                     layoutId: Int = -1) {
        titleBar?.visibility = View.VISIBLE
        if (showTitle) {
            val params = titleBar?.layoutParams as LinearLayout.LayoutParams
            params.height = dpToPx(80f)
            titleBar?.layoutParams = params
            titleText?.text = title
        } else {
            val params = titleBar?.layoutParams as LinearLayout.LayoutParams
            params.height = 1
            titleBar?.layoutParams = params
        }
        if (adjustStatusBar) {
            ImmersionBar.setTitleBar(context as Activity, titleBar)
        }
        val view = when {
            layoutId < 0 -> {
                LayoutInflater.from(context)
                        .inflate(R.layout.layout_common_loading_view, null, true)
            }
            else -> {
                LayoutInflater.from(context)
                        .inflate(layoutId, null, true)
            }
        }
        // Unlike showLoading, this does not clear the container, so each call adds one more view.
        // The container stays hidden while this state is active.
        loadingContainer?.addView(view)
        status = LayoutStatus.STATUS_NOT_LOGIN
    }

    /**
     * Always shows an 80 dp title bar and always applies ImmersionBar, so it needs an Activity
     * context. Because the action label is cleared, the action view ends up hidden.
     */
    fun showNoDataWithTitle(title: String?) {
        hintText = "这里什么也没有"
        actionText = ""
        titleBar?.visibility = View.VISIBLE
        val params = titleBar?.layoutParams as LinearLayout.LayoutParams
        params.height = dpToPx(80f)
        titleBar?.layoutParams = params
        titleText?.text = title
        ImmersionBar.setTitleBar(context as Activity, titleBar)
        status = LayoutStatus.STATUS_NO_DATA
    }

    @JvmOverloads
    fun showNoDataWithAction(
        hint: String = "这里空空如也，什么都没有",
        action: String = "",
        adjustStatusBar: Boolean = false,
        showTitle: Boolean = false,
        title: String = "",
        showCreateLive: Boolean = false,
        target: CreateCallback? = null
    ) {
        hintText = hint
        actionText = action
        titleBar?.visibility = View.VISIBLE
        if (showTitle) {
            val params = titleBar?.layoutParams as LinearLayout.LayoutParams
            params.height = dpToPx(80f)
            titleBar?.layoutParams = params
            titleText?.text = title
        } else {
            val params = titleBar?.layoutParams as LinearLayout.LayoutParams
            // This method collapses the title bar to 0 rather than the 1 pixel used by the other
            // show methods.
            params.height = 0
            titleBar?.layoutParams = params
        }
        if (adjustStatusBar) {
            ImmersionBar.setTitleBar(context as Activity, titleBar)
        }
        // createLiveView is hidden again when a later call passes false. The target may be null
        // and is passed to the listener as is.
        if (showCreateLive) {
            createLiveView?.visibility = View.VISIBLE
            createLiveView?.setOnClickListener(MultiClickListener(26, target))
        } else {
            createLiveView?.visibility = View.GONE
        }
        status = LayoutStatus.STATUS_NO_DATA
    }

    /**
     * Same path as showNoDataWithTitle, but with the default hint and an empty title.
     */
    fun showNoData() {
        hintText = "这里空空如也，什么都没有"
        actionText = ""
        titleBar?.visibility = View.VISIBLE
        val params = titleBar?.layoutParams as LinearLayout.LayoutParams
        params.height = dpToPx(80f)
        titleBar?.layoutParams = params
        titleText?.text = ""
        ImmersionBar.setTitleBar(context as Activity, titleBar)
        status = LayoutStatus.STATUS_NO_DATA
    }

    fun showContent() {
        // Hides the placeholder root and all its containers, so only contentView remains visible.
        status = LayoutStatus.STATUS_CONTENT
    }
}

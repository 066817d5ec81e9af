/*
 * A Runnable that adds a full-screen permission explanation overlay to a container at most once
 * and fills in its title and content text. The root, title and content views it finds or creates
 * are written into the shared Ref.ObjectRef holders, so the code that posted this task can reach
 * them later.
 */
package app.click

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.media.AppContext
import com.business.school.R
import kotlin.jvm.internal.Ref

class PermissionTipsTask (
    private val rootView: Ref.ObjectRef<View?>,
    private val container: ViewGroup,
    private val activity: Activity,
    private val titleView: Ref.ObjectRef<TextView?>,
    private val contentView: Ref.ObjectRef<TextView?>,
    private val titleTips: String,
    private val contentTips: String,
) : Runnable {
    override fun run() {
        // An overlay already present under this id is reused as it is, and its texts are not
        // updated.
        rootView.element = this.container.findViewById(R.id.rl_permission_tip_overall)
        if (rootView.element == null) {
            try {
                val lp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                val v = View.inflate(activity, R.layout.permission_tips_layout, null)
                rootView.element = v
                container.addView(v, lp)
                //计算状态栏高度
                var statusBarHeight = 0
                // The status bar height is read by reflection from the platform's internal dimen
                // resource. Any failure keeps 0, which places the hint at the very top.
                try {
                    val c = Class.forName("com.android.internal.R\$dimen")
                    val o = c.newInstance()
                    val field = c.getField("status_bar_height")
                    val x = field[o].toString().toInt()
                    statusBarHeight = AppContext.application.resources.getDimensionPixelSize(x)
                } catch (e1: Exception) {
                }
                rootView.element?.apply {
                    val tipContainer: View? = findViewById(R.id.ll_hint_container)
                    val params = tipContainer?.layoutParams as RelativeLayout.LayoutParams
                    params.topMargin = statusBarHeight
                    tipContainer?.layoutParams = params

                    titleView.element = findViewById(R.id.tv_title)
                    contentView.element = findViewById(R.id.tv_content)
                    titleView.element?.text = titleTips
                    contentView.element?.text = contentTips
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/*
 * Reacts to the buttons in the course share dialog. Collect and complaint need a logged-in user,
 * and otherwise show the login hint and stop. Collect picks collect or uncollect from isCollect.
 * Its success callback updates both the activity's collect counter and the dialog's own icon and
 * label. Download and speed pass straight to the activity, and the two WeChat buttons share the
 * same page with target 1 or 2.
 */
package com.business.module.school.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.callback.ComplaintCallback
import app.click.UserSession
import app.collect.CollectHelper
import app.dialog.CommonDialogs
import common.CommonUtils
import app.wechat.WeChatShare
import com.business.module.find.activity.ComplaintActivity
import com.business.school.R
import com.hjq.toast.Toaster

/**
 * 分享弹窗操作监听。
 */
internal class CourseVideoShareCallback(
    private val activity: CourseVideoDetailActivity
) : ComplaintCallback {

    override fun onBackPlayChange() {
    }

    override fun onCancel() {
    }

    /**
     * 收藏／取消收藏某一个微课。
     */
    override fun onCollect(view: View) {
        if (!UserSession.isLoggedIn()) {
            CommonDialogs.showLoginHintDialog(activity)
            return
        }
        // The clicked view must be the LinearLayout that holds img_collect and tv_collect, or this
        // cast throws ClassCastException.
        val linearLayout = view as LinearLayout
        val imgCollect = linearLayout.findViewById<ImageView>(R.id.img_collect)
        val tvCollect = linearLayout.findViewById<TextView>(R.id.tv_collect)
        // The branch is chosen from the state before the request; the flag changes only inside the
        // success callbacks.
        if (activity.isCollect == 1) {
            CollectHelper.uncollect(
                activity.context,
                2, activity.cou_id,
                ClassDetailActivity.currentCollegeId,
                ClassDetailActivity.currentClassId
            ) { onCollectRemoved(activity, imgCollect, tvCollect) }
        } else {
            CollectHelper.collect(
                activity.context,
                2, activity.cou_id,
                ClassDetailActivity.currentCollegeId,
                ClassDetailActivity.currentClassId
            ) { onCollectAdded(activity, imgCollect, tvCollect) }
        }
    }

    /**
     * 用户举报
     */
    override fun onComplaint() {
        if (!UserSession.isLoggedIn()) {
            CommonDialogs.showLoginHintDialog(activity)
            return
        }
        ComplaintActivity.start(activity, activity.cou_id)
    }

    override fun onDownLoad() {
        activity.downloadVideo()
    }

    override fun onSpeed() {
        activity.toShowSpeed()
    }

    override fun onWeChat() {
        WeChatShare.getInstance().shareWebpage(
            activity.title,
            activity.courseDetail?.getCol_describe_filter() ?: "",
            CommonUtils.getCourseShareUrl(activity.cou_id.toString() + ""), 1
        )
    }

    override fun onWechatCircle() {
        WeChatShare.getInstance().shareWebpage(
            activity.title,
            activity.courseDetail?.getCol_describe_filter() ?: "",
            CommonUtils.getCourseShareUrl(activity.cou_id.toString() + ""), 2
        )
    }

    companion object {
        @JvmStatic
        fun onCollectAdded(
            activity: CourseVideoDetailActivity,
            imgCollect: ImageView,
            tvCollect: TextView
        ) {
            // The count is changed locally without asking the server again, e.g. 4 becomes 5 and
            // the label reads 收藏5.
            Toaster.show("收藏成功")
            activity.isCollect = 1
            activity.collectNum = activity.collectNum + 1
            // activity.tvCollect is the activity's counter; the tvCollect parameter is the
            // dialog's own label, updated below.
            activity.tvCollect.text = "收藏" + activity.collectNum
            activity.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                null, activity.context?.getDrawable(R.drawable.collect_red), null, null
            )
            imgCollect.setImageResource(R.drawable.share_video_collect_red)
            tvCollect.setTextColor(activity.getResources().getColor(R.color.color_deep_red))
            tvCollect.text = "已收藏"
        }

        @JvmStatic
        fun onCollectRemoved(
            activity: CourseVideoDetailActivity,
            imgCollect: ImageView,
            tvCollect: TextView
        ) {
            Toaster.show("取消收藏成功")
            activity.isCollect = 0
            activity.collectNum = activity.collectNum - 1
            // A count of 0 or less after the decrement shows the bare label, e.g. 1 becomes 0 and
            // shows 收藏.
            if (activity.collectNum > 0) {
                activity.tvCollect.text = "收藏" + activity.collectNum
            } else {
                activity.tvCollect.text = "收藏"
            }
            activity.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                null, activity.context?.getDrawable(R.drawable.collect_grey), null, null
            )
            imgCollect.setImageResource(R.drawable.share_video_like)
            tvCollect.setTextColor(activity.getResources().getColor(R.color.color_333333))
            tvCollect.text = "收藏"
        }
    }
}

/*
 * Implements the course detail menu actions, where only the two WeChat share actions do anything.
 * Both build a webpage share from the activity's course data and differ only in the scene flag
 * they pass.
 */
package com.business.module.school.activity

import app.wechat.WeChatShare
import common.CommonUtils
import android.view.View
import com.hjq.toast.Toaster
import app.callback.ComplaintCallback

class CourseDetailActionListener(private val activity: CourseVideoDetailActivity) :
    ComplaintCallback {

    override fun onComplaint() {
    }

    override fun onSpeed() {

    }

    override fun onWechatCircle() {
        // A course whose isPublic equals 2 is refused with a toast before any share is built.
        if (activity.isPublic == 2) {
            Toaster.show("内部学习不支持分享")
            return
        };
        var title: String? = activity.className;
        // An empty class name falls back to the activity title, but a null class name stays null,
        // since null?.isEmpty() is not true.
        if (title?.isEmpty() == true) {
            title = activity.title
        }
        var desc: String? = activity.courseDetail?.col_describe_filter ?: ""
        // 2: 分享到朋友圈
        WeChatShare.getInstance()
            .shareWebpage(
                title, desc,
                CommonUtils.getCourseShareUrl(activity.cou_id.toString()),
                2
            )
    }

    override fun onWeChat() {
        if (activity.isPublic == 2) {
            Toaster.show("内部学习不支持分享")
            return
        };

        var title: String? = activity.className;
        if (title?.isEmpty() == true) {
            title = activity.title
        }
        var desc: String? = activity.courseDetail?.col_describe_filter ?: ""
        // 1: 分享给好友
        WeChatShare.getInstance()
            .shareWebpage(
                title, desc,
                CommonUtils.getCourseShareUrl(activity.cou_id.toString()),
                1
            )
    }

    override fun onBackPlayChange() {
    }


    override fun onDownLoad() {

    }


    override fun onCollect(v: View?) {
    }


    override fun onCancel() {
    }


}

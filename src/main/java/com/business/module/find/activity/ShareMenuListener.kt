/*
 * Answers the buttons of the share dialog opened from VideoOffLineActivity, acting on that
 * activity's mediaInfo, collectStatus and player. The two WeChat buttons post RecommendDetailApi
 * for the current item and leave the result to FocusDetailHttpListener with location 1 or 2.
 * Collect and complaint first require a logged-in user and send others to the phone login screen.
 * The speed button opens a second, bottom-anchored dialog that highlights the player's current
 * speed and gives each option its own click listener.
 */
package com.business.module.find.activity

import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.click.UserSession
import app.collect.CollectHelper
import app.detail.listener.CollectActionHandler
import app.detail.listener.CollectShareCallback
import app.detail.listener.FocusDetailHttpListener
import app.detail.listener.MultiActionClickListener
import app.detail.listener.VideoOffLineSpeedClickListener
import app.eclass.ClickRouter
import app.expert.DismissClickListener
import com.business.api.find.RecommendDetailApi
import com.business.module.conference.TargetClickListener2
import com.business.module.entrance.login.PhoneLoginActivity
import com.business.school.R
import com.hjq.http.EasyHttp
import download.DownloadItem
import app.callback.ComplaintCallback

/**
 * 离线视频播放页面分享菜单监听器
 * 
 * 该类实现了ComplaintCallback接口，主要功能：
 * 1. 处理分享到微信好友的操作
 * 2. 处理分享到微信朋友圈的操作
 * 3. 处理用户投诉操作
 * 4. 处理视频下载功能（暂未实现）
 * 5. 处理视频收藏操作
 * 6. 处理取消操作
 * 7. 处理视频播放速度调整
 * 
 * 作为分享对话框的交互入口，为用户提供丰富的视频操作选项
 */
class ShareMenuListener(private val activity: VideoOffLineActivity) : ComplaintCallback {

    /**
     * 处理分享到微信好友操作
     * 
     * 调用视频分享方法，将分享类型设置为1（微信好友）
     */
    override fun onWeChat() {
        // With no mediaInfo the tap does nothing.
        activity.mediaInfo?.let {
            shareVideo(activity, it, 1)
        }

    }

    /**
     * 处理分享到微信朋友圈操作
     * 
     * 调用视频分享方法，将分享类型设置为2（微信朋友圈）
     */
    override fun onWechatCircle() {
        // Same request as onWeChat, with location 2.
        activity.mediaInfo?.let {
            shareVideo(activity, it, 2)
        }
    }

    /**
     * 下载操作
     * 
     * 暂未实现，预留接口
     */
    override fun onDownLoad() {

    }

    /**
     * 视频收藏操作
     * 
     * 处理用户收藏或取消收藏视频课程的逻辑，包括：
     * 1. 检查用户登录状态
     * 2. 更新收藏按钮UI状态
     * 3. 调用CollectHelper执行收藏或取消收藏操作
     * 4. 使用不同的回调处理收藏和取消收藏
     * 
     * @param v 收藏按钮所在的View
     */
    override fun onCollect(v: View) {
        // 检查用户登录状态，未登录则跳转到登录页面
        if (!UserSession.isLoggedIn()) {
            // The login screen opens instead and the collect state is left unchanged; the user
            // must tap again after logging in.
            PhoneLoginActivity.PhoneLoginLauncher.start(activity)
            return
        }
        
        // 获取收藏按钮的图标和文字TextView
        val ll = v as LinearLayout
        // v must be the LinearLayout of the collect button holding img_collect and tv_collect, or
        // the cast throws. A collectStatus of 1 means collected; 0, null or any other value takes
        // the collect branch. A null mediaInfo sends item id 0.
        val img_collect = ll.findViewById<ImageView>(R.id.img_collect)
        val tv_collect = ll.findViewById<TextView>(R.id.tv_collect)
        
        // 根据当前收藏状态执行收藏或取消收藏操作
        if (activity.collectStatus == 1) {
            // 已收藏，执行取消收藏操作
            CollectHelper.uncollectItem(
                activity.context, 
                activity.mediaInfo?.couId?:0, 
                CollectShareCallback(activity, img_collect, tv_collect, 1)
            )
        } else {
            // 未收藏，执行收藏操作
            CollectHelper.collectItem(
                activity.context, 
                activity.mediaInfo?.couId?:0, 
                CollectActionHandler(activity, img_collect, tv_collect, 1)
            )
        }
    }

    /**
     * 用户投诉操作
     * 
     * 处理用户对视频课程的投诉，包括：
     * 1. 检查用户登录状态
     * 2. 未登录则跳转到登录页面
     * 3. 已登录则跳转到投诉页面，并传递当前视频课程ID
     */
    override fun onComplaint() {
        // 检查用户登录状态，未登录则跳转到登录页面
        if (!UserSession.isLoggedIn()) {
            // As in onCollect, a guest is sent to login and the complaint screen is not opened.
            PhoneLoginActivity.PhoneLoginLauncher.start(activity)
            return
        }
        // 已登录，跳转到投诉页面，并传递当前视频课程ID
        ComplaintActivity.ComplaintLauncher.start(activity, activity.mediaInfo?.couId ?: 0)
    }

    /**
     * 取消操作
     * 
     * 暂未实现，预留接口
     */
    override fun onCancel() {

    }

    /**
     * 视频播放速度调整操作
     * 
     * 显示播放速度选择对话框，允许用户调整视频播放速度
     * 提供多种速度选项：2.0x、1.5x、1.25x、1.0x、0.75x
     * 显示当前速度并支持速度选择
     */
    override fun onSpeed() {
        // 创建一个AlertDialog.Builder实例
        val ad1 = AlertDialog.Builder(activity, R.style.dialog)
        // 使用LayoutInflater加载自定义布局
        val v = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_from_bottom_choose_play_speed, null)
        // 初始化布局中的视图
        val tv_speed_20 = v.findViewById<TextView>(R.id.tv_speed_20)
        // All six ids must exist in alert_dialog_from_bottom_choose_play_speed; otherwise
        // findViewById returns null and the later calls on these views fail.
        val tv_speed_15 = v.findViewById<TextView>(R.id.tv_speed_15)
        val tv_speed_125 = v.findViewById<TextView>(R.id.tv_speed_125)
        val tv_speed_10 = v.findViewById<TextView>(R.id.tv_speed_10)
        val tv_speed_075 = v.findViewById<TextView>(R.id.tv_speed_075)
        val tv_cancel = v.findViewById<TextView>(R.id.tv_cancel)
        // 构建对话框
        val dialog = ad1.create()
        // 去除内边距，实现和窗口一样大小
        dialog.setView(v, 0, 0, 0, 0)
        // 设置可以取消
        dialog.setCancelable(true)
        // The dialog is shown first; the width, height and gravity set below only reach it when
        // written back to dialog.window.
        dialog.show()

        // 设置对话框的布局
        val window = dialog.window
        // A null window leaves lp null, and the safe call then skips the attributes write.
        val lp = window?.attributes
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度尽可能大
        }
        if (lp != null) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度填充内容
        }
        if (lp != null) {
            lp.gravity = Gravity.BOTTOM
        }
        // Assigning the attributes back is what applies the full width and bottom gravity;
        // changing lp alone does not update the window.
        dialog.window?.attributes = lp

        // 获取当前播放速度
        val speed: Float = activity.binding.viewVideo.getCurrentSpeed()
        
        // 根据当前速度设置对应速度选项的文本颜色为高亮色
        if (speed == 2f) {
            // The comparison uses exact float equality: only 2, 1.5, 1.25, 1 and 0.75 light an
            // option, and any other speed leaves every option in its default color. No option is
            // lit when the activity has no context.
            activity.context?.resources?.let { tv_speed_20.setTextColor(it.getColor(R.color.color_a22030)) }
        } else if (speed == 1.5f) {
            activity.context?.resources?.let { tv_speed_15.setTextColor(it.getColor(R.color.color_a22030)) }
        } else if (speed == 1.25f) {
            activity.context?.resources?.let { tv_speed_125.setTextColor(it.getColor(R.color.color_a22030)) }
        } else if (speed == 1f) {
            activity.context?.resources?.let { tv_speed_10.setTextColor(it.getColor(R.color.color_a22030)) }
        } else if (speed == 0.75f) {
            activity.context?.resources?.let { tv_speed_075.setTextColor(it.getColor(R.color.color_a22030)) }
        }

        // speed2.0 - 设置2.0x速度点击监听器
        tv_speed_20.setOnClickListener(VideoOffLineSpeedClickListener(activity, dialog, 0))
        // speed1.5 - 设置1.5x速度点击监听器
        tv_speed_15.setOnClickListener(TargetClickListener2(7, activity, dialog))
        // speed1.25 - 设置1.25x速度点击监听器
        tv_speed_125.setOnClickListener(ClickRouter(7, activity, dialog))
        // speed1.0 - 设置1.0x速度点击监听器
        tv_speed_10.setOnClickListener(MultiActionClickListener(activity, dialog, 3))
        // speed0.75 - 设置0.75x速度点击监听器
        tv_speed_075.setOnClickListener(VideoOffLineSpeedClickListener(activity, dialog, 1))
        // cancel - 设置取消按钮点击监听器
        tv_cancel.setOnClickListener(DismissClickListener(dialog, 1))
    }

    /**
     * 处理视频后台播放状态变化
     * 
     * 暂未实现具体逻辑
     */
    override fun onBackPlayChange() {

    }

    /**
     * 分享视频课程到指定平台
     * 
     * 私有方法，用于处理视频课程的分享逻辑
     * 构建分享请求并调用分享API
     *
     * @param data 视频课程数据，包含必要的分享信息
     * @param shareLocation 分享位置，1表示微信好友，2表示微信朋友圈
     */
    private fun shareVideo(
        activity: VideoOffLineActivity,
        data: DownloadItem,
        shareLocation: Int
    ) {
        // 构建分享请求并调用API，使用FocusDetailHttpListener处理分享结果
        EasyHttp.post(activity)
            .api(
                RecommendDetailApi()
                    .setUid(data.classUid) // 设置用户ID
                    .setCou_id(data.couId) // 设置课程ID
            )
            .request(FocusDetailHttpListener(shareLocation)) // 发送分享请求
    }
}

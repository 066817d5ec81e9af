/*
 * Answers the same dialog callbacks for TeletextDetailActivity, keyed by its itemId. Collect and
 * complaint need a logged-in user and otherwise open phone login. Collect picks uncollect when
 * isCollect is 1 and collect for any other value, each with its own callback class. The two WeChat
 * entries share the page title and a link built from itemId, and pass 1 or 2 as the last argument.
 */
package com.business.module.find.activity

import common.CommonUtils
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.click.UserSession
import app.collect.CollectHelper
import app.detail.listener.CollectStatusCallback
import app.detail.listener.CollectToggleCallback
import app.wechat.WeChatShare
import com.business.module.entrance.login.PhoneLoginActivity
import com.business.school.R
import app.callback.ComplaintCallback

/**
 * 图文详情页面操作监听器
 * 
 * 该类实现了ComplaintCallback接口，主要功能：
 * 1. 处理图文内容的收藏操作
 * 2. 处理图文内容的投诉操作
 * 3. 处理图文内容分享到微信好友
 * 4. 处理图文内容分享到微信朋友圈
 * 
 * 通过activity属性访问图文详情Activity的方法和数据，
 * 为用户提供丰富的图文内容操作选项
 */
class TeletextActionListener (private val activity: TeletextDetailActivity) : ComplaintCallback {

    override fun onDownLoad() {

    }

    /**
     * 处理图文内容收藏操作
     * 
     * 处理用户收藏或取消收藏图文内容的逻辑，包括：
     * 1. 检查用户登录状态
     * 2. 更新收藏按钮UI状态
     * 3. 调用CollectHelper执行收藏或取消收藏操作
     * 4. 使用不同的回调处理收藏和取消收藏
     * 
     * @param v 收藏按钮所在的View
     */
    @SuppressLint("ResourceAsColor")
    override fun onCollect(v: View) {
        // 检查用户登录状态，未登录则跳转到登录页面
        if (!UserSession.isLoggedIn()) {
            // A guest is sent to login and the tap does nothing else.
            PhoneLoginActivity.PhoneLoginLauncher.start(activity)
            return
        }
        
        // 获取收藏按钮的图标和文字TextView
        val ll = v as LinearLayout
        // The clicked view must be the collect LinearLayout with img_collect and tv_collect
        // inside, or the cast throws. The callbacks get these two views and the value 0.
        val img_collect = ll.findViewById<ImageView>(R.id.img_collect)
        val tv_collect = ll.findViewById<TextView>(R.id.tv_collect)
        
        // 根据当前收藏状态执行收藏或取消收藏操作
        if (activity.isCollect == 1) {
            // 已收藏，执行取消收藏操作
            CollectHelper.uncollectItem(
                activity.context, 
                activity.itemId, 
                CollectStatusCallback(activity, img_collect, tv_collect, 0)
            )
        } else {
            // 未收藏，执行收藏操作
            CollectHelper.collectItem(
                activity.context, 
                activity.itemId, 
                CollectToggleCallback(activity, img_collect, tv_collect, 0)
            )
        }
    }

    /**
     * 处理图文内容投诉操作
     * 
     * 处理用户对图文内容的投诉，包括：
     * 1. 检查用户登录状态
     * 2. 未登录则跳转到登录页面
     * 3. 已登录则跳转到投诉页面，并传递当前图文ID
     */
    override fun onComplaint() {
        // 检查用户登录状态，未登录则跳转到登录页面
        if (!UserSession.isLoggedIn()) {
            // The same login gate as onCollect applies before the complaint screen opens with
            // itemId.
            PhoneLoginActivity.PhoneLoginLauncher.start(activity)
            return
        }
        // 已登录，跳转到投诉页面，并传递当前图文ID
        ComplaintActivity.ComplaintLauncher.start(activity, activity.itemId)
    }

    /**
     * 处理图文内容分享到微信好友操作
     * 
     * 调用微信分享功能，将图文内容分享到微信好友
     * 分享内容包括：标题、描述、图文ID和分享位置
     */
    override fun onWeChat() {
        // The share is sent with an empty description and a link built from itemId by
        // CommonUtils.getShareUrl. The last argument is 1 here and 2 in onWechatCircle.
        WeChatShare.getInstance().shareWebpage(
            activity.title, "",
            CommonUtils.getShareUrl(activity.itemId.toString()), 1
        )
    }

    /**
     * 处理图文内容分享到微信朋友圈操作
     * 
     * 调用微信分享功能，将图文内容分享到微信朋友圈
     * 分享内容包括：标题、描述、图文ID和分享位置
     */
    override fun onWechatCircle() {
        // itemId is passed as text to CommonUtils.getShareUrl, so an id of 42 goes in as "42".
        WeChatShare.getInstance().shareWebpage(
            activity.title, "",
            CommonUtils.getShareUrl(activity.itemId.toString()), 2
        )
    }

    /**
     * 后台播放状态变化回调，空实现
     */
    override fun onBackPlayChange() {

    }

    /**
     * 播放速度调节回调，图文内容为空实现
     */
    override fun onSpeed() {

    }

    /**
     * 取消操作回调，空实现
     */
    override fun onCancel() {
        // 预留方法，目前暂不实现具体功能
    }

}

/*
 * Handles the video detail menu actions for a VideoDetailActivity by implementing
 * ComplaintCallback. Each callback reads the activity's current state: login, collect flag,
 * purchase flag, download status, player speed or detail data. From that it updates a stored
 * preference, starts another screen, opens a dialog or sends a WeChat share. Collect and complaint
 * require a logged-in user and send everyone else to PhoneLoginActivity instead.
 */
package com.business.module.find.activity

import app.click.UserSession
import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.collect.CollectHelper
import com.business.module.conference.TargetClickListener
import com.business.module.entrance.login.PhoneLoginActivity
import com.business.school.R
import com.hjq.toast.Toaster
import common.CommonUtils
import download.DownloadCache
import app.detail.listener.CollectActionHandler
import app.detail.listener.CollectStatusCallback
import app.detail.listener.DialogDismissListener
import app.detail.listener.VideoDownloadDialogListener
import app.detail.listener.VideoQualityDialogListener
import app.detail.listener.VideoResolutionDialogListener
import app.media.MmkvStore
import app.callback.ComplaintCallback
import app.player.AudioPlayer
import app.player.MediaType
import app.wechat.WeChatShare

class VideoDetailMenuListener(private val activity: VideoDetailActivity) : ComplaintCallback{
    /*点击支持后台播放*/
    override fun onBackPlayChange() {
        // The toast names the new state, so when back play was enabled it reports it as turned
        // off. The stored flag is written as the negation of the value just read.
        val isBackPlayEnabled = AudioPlayer.isBackPlayEnabled()
        Toaster.show(if (isBackPlayEnabled) "已关闭后台播放" else "已开始后台播放")
        MmkvStore.getInstance().putBoolean("support_audio_back_play", !isBackPlayEnabled)
    }
    /*点击收藏*/
    override fun onCollect(collectView: View) {
        if (!UserSession.isLoggedIn()) {
            PhoneLoginActivity.start(activity)
        } else {
            // collectView must be a LinearLayout holding img_collect and tv_collect; the cast
            // fails for any other view type.
            val collectLayout = collectView as LinearLayout

            val collectIcon = collectLayout.findViewById<ImageView>(R.id.img_collect)
            val collectText = collectLayout.findViewById<TextView>(R.id.tv_collect)

            // Only isCollect == 1 uncollects; 0 or any other value collects. The handlers receive
            // the icon and text views plus 0 for uncollect and 1 for collect.
            if (activity.isCollect == 1) {
                CollectHelper.uncollectItem(
                    activity.context,
                    activity.couId,
                    CollectActionHandler(activity, collectIcon, collectText, 0)
                )
            } else {
                CollectHelper.collectItem(
                    activity.context,
                    activity.couId,
                    CollectStatusCallback(activity, collectIcon, collectText, 1)
                )
            }
        }
    }

    override fun onCancel() {

    }
    /*点击举报*/
    override fun onComplaint() {
        if (UserSession.isLoggedIn()) {
            // wasPlaying is only ever set to true here; this class never resets it to false.
            if (activity.binding.viewVideo.isVideoPlaying()){
                activity.wasPlaying = true
            }
            ComplaintActivity.start(activity, activity.couId)
        } else {
            PhoneLoginActivity.start(activity)
        }
    }
    /*点击下载*/
    override fun onDownLoad() {
        var msg = ""
        // The outcome by case: needPay false gives the purchase message, task status 2 the
        // already-cached message, and status 0 the already-queued message. Any other status opens
        // the download dialog in video mode or caches the audio at type 3, then returns without a
        // toast.
        msg = when{
            !activity.needPay ->{
                "购买后可使用此功能"
            }
            else ->{
                when(DownloadCache.getTaskStatus(activity.couId)){
                    2 ->{
                        "当前内容已缓存完成"
                    }
                    0 ->{
                        "当前内容已加入缓存"
                    }
                    else ->{
                        if (activity.binding.viewVideo.currentMode == MediaType.VIDEO){
                            activity.showDownloadDialog()
                        }else{
                            // Audio caching needs mediaBean; when it is null nothing is cached and
                            // no toast is shown either.
                            activity.mediaBean?.let {
                                activity.cacheVideo(3,it.title,it.cover_url, it.audio.getMP3128())
                            }
                        }
                        return
                    }
                }
            }
        }
        Toaster.show(msg)
    }
    /*点击选择视频播放倍速*/
    override fun onSpeed() {
        val dialogView = LayoutInflater.from(activity)
            .inflate(R.layout.alert_dialog_from_bottom_choose_play_speed, null)
        val speed20 = dialogView.findViewById<TextView>(R.id.tv_speed_20)
        val speed15 = dialogView.findViewById<TextView>(R.id.tv_speed_15)
        val speed125 = dialogView.findViewById<TextView>(R.id.tv_speed_125)
        val speed10 = dialogView.findViewById<TextView>(R.id.tv_speed_10)
        val speed075 = dialogView.findViewById<TextView>(R.id.tv_speed_075)
        val cancel = dialogView.findViewById<TextView>(R.id.tv_cancel)

        val dialog = AlertDialog.Builder(activity,R.style.dialog).create()
        dialog.setView(dialogView, 0, 0, 0, 0)
        dialog.setCancelable(true)
        // The window attributes are changed after show, resizing the dialog to full width and
        // pinning it to the bottom of the screen.
        dialog.show()

        val windowManager = dialog.window
        val layoutParams = windowManager?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT //宽度设置
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.BOTTOM //重力位置设置
        dialog.window?.attributes = layoutParams
        // The current speed is matched by exact float equality, so only the five listed values
        // highlight an option. Any other speed leaves every text in its default color.
        when(activity.binding.viewVideo.getCurrentSpeed()){
            2f ->{
                activity.context?.resources?.getColor(R.color.color_a22030)?.let {
                    speed20.setTextColor(
                        it
                    )
                }
            }
            1.5f ->{
                activity.context?.resources?.getColor(R.color.color_a22030)?.let {
                    speed15.setTextColor(
                        it
                    )
                }
            }
            1.25f ->{
                activity.context?.resources?.getColor(R.color.color_a22030)?.let {
                    speed125.setTextColor(
                        it
                    )
                }
            }
            1f ->{
                activity.context?.resources?.getColor(R.color.color_a22030)?.let {
                    speed10.setTextColor(
                        it
                    )
                }
            }
            0.75f ->{
                activity.context?.resources?.getColor(R.color.color_a22030)?.let {
                    speed075.setTextColor(
                        it
                    )
                }
            }
        }
        // Each speed option gets a listener built from the activity, this dialog and a number.
        // Cancel gets only the dialog and 0.
        speed20.setOnClickListener(VideoQualityDialogListener(activity, dialog, 1))
        speed15.setOnClickListener(VideoResolutionDialogListener(activity, dialog, 1))
        speed125.setOnClickListener(TargetClickListener(2, activity, dialog))
        speed10.setOnClickListener(VideoDownloadDialogListener(activity, dialog, 1))
        speed075.setOnClickListener(VideoQualityDialogListener(activity, dialog, 2))
        cancel.setOnClickListener(DialogDismissListener(dialog, 0))
    }
    /*微信分享*/
    override fun onWeChat() {
        // onWeChat and onWechatCircle differ only in the last argument, 1 here and 2 there. A
        // missing description is sent as an empty string, while a missing title is passed as null.
        WeChatShare.getInstance().shareWebpage(
            activity.detailData?.data?.focusDataBean?.cou_title,
            activity.detailData?.data?.focusDataBean?.col_describe_filter
                ?: "",
            CommonUtils.getShareUrl(activity.couId.toString()),
            1
        )
    }
    /*微信朋友圈分享*/
    override fun onWechatCircle() {
        WeChatShare.getInstance().shareWebpage(
            activity.detailData?.data?.focusDataBean?.cou_title,
            activity.detailData?.data?.focusDataBean?.col_describe_filter
                ?: "",
            CommonUtils.getShareUrl(activity.couId.toString()),
            2
        )
    }

}

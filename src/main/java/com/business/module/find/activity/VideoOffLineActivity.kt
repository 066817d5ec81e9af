/*
 * Plays a downloaded item passed in the intent under "video_local_info" and exposes mediaInfo,
 * collectStatus and binding for ShareMenuListener and CourseListCallback. onCreate binds the
 * player from the item's local paths, gives it a 492 dp height unless mediaType is 3, and starts
 * playback. It then posts RecommendDetailApi with the item's sourceType and taskId, handled by
 * VideoOffLineCollectHttpListener. The player's share action opens the share dialog with
 * ShareMenuListener, marked as collected when collectStatus is 1.
 */
package com.business.module.find.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.SharedHelpers
import app.databinding.VideoOffLineBinding
import app.detail.listener.VideoOffLineCollectHttpListener
import app.dialog.CommonDialogs
import app.eclass.ClickDispatcher
import app.media.DimensionUtilsKt.dpToPx
import app.player.AudioPlayer
import app.player.DetailPlayListener
import com.business.api.find.RecommendDetailApi
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.module.school.activity.ClassDetailActivity
import com.business.video.VideoDetailPlayView
import com.hjq.http.EasyHttp
import download.DownloadItem
import com.gyf.immersionbar.ImmersionBar

class VideoOffLineActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {

    /**
     * Set in onCreate; ShareMenuListener reads binding.viewVideo for the current speed.
     */
    lateinit var binding: VideoOffLineBinding

    /**
     * Only the value 1 counts as collected, both for the share dialog and for
     * ShareMenuListener.onCollect.
     */
    var collectStatus: Int? = 0
    /**
     * Non-null after onCreate. While it is null, startVideoDetail does nothing and the listeners
     * send 0 ids.
     */
    var mediaInfo: DownloadItem? = null

    /**
     * 打开视频详情页
     */
    fun startVideoDetail() {
        mediaInfo?.let {
            val intent = Intent(this, VideoDetailActivity::class.java)
            intent.putExtra("cou_id", it.taskId)
            intent.putExtra("class_uid", it.sourceType)
            startActivity(intent)
        }
    }

    override fun createPresenter(context: Context?): BasePresenter {
        return SharedHelpers.newPresenter(context, "context", context)
    }

    override fun getLayoutId(): Int {
        // The layout comes from the view binding set in onCreate, not from this id.
        return 0
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoOffLineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.viewVideo)
        // The starting intent must carry a DownloadItem under this key; a missing extra makes the
        // cast throw, and the screen fails to open.
        val mediaPlayInfo = intent.getSerializableExtra("video_local_info") as DownloadItem
        this.mediaInfo = mediaPlayInfo
        val mediaBean = VideoDetailPlayView.MediaBeanFactory.createDefaultMediaBean(
            this.mediaInfo!!.localPath,
            this.mediaInfo!!.imagePath,
            this.mediaInfo!!.mediaType,
            this.mediaInfo!!.title,
            false,
            0
        )
        if (this.mediaInfo!!.mediaType != 3) {
            // The cast needs viewVideo's parent to be a LinearLayout.
            val layoutParams = binding.viewVideo.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = dpToPx(492f)
            binding.viewVideo.layoutParams = layoutParams
        }
        binding.viewVideo.bindVideo(mediaInfo!!.mediaType == 3, mediaBean)
        binding.viewVideo.resumePlayback()
        binding.tvTitle.text = mediaPlayInfo.title
        // With a sourceType of 0, the shared currentClassId keeps its earlier value; any other
        // value replaces it.
        if (mediaInfo?.sourceType != 0) {
            ClassDetailActivity.currentClassId = mediaInfo?.sourceType?: 0
        }
        binding.tvMore.setOnClickListener(ClickDispatcher(10, this))

//        获取详情信息
        EasyHttp.post(this).api(
            RecommendDetailApi().setUid(mediaInfo?.sourceType?: 0).setCou_id(mediaInfo?.taskId?: 0)
        ).request(VideoOffLineCollectHttpListener(this))

        // 设置视频播放器的动作监听器
        binding.viewVideo.setActionListener(object : DetailPlayListener {
            override fun onPlayStart() {
                // 视频开始播放时的处理
            }

            override fun onPlayPause() {
                // 视频暂停播放时的处理
            }

            override fun onPlayOver() {
                // 视频播放结束时的处理
            }

            override fun freePlayOver() {
                // 免费播放时间结束时的处理
            }

            override fun onProgressChange() {
                // 播放进度变化时的处理
            }

            // collectStatus is read each time share is pressed, so the dialog shows the state at
            // that moment.
            override fun onShare() {
                // 分享操作的处理，显示分享对话框
                CommonDialogs.showShareVideoDialog(this@VideoOffLineActivity, 4,
                    collectStatus == 1, true, ShareMenuListener(this@VideoOffLineActivity))
            }
        })
    }

    /**
     * The qualified super call picks the AbsMvpActivity implementation for a method also declared
     * by BaseMvpView.
     */
    override fun showKeyboard(v: View?) {
        super<AbsMvpActivity>.showKeyboard(v)
    }

    override fun toggleSoftInput(v: View?) {
        super<AbsMvpActivity>.toggleSoftInput(v)
    }

    override fun hideKeyboard(v: View?) {
        super<AbsMvpActivity>.hideKeyboard(v)
    }

    override fun onLeftClick(v: View?) {

    }

    override fun onRightClick(v: View?) {

    }

    override fun onTitleClick(v: View?) {

    }

    override fun onClick(v: View?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        binding.viewVideo.togglePlay()
        AudioPlayer.stop()
    }


    override fun onPause() {
        super.onPause()

        binding.viewVideo.startPlayback()

    }

    /**
     * Stays true only until the first onResume, so switchAudioPlayback gets true once after
     * onCreate and false on every later resume.
     */
    private var isFirstResume = true

    override fun onResume() {
        super.onResume()
        binding.viewVideo.switchAudioPlayback(isFirstResume)
        isFirstResume = false
    }

}

/*
 * Opens the shared play fragment of a VideoDetailActivityNew and starts playback for one media
 * item. ToPlayVideoLambda picks video or audio from playType, shows or adds the fragment, and
 * copies its constructor values onto fragment fields. It then suspends until the fragment is
 * RESUMED and runs PlayAction. PlayAction reads those same fields back to load cover images,
 * install the PlayerOverlay control listener, and choose between a status-only screen, a trial URL
 * and the full video.
 */
package com.business.module.find.activity

import com.bumptech.glide.Glide
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import com.business.bean.MediaBean
import com.business.bean.RecommendDetailBean
import com.business.school.R
import app.databinding.VideoPlayBinding
import app.media.ConnectivityMonitor
import app.media.StringMapCache
import app.eclass.MediaType as ContentType
import app.eclass.PlayerActionCallback
import app.player.MediaType
import app.video.player.PlayerOverlay

class ToPlayVideoLambda(
    private val playType:Int,
    private val activity:VideoDetailActivityNew,
    private val autoPlay:Boolean,
    private val startPosition:Int,
    private val isFullScreen:Boolean,
    private val isMuted: Boolean,
    private val playPosition: Int,
    private val isLooping: Boolean,
    private val playMode: Int,
    private val mediaBean: MediaBean,
    private val recommendDetail: RecommendDetailBean


) {

    suspend operator fun invoke(){
        val contentType: ContentType
        // Any playType other than 1 falls back to audio, so 0, 2 or a negative value all give
        // MediaType.AUDIO and ContentType.Audio.
        if (playType == 1) {
            activity.mediaType = MediaType.VIDEO
            contentType = ContentType.Video
        } else {
            activity.mediaType = MediaType.AUDIO
            contentType = ContentType.Audio
        }
        // An already added fragment is only shown again; otherwise it is added to
        // R.id.fragment_container. Both branches then set the same fields and wait the same way,
        // so a change to one branch has to be repeated in the other.
        if (VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity).isAdded) {

            (activity.supportFragmentManager.beginTransaction()
                .show((VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity)))).apply {

                VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity)
                    .mediaType = contentType
                // Worked example: autoPlay = false stores firstPlayReported = true, which
                // PlayAction reads as isVertical and so picks the vertical cover placeholder.
                VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity).firstPlayReported =
                    !autoPlay
                VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity).resumePosition = startPosition.toLong()
                // The fields PlayAction branches on are filled from isMuted into isLandscape, from
                // isLooping into isMobileNetwork and from playPosition into tryPlayTime.
                VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity).isLandscape = isMuted
                VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity).isMobileNetwork =
                    isLooping
                VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity).tryPlayTime =
                    playPosition.toLong()
                VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity).sourceType = playMode


            }.commit()
            // playRecord is assigned after commit but before the wait below begins.
            VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity).playRecord =
                this@ToPlayVideoLambda.activity.playRecord
            // whenStateAtLeast suspends until the fragment lifecycle is at least RESUMED, then
            // runs the block, pausing it if the lifecycle drops below that state.
            VideoDetailActivityNew.getPlayFragment(
                this@ToPlayVideoLambda.activity
            ).lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
                PlayAction(
                    this@ToPlayVideoLambda.activity,
                    mediaBean,recommendDetail
                )()
            }
        } else {
            (activity.supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container,(VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity)))).apply {


                VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity)
                    .mediaType = contentType
                VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity).firstPlayReported =
                    !autoPlay
                VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity).resumePosition = startPosition.toLong()
                VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity).isLandscape = isMuted
                VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity).isMobileNetwork =
                    isLooping
                VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity).tryPlayTime =
                    playPosition.toLong()
                VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity).sourceType = playMode
            }.commit()
            VideoDetailActivityNew.getPlayFragment(this@ToPlayVideoLambda.activity).playRecord =
                this@ToPlayVideoLambda.activity.playRecord
            VideoDetailActivityNew.getPlayFragment(
                this@ToPlayVideoLambda.activity
            ).lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
                PlayAction(
                    this@ToPlayVideoLambda.activity,
                    mediaBean,recommendDetail
                )()
            }
        }

    }

    /**
     * Applies the detail data to the resumed play fragment and decides how playback starts. It
     * writes into the fragment and into the static PlayerOverlay and StringMapCache.
     */
    class PlayAction(
        private val activity: VideoDetailActivityNew,
        private val mediaBean: MediaBean,
        private val recommendDetail: RecommendDetailBean
    ) {

        suspend operator fun invoke() {
            VideoDetailActivityNew.getPlayFragment(activity)
                .bean = recommendDetail
            VideoDetailActivityNew.getPlayFragment(activity).courseBean =
                recommendDetail.focusDataBean
            // controlListener lives on PlayerOverlay itself, so each call replaces the listener
            // set for any earlier fragment.
            PlayerOverlay.controlListener = PlayerActionCallback(VideoDetailActivityNew.getPlayFragment(activity), mediaBean)

            val binding = VideoDetailActivityNew.getPlayFragment(activity).binding as VideoPlayBinding?
            val courseId = VideoDetailActivityNew.getPlayFragment(activity).courseBean?.cou_id ?: 0
            val isVertical = VideoDetailActivityNew.getPlayFragment(activity).firstPlayReported

            // Images load only when PlayerOverlay still holds a live activity reference and the
            // fragment has a binding. Playback selection below runs either way.
            if (PlayerOverlay.activityRef?.get() != null && binding!= null) {
                // 优先使用当前媒体的URL，否则使用缓存的URL
                val MediaUrl = mediaBean.content_url ?: (StringMapCache.get(courseId.toString()) ?: "")

                Glide.with(PlayerOverlay.activityRef!!.get()!!)
                    .load(MediaUrl)
                    .placeholder(R.drawable.audio_placeholder)
                    .error(R.drawable.audio_placeholder)
                    .circleCrop()
                    .into(binding.audioCenterImg)

                // 将真实的 URL 缓存
                StringMapCache.cache.put(courseId.toString(), mediaBean.content_url ?: "")
                // The put just above stores content_url or an empty string under the same key, so
                // a media item without content_url overwrites the URL cached for that course.
                val placeholderRes = if (isVertical) R.drawable.order_bg_vertical else R.drawable.order_bg

                Glide.with(PlayerOverlay.activityRef!!.get()!!)
                    .load(mediaBean.cover_url)
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .into(binding.ivCover)
            }

            // First branch: not landscape, and either not on a mobile network or tryPlayTime is 0.
            // It sets playType 0 and only shows a status, with no playback call.
            if (!VideoDetailActivityNew.getPlayFragment(activity).isLandscape && (!VideoDetailActivityNew.getPlayFragment(activity).isMobileNetwork || VideoDetailActivityNew.getPlayFragment(activity).tryPlayTime == 0L)) {
                VideoDetailActivityNew.getPlayFragment(activity).playType = 0
                // In every branch, when ConnectivityMonitor.isMobileConnected() is true and the
                // fragment is not loading, status 2 is shown and no playback starts, though
                // playType has already been changed.
                if (ConnectivityMonitor.isMobileConnected() && !VideoDetailActivityNew.getPlayFragment(activity).isLoading){
                    PlayerOverlay.showPlayStatus(VideoDetailActivityNew.getPlayFragment(activity).binding as VideoPlayBinding, 2)
                }else{
                    PlayerOverlay.showPlayStatus(VideoDetailActivityNew.getPlayFragment(activity).binding as VideoPlayBinding,VideoDetailActivityNew.getPlayFragment(activity).playType)
                }
            } else if (!VideoDetailActivityNew.getPlayFragment(activity).isLandscape && VideoDetailActivityNew.getPlayFragment(activity).tryPlayTime > 0) {
                // Reached only when not landscape, isMobileNetwork is true and tryPlayTime is
                // positive. Example: tryPlayTime 30 with isMobileConnected() false sets playType
                // 1, shows status 1 and plays mediaBean.tryPlayUrl.
                VideoDetailActivityNew.getPlayFragment(activity).playType = 1
                if (ConnectivityMonitor.isMobileConnected() && !VideoDetailActivityNew.getPlayFragment(activity).isLoading){
                    PlayerOverlay.showPlayStatus(VideoDetailActivityNew.getPlayFragment(activity).binding as VideoPlayBinding, 2)
                }else{
                    PlayerOverlay.showPlayStatus(VideoDetailActivityNew.getPlayFragment(activity).binding as VideoPlayBinding,VideoDetailActivityNew.getPlayFragment(activity).playType)
                    VideoDetailActivityNew.getPlayFragment(activity).playFromUrl(VideoDetailActivityNew.getPlayFragment(activity).courseBean?.cou_id ?: 0, mediaBean.tryPlayUrl, mediaBean.cover_url)
                    }
            } else {
                // Everything else lands here: isLandscape true, or a negative tryPlayTime with
                // isMobileNetwork true. It sets playType 3 and, unless status 2 is shown, plays
                // mediaBean.video.
                VideoDetailActivityNew.getPlayFragment(activity).playType = 3
                if (ConnectivityMonitor.isMobileConnected() && !VideoDetailActivityNew.getPlayFragment(activity).isLoading){
                    PlayerOverlay.showPlayStatus(VideoDetailActivityNew.getPlayFragment(activity).binding as VideoPlayBinding, 2)
                    }else{
                    VideoDetailActivityNew.getPlayFragment(activity).playType = 3
                    PlayerOverlay.showPlayStatus(VideoDetailActivityNew.getPlayFragment(activity).binding as VideoPlayBinding,
                        VideoDetailActivityNew.getPlayFragment(activity).playType
                    )
                    VideoDetailActivityNew.getPlayFragment(activity)
                        .playVideo(mediaBean.video,VideoDetailActivityNew.getPlayFragment(activity).courseBean?.cou_id ?: 0, mediaBean.cover_url)

                }
            }
        }
    }
}

/*
 * Binds one participant tile in a conference user list. The tile shows the user's camera surface
 * when their video is on, or their avatar otherwise, together with their name and a speaking or
 * muted icon. Views are looked up once in init and rebound on every bindData call. A recycled row
 * may still hold the previous user's surface, so each call clears the container and rebuilds it.
 */
package com.business.module.conference

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.AppContext
import com.business.module.conference.adapter.ChartUserBean
import com.business.school.R
import com.bumptech.glide.Glide

/**
 * Every view reference is nullable and used through safe calls, so a layout that lacks one of
 * these ids skips that part of the bind instead of failing.
 */
class ChatHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    private var surfaceContainer: FrameLayout? = null
    private var photoContainer: FrameLayout? = null
    private var photoView: ImageView? = null
    private var info: TextView? = null
    private var speakStatus: ImageView? = null

    init {
        surfaceContainer = view.findViewById(R.id.chart_content_userlist_item_surface_container)
        photoContainer = view.findViewById(R.id.fl_photo_place)
        photoView = view.findViewById(R.id.audio_center_img)
        info = view.findViewById(R.id.tv_info)
        speakStatus = view.findViewById(R.id.iv_speak)
    }

    fun bindData(data: ChartUserBean, position: Int, listener: OnChatClickListener?) {
        // The listener is replaced on every bind, so a recycled row never reports the id of the
        // user it showed before.
        view.setOnClickListener {
            if (listener != null) {
                listener.onItemClick(data.mUserId)
            }
        }
        surfaceContainer?.let {
            it.visibility = View.VISIBLE
            val params = it.layoutParams
            // The tile width is a third of the screen. For example, on a 1080 px wide screen each
            // tile is 360 px, so three fit across.
            params.width = AppContext.resources.displayMetrics.widthPixels / 3
            it.layoutParams = params
            // Whatever this recycled row showed before is removed before the code decides between
            // video and avatar.
            it.removeAllViews()
            val surfaceView = data.mCameraSurface
            // Video is shown only when the user's video is not muted and a camera surface exists.
            // In every other case the avatar slot is made visible instead.
            if (!data.isVideoMute && surfaceView != null) {
                photoContainer?.visibility = View.GONE
                (surfaceView.parent as? FrameLayout)?.removeAllViews()
                it.addView(surfaceView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }else {
                photoContainer?.visibility = View.VISIBLE
                photoView?.let {
                    // Glide rejects loads for a destroyed activity, so the avatar load is skipped
                    // once the hosting activity is gone.
                    if (!(it.context as Activity).isDestroyed) {
                        Glide.with(view.context).load(data.userInfo?.head_url?:"").centerCrop()
                            .placeholder(R.drawable.mine_profile_photo)
                            .error(R.drawable.mine_profile_photo)
                            .into(it)
                    }
                }
            }
        }
        info?.text = data.mUserName
        // The speaking icon needs two things: the user must be unmuted and the activity-wide
        // AliRtcChatActivity.isSilence flag must be off. If either fails, the mute icon is shown.
        speakStatus?.setImageResource(if(!data.isMute && !AliRtcChatActivity.isSilence) R.drawable.iv_conference_speaking else R.drawable.iv_conference_mute)
    }

    companion object {
        /** Row click (TargetClickListener 0): hands the row's user id to the listener. */
        @JvmStatic
        fun handleItemClick(listener: OnChatClickListener?, data: ChartUserBean, v: View) {
            listener?.onItemClick(data.mUserId)
        }
    }
}

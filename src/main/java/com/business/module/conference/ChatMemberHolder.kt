/*
 * Binds one row of the conference member list: avatar, name, and audio and video toggle icons. A
 * tap on the whole row goes to OnChatClickListener with the user id. Taps on the two icons go to
 * OnChatSingleItemClickListener with the row position and the user's current mute state, so a
 * caller can handle row taps and toggles separately. All listeners are set again on each bind, so
 * a recycled row only ever reports its current user.
 */
package com.business.module.conference

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.business.module.conference.adapter.ChartUserBean
import com.business.school.R
import com.bumptech.glide.Glide

class ChatMemberHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    private var photoView: ImageView? = null
    private var name: TextView? = null
    private var audioView: ImageView? = null
    private var videoView: ImageView? = null

    init {
        photoView = view.findViewById(R.id.iv_user_photo)
        name = view.findViewById(R.id.tv_user_name)
        audioView = view.findViewById(R.id.iv_audio_view)
        videoView = view.findViewById(R.id.iv_video_view)
    }

    fun bindData(data: ChartUserBean, position: Int, listener: OnChatClickListener?, listener1: OnChatSingleItemClickListener?) {
        view.setOnClickListener {
            if (listener != null) {
                listener.onItemClick(data.mUserId)
            }
        }
        audioView?.setOnClickListener {
            // The mute state sent is the one from before the tap, so the listener has to work out
            // the new state itself. The video icon below does the same with isVideoMute.
            listener1?.onAudioCLick(position, data.isMute)
        }
        videoView?.setOnClickListener {
            listener1?.onVideoClick(position, data.isVideoMute)
        }

        // The video icon mirrors isVideoMute directly, with no activity-wide override.
        if (data.isVideoMute) {
            videoView?.setImageResource(R.drawable.conference_video_icon_close)
        }else {
            videoView?.setImageResource(R.drawable.conference_video_icon_open)
        }

        // Audio shows as open only while the user is unmuted and AliRtcChatActivity.isSilence is
        // off. This is the same rule ChatHolder uses for its speak icon.
        if (!AliRtcChatActivity.isSilence && !data.isMute) {
            audioView?.setImageResource(R.drawable.conference_audio_icon_open)
        }else {
            audioView?.setImageResource(R.drawable.conference_audio_icon_close)
        }
        name?.text = data.mUserName
        photoView?.let {
            // Glide rejects loads for a destroyed activity, so the avatar load is skipped once the
            // hosting activity is gone.
            if (!(it.context as Activity).isDestroyed) {
                Glide.with(view.context).load(data.userInfo?.head_url?:"").centerCrop()
                    .placeholder(R.drawable.mine_profile_photo)
                    .error(R.drawable.mine_profile_photo)
                    .into(it)
            }
        }
    }

    companion object {
        /** Row click (TargetClickListener2 0): hands the row's user id to the listener. */
        @JvmStatic
        fun handleItemClick(listener: OnChatClickListener?, data: ChartUserBean, v: View) {
            listener?.onItemClick(data.mUserId)
        }
    }
}

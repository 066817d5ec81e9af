/*
 * Keeps the main player fragment's views as public final fields on a ConstraintLayout root.
 * Nothing here inflates or looks up views; the builder must pass each view it has already found,
 * and getRoot returns the ConstraintLayout given first. Many field names match
 * VerticalVideoBinding. This binding adds play-mode, play-more, mobile-network, trial-play, status
 * text and cover views, so code written for both must not touch those fields on the other binding.
 */
package app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.business.video.VideoMessageView;
import com.business.video.VideoSeekView;

/**
 * Binds fragment_video_play: the player surface, the audio and cover images, the status and
 * loading overlays and the bottom control bar.
 */
public final class VideoPlayBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView audioCenterImg;
    public final View audioCenterPlace;
    public final ConstraintLayout audioPlayLayout;
    public final ConstraintLayout bottomLayout;
    public final View bottomView;
    public final ImageView fullScreenBtn;
    /**
     * Typed as plain View here, as in VerticalVideoBinding, so only View methods are available
     * without a cast.
     */
    public final View imgAudioPlayStatus;
    public final ImageView imgPlayMode;
    public final ImageView imgPlayMore;
    public final LinearLayout llMobileNetwork;
    public final LinearLayout llTryPlay;
    public final ImageView loadingImg;
    public final LinearLayout loadingLayout;
    public final ImageView playPauseBtn;
    public final TextureView textureView;
    public final TextView tvSpeed;
    public final TextView tvStatusOne;
    public final TextView tvStatusOneMobile;
    public final TextView tvStatusTwo;
    public final TextView tvStatusTwoMobile;
    public final ImageView ivCover;
    public final VideoMessageView videoMessageView;
    public final VideoSeekView videoSeekView;

    /**
     * Each parameter is stored positionally into the field of the same name. Runs of same-typed
     * parameters, such as the five TextView parameters from tvSpeed to tvStatusTwoMobile, mean
     * swapping two arguments compiles and silently binds the wrong view.
     */
    public VideoPlayBinding(ConstraintLayout rootView, ImageView audioCenterImg, View audioCenterPlace,
            ConstraintLayout audioPlayLayout, ConstraintLayout bottomLayout, View bottomView, ImageView fullScreenBtn,
            View imgAudioPlayStatus, ImageView imgPlayMode, ImageView imgPlayMore, LinearLayout llMobileNetwork,
            LinearLayout llTryPlay, ImageView loadingImg, LinearLayout loadingLayout, ImageView playPauseBtn,
            TextureView textureView, TextView tvSpeed, TextView tvStatusOne, TextView tvStatusOneMobile,
            TextView tvStatusTwo, TextView tvStatusTwoMobile, ImageView ivCover, VideoMessageView videoMessageView,
            VideoSeekView videoSeekView) {
        this.rootView = rootView;
        this.audioCenterImg = audioCenterImg;
        this.audioCenterPlace = audioCenterPlace;
        this.audioPlayLayout = audioPlayLayout;
        this.bottomLayout = bottomLayout;
        this.bottomView = bottomView;
        this.fullScreenBtn = fullScreenBtn;
        this.imgAudioPlayStatus = imgAudioPlayStatus;
        this.imgPlayMode = imgPlayMode;
        this.imgPlayMore = imgPlayMore;
        this.llMobileNetwork = llMobileNetwork;
        this.llTryPlay = llTryPlay;
        this.loadingImg = loadingImg;
        this.loadingLayout = loadingLayout;
        this.playPauseBtn = playPauseBtn;
        this.textureView = textureView;
        this.tvSpeed = tvSpeed;
        this.tvStatusOne = tvStatusOne;
        this.tvStatusOneMobile = tvStatusOneMobile;
        this.tvStatusTwo = tvStatusTwo;
        this.tvStatusTwoMobile = tvStatusTwoMobile;
        this.ivCover = ivCover;
        this.videoMessageView = videoMessageView;
        this.videoSeekView = videoSeekView;
    }

    /**
     * The return type is narrowed to ConstraintLayout, so callers get the layout type without
     * casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds direct references to the views of the trial player layout under a FrameLayout root, so
 * callers reach each control through a final field instead of looking it up by id. Nothing here
 * inflates or searches: whatever code builds the binding must already have found every view and
 * must pass them in constructor parameter order. getRoot hands back the same FrameLayout that was
 * passed first.
 */
package app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.business.video.VideoMessageView;
import com.business.video.VideoSeekView;

/**
 * Binds fragment_video_try_play: the trial player surface, its controls and the audio cover.
 */
public final class VerticalVideoBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    public final ImageView audioCenterImg;
    public final View audioCenterPlace;
    public final ConstraintLayout audioPlayLayout;
    public final ConstraintLayout bottomLayout;
    public final View bottomView;
    public final ImageView fullScreenBtn;
    public final View imgAudioPlayStatus;
    /**
     * Named loadingImage here but loadingImg in VideoPlayBinding, so code shared between the two
     * players cannot reach both through one field name.
     */
    public final ImageView loadingImage;
    public final LinearLayout loadingLayout;
    public final ImageView playPauseBtn;
    public final TextureView textureView;
    public final TextView tvSpeed;
    public final VideoMessageView videoMessageView;
    public final VideoSeekView videoSeekView;

    /**
     * Arguments are stored as given with no null check, so a null passed here stays null in the
     * public field. Several neighbouring parameters share a type, so swapping two of them still
     * compiles and binds the wrong view.
     */
    public VerticalVideoBinding(FrameLayout rootView,
            ImageView audioCenterImg,
            View audioCenterPlace,
            ConstraintLayout audioPlayLayout,
            ConstraintLayout bottomLayout,
            View bottomView,
            ImageView fullScreenBtn,
            View imgAudioPlayStatus,
            ImageView loadingImage,
            LinearLayout loadingLayout,
            ImageView playPauseBtn,
            TextureView textureView,
            TextView tvSpeed,
            VideoMessageView videoMessageView,
            VideoSeekView videoSeekView) {
        this.rootView = rootView;
        this.audioCenterImg = audioCenterImg;
        this.audioCenterPlace = audioCenterPlace;
        this.audioPlayLayout = audioPlayLayout;
        this.bottomLayout = bottomLayout;
        this.bottomView = bottomView;
        this.fullScreenBtn = fullScreenBtn;
        this.imgAudioPlayStatus = imgAudioPlayStatus;
        this.loadingImage = loadingImage;
        this.loadingLayout = loadingLayout;
        this.playPauseBtn = playPauseBtn;
        this.textureView = textureView;
        this.tvSpeed = tvSpeed;
        this.videoMessageView = videoMessageView;
        this.videoSeekView = videoSeekView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

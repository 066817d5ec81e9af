/*
 * Keeps the portrait full-screen player's views as public final fields under a ConstraintLayout
 * root. Like VerticalVideoBinding and VideoPlayBinding, it performs no lookups: the code that
 * builds it must find every view and pass it in parameter order, and getRoot returns the root
 * passed first. Its speed text views share their field names with VideoFullScreenBinding. Code
 * handling the speed choice can therefore use the same names for both, though each binding holds
 * its own view instances.
 */
package app.databinding;

import android.view.TextureView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.business.video.VideoSeekView;

/**
 * Binds fragment_video_vertical_full_screen_fragment: the portrait full-screen player surface, its controls and the speed panel.
 */
public final class VideoVerticalFullScreenBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout bottomLayout;
    public final ImageView imgBack;
    public final ImageView imgPlayExitFullScreen;
    public final ImageView imgPlayStatus;
    public final ImageView loadingImage;
    public final LinearLayout loadingLayout;
    public final LinearLayout speedLayout;
    public final TextureView textureView;
    public final TextView tvCancel;
    public final TextView tvSpeed;
    public final TextView tvSpeed075;
    public final TextView tvSpeed10;
    public final TextView tvSpeed125;
    public final TextView tvSpeed15;
    public final TextView tvSpeed20;
    public final VideoSeekView videoSeekView;

    /**
     * After rootView the parameters run in alphabetical order. The speed views therefore arrive
     * from tvSpeed075 up to tvSpeed20, the reverse of VideoFullScreenBinding's constructor. Seven
     * TextView parameters sit in a row from tvCancel to tvSpeed20, so a misordered call still
     * compiles and binds the wrong views.
     */
    public VideoVerticalFullScreenBinding(ConstraintLayout rootView,
            LinearLayout bottomLayout,
            ImageView imgBack,
            ImageView imgPlayExitFullScreen,
            ImageView imgPlayStatus,
            ImageView loadingImage,
            LinearLayout loadingLayout,
            LinearLayout speedLayout,
            TextureView textureView,
            TextView tvCancel,
            TextView tvSpeed,
            TextView tvSpeed075,
            TextView tvSpeed10,
            TextView tvSpeed125,
            TextView tvSpeed15,
            TextView tvSpeed20,
            VideoSeekView videoSeekView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.imgBack = imgBack;
        this.imgPlayExitFullScreen = imgPlayExitFullScreen;
        this.imgPlayStatus = imgPlayStatus;
        this.loadingImage = loadingImage;
        this.loadingLayout = loadingLayout;
        this.speedLayout = speedLayout;
        this.textureView = textureView;
        this.tvCancel = tvCancel;
        this.tvSpeed = tvSpeed;
        this.tvSpeed075 = tvSpeed075;
        this.tvSpeed10 = tvSpeed10;
        this.tvSpeed125 = tvSpeed125;
        this.tvSpeed15 = tvSpeed15;
        this.tvSpeed20 = tvSpeed20;
        this.videoSeekView = videoSeekView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;
import com.business.video.VideoFullScreenPlayView;

/**
 * View binding of activity_video_full_screen: the full-screen player with its speed and quality
 * panels (VideoFullScreenActivity).
 */
public final class VideoFullScreenBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final VideoFullScreenPlayView viewVideo;
    public final LinearLayout llSpeedView;
    public final TextView tvSpeed20;
    public final TextView tvSpeed15;
    public final TextView tvSpeed125;
    public final TextView tvSpeed10;
    public final TextView tvSpeed075;
    public final TextView tvCancel;
    public final LinearLayout llQualityView;
    public final TextView tvGaoQing;
    public final TextView tvBiaoQing;
    public final TextView tvLiuChang;
    public final TextView tvCancelQuality;

    public VideoFullScreenBinding(FrameLayout rootLayout, VideoFullScreenPlayView viewVideo, LinearLayout llSpeedView, TextView tvSpeed20, TextView tvSpeed15, TextView tvSpeed125, TextView tvSpeed10, TextView tvSpeed075, TextView tvCancel, LinearLayout llQualityView, TextView tvGaoQing, TextView tvBiaoQing, TextView tvLiuChang, TextView tvCancelQuality) {
        this.rootLayout = rootLayout;
        this.viewVideo = viewVideo;
        this.llSpeedView = llSpeedView;
        this.tvSpeed20 = tvSpeed20;
        this.tvSpeed15 = tvSpeed15;
        this.tvSpeed125 = tvSpeed125;
        this.tvSpeed10 = tvSpeed10;
        this.tvSpeed075 = tvSpeed075;
        this.tvCancel = tvCancel;
        this.llQualityView = llQualityView;
        this.tvGaoQing = tvGaoQing;
        this.tvBiaoQing = tvBiaoQing;
        this.tvLiuChang = tvLiuChang;
        this.tvCancelQuality = tvCancelQuality;
    }

    @Override
    public final FrameLayout getRoot() {
        return this.rootLayout;
    }

    private static <T extends View> T find(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    public static VideoFullScreenBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_video_full_screen, null, false);
        return new VideoFullScreenBinding((FrameLayout) view, find(view, R.id.view_video),
                find(view, R.id.ll_speed_view), find(view, R.id.tv_speed_20), find(view, R.id.tv_speed_15),
                find(view, R.id.tv_speed_125), find(view, R.id.tv_speed_10), find(view, R.id.tv_speed_075),
                find(view, R.id.tv_cancel), find(view, R.id.ll_quality_view), find(view, R.id.tv_gao_qing),
                find(view, R.id.tv_biao_qing), find(view, R.id.tv_liu_chang), find(view, R.id.tv_cancel_quality));
    }
}

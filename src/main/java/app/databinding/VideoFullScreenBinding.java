/*
 * Inflates the full-screen player layout and binds the player view plus two groups of text views,
 * a speed group with llSpeedView and a quality group with llQualityView. inflate checks each
 * required id in turn and goes one nesting level deeper for every view it finds. Only when all
 * thirteen children are present does it call the constructor; otherwise control falls out of the
 * nest to a single throw. getRoot returns the FrameLayout root typed only as View, so a caller
 * that needs the layout type must cast.
 */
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
 * activity_video_full_screen: the full-screen player with its inline speed and quality panels.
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
    public final TextView tvLiuChang;
    public final TextView tvBiaoQing;
    public final TextView tvGaoQing;
    public final TextView tvCancelQuality;

    public VideoFullScreenBinding(FrameLayout rootLayout, VideoFullScreenPlayView viewVideo, LinearLayout llSpeedView, TextView tvSpeed20, TextView tvSpeed15, TextView tvSpeed125, TextView tvSpeed10, TextView tvSpeed075, TextView tvCancel, LinearLayout llQualityView, TextView tvLiuChang, TextView tvBiaoQing, TextView tvGaoQing, TextView tvCancelQuality) {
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
        this.tvLiuChang = tvLiuChang;
        this.tvBiaoQing = tvBiaoQing;
        this.tvGaoQing = tvGaoQing;
        this.tvCancelQuality = tvCancelQuality;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static VideoFullScreenBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the view detached, so the caller attaches
        // getRoot() itself.
        View view = inflater.inflate(R.layout.activity_video_full_screen, null, false);
        // id always holds the id of the lookup attempted last, so when a check fails and control
        // drops to the throw, the message names exactly that view. For example, if tv_speed_125 is
        // missing, the four ids before it have matched and id was last set to R.id.tv_speed_125.
        // The exception then names that resource, and the later ids are never looked up.
        int id;
        id = R.id.view_video;
        // Assigning the generic result to a typed local adds an implicit cast. A view of the wrong
        // class therefore throws ClassCastException here instead of the NullPointerException
        // below.
        VideoFullScreenPlayView viewVideo = ViewBindings.findChildViewById(view, id);
        if (viewVideo != null) {
            id = R.id.ll_speed_view;
            LinearLayout llSpeedView = ViewBindings.findChildViewById(view, id);
            if (llSpeedView != null) {
                id = R.id.tv_speed_20;
                TextView tvSpeed20 = ViewBindings.findChildViewById(view, id);
                if (tvSpeed20 != null) {
                    id = R.id.tv_speed_15;
                    TextView tvSpeed15 = ViewBindings.findChildViewById(view, id);
                    if (tvSpeed15 != null) {
                        id = R.id.tv_speed_125;
                        TextView tvSpeed125 = ViewBindings.findChildViewById(view, id);
                        if (tvSpeed125 != null) {
                            id = R.id.tv_speed_10;
                            TextView tvSpeed10 = ViewBindings.findChildViewById(view, id);
                            if (tvSpeed10 != null) {
                                id = R.id.tv_speed_075;
                                TextView tvSpeed075 = ViewBindings.findChildViewById(view, id);
                                if (tvSpeed075 != null) {
                                    id = R.id.tv_cancel;
                                    TextView tvCancel = ViewBindings.findChildViewById(view, id);
                                    if (tvCancel != null) {
                                        id = R.id.ll_quality_view;
                                        LinearLayout llQualityView = ViewBindings.findChildViewById(view, id);
                                        if (llQualityView != null) {
                                            id = R.id.tv_liu_chang;
                                            TextView tvLiuChang = ViewBindings.findChildViewById(view, id);
                                            if (tvLiuChang != null) {
                                                id = R.id.tv_biao_qing;
                                                TextView tvBiaoQing = ViewBindings.findChildViewById(view, id);
                                                if (tvBiaoQing != null) {
                                                    id = R.id.tv_gao_qing;
                                                    TextView tvGaoQing = ViewBindings.findChildViewById(view, id);
                                                    if (tvGaoQing != null) {
                                                        id = R.id.tv_cancel_quality;
                                                        TextView tvCancelQuality = ViewBindings.findChildViewById(view, id);
                                                        if (tvCancelQuality != null) {
                                                            // Reached only when every lookup above returned
                                                            // non-null. The cast requires the layout's root
                                                            // element to be a FrameLayout.
                                                            return new VideoFullScreenBinding((FrameLayout) view, viewVideo, llSpeedView, tvSpeed20, tvSpeed15, tvSpeed125, tvSpeed10, tvSpeed075, tvCancel, llQualityView, tvLiuChang, tvBiaoQing, tvGaoQing, tvCancelQuality);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed check. getResourceName turns the numeric id into its
        // resource name, so the message identifies the view rather than an integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

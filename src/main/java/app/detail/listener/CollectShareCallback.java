/*
 * Updates the screen after a collect request succeeds. The action value chooses both the activity
 * class and the direction of the change. Action 0 marks a video on VideoDetailActivityNew as
 * collected and raises its count. Action 1 marks an offline video as not collected. Any other
 * value passes the reset to CourseVideoShareCallback. The image and text views passed in are
 * restyled together with the activity's own state, so both places show the same collect status.
 */
package app.detail.listener;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.collect.CollectHelper;
import com.business.base.AbsMvpActivity;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.business.module.find.activity.VideoOffLineActivity;
import com.business.module.school.activity.CourseVideoDetailActivity;
import com.business.module.school.activity.CourseVideoShareCallback;
import com.business.school.R;
import com.hjq.toast.Toaster;

public final class CollectShareCallback implements CollectHelper.SuccessListener {
    public final AbsMvpActivity activity;
    public final ImageView imgCollect;
    public final TextView tvCollectAlert;
    /**
     * The action must match the concrete class of activity, because each branch casts it and a
     * mismatch throws ClassCastException.
     */
    public final int action;

    public CollectShareCallback(AbsMvpActivity activity, ImageView imgCollect, TextView tvCollectAlert, int action) {
        this.activity = activity;
        this.imgCollect = imgCollect;
        this.tvCollectAlert = tvCollectAlert;
        this.action = action;
    }

    @Override
    public void onSuccess() {
        switch (action) {
            case 0 -> {
                // Video: collection added
                VideoDetailActivityNew videoActivity = (VideoDetailActivityNew) activity;
                Toaster.show("收藏成功");
                videoActivity.collectStatus = 1;
                // The count is raised before the label is built, so a count of 4 becomes 5 and the
                // label reads "收藏5".
                videoActivity.collectNum++;
                videoActivity.tvCollect.setText("收藏" + videoActivity.collectNum);
                TextView tvCollect = videoActivity.tvCollect;
                // getContext may return null, and then the top drawable is cleared instead of
                // being set to red.
                Context context = videoActivity.getContext();
                tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                        context != null ? context.getDrawable(R.drawable.collect_red) : null, null, null);
                imgCollect.setImageResource(R.drawable.share_video_collect_red);
                tvCollectAlert.setTextColor(videoActivity.getResources().getColor(R.color.color_deep_red));
                tvCollectAlert.setText("已收藏");
            }
            case 1 -> {
                // Offline video: collection removed
                VideoOffLineActivity offLineActivity = (VideoOffLineActivity) activity;
                // This branch changes only collectStatus, the share icon and the alert text. No count
                // or tvCollect is touched here.
                Toaster.show("取消收藏成功");
                offLineActivity.setCollectStatus(0);
                imgCollect.setImageResource(R.drawable.share_video_like);
                tvCollectAlert.setTextColor(offLineActivity.getResources().getColor(R.color.color_333333));
                tvCollectAlert.setText("收藏");
            }
            // Any action other than 0 or 1 comes here, so activity must then be a
            // CourseVideoDetailActivity.
            default -> CourseVideoShareCallback.onCollectRemoved((CourseVideoDetailActivity) activity,
                    imgCollect,
                    tvCollectAlert);
        }
    }
}

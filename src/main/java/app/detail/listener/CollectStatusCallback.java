/*
 * Handles a successful collect request on one of two detail screens, chosen by action. Action 0
 * treats activity as a TeletextDetailActivity and removes its collection. Any other value treats
 * it as a VideoDetailActivity and records a new collection. Each branch writes the activity's flag
 * and counter directly. It then restyles the activity's collect label, the share icon and the
 * alert text passed to the constructor.
 */
package app.detail.listener;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.collect.CollectHelper;
import com.business.base.AbsMvpActivity;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.school.R;
import com.hjq.toast.Toaster;

public final class CollectStatusCallback implements CollectHelper.SuccessListener {
    public final AbsMvpActivity activity;
    public final ImageView imgCollect;
    public final TextView tvCollectAlert;
    /**
     * Any nonzero value selects the video branch, so activity must then be a VideoDetailActivity
     * or the cast throws.
     */
    public final int action;

    public CollectStatusCallback(AbsMvpActivity activity, ImageView imgCollect, TextView tvCollectAlert, int action) {
        this.activity = activity;
        this.imgCollect = imgCollect;
        this.tvCollectAlert = tvCollectAlert;
        this.action = action;
    }

    @Override
    public void onSuccess() {
        if (action == 0) {
            // Teletext: collection removed
            TeletextDetailActivity teletextActivity = (TeletextDetailActivity) activity;
            Toaster.show("取消收藏成功");
            teletextActivity.isCollect = 0;
            // The count is decremented inside the test, so the label shows the new value. A count
            // of 3 becomes 2 and reads "收藏2". A count of 1 becomes 0, and the number is dropped,
            // leaving "收藏". A count already at 0 goes to -1 and also shows the plain label.
            if (--teletextActivity.collectNum > 0) {
                teletextActivity.getTvCollect().setText("收藏" + teletextActivity.collectNum);
            } else {
                teletextActivity.getTvCollect().setText("收藏");
            }
            TextView tvCollect = teletextActivity.getTvCollect();
            // If the context is null, the top drawable is removed instead of being swapped to
            // grey.
            Context context = teletextActivity.getContext();
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                    context != null ? context.getDrawable(R.drawable.collect_grey) : null, null, null);
            imgCollect.setImageResource(R.drawable.share_video_like);
            tvCollectAlert.setTextColor(teletextActivity.getResources().getColor(R.color.color_333333));
            tvCollectAlert.setText("收藏");
        } else {
            // Video: collection added
            VideoDetailActivity videoActivity = (VideoDetailActivity) activity;
            Toaster.show("收藏成功");
            videoActivity.isCollect = 1;
            // The count rises before the label is built, so a count of 7 shows as "收藏8".
            videoActivity.collectCount++;
            videoActivity.tvCollect.setText("收藏" + videoActivity.collectCount);
            TextView tvCollect = videoActivity.tvCollect;
            Context context = videoActivity.getContext();
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                    context != null ? context.getDrawable(R.drawable.collect_red) : null, null, null);
            imgCollect.setImageResource(R.drawable.share_video_collect_red);
            tvCollectAlert.setTextColor(videoActivity.getResources().getColor(R.color.color_deep_red));
            tvCollectAlert.setText("已收藏");
        }
    }
}

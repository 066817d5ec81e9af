/*
 * Handles a successful collect request and is the mirror of the status callback. Action 0 marks a
 * TeletextDetailActivity item as collected. Any other value removes the collection on a
 * VideoDetailActivityNew. Both branches set the activity's flag and adjust its counter. They then
 * update the activity's collect label and drawable along with the passed-in icon and alert text,
 * so the two places match.
 */
package app.detail.listener;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.collect.CollectHelper;
import com.business.base.AbsMvpActivity;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.business.school.R;
import com.hjq.toast.Toaster;

public final class CollectToggleCallback implements CollectHelper.SuccessListener{
    public final AbsMvpActivity activity;
    public final ImageView imgCollect;
    public final TextView tvCollectAlert;
    /**
     * The action picks the branch and, through each branch's cast, the activity class it requires:
     * nonzero means VideoDetailActivityNew.
     */
    public final int action;

    public CollectToggleCallback(AbsMvpActivity activity, ImageView imgCollect, TextView tvCollectAlert, int action) {
        this.activity = activity;
        this.imgCollect = imgCollect;
        this.tvCollectAlert = tvCollectAlert;
        this.action = action;
    }

    @Override
    public void onSuccess() {
        if (action == 0) {
            // Teletext: collection added
            TeletextDetailActivity teletextActivity = (TeletextDetailActivity) activity;
            Toaster.show("收藏成功");
            teletextActivity.isCollect = 1;
            // The count is raised first, so a count of 0 displays as "收藏1".
            teletextActivity.collectNum++;
            teletextActivity.getTvCollect().setText("收藏" + teletextActivity.collectNum);
            TextView tvCollect = teletextActivity.getTvCollect();
            Context context = teletextActivity.getContext();
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                    context != null ? context.getDrawable(R.drawable.collect_red) : null, null, null);
            imgCollect.setImageResource(R.drawable.share_video_collect_red);
            tvCollectAlert.setTextColor(teletextActivity.getResources().getColor(R.color.color_deep_red));
            tvCollectAlert.setText("已收藏");
        } else {
            // Video: collection removed
            VideoDetailActivityNew videoActivity = (VideoDetailActivityNew) activity;
            Toaster.show("取消收藏成功");
            videoActivity.collectStatus = 0;
            // The decrement happens inside the test. A count of 2 becomes 1 and reads "收藏1". A
            // count of 1 becomes 0 and shows the plain "收藏", so a count of zero or below is never
            // printed.
            if (--videoActivity.collectNum > 0) {
                videoActivity.tvCollect.setText("收藏" + videoActivity.collectNum);
            } else {
                videoActivity.tvCollect.setText("收藏");
            }
            TextView tvCollect = videoActivity.tvCollect;
            // A null context leaves tvCollect with no top drawable.
            Context context = videoActivity.getContext();
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                    context != null ? context.getDrawable(R.drawable.collect_grey) : null, null, null);
            imgCollect.setImageResource(R.drawable.share_video_like);
            tvCollectAlert.setTextColor(videoActivity.getResources().getColor(R.color.color_333333));
            tvCollectAlert.setText("收藏");
        }
    }
}

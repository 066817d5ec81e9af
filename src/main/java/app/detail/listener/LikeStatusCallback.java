/*
 * Applies a successful like request to state held in Kotlin Ref boxes, which the caller also
 * holds, so the changes made here are visible to the caller. Action 0 sets the flag and count for
 * a VideoDetailActivity and shows the red icon. Any other value passes the same refs and label to
 * CourseVideoDetailHeadDataListener.cancelLike for a CourseVideoDetailActivity.
 */
package app.detail.listener;

import android.content.Context;
import android.widget.TextView;

import app.collect.CollectHelper;
import com.business.base.AbsMvpActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.school.activity.CourseVideoDetailActivity;
import com.business.module.school.activity.CourseVideoDetailHeadDataListener;
import com.business.school.R;
import com.hjq.toast.Toaster;
import kotlin.jvm.internal.Ref;

public final class LikeStatusCallback implements CollectHelper.SuccessListener {
    /**
     * A boxed like flag, set to 1 after a successful like in the action 0 branch.
     */
    public final Ref.ObjectRef<Integer> isPrice;
    public final Ref.IntRef priceNum;
    public final TextView tvLike;
    public final AbsMvpActivity activity;
    public final int action;

    public LikeStatusCallback(int action, TextView tvLike, AbsMvpActivity activity, Ref.IntRef priceNum, Ref.ObjectRef<Integer> isPrice) {
        this.action = action;
        this.isPrice = isPrice;
        this.priceNum = priceNum;
        this.tvLike = tvLike;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        if (action == 0) {
            VideoDetailActivity videoActivity = (VideoDetailActivity) activity;
            Toaster.show("点赞成功");
            isPrice.element = 1;
            // The count is raised before the label is built, so a count of 9 reads "点赞10".
            priceNum.element++;
            tvLike.setText("点赞" + priceNum.element);
            Context context = videoActivity.getContext();
            tvLike.setCompoundDrawablesWithIntrinsicBounds(null,
                    context != null ? context.getDrawable(R.drawable.like_red) : null, null, null);
        } else {
            // For any nonzero action, activity must be a CourseVideoDetailActivity, or the cast
            // throws.
            CourseVideoDetailHeadDataListener.cancelLike(isPrice, priceNum, tvLike, (CourseVideoDetailActivity) activity);
        }
    }
}

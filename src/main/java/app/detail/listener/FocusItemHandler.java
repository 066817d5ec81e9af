/*
 * Serves VideoDetailActivity in two roles: as the click listener of its collection list, switching
 * to another course, and as the CollectHelper success callback after a collect is removed. Both
 * paths read and write fields of the same activity instance directly. The activity must therefore
 * have collectionAdapter and tvCollect set before either callback fires.
 */
package app.detail.listener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.collect.CollectHelper;
import app.listener2.RecyclerAdapter;
import com.business.bean.FocusDataBean;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.school.R;
import com.hjq.toast.Toaster;
import kotlin.jvm.internal.Intrinsics;

public final class FocusItemHandler implements RecyclerAdapter.OnItemClickListener, CollectHelper.SuccessListener {
    public final VideoDetailActivity activity;

    public FocusItemHandler(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }

    @Override
    public final void onItemClick(RecyclerView recyclerView, View view, int position) {
        VideoDetailActivity videoDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoDetailActivity, "this$0");
        // The item is taken from collectionAdapter at the clicked position and cast to
        // FocusDataBean; any other item type throws ClassCastException.
        FocusDataBean focusDataBean = (FocusDataBean) videoDetailActivity.collectionAdapter.getItem(position);
        Integer cou_id = focusDataBean.getCou_id();
        int currentCouId = videoDetailActivity.couId;
        // Only switch when a different course than the current one is picked
        if (cou_id == null || cou_id.intValue() != currentCouId) {
            // A null cou_id counts as a different course, so an item without an id still triggers
            // the jump.
            videoDetailActivity.jumpToCourse(focusDataBean);
        }
    }

    @Override
    public final void onSuccess() {
        VideoDetailActivity videoDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoDetailActivity, "this$0");
        Toaster.show("取消收藏成功");
        videoDetailActivity.isCollect = 0;
        // Same count rule as the uncollect path in CollectActionHandler: a count of 5 becomes 4
        // and the label shows the number, while 1 becomes 0 and shows the bare label.
        int newCount = videoDetailActivity.collectCount - 1;
        videoDetailActivity.collectCount = newCount;
        TextView textView;
        if (newCount > 0) {
            textView = videoDetailActivity.tvCollect;
            if (textView != null) {
                textView.setText("收藏" + videoDetailActivity.collectCount);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvCollect");
                throw null;
            }
        } else {
            textView = videoDetailActivity.tvCollect;
            if (textView != null) {
                textView.setText("收藏");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvCollect");
                throw null;
            }
        }
        TextView textView2 = videoDetailActivity.tvCollect;
        if (textView2 != null) {
            Context context = videoDetailActivity.getContext();
            // Only the activity's tvCollect icon turns grey here; unlike CollectActionHandler's
            // type 0 branch, no separate icon or alert text is changed.
            textView2.setCompoundDrawablesWithIntrinsicBounds(null, context != null ? context.getDrawable(R.drawable.collect_grey) : null, null, null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvCollect");
        throw null;
    }
}

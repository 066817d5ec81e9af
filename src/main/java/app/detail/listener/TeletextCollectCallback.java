/*
 * Serves the teletext detail screen in two ways. As the click handler for its collection list, it
 * opens the tapped entry in the matching detail screen. As the success callback of a collect
 * action, it marks the content as not collected and updates the counter label. Both paths work
 * directly on fields of the shared activity: couId, collectionListBean, totalNum, isCollect and
 * collectNum.
 */
package app.detail.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.collect.CollectHelper;
import app.listener2.RecyclerAdapter;
import com.business.bean.CollectionListBean;
import com.business.bean.FocusDataBean;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.school.R;
import com.hjq.toast.Toaster;
import kotlin.jvm.internal.Intrinsics;

public final class TeletextCollectCallback implements RecyclerAdapter.OnItemClickListener, CollectHelper.SuccessListener {

    public final TeletextDetailActivity activity;

    public TeletextCollectCallback(TeletextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(RecyclerView recyclerView, View view, int position) {
        TeletextDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Items of the collection adapter are cast to FocusDataBean, so an item of any other type
        // makes this cast fail.
        FocusDataBean bean = (FocusDataBean) activity.collectionAdapter.getItem(position);
        Integer cou_id = bean.getCou_id();
        int couId = activity.couId;
        // Tapping the entry that is already open does nothing.
        if (cou_id != null && cou_id.intValue() == couId) {
            return;
        }
        // The panel is hidden before navigating, even when the type matches neither branch below
        // and nothing is opened.
        activity.binding.layoutPanel.setVisibility(View.GONE);
        Integer cou_type = bean.getCou_type();
        boolean isVideo;
        // Types 1 and 2 open the video screen and type 3 opens another teletext screen. A null or
        // any other type opens nothing.
        if ((cou_type != null && cou_type.intValue() == 1) || (cou_type != null && cou_type.intValue() == 2)) {
            isVideo = true;
        } else {
            isVideo = false;
        }
        if (isVideo) {
            Intent intent = new Intent(activity, VideoDetailActivity.class);
            Number couIdNumber = bean.getCou_id();
            // Throws if the tapped item has no cou_id.
            Intrinsics.checkNotNullExpressionValue(couIdNumber, "getCou_id(...)");
            intent.putExtra("cou_id", couIdNumber.intValue());
            intent.putExtra("isCollection", true);
            CollectionListBean collectionListBean = activity.collectionListBean;
            // Both branches pass the same extras. collectionListBean must already be set;
            // otherwise an uninitialized-property exception is thrown and no screen starts.
            if (collectionListBean != null) {
                intent.putExtra("collection", collectionListBean);
                intent.putExtra("totalNum", activity.totalNum);
                activity.startActivity(intent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("collectionListBean");
                throw null;
            }
        } else if (cou_type != null && cou_type.intValue() == 3) {
            Intent intent = new Intent(activity, TeletextDetailActivity.class);
            Number couIdNumber = bean.getCou_id();
            Intrinsics.checkNotNullExpressionValue(couIdNumber, "getCou_id(...)");
            intent.putExtra("cou_id", couIdNumber.intValue());
            intent.putExtra("isCollection", true);
            CollectionListBean collectionListBean = activity.collectionListBean;
            if (collectionListBean != null) {
                intent.putExtra("collection", collectionListBean);
                intent.putExtra("totalNum", activity.totalNum);
                activity.startActivity(intent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("collectionListBean");
                throw null;
            }
        }
    }

    @Override
    public final void onSuccess() {
        TeletextDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Toaster.show("取消收藏成功");
        activity.isCollect = 0;
        // The count is decremented with no lower bound, and a result of 0 or below shows the bare
        // label. For example, 1 becomes 0 and shows "收藏", while 5 becomes 4 and shows "收藏4".
        int i = activity.collectNum - 1;
        activity.collectNum = i;
        if (i > 0) {
            activity.getTvCollect().setText("收藏"+i);
        } else {
            activity.getTvCollect().setText("收藏");
        }
        Context context = activity.getContext();
        // Without a context the top drawable is set to null, which removes the icon.
        activity.getTvCollect().setCompoundDrawablesWithIntrinsicBounds(null, context != null ? context.getDrawable(R.drawable.collect_grey) : null, null, null);
    }
}

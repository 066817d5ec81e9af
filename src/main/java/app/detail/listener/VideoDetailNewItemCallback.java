/*
 * Serves VideoDetailActivityNew in two roles: item click listener for its previousAdapter list,
 * and success listener of a collect request. A click reads the item's course type and opens the
 * matching screen with cou_id and the activity's classUid. Collect success sets collectStatus to
 * 1, increments collectNum and refreshes the collect label and icon. Both paths work only on the
 * activity's own fields and views.
 */
package app.detail.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.collect.CollectHelper;
import com.business.bean.FocusDataBean;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.business.module.mine.activity.CollectionListActivity;
import com.business.school.R;
import com.hjq.toast.Toaster;
import kotlin.jvm.internal.Intrinsics;
import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

public final class VideoDetailNewItemCallback implements RecyclerAdapter.OnItemClickListener, CollectHelper.SuccessListener {
    public final VideoDetailActivityNew activity;

    public VideoDetailNewItemCallback(VideoDetailActivityNew videoDetailActivityNew) {
        this.activity = videoDetailActivityNew;
    }

    // Opens the detail page that matches the item's course type.
    @Override
    public final void onItemClick(RecyclerView recyclerView, View view, int n) {
        VideoDetailActivityNew videoDetailActivityNew = this.activity;
        Intrinsics.checkNotNullParameter(videoDetailActivityNew, "this$0");
        DataListAdapter adapter = videoDetailActivityNew.previousAdapter;
        // The item at position n is fetched again for every extra below; the cast to FocusDataBean
        // throws if the adapter holds another type.
        Integer couType = ((FocusDataBean) adapter.getItem(n)).getCou_type();
        Intent intent;
        // Types 1 and 2 open VideoDetailActivity, 3 opens TeletextDetailActivity and 4 opens
        // CollectionListActivity; a null or any other type returns without starting anything.
        if ((couType != null && couType == 1) || (couType != null && couType == 2)) {
            intent = new Intent(videoDetailActivityNew, VideoDetailActivity.class);
        } else {
            if (couType == null || couType != 3) {
                if (couType == null || couType != 4) {
                    return;
                }
                // Type 4 builds its own intent with eight extras taken from the item and the
                // activity, starts it here and returns before the shared path below.
                intent = new Intent(videoDetailActivityNew, CollectionListActivity.class);
                // cou_id and is_comment are unwrapped through Number.intValue, so a null value
                // throws NullPointerException.
                intent.putExtra("cou_id", ((Number) ((FocusDataBean) adapter.getItem(n)).getCou_id()).intValue());
                intent.putExtra("class_uid", videoDetailActivityNew.classUid);
                intent.putExtra("cover_url", videoDetailActivityNew.coverUrl);
                intent.putExtra("cou_title", videoDetailActivityNew.couTitle);
                intent.putExtra("head_url", ((FocusDataBean) adapter.getItem(n)).getHead_url());
                intent.putExtra("name", ((FocusDataBean) adapter.getItem(n)).getName());
                intent.putExtra("resume", ((FocusDataBean) adapter.getItem(n)).getIndividual_resume());
                intent.putExtra("isComment", ((Number) ((FocusDataBean) adapter.getItem(n)).getIs_comment()).intValue());
                videoDetailActivityNew.startActivity(intent);
                return;
            }
            intent = new Intent(videoDetailActivityNew, TeletextDetailActivity.class);
        }
        // Only types 1, 2 and 3 reach here, and they pass just cou_id and class_uid.
        intent.putExtra("cou_id", ((Number) ((FocusDataBean) adapter.getItem(n)).getCou_id()).intValue());
        intent.putExtra("class_uid", videoDetailActivityNew.classUid);
        videoDetailActivityNew.startActivity(intent);
    }

    @Override
    public final void onSuccess() {
        VideoDetailActivityNew videoDetailActivityNew = this.activity;
        Intrinsics.checkNotNullParameter(videoDetailActivityNew, "this$0");
        Toaster.show("\u6536\u85cf\u6210\u529f");
        // With collectStatus at 1, the next collect click in VideoDetailNewEditClickListener takes
        // the uncollect path.
        videoDetailActivityNew.collectStatus = 1;
        // The count is incremented locally, not read back from a response. For example, 12 becomes
        // 13 and the label becomes the prefix string followed by 13.
        videoDetailActivityNew.collectNum++;
        TextView textView2 = videoDetailActivityNew.tvCollect;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCollect");
            throw null;
        }
        textView2.setText("\u6536\u85cf" + videoDetailActivityNew.collectNum);
        TextView textView3 = videoDetailActivityNew.tvCollect;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCollect");
            throw null;
        }
        Context context = videoDetailActivityNew.getContext();
        // A null context leaves the top drawable null, which clears the icon instead of showing
        // collect_red.
        textView3.setCompoundDrawablesWithIntrinsicBounds(null, context != null ? context.getDrawable(R.drawable.collect_red) : null, null, null);
    }
}

/*
 * Bundles three untyped references and an int selector so one class can act as both a RecyclerView
 * item-click listener and a CollectHelper success callback for several screens. Each entry point
 * casts host, target and extra to the concrete types its branch expects. The caller that builds
 * the handler must therefore pass objects that match the intended use; a mismatch fails with
 * ClassCastException when the callback fires, not at construction. The click path opens a
 * question-and-answer detail screen. The success path updates collect state and the collect
 * widgets on a video or course screen.
 */
package app.detail.listener;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.collect.CollectHelper;
import app.course.classes.QAListFragment;
import app.listener2.RecyclerAdapter;
import com.business.bean.ClassBean;
import com.business.bean.ClassStageBean;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.find.activity.VideoOffLineActivity;
import com.business.module.school.activity.CourseVideoDetailActivity;
import com.business.module.school.activity.CourseVideoShareCallback;
import com.business.module.school.activity.QADetailActivity;
import com.business.school.R;
import com.hjq.toast.Toaster;
import kotlin.jvm.internal.Intrinsics;

public final class CollectActionHandler implements CollectHelper.SuccessListener, RecyclerAdapter.OnItemClickListener {
    /**
     * Chooses the onSuccess branch only; onItemClick ignores it and always uses the
     * question-and-answer list casts.
     */
    public final int type;
    /**
     * Owning screen: a QAListFragment for item clicks, or a VideoDetailActivity,
     * VideoOffLineActivity or CourseVideoDetailActivity for onSuccess, depending on type.
     */
    public final Object host;
    /**
     * Typed as KeyEvent.Callback so that both an Activity (click path) and a View such as an
     * ImageView (success path) fit; each branch casts it.
     */
    public final KeyEvent.Callback target;
    public final Object extra;

    public CollectActionHandler(Object host, KeyEvent.Callback target, Object extra, int i) {
        this.type = i;
        this.host = host;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onItemClick(RecyclerView recyclerView, View view, int i) {
        // All three casts and null checks run before the item lookup, so a handler built with the
        // wrong objects fails on the first click.
        QAListFragment qAListFragment = (QAListFragment) this.host;
        Activity activity = (Activity) this.target;
        ClassBean.ClassInfo classInfo = (ClassBean.ClassInfo) this.extra;
        Intrinsics.checkNotNullParameter(qAListFragment, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(classInfo, "$classInfo");
        // Position i comes straight from the RecyclerView and indexes the fragment's adapter; the
        // cast below requires the item to be a CourseInfoBean.
        Object item = qAListFragment.getAdapter().getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        QADetailActivity.Companion.actionStart(activity, classInfo, (ClassStageBean.ItemBean.CourseInfoBean) item);
    }

    @Override
    public final void onSuccess() {
        // type 0: detail page uncollect, 1: offline page collect, otherwise course page
        switch (this.type) {
            case 0:
                VideoDetailActivity videoDetailActivity = (VideoDetailActivity) this.host;
                ImageView imageView = (ImageView) this.target;
                TextView textView = (TextView) this.extra;
                Intrinsics.checkNotNullParameter(videoDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(imageView, "$imgCollect");
                Intrinsics.checkNotNullParameter(textView, "$tvCollectAlert");
                Toaster.show("取消收藏成功");
                videoDetailActivity.isCollect = 0;
                // The count is decremented before the label is chosen. A count of 3 becomes 2 and
                // the label gets "2" appended; a count of 1 becomes 0 and falls through to the
                // plain label with no number.
                int i = videoDetailActivity.collectCount - 1;
                videoDetailActivity.collectCount = i;
                if (i > 0) {
                    TextView textView2 = videoDetailActivity.tvCollect;
                    if (textView2 != null) {
                        textView2.setText("收藏" + videoDetailActivity.collectCount);
                    } else {
                        // tvCollect is a late-init view, so reaching this throw means onSuccess
                        // ran before the activity bound it.
                        Intrinsics.throwUninitializedPropertyAccessException("tvCollect");
                        throw null;
                    }
                } else {
                    TextView textView3 = videoDetailActivity.tvCollect;
                    if (textView3 != null) {
                        textView3.setText("收藏");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvCollect");
                        throw null;
                    }
                }
                TextView textView4 = videoDetailActivity.tvCollect;
                if (textView4 != null) {
                    Context context = videoDetailActivity.getContext();
                    // getContext may return null, in which case the top drawable is cleared
                    // instead of being set to the grey icon.
                    textView4.setCompoundDrawablesWithIntrinsicBounds(null, context != null ? context.getDrawable(R.drawable.collect_grey) : null, null, null);
                    // Besides the activity's own label, the caller-supplied icon and alert text
                    // are also reset to their not-collected look.
                    imageView.setImageResource(R.drawable.share_video_like);
                    textView.setTextColor(videoDetailActivity.getResources().getColor(R.color.color_333333));
                    textView.setText("收藏");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvCollect");
                throw null;
            case 1:
                VideoOffLineActivity videoOffLineActivity = (VideoOffLineActivity) this.host;
                ImageView imageView2 = (ImageView) this.target;
                TextView textView5 = (TextView) this.extra;
                Intrinsics.checkNotNullParameter(videoOffLineActivity, "this$0");
                Intrinsics.checkNotNullParameter(imageView2, "$imgCollect");
                Intrinsics.checkNotNullParameter(textView5, "$tvCollectAlert");
                Toaster.show("收藏成功");
                // The offline branch stores status 1 through a setter and, unlike case 0, keeps no
                // collect count.
                videoOffLineActivity.setCollectStatus(1);
                imageView2.setImageResource(R.drawable.share_video_collect_red);
                textView5.setTextColor(videoOffLineActivity.getResources().getColor(R.color.color_deep_red));
                textView5.setText("已收藏");
                return;
            default:
                // Course-screen work is delegated entirely, but the casts still require host,
                // target and extra to be a CourseVideoDetailActivity, an ImageView and a TextView.
                CourseVideoShareCallback.onCollectAdded((CourseVideoDetailActivity) this.host, (ImageView) this.target, (TextView) this.extra);
                return;
        }
    }
}

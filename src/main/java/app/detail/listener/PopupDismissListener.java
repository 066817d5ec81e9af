/*
 * Popup dismiss callback that returns a host window to full opacity after a popup closes. The host
 * is one of three, chosen by type: a VideoDetailActivityNew, a CourseVideoDetailActivity, or the
 * activity of a SchoolQaDetailFragment. target must be an instance of the host that matches type,
 * because each branch casts it.
 */
package app.detail.listener;

import android.view.WindowManager;
import android.widget.PopupWindow;

import app.course.classes.SchoolQaDetailFragment;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.business.module.school.activity.CourseVideoDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int type;
    /**
     * Holds the host screen or fragment; its runtime type must agree with type.
     */
    public final Object target;

    public PopupDismissListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        Object target = this.target;
        // Restore the window dimmed while the popup was shown
        switch (this.type) {
            case 0:
                VideoDetailActivityNew videoDetailActivityNew = (VideoDetailActivityNew) target;
                Intrinsics.checkNotNullParameter(videoDetailActivityNew, "this$0");
                WindowManager.LayoutParams attributes = videoDetailActivityNew.getWindow().getAttributes();
                Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
                // An alpha of 1.0 means fully opaque; the change takes effect only when
                // setAttributes is called below, so that call has to stay last in the branch.
                attributes.alpha = 1.0f;
                videoDetailActivityNew.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                videoDetailActivityNew.getWindow().setAttributes(attributes);
                return;
            case 1:
                // The course screen keeps its own restore logic behind a static helper rather than
                // adjusting the window inline.
                CourseVideoDetailActivity.onCommentPopDismiss((CourseVideoDetailActivity) target);
                return;
            default:
                SchoolQaDetailFragment schoolQaDetailFragment = (SchoolQaDetailFragment) target;
                Intrinsics.checkNotNullParameter(schoolQaDetailFragment, "this$0");
                WindowManager.LayoutParams attributes2 = schoolQaDetailFragment.requireActivity().getWindow().getAttributes();
                Intrinsics.checkNotNullExpressionValue(attributes2, "getAttributes(...)");
                attributes2.alpha = 1.0f;
                // requireActivity throws if the fragment is no longer attached, so a dismiss that
                // arrives after detach fails here.
                schoolQaDetailFragment.requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                schoolQaDetailFragment.requireActivity().getWindow().setAttributes(attributes2);
                return;
        }
    }
}

/*
 * Handles popup dismissal for three activity types chosen by mode. Modes 0 and 1 put a
 * TeletextDetailActivity or VideoDetailActivity window back to alpha 1.0 and add the dim-behind
 * flag. Any other mode hands off to PdfReadActivity.onPopupDismiss.
 */
package app.detail.listener;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.business.base.AbsMvpActivity;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.school.activity.PdfReadActivity;
import kotlin.jvm.internal.Intrinsics;

// Restores the window when a popup of the activity is dismissed.
public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    /**
     * 0 expects a TeletextDetailActivity, 1 a VideoDetailActivity and any other value a
     * PdfReadActivity; a mismatch throws ClassCastException when the popup is dismissed.
     */
    public final int mode;
    public final AbsMvpActivity activity;

    public PopupDismissListener2(AbsMvpActivity absMvpActivity, int n) {
        this.mode = n;
        this.activity = absMvpActivity;
    }

    @Override
    public final void onDismiss() {
        int n = this.mode;
        AbsMvpActivity absMvpActivity = this.activity;
        switch (n) {
            default: {
                PdfReadActivity.onPopupDismiss((PdfReadActivity) absMvpActivity);
                break;
            }
            case 1: {
                Activity activity = (VideoDetailActivity) absMvpActivity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
                // Alpha 1.0 makes the window fully opaque.
                attributes.alpha = 1.0f;
                // The attributes object is edited first and applied with setAttributes after the
                // flag is added.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(attributes);
                break;
            }
            case 0: {
                Activity activity = (TeletextDetailActivity) absMvpActivity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
                // Same window reset as mode 1, for the teletext activity.
                attributes.alpha = 1.0f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(attributes);
            }
        }
    }
}

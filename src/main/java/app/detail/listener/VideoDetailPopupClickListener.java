/*
 * Two VideoDetailActivity clicks, chosen by mode. Mode 0 dismisses the comment popup when the
 * editor holds non-blank text. Every other mode slides in the llCollection panel with the
 * activity's slideInAnimation and makes it visible.
 */
package app.detail.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.databinding.ActivityVideoDetailBinding;
import com.business.module.find.activity.VideoDetailActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoDetailPopupClickListener implements View.OnClickListener {
    /**
     * 0 closes the popup; any other value shows the collection panel.
     */
    public final int mode;
    public final VideoDetailActivity activity;

    public VideoDetailPopupClickListener(VideoDetailActivity videoDetailActivity, int n) {
        this.mode = n;
        this.activity = videoDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        VideoDetailActivity videoDetailActivity = this.activity;
        switch (n) {
            default: {
                Intrinsics.checkNotNullParameter(videoDetailActivity, "this$0");
                ActivityVideoDetailBinding activityVideoDetailBinding = videoDetailActivity.binding;
                if (activityVideoDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The slide-in starts before the panel is made visible. Each read of binding throws
                // if it is unset.
                activityVideoDetailBinding.llCollection.startAnimation(videoDetailActivity.slideInAnimation);
                activityVideoDetailBinding = videoDetailActivity.binding;
                if (activityVideoDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityVideoDetailBinding.llCollection.setVisibility(View.VISIBLE);
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(videoDetailActivity, "this$0");
                EditText editText = videoDetailActivity.edt;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edt");
                    throw null;
                }
                // Text is trimmed first, so blank input keeps the popup open. Unlike mode 0 of
                // VideoDetailEditClickListener, there is no confirmation dialog and no reset of
                // lastIndex or the hint.
                if (!TextUtils.isEmpty(StringsKt.trim(editText.getText().toString()).toString())) {
                    PopupWindow popupWindow = videoDetailActivity.popWiw;
                    if (popupWindow == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("popWiw");
                        throw null;
                    }
                    popupWindow.dismiss();
                    break;
                }
                break;
            }
        }
    }
}

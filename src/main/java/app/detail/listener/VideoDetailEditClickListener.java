/*
 * Runs one of three VideoDetailActivity click actions, chosen by mode. Mode 0 closes the comment
 * editor popup, asking for confirmation first when text is present. Mode 1 slides in the llDetail
 * panel. Any other mode toggles the collect state of the current item, or starts phone login for a
 * logged-out user. Collect and uncollect both go through CollectHelper with the activity's couId,
 * each with its own callback object.
 */
package app.detail.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.click.UserSession;
import app.collect.CollectHelper;
import app.databinding.ActivityVideoDetailBinding;
import app.dialog.CommonDialogs;
import app.listener3.CallbackDispatcher;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.find.activity.VideoDetailActivity;
import kotlin.jvm.internal.Intrinsics;

// The mode picks which of the activity's click actions this listener runs.
public final class VideoDetailEditClickListener implements View.OnClickListener {
    /**
     * 0 closes the editor, 1 shows the detail panel and any other value toggles collect.
     */
    public final int mode;
    public final VideoDetailActivity activity;

    public VideoDetailEditClickListener(VideoDetailActivity videoDetailActivity, int n) {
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
                // Login is checked first. When the user is logged out nothing is collected; only
                // the login screen is started.
                if (UserSession.isLoggedIn()) {
                    Integer isCollect = videoDetailActivity.isCollect;
                    // An isCollect of exactly 1 means already collected, so the click uncollects;
                    // a null or any other value takes the collect path.
                    if (isCollect != null && isCollect == 1) {
                        CollectHelper.uncollectItem(videoDetailActivity.getContext(), videoDetailActivity.couId, new FocusItemHandler(videoDetailActivity));
                        break;
                    }
                    // The collect result goes to CallbackDispatcher built with selector 5 and the
                    // activity, while the uncollect result goes to FocusItemHandler.
                    CollectHelper.collectItem(videoDetailActivity.getContext(), videoDetailActivity.couId, new CallbackDispatcher(5, videoDetailActivity));
                    break;
                }
                PhoneLoginActivity.PhoneLoginLauncher.start(videoDetailActivity);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(videoDetailActivity, "this$0");
                ActivityVideoDetailBinding activityVideoDetailBinding = videoDetailActivity.binding;
                if (activityVideoDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The slide-in starts before the menu is made visible. Each read of binding throws
                // if it was never set.
                activityVideoDetailBinding.llDetail.startAnimation(videoDetailActivity.slideInAnimation);
                activityVideoDetailBinding = videoDetailActivity.binding;
                if (activityVideoDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityVideoDetailBinding.llDetail.setVisibility(View.VISIBLE);
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(videoDetailActivity, "this$0");
                EditText editText = videoDetailActivity.edt;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edt");
                    throw null;
                }
                // The untrimmed length decides, so whitespace-only text also asks for
                // confirmation.
                boolean bl = editText.getText().toString().length() > 0;
                if (bl) {
                    CommonDialogs.showConcernDialog(videoDetailActivity, "", "\u662f\u5426\u9000\u51fa\u5185\u5bb9\u7f16\u8f91", "\u653e\u5f03\u7f16\u8f91", "\u7ee7\u7eed\u7f16\u8f91", new VideoPopupCallback(videoDetailActivity));
                    break;
                }
                PopupWindow popupWindow = videoDetailActivity.popWiw;
                if (popupWindow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("popWiw");
                    throw null;
                }
                popupWindow.dismiss();
                // With an empty editor the popup is dismissed, lastIndex goes back to -1 and the
                // hint string is restored. The teletext listener resets comId at this point
                // instead.
                videoDetailActivity.lastIndex = -1;
                EditText editText2 = videoDetailActivity.edt;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edt");
                    throw null;
                }
                editText2.setHint("\u5199\u4e0b\u6211\u7684\u60f3\u6cd5\u2026");
                break;
            }
        }
    }
}

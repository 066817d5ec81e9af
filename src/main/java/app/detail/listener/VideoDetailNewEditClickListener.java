/*
 * Handles two clicks on VideoDetailActivityNew, chosen by mode. Mode 0 dismisses the comment popup
 * when the editor holds non-blank text. Any other mode toggles the item's collect state through
 * CollectHelper, or starts phone login when no user is logged in.
 */
package app.detail.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.click.UserSession;
import app.collect.CollectHelper;
import app.listener.ItemCallbackDispatcher;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.find.activity.VideoDetailActivityNew;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoDetailNewEditClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoDetailActivityNew activity;

    public VideoDetailNewEditClickListener(VideoDetailActivityNew videoDetailActivityNew, int n) {
        this.mode = n;
        this.activity = videoDetailActivityNew;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        VideoDetailActivityNew videoDetailActivityNew = this.activity;
        switch (n) {
            default: {
                Intrinsics.checkNotNullParameter(videoDetailActivityNew, "this$0");
                if (UserSession.isLoggedIn()) {
                    // collectStatus is an int here. A value of 1 uncollects through
                    // ItemCallbackDispatcher(5, activity). Any other value collects with
                    // VideoDetailNewItemCallback, whose onSuccess sets collectStatus to 1 and
                    // increments collectNum.
                    if (videoDetailActivityNew.collectStatus == 1) {
                        CollectHelper.uncollectItem(videoDetailActivityNew.getContext(), videoDetailActivityNew.couId, new ItemCallbackDispatcher(5, videoDetailActivityNew));
                        break;
                    }
                    CollectHelper.collectItem(videoDetailActivityNew.getContext(), videoDetailActivityNew.couId, new VideoDetailNewItemCallback(videoDetailActivityNew));
                    break;
                }
                PhoneLoginActivity.PhoneLoginLauncher.start(videoDetailActivityNew);
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(videoDetailActivityNew, "this$0");
                EditText editText = videoDetailActivityNew.edt;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edt");
                    throw null;
                }
                // The text is trimmed before the emptiness check, so whitespace-only input counts
                // as empty. A click with blank text then does nothing and the popup stays open.
                if (!TextUtils.isEmpty(StringsKt.trim(editText.getText().toString()).toString())) {
                    PopupWindow popupWindow = videoDetailActivityNew.popWiw;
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

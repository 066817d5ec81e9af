/*
 * Runs one of two actions on TeletextDetailActivity, chosen by mode. Mode 0 closes the comment
 * editor popup, or shows a confirmation dialog first if the editor holds any text. Every other
 * mode opens the share dialog, passing the current collect state.
 */
package app.detail.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.dialog.CommonDialogs;
import com.business.module.find.activity.TeletextActionListener;
import com.business.module.find.activity.TeletextDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TeletextDetailEditClickListener implements View.OnClickListener {
    /**
     * 0 selects the editor-close action; any other value opens the share dialog.
     */
    public final int mode;
    public final TeletextDetailActivity activity;

    public TeletextDetailEditClickListener(TeletextDetailActivity teletextDetailActivity, int n) {
        this.mode = n;
        this.activity = teletextDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        TeletextDetailActivity teletextDetailActivity = this.activity;
        switch (n) {
            default: {
                Intrinsics.checkNotNullParameter(teletextDetailActivity, "this$0");
                Integer isCollect = teletextDetailActivity.isCollect;
                // Only isCollect equal to 1 passes true as the collected flag; a null or any other
                // value passes false.
                CommonDialogs.showShareVideoDialog(teletextDetailActivity, 3, isCollect != null && isCollect == 1, true, new TeletextActionListener(teletextDetailActivity));
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(teletextDetailActivity, "this$0");
                EditText editText = teletextDetailActivity.edt;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edt");
                    throw null;
                }
                // Length is checked without trimming, so text made only of spaces still brings up
                // the confirmation dialog.
                boolean bl = editText.getText().toString().length() > 0;
                if (bl) {
                    // With text present, only the dialog is shown. This branch leaves the popup
                    // open and does not touch comId or the hint.
                    CommonDialogs.showConcernDialog(teletextDetailActivity, "", "\u662f\u5426\u9000\u51fa\u5185\u5bb9\u7f16\u8f91", "\u653e\u5f03\u7f16\u8f91", "\u7ee7\u7eed\u7f16\u8f91", new TeletextPopupCallback(teletextDetailActivity));
                    break;
                }
                // With an empty editor the popup closes, comId returns to -1 and the default
                // hint is restored.
                PopupWindow popupWindow = teletextDetailActivity.popWiw;
                if (popupWindow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("popWiw");
                    throw null;
                }
                popupWindow.dismiss();
                teletextDetailActivity.comId = -1;
                EditText editText2 = teletextDetailActivity.edt;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edt");
                    throw null;
                }
                editText2.setHint("\u5199\u4e0b\u6211\u7684\u60f3\u6cd5\u2026");
            }
        }
    }
}

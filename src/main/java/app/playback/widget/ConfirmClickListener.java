/*
 * Dismisses its EditPopupWindow on click, but only while the popup's dismissable flag is set; the
 * popup's constructor sets that final flag to true.
 */
package app.playback.widget;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final EditPopupWindow popup;

    public ConfirmClickListener(EditPopupWindow editPopupWindow) {
        this.popup = editPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        EditPopupWindow editPopupWindow = this.popup;
        editPopupWindow.getClass();
        if (editPopupWindow.dismissable) {
            editPopupWindow.dismiss();
        }
    }
}

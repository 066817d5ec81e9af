/*
 * Click listener that dismisses its EditPopupWindow unconditionally, unlike ConfirmClickListener,
 * which checks the dismissable flag first.
 */
package app.playback.widget;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final EditPopupWindow popup;

    public DismissClickListener(EditPopupWindow editPopupWindow) {
        this.popup = editPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}

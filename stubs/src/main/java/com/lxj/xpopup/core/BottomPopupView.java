// Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView: the content sits at the bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    /**
     * No drag-down to dismiss, unlike XPopup's bottom popup.
     */
    @Override
    protected void addContent() {
        super.addContent();
        if (contentView != null) {
            ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            contentView.setClickable(true);
        }
    }
}

// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView: the content sits in the centre.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void addContent() {
        super.addContent();
        if (contentView != null) {
            ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = Gravity.CENTER;
            contentView.setClickable(true);
        }
    }
}

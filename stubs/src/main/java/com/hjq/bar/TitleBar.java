// Stand-in for the TitleBar library (com.hjq.bar), which no registry serves: a bar whose left,
// title and right children report their clicks to one listener.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class TitleBar extends FrameLayout {

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The first child is the left view, the last the right view, any other the title. */
    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                child.setOnClickListener(listener::onLeftClick);
            } else if (i == getChildCount() - 1) {
                child.setOnClickListener(listener::onRightClick);
            } else {
                child.setOnClickListener(listener::onTitleClick);
            }
        }
        return this;
    }
}

/*
 * A text view that goes GONE whenever it has no text and no compound drawable in any absolute or
 * relative slot, and is VISIBLE otherwise. Every override of a text or drawable setter calls
 * updateVisibility after the superclass call. The constructor also calls it once, so the starting
 * state matches the XML attributes.
 */
package com.business.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class SmartTextView extends AppCompatTextView {
    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        updateVisibility();
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        updateVisibility();
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        updateVisibility();
    }

    // 没有文字且没有任何图标时隐藏，否则显示
    public final void updateVisibility() {
        boolean shouldHide = false;
        if (TextUtils.isEmpty(getText())) {
            shouldHide = true;
            // Any non-null drawable in the left, top, right or bottom slot keeps the view visible
            // even with empty text.
            for (Drawable drawable : getCompoundDrawables()) {
                if (drawable != null) {
                    shouldHide = false;
                    break;
                }
            }
            if (shouldHide) {
                // The relative slots are checked only when every absolute slot was null.
                for (Drawable drawable : getCompoundDrawablesRelative()) {
                    if (drawable != null) {
                        shouldHide = false;
                        break;
                    }
                }
            }
        }
        if (shouldHide) {
            // Visibility is changed only when it differs, so repeated text updates do not trigger
            // redundant setVisibility calls.
            if (getVisibility() != View.GONE) {
                setVisibility(View.GONE);
            }
        } else if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed on; the platform textViewStyle attribute is used instead.
        super(context, attrs, android.R.attr.textViewStyle);

        updateVisibility();
    }
}

/*
 * A FlexboxLayout whose height is capped at 60dp. It measures normally first, and if the result is
 * taller, it measures again with an exact 60dp height; for example, content needing 90dp ends up
 * 60dp tall, while content needing 40dp keeps its height.
 */
package com.business.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;

import app.media.DensityUtils;

public class FlexBoxLayoutMaxLine extends FlexboxLayout {
    public FlexBoxLayoutMaxLine(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredHeight = getMeasuredHeight();
        int maxHeight = DensityUtils.dpToPxInt(60);
        if (measuredHeight > maxHeight) {
            // 如果高度大于最大高度，则重新设置高度
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
        }

    }
}

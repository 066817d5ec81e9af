/*
 * ImageView that grows to scaleSize while pressed and returns to normal size when released; the
 * factor comes from the ScaleImage attributes.
 */
package com.business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.business.school.R;

public final class ScaleImageView extends AppCompatImageView {

    public float scaleSize;

    @Override
    public final void dispatchSetPressed(boolean pressed) {

        // With the default of 1.2 the view draws 20% larger about its pivot, the center unless a
        // pivot was set; its layout size does not change.
        if (pressed) {
            setScaleX(this.scaleSize);
            setScaleY(this.scaleSize);
        } else {
            setScaleX(1.0F);
            setScaleY(1.0F);
        }

    }

    public void setScaleSize(float size) {
        this.scaleSize = size;
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        // 1.2 is used when the scale_size attribute is absent.
        this.scaleSize = 1.2F;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleImage);
        // Keeps the current value when scale_size is absent; a later setScaleSize call applies
        // from the next change of pressed state.
        setScaleSize(a.getFloat(R.styleable.ScaleImage_scale_size, this.scaleSize));
        a.recycle();
    }

}

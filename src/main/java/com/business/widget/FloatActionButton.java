package com.business.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.activity.e_2;
import androidx.activity.k_2;
import androidx.appcompat.widget.AppCompatImageView;

public final class FloatActionButton extends AppCompatImageView {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Both listeners are created per instance with this view. This class does not register them
     * itself.
     */
    public final e_2 touchListener = new e_2(16, this);
    public final k_2 longPressListener = new k_2(10, this);

    public FloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}

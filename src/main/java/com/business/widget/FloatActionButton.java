package com.business.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.activity.PostedAction;
import androidx.activity.DelayedAction;
import androidx.appcompat.widget.AppCompatImageView;

public final class FloatActionButton extends AppCompatImageView {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The fade-in and fade-out actions, created per instance with this view. This class does not
     * post them itself.
     */
    public final PostedAction showAction = new PostedAction(16, this);
    public final DelayedAction hideAction = new DelayedAction(10, this);

    public FloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}

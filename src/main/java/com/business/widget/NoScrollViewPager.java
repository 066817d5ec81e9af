/*
 * ViewPager that changes pages only through code: swipes and key events are ignored, and
 * setCurrentItem animates only between neighbouring pages.
 */
package com.business.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int index) {
        // From page 2, index 3 gives a difference of 1 and scrolls smoothly; index 5 gives 3 and
        // jumps straight there.
        int temp = Math.abs(getCurrentItem() - index);
        super.setCurrentItem(index, temp == 1);
    }

    @Override
    public final boolean executeKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepts, so touches reach the page content.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}

/*
 * Nested-scrolling ViewPager whose touch interception catches two exception types the parent class
 * can throw and treats them as no interception.
 */
package com.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.playback.widget.NestedScrollViewPager;

public final class PhotoViewPager extends NestedScrollViewPager {

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // 多指操作时父类可能抛出异常，此时不拦截
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            // Returning false leaves the event to the child views.
            return false;
        }
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

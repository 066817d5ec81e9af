/*
 * Makes a ViewPager that is both a nested-scrolling parent and child, so vertical scroll and fling
 * events from a scrolling view inside a page are passed on to this pager's own nested-scrolling
 * parent. When an inner child starts a vertical nested scroll, the pager accepts it and starts its
 * own nested scroll upward. Each pre-scroll, scroll, pre-fling and fling it receives is forwarded
 * through the child helper. When the child stops, the pager stops its own nested scroll too.
 */
package com.business.module.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class NestedViewPager extends ViewPager implements NestedScrollingParent, NestedScrollingChild {
    /**
     * Tracks the nested scroll this view accepts from its descendants; it is used only in
     * onNestedScrollAccepted, onStopNestedScroll and getNestedScrollAxes.
     */
    public final NestedScrollingParentHelper nestedScrollingParentHelper;
    /**
     * Holds this view's link to its own nested-scrolling parent; every dispatch and start/stop
     * call goes through it.
     */
    public final NestedScrollingChildHelper nestedScrollingChildHelper;

    public NestedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both helpers must exist before the next line, because the overridden
        // setNestedScrollingEnabled delegates to the child helper.
        nestedScrollingParentHelper = new NestedScrollingParentHelper(this);
        nestedScrollingChildHelper = new NestedScrollingChildHelper(this);
        // Enabling is required: the child helper refuses to start a nested scroll or dispatch
        // while this view is disabled.
        setNestedScrollingEnabled(true);
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return nestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return nestedScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }


    @Override
    public final boolean hasNestedScrollingParent() {
        // Type 0 is ViewCompat.TYPE_TOUCH, so this checks only for a touch-driven parent, the same
        // type used by startNestedScroll and stopNestedScroll below.
        return nestedScrollingChildHelper.hasNestedScrollingParent(0);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return nestedScrollingChildHelper.isNestedScrollingEnabled();
    }

    /**
     * 可以拦截
     */
    @Override
    public final boolean onStartNestedScroll(@NonNull View child,
                                       @NonNull View target,
                                       int axes) {
        // Accepts any request that includes the vertical axis; a purely horizontal nested scroll
        // is declined, which leaves horizontal movement to the pager itself.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        return nestedScrollingChildHelper.startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll() {
        nestedScrollingChildHelper.stopNestedScroll(0);
    }

    @Override
    public final void onNestedScrollAccepted(@NonNull View child,
                                       @NonNull View target,
                                       int axes) {
        nestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes, 0);
        // Starting a vertical nested scroll of our own here lets the forwarded dispatch calls
        // below reach our parent; without it the child helper has no parent to dispatch to.
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
    }


    /**
     * 同时，停止滑动，手指松开之后
     */
    @Override
    public final void onStopNestedScroll(@NonNull View child) {
        nestedScrollingParentHelper.onStopNestedScroll(child, ViewCompat.TYPE_TOUCH);
        // Stops our own nested scroll so the parent is released at the same time as the inner
        // child.
        stopNestedScroll();
    }

    @Override
    public final boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Whatever the ancestor answers is handed back to the inner child as this view's answer.
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // Passing the child's consumed array through means whatever the ancestor consumes is
        // reported straight back to the inner child; the pager consumes nothing itself.
        dispatchNestedPreScroll(dx, dy, consumed, null);
    }

    @Override
    public final void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // The window offset is not tracked here, so null is passed.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    /**
     * 返回触摸与非触摸两种嵌套滚动轴的合并值
     */
    @Override
    public int getNestedScrollAxes() {
        return nestedScrollingParentHelper.getNestedScrollAxes();
    }
}

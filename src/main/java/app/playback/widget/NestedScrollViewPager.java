/*
 * ViewPager that sits in the middle of a nested-scroll chain. As a parent it accepts only scrolls
 * with a vertical axis from its children, and as a child it passes each of their scroll and fling
 * steps up to its own nested-scrolling parent. The parent helper records the accepted axes, and
 * the child helper tracks the outward scroll. The calls come in order: onStartNestedScroll, then
 * onNestedScrollAccepted, which starts a vertical scroll outward, then the pre-scroll, scroll and
 * fling callbacks, and last onStopNestedScroll, which ends both sides.
 */
package app.playback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;

public class NestedScrollViewPager extends ViewPager implements NestedScrollingParent, NestedScrollingChild {
    public final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    /**
     * Forwards this view's own nested-scroll events to the nearest enclosing nested-scrolling
     * parent.
     */
    public final NestedScrollingChildHelper childHelper;

    public NestedScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        NestedScrollingChildHelper nestedScrollingChildHelper = new NestedScrollingChildHelper(this);
        this.childHelper = nestedScrollingChildHelper;
        // Without this the child helper starts no outward nested scroll, so the forwarding below
        // would reach no parent.
        setNestedScrollingEnabled(true);
    }

    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    public int getNestedScrollAxes() {
        NestedScrollingParentHelper nestedScrollingParentHelper = this.parentHelper;
        // The helper combines the touch and non-touch axes it holds.
        return nestedScrollingParentHelper.getNestedScrollAxes();
    }

    public final boolean hasNestedScrollingParent() {
        return this.childHelper.hasNestedScrollingParent(0);
    }

    public final boolean isNestedScrollingEnabled() {
        return this.childHelper.isNestedScrollingEnabled();
    }

    public final boolean onNestedFling(View view, float velocityX, float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    public final boolean onNestedPreFling(View view, float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * Offers the child's whole delta to the outer parent first; whatever the parent consumes is
     * written into consumed, which the child then reads back. No window offset is tracked.
     */
    public final void onNestedPreScroll(View view, int dx, int dy, int[] consumed) {
        dispatchNestedPreScroll(dx, dy, consumed, null);
    }

    public final void onNestedScroll(View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    public final void onNestedScrollAccepted(View view, View target, int axes) {
        this.parentHelper.onNestedScrollAccepted(view, target, axes, 0);
        // Always starts a vertical outward scroll, whatever combination of axes the child asked
        // for.
        startNestedScroll(View.SCROLL_AXIS_VERTICAL);
    }

    public final boolean onStartNestedScroll(View view, View target, int axes) {
        // Horizontal-only scrolls are refused and stay with the pager.
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    /**
     * Ends the outward scroll too, so the outer parent sees the same start and stop as the inner
     * child.
     */
    public final void onStopNestedScroll(View view) {
        this.parentHelper.onStopNestedScroll(view, 0);
        stopNestedScroll();
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        this.childHelper.setNestedScrollingEnabled(enabled);
    }

    public final boolean startNestedScroll(int axes) {
        return this.childHelper.startNestedScroll(axes, 0);
    }

    public final void stopNestedScroll() {
        this.childHelper.stopNestedScroll(0);
    }
}

package app.playback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import d1.r_2;
import d1.s_2;
import d1.v_2;
import d1.w_2;

/**
 * Takes part in nested scrolling as both parent and child. It accepts vertical scrolls from
 * children and passes them on to its own parent.
 */
public class NestedScrollViewPager extends ViewPager implements v_2, r_2 {
    public final w_2 parentHelper = new w_2();
    public final s_2 childHelper;

    public NestedScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        s_2 nestedScrollingChildHelper = new s_2(this);
        this.childHelper = nestedScrollingChildHelper;
        // Without this the child helper has nothing enabled to pass scrolls up with.
        setNestedScrollingEnabled(true);
    }

    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.a(velocityX, velocityY, consumed);
    }

    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.b(velocityX, velocityY);
    }

    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.childHelper.c(dx, dy, consumed, offsetInWindow);
    }

    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.childHelper.f(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    public int getNestedScrollAxes() {
        w_2 nestedScrollingParentHelper = this.parentHelper;
        // Combines both values held by the parent helper.
        return nestedScrollingParentHelper.a | nestedScrollingParentHelper.b;
    }

    public final boolean hasNestedScrollingParent() {
        return this.childHelper.i(0);
    }

    public final boolean isNestedScrollingEnabled() {
        return this.childHelper.d;
    }

    public final boolean onNestedFling(View view, float velocityX, float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    public final boolean onNestedPreFling(View view, float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * Children's scroll and fling events are passed upward unchanged, with a null window offset.
     */
    public final void onNestedPreScroll(View view, int dx, int dy, int[] consumed) {
        dispatchNestedPreScroll(dx, dy, consumed, null);
    }

    public final void onNestedScroll(View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    /**
     * Records the accepted axes, then starts its own vertical nested scroll so later events have a
     * parent to go to.
     */
    public final void onNestedScrollAccepted(View view, View target, int axes) {
        this.parentHelper.c(axes, 0);
        startNestedScroll(2);
    }

    public final boolean onStartNestedScroll(View view, View target, int axes) {
        // 2 is View.SCROLL_AXIS_VERTICAL; horizontal-only scrolls are refused and stay with the
        // pager.
        return (axes & 2) != 0;
    }

    public final void onStopNestedScroll(View view) {
        // Clears the parent state first, then ends the upward scroll started on accept.
        this.parentHelper.d(0);
        stopNestedScroll();
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        this.childHelper.j(enabled);
    }

    public final boolean startNestedScroll(int axes) {
        return this.childHelper.k(axes, 0);
    }

    public final void stopNestedScroll() {
        this.childHelper.l(0);
    }
}

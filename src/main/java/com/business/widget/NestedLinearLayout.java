/*
 * LinearLayout that takes part in nested scrolling both as parent and as child but never scrolls
 * itself. Nested scrolls from descendants are passed up unchanged through childHelper, and its own
 * vertical drags are turned into nested scroll deltas and flings offered to its ancestors.
 * parentHelper records the scroll accepted from below. The velocity tracker and pointer fields
 * carry state through one touch gesture, from ACTION_DOWN to ACTION_UP or ACTION_CANCEL.
 */
package com.business.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;

public class NestedLinearLayout extends LinearLayout implements NestedScrollingChild, NestedScrollingParent {

    public final NestedScrollingParentHelper parentHelper;
    public final NestedScrollingChildHelper childHelper;
    public final float minFlingVelocity;
    public final float maxFlingVelocity;
    public final float touchSlop;

    /**
     * Reused output arrays for the nested pre-scroll and scroll calls; index 1 holds the vertical
     * value.
     */
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffset = new int[2];

    /**
     * Y of the active pointer at the last processed event, adjusted for window shifts; each move's
     * delta is measured from it.
     */
    public int lastMotionY;
    public int activePointerId;
    /**
     * Becomes true once a move passes touchSlop and stays true until the gesture ends.
     */
    public boolean isBeingDragged;
    /**
     * Created on the first event of a gesture; recycled when the gesture ends or when interception
     * is disallowed.
     */
    public VelocityTracker velocityTracker;

    @Override
    public final boolean onStartNestedScroll(View child, View target, int axes) {
        // Accepts any nested scroll that has a vertical component.
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }



    @Override
    public final boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll() {
        childHelper.stopNestedScroll(0);
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent(0);
    }

    @Override
    public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // The child's consumed array is passed straight up, so the child sees what the ancestors
        // consumed; this view consumes nothing itself.
        dispatchNestedPreScroll(dx, dy, consumed, null);
    }

    @Override
    public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    public NestedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setWillNotDraw(false);

        this.childHelper = new NestedScrollingChildHelper(this);
        this.parentHelper = new NestedScrollingParentHelper(this);
        // childHelper dispatches nothing unless nested scrolling is enabled.
        this.setNestedScrollingEnabled(true);

        ViewConfiguration config = ViewConfiguration.get(getContext());
        this.touchSlop = config.getScaledTouchSlop();
        this.maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        this.minFlingVelocity = config.getScaledMinimumFlingVelocity();
    }

    @Override
    public final void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
        parentHelper.onNestedScrollAccepted(child, target, nestedScrollAxes, 0);
        // Starts this view's own nested scroll upward, so the calls forwarded later have a parent
        // to reach.
        startNestedScroll(SCROLL_AXIS_VERTICAL);
    }

    @Override
    public final void onStopNestedScroll(View target) {
        parentHelper.onStopNestedScroll(target, 0);
        stopNestedScroll();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Works on a copy so that offsetLocation below leaves the delivered event unchanged; the
        // copy is recycled at the end.
        MotionEvent vtev = MotionEvent.obtain(event);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        switch (vtev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                addScreenMovement(event);
                lastMotionY = (int) vtev.getY();
                activePointerId = vtev.getPointerId(0);
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                break;
            // The new finger takes over, and its position becomes the reference for the next
            // delta.
            case MotionEvent.ACTION_POINTER_DOWN:
                final int actionIndex = vtev.getActionIndex();
                lastMotionY = (int) vtev.getY(actionIndex);
                activePointerId = vtev.getPointerId(actionIndex);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int pointerIndex = vtev.getActionIndex();
                if (vtev.getPointerId(pointerIndex) == activePointerId) {
                    // When the active finger lifts, the other of the first two pointers becomes
                    // active, and the tracker is cleared so samples from the lifted finger stay
                    // out of the fling speed.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    lastMotionY = (int) vtev.getY(newPointerIndex);
                    activePointerId = vtev.getPointerId(newPointerIndex);
                    if (velocityTracker != null) {
                        velocityTracker.clear();
                    }
                }
                pointerIndex = vtev.findPointerIndex(activePointerId);
                lastMotionY = (int) vtev.getY(pointerIndex);
                break;
            case MotionEvent.ACTION_MOVE:
                int activePointerIndex = vtev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    break;
                }
                int y = (int) vtev.getY(activePointerIndex);
                // Positive when the finger moves up: a last Y of 500 and a current Y of 480 give
                // dy 20.
                int dy = lastMotionY - y;
                // Ancestors may consume part of the delta first; their share is subtracted, and
                // the copy is shifted by how far the window moved.
                if (dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset)) {
                    dy -= scrollConsumed[1];
                    vtev.offsetLocation(0, scrollOffset[1]);
                }
                // The slop test uses the raw distance, not the reduced dy. Once it passes,
                // ancestors are told not to intercept and dy is moved toward zero by touchSlop, so
                // with a slop of 8 a dy of 20 becomes 12.
                if (!isBeingDragged && Math.abs(lastMotionY - y) > touchSlop) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    isBeingDragged = true;
                    if (dy > 0) {
                        dy -= touchSlop;
                    } else {
                        dy += touchSlop;
                    }
                }
                if (isBeingDragged) {
                    addScreenMovement(event);
                    lastMotionY = y - scrollOffset[1];
                    // All of dy is offered as unconsumed, since this view does not scroll; if
                    // ancestors moved the view, the reference Y shifts by the same amount.
                    if (dispatchNestedScroll(0, 0, 0, dy, scrollOffset)) {
                        lastMotionY -= scrollOffset[1];
                        vtev.offsetLocation(0, scrollOffset[1]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocityY = (int) velocityTracker.getYVelocity(activePointerId);
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        // Negated so an upward fling is positive, like dy; the fling is sent only
                        // when no ancestor consumed the pre-fling.
                        velocityY = -velocityY;
                        if (!dispatchNestedPreFling(0, velocityY)) {
                            dispatchNestedFling(0, velocityY, false);
                        }
                    }
                }
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                isBeingDragged = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                stopNestedScroll();
                break;
            default:
                break;
        }
        vtev.recycle();
        // Always true, so this view gets every later event of a gesture that reaches it.
        return true;
    }

    @Override
    public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Drops the tracker when interception is disallowed; the next touch event creates a new
        // one.
        if (disallowIntercept && velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    private void addScreenMovement(MotionEvent event) {
        // Screen coordinates do not shift when an ancestor moves this view.
        MotionEvent screenEvent = MotionEvent.obtain(event);
        screenEvent.offsetLocation(event.getRawX() - event.getX(), event.getRawY() - event.getY());
        velocityTracker.addMovement(screenEvent);
        screenEvent.recycle();
    }


    /**
     * These four delegate to childHelper, which returns false when nested scrolling is disabled or
     * there is no nested-scrolling parent.
     */
    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

}

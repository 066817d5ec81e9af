/*
 * Draws the pull-to-refresh header for a SmartRefreshLayout: a single spinner image centred in a
 * row at least 60dp tall. The layout calls onStartAnimator when its refresh animation starts,
 * which spins the image, and onFinish when it ends, which stops it; the other RefreshHeader
 * callbacks do nothing. The animator field holds the running rotation so that finish, detach and a
 * repeated start can all reach it.
 */
package app.listener2;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.business.school.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public final class LoadingHeaderView extends LinearLayout implements RefreshHeader {

    public ImageView progressImage;
    public ObjectAnimator animator;

    public LoadingHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progressImage = new ImageView(context);
        progressImage.setImageResource(R.drawable.load_progress);
        // The spinner is a 20dp square, converted to pixels with the library's dp helper.
        addView(progressImage, SmartUtil.dp2px(20), SmartUtil.dp2px(20));
        setMinimumHeight(SmartUtil.dp2px(60));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedBehind keeps the header still behind the content, which slides down to uncover it.
        return SpinnerStyle.FixedBehind;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(RefreshLayout L, int pull, int headerHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(RefreshLayout L, int pull, int headerHeight) {
        // Each call builds and starts a new rotation animator, one turn per 500 ms, repeating
        // until paused or finished. It cancels and replaces the previous one.
        if (animator != null) {
            animator.cancel();
        }
        animator = ObjectAnimator.ofFloat(progressImage, "rotation", 0, 360);
        animator.setDuration(500);
        animator.setRepeatCount(Animation.INFINITE);
        animator.setRepeatMode(Animation.RESTART);
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(animator != null) {
            // Pause keeps the animator object, so a later onFinish still finds and cancels it.
            animator.pause();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percent, int offset, int extendHeight) {

    }
    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }
    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(int... primaryColors) {
    }

    /**
     * State changes need no handling here, since the header has no text to update.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(RefreshLayout L, RefreshState oldState, RefreshState newState) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(RefreshLayout L, boolean success) {
        if (animator != null) {
            animator.cancel();
        }
        // The returned 200 is the number of milliseconds the refresh layout waits after finishing
        // before it closes the header.
        return 200;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

}

/*
 * Draws the load-more footer for a SmartRefreshLayout list: a small spinner image that rotates
 * while more items load, and a text line that shows only once the list reports there is no more
 * data. The refresh layout drives it through the RefreshFooter callbacks: onStartAnimator starts
 * the rotation, onFinish cancels it, and setNoMoreData swaps the spinner for the end message or
 * back. The noMoreData flag is shared between setNoMoreData and onStateChanged, which hides the
 * message on state changes while more data may still come.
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
import android.widget.TextView;

import com.business.school.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public final class LoadMoreFooterView extends LinearLayout implements RefreshFooter {

    public ImageView progressImage;
    public ObjectAnimator animator;
    public TextView messageView;
    /**
     * Starts false, so the end message is hidden until setNoMoreData(true) is called.
     */
    public boolean noMoreData = false;

    public LoadMoreFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progressImage = new ImageView(context);
        progressImage = new ImageView(context);
        progressImage.setImageResource(R.drawable.load_progress);
        messageView = new TextView(context);
        messageView.setTextColor(context.getResources().getColor(R.color.color_999999));
        messageView.setTextSize(12);
        // Sizes are converted from dp, giving a 20dp square spinner and a footer at least 60dp
        // tall; text size 12 is in sp.
        addView(progressImage, SmartUtil.dp2px(20), SmartUtil.dp2px(20));
        addView(messageView);
        setMinimumHeight(SmartUtil.dp2px(60));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedBehind keeps the footer still behind the list content, which slides up to reveal
        // it.
        return SpinnerStyle.FixedBehind;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(RefreshLayout L, int pull, int headerHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(RefreshLayout L, int pull, int headerHeight) {
        // The animator turns the image a full 360 degrees every 500 ms and restarts endlessly
        // until onFinish cancels it.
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
            // Pausing rather than cancelling leaves the animator in place, so onFinish can still
            // cancel it later.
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

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(RefreshLayout L, RefreshState oldState, RefreshState newState) {
        if(!noMoreData) {
            // Any state change hides the message unless the no-more-data text is meant to stay
            // visible.
            messageView.setVisibility(GONE);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(RefreshLayout L, boolean success) {
        if (animator != null) {
            animator.cancel();
        }
        // The returned 200 is the finish duration in milliseconds that the refresh layout waits
        // before closing the footer.
        return 200;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                progressImage.setVisibility(GONE);
                messageView.setVisibility(VISIBLE);
                messageView.setText("— 内容已全部加载 —");
            } else {
                // Leaving no-more-data mode clears the text and shows the spinner again. The
                // visibility of the message is not changed here.
                messageView.setText("");
                progressImage.setVisibility(VISIBLE);
            }
        }
        // Returning true tells the refresh layout that this footer shows the no-more-data state
        // itself.
        return true;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

}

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Refresh header showing only a centered spinning image; it has no text line.
 */
public final class LoadingHeaderView extends LinearLayout implements sb.c_2 {

    public ImageView progressImage;
    public ObjectAnimator animator;

    public LoadingHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progressImage = new ImageView(context);
        progressImage.setImageResource(R.drawable.load_progress);
        addView(progressImage, xb.b_2.c(20), xb.b_2.c(20));
        setMinimumHeight(xb.b_2.c(60));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public tb.c_2 getSpinnerStyle() {
        return tb.c_2.c;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void b(float percent, int offset, int height, int extendHeight, boolean isDragging) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void d(sb.d L, int pull, int headerHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void e(sb.d L, int pull, int headerHeight) {
        // Each call builds and starts a new rotation animator, one turn per 500 ms, repeating
        // until paused. It replaces the previous reference.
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
            // Pauses the endless rotation when the view leaves the window.
            animator.pause();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void g(int offset, float percent, int extendHeight) {

    }
    @SuppressLint("RestrictedApi")
    @Override
    public void h(SmartRefreshLayout.i_2 kernel, int height, int extendHeight) {
    }
    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(int... primaryColors) {
    }

    /**
     * State changes are ignored because the header has no message to update.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void i(sb.d L, tb.b_2 oldState, tb.b_2 newState) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public int f(sb.d L, boolean success) {
        return 200;
    }

    @Override
    public boolean c() {
        return false;
    }

}

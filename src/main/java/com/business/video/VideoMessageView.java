/*
 * Shows short-lived text pills stacked in a vertical container and removes each one 3000 ms after
 * it is shown or last updated. Two named slots (first and second) keep a single pill each, updated
 * in place with a restarted timer. Plain and two-part messages add a new pill on every call. All
 * timers run on a main-thread Handler, and each removal only detaches its view from the container.
 */
package com.business.video;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.business.school.R;


import app.media.DimensionUtilsKt;

public final class VideoMessageView extends FrameLayout {
    /**
     * Kept as fields so that removeCallbacks can cancel the exact instance that was posted. A new
     * lambda would not match the pending one, and the old timer would still fire.
     */
    public final Runnable firstHideRunnable;
    public final Runnable secondHideRunnable;

    public static final int STABLE_FLAGS = 0;
    public final LinearLayout container;
    /**
     * Each slot field holds the pill last built for that slot and is not cleared when the pill is
     * hidden. That is why the update methods check whether the pill is still a child of the
     * container, not only whether it is null.
     */
    public TextView firstMessageView;
    public TextView secondMessageView;
    public TextView lastMessageView;
    /**
     * Bound to the main looper, so the delayed removals touch views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public VideoMessageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with attachToRoot true makes the layout's views children of this view, so
        // findViewById can resolve the container.
        LayoutInflater.from(context).inflate(R.layout.custom_video_message_view, this, true);
        this.container = (LinearLayout) findViewById(R.id.ll_container);
        // Each slot's runnable takes its pill out of the container once the 3000 ms have passed.
        this.secondHideRunnable = () -> removePill(this.secondMessageView);
        this.firstHideRunnable = () -> removePill(this.firstMessageView);
    }

    /**
     * Both null checks let a removal that fires with no pill or no container do nothing.
     */
    private void removePill(View pill) {
        if (pill != null && this.container != null) {
            this.container.removeView(pill);
        }
    }

    /**
     * Detaches the tracked view and clears the field, so a second call finds null and does
     * nothing.
     */
    public final void removeLastView() {
        TextView textView = this.lastMessageView;
        if (textView != null) {
            ViewGroup viewGroup = this.container;
            if (viewGroup != null) {
                viewGroup.removeView(textView);
            }
        }
        this.lastMessageView = null;
    }

    /**
     * Shows the second slot's text. If its pill was never built, or was already removed by its
     * timer, a new pill is built and a 3000 ms hide is posted. Otherwise the text is replaced and
     * the hide is pushed back. A null container also counts as "not present", so a new pill is
     * built and stored but not added.
     */
    public final void updateOrAddSecondMessage(String newMessage) {
        TextView textView = this.secondMessageView;
        // A new view is added when there is none yet or the previous one is no longer in the container
        if (textView == null || this.container == null || this.container.indexOfChild(textView) == -1) {
            TextView pill = new TextView(getContext());
            pill.setText(newMessage);
            // The text is 10 sp.
            pill.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
            Context context = getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    pill.setTextColor(resources.getColor(R.color.white));
                }
            }
            pill.setBackground(getContext().getResources().getDrawable(R.drawable.bg_mine_edit_info));
            pill.setGravity(Gravity.CENTER_VERTICAL);
            // Padding is 10 dp on the left and right with none above or below. Centre-vertical
            // gravity keeps the text centred in the fixed 24 dp height.
            pill.setPadding(DimensionUtilsKt.dpToPx(10.0f), 0, DimensionUtilsKt.dpToPx(10.0f), 0);
            // Pills are a fixed 24 dp tall, and the 10 dp top margin spaces stacked pills apart.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DimensionUtilsKt.dpToPx(Float.valueOf(24.0f)));
            layoutParams.topMargin = DimensionUtilsKt.dpToPx(10.0f);
            ViewGroup viewGroup = this.container;
            if (viewGroup != null) {
                viewGroup.addView(pill, layoutParams);
            }
            // Stored so that the next call finds this pill and updates it, instead of stacking a
            // second pill for the same slot.
            this.secondMessageView = pill;
            this.handler.postDelayed(this.secondHideRunnable, 3000L);
            return;
        }
        // Cancelling before reposting restarts the countdown. With updates at t=0 and t=2000 ms,
        // the pill stays until t=5000 ms, not t=3000 ms.
        this.handler.removeCallbacks(this.secondHideRunnable);
        TextView textView3 = this.secondMessageView;
        if (textView3 == null) {
            this.handler.postDelayed(this.secondHideRunnable, 3000L);
            return;
        }
        textView3.setText(newMessage);
        this.handler.postDelayed(this.secondHideRunnable, 3000L);
    }

    /**
     * Adds an untracked pill. Repeated calls stack several pills, and each one disappears 3000 ms
     * after its own call. These pills cannot be updated or cancelled early.
     */
    public final void addMessage(String message) {
        TextView textView = new TextView(getContext());
        textView.setText(message);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
        Context context = getContext();
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                textView.setTextColor(resources.getColor(R.color.white));
            }
        }
        textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_mine_edit_info));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(DimensionUtilsKt.dpToPx(10.0f), 0, DimensionUtilsKt.dpToPx(10.0f), 0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DimensionUtilsKt.dpToPx(Float.valueOf(24.0f)));
        layoutParams.topMargin = DimensionUtilsKt.dpToPx(10.0f);
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            viewGroup.addView(textView, layoutParams);
        }
        // The lambda captures this particular TextView, so each timer removes only the pill it was
        // posted for.
        this.handler.postDelayed(() -> removePill(textView), 3000L);
    }

    /**
     * Builds one pill row holding an optional white message followed by a red identifier. Only the
     * identifier receives the click listener. The whole row is removed 3000 ms later.
     */
    public final void addTwoPartMessage(String message, String identifier, View.OnClickListener onClickListener) {
        LinearLayout row = new LinearLayout(getContext());
        row.setBackground(getContext().getResources().getDrawable(R.drawable.bg_mine_edit_info));
        // The two texts sit side by side.
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(DimensionUtilsKt.dpToPx(10.0f), 0, DimensionUtilsKt.dpToPx(10.0f), 0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DimensionUtilsKt.dpToPx(Float.valueOf(24.0f)));
        layoutParams.topMargin = DimensionUtilsKt.dpToPx(10.0f);
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            viewGroup.addView(row, layoutParams);
        }
        // TextUtils.isEmpty is true for null as well as "". In that case the row holds only the
        // identifier.
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(getContext());
            // The trailing space keeps the message from running into the identifier text that
            // follows it in the same horizontal row.
            messageView.setText(message + " ");
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
            Context context = getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    messageView.setTextColor(resources.getColor(R.color.white));
                }
            }
            messageView.setGravity(Gravity.CENTER_VERTICAL);
            row.addView(messageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DimensionUtilsKt.dpToPx(Float.valueOf(24.0f))));
        }
        TextView identifierView = new TextView(getContext());
        identifierView.setText(identifier);
        identifierView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
        Context context2 = getContext();
        if (context2 != null) {
            Resources resources2 = context2.getResources();
            if (resources2 != null) {
                identifierView.setTextColor(resources2.getColor(R.color.color_red));
            }
        }
        identifierView.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(identifierView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DimensionUtilsKt.dpToPx(Float.valueOf(24.0f))));
        // The listener goes on the identifier view only, so taps on the message part or the row
        // padding do nothing.
        identifierView.setOnClickListener(onClickListener);
        // The row is the unit removed, which takes both texts out together.
        this.handler.postDelayed(() -> removePill(row), 3000L);
    }

    /**
     * Mirrors updateOrAddSecondMessage but uses its own field and runnable. The two slots' pills
     * and timers are therefore independent, and updating one never delays the other's removal.
     */
    public final void updateOrAddFirstMessage(String newMessage) {
        TextView textView = this.firstMessageView;
        // A new view is added when there is none yet or the previous one is no longer in the container
        if (textView == null || this.container == null || this.container.indexOfChild(textView) == -1) {
            TextView pill = new TextView(getContext());
            pill.setText(newMessage);
            pill.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
            Context context = getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    pill.setTextColor(resources.getColor(R.color.white));
                }
            }
            pill.setBackground(getContext().getResources().getDrawable(R.drawable.bg_mine_edit_info));
            pill.setGravity(Gravity.CENTER_VERTICAL);
            pill.setPadding(DimensionUtilsKt.dpToPx(10.0f), 0, DimensionUtilsKt.dpToPx(10.0f), 0);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DimensionUtilsKt.dpToPx(Float.valueOf(24.0f)));
            layoutParams.topMargin = DimensionUtilsKt.dpToPx(10.0f);
            ViewGroup viewGroup = this.container;
            if (viewGroup != null) {
                viewGroup.addView(pill, layoutParams);
            }
            this.firstMessageView = pill;
            this.handler.postDelayed(this.firstHideRunnable, 3000L);
            return;
        }
        this.handler.removeCallbacks(this.firstHideRunnable);
        TextView textView3 = this.firstMessageView;
        if (textView3 == null) {
            this.handler.postDelayed(this.firstHideRunnable, 3000L);
            return;
        }
        textView3.setText(newMessage);
        this.handler.postDelayed(this.firstHideRunnable, 3000L);
    }
}

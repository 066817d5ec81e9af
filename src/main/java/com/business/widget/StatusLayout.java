/*
 * A FrameLayout that lazily inflates a status panel holding a Lottie icon, a hint text and a retry
 * text, with setters to change them. inflateView must run first. Until then the icon, animation
 * and hint setters return early because their views are null, and the retry setter does nothing
 * because no panel is visible. The panel is created once and reused, and later calls only show it
 * again.
 */
package com.business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.business.school.R;

import androidx.core.content.ContextCompat;

public final class StatusLayout extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    public ViewGroup container;
    public LottieAnimationView animView;
    public TextView statusText;
    public TextView retryText;

    public final OnClickListener retryClickListener = new OnClickListener() {
        @Override
        public final void onClick(View v) {
        }
    };

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public interface RetryListener {
    }

    public final void inflateView() {
        // The panel is inflated and attached only once; later calls go straight to the visibility
        // step.
        if (container == null) {
            container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.widget_status_layout, this,
                    false);
            animView = container.findViewById(R.id.iv_status_icon);
            statusText = container.findViewById(R.id.iv_status_text);
            retryText = container.findViewById(R.id.iv_status_retry);

            // When the layout gives the panel no background, the theme's window background is
            // used. The panel is also made clickable so that touches stop at it instead of
            // reaching the views behind.
            if (container.getBackground() == null) {
                TypedArray ta = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
                container.setBackground(ta.getDrawable(0));
                container.setClickable(true);
                ta.recycle();
            }
            retryText.setOnClickListener(retryClickListener);
            addView(container);
        }
        // If the panel is already showing, the retry text keeps its current visibility. Otherwise
        // it starts hidden until a retry listener is set.
        if (isContainerVisible()) return;
        retryText.setVisibility(View.INVISIBLE);
        container.setVisibility(View.VISIBLE);
    }

    public void setIcon(int iconId) {
        setIcon(ContextCompat.getDrawable(getContext(), iconId));
    }

    public void setIcon(Drawable icon) {
        if (animView == null) return;
        if (animView.isAnimating()) {
            // 停止正在播放的动画
            animView.cancelAnimation();
        }
        animView.setImageDrawable(icon);
    }

    public void setHint(CharSequence text) {
        if (statusText == null) return;
        // A null hint is shown as empty text.
        statusText.setText(text == null ? "" : text);
    }

    public void setHint(int stringId) {
        setHint(getResources().getString(stringId));
    }

    public final boolean isContainerVisible() {
        return container != null && container.getVisibility() == View.VISIBLE;
    }

    public void setAnimResource(int resId) {
        if (animView == null) return;
        animView.setAnimation(resId);
        // 未在播放时开始播放
        // Playback is only started when nothing is running, so a running animation is not
        // restarted.
        if (!animView.isAnimating()) {
            animView.playAnimation();
        }
    }

    public void setOnRetryListener(RetryListener listener) {
        // The retry text changes only while the panel is visible: a non-null listener shows it and
        // null hides it. The listener itself is not stored.
        if (isContainerVisible()) {
            retryText.setVisibility(listener == null ? View.INVISIBLE : View.VISIBLE);
        }
    }
}

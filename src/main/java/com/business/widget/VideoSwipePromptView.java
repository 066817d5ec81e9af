/*
 * A frame that inflates layout_video_swipe and shows a swipe position next to a total time.
 * setSwipeTime skips the update when the value equals the last one, while setTotalTime always
 * rewrites its view with a leading slash.
 */
package com.business.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.school.R;

// 滑动提示视图
public final class VideoSwipePromptView extends FrameLayout {

    public final TextView swipeTimeView;
    public final TextView totalTimeView;
    /**
     * Holds the last value shown; it starts empty, so a first call with "" leaves the view
     * untouched.
     */
    public String swipeTime = "";

    public VideoSwipePromptView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_video_swipe, this, false);
        addView(view);
        this.swipeTimeView = view.findViewById(R.id.swipe_time);
        this.totalTimeView = view.findViewById(R.id.total_time);
    }

    public final void setSwipeTime(String value) {
        if (swipeTime.equals(value)) {
            return;
        }
        swipeTime = value;
        this.swipeTimeView.setText(value);
    }


    @SuppressLint("SetTextI18n")
    public final void setTotalTime(String value) {
        // For example, "05:30" is shown as "/05:30".
        this.totalTimeView.setText("/" + value);
    }
}

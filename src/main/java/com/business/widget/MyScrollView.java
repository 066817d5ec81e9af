/*
 * Scroll view whose height is capped at half the screen height, so taller content scrolls inside
 * it rather than growing the view.
 */
package com.business.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public Context mContext;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Needs an Activity context; any other context makes the cast throw, the catch logs it and
        // the parent's height spec is kept.
        try {
            //获取屏幕高度
            Display display = ((Activity) (mContext)).getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // On a display 1920 pixels tall the view measures at most 960 pixels, whatever the
            // parent allows.
            int heightPixels = metrics.heightPixels;
            //重新设置内容高度为屏幕的1/2，超过则会滑动
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightPixels / 2, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * A seek bar view that draws a rounded track, a filled progress segment, a thumb bitmap and the
 * elapsed and total time, and turns horizontal drags into a position in the same units as
 * duration. Player code pushes state in through setProgress, while touches write position directly
 * through updateProgressFromX and report it to seekListener on release. The dragging and
 * seekPending flags make setProgress ignore player updates from the touch-down until hideRunnable
 * runs, hideDelayMs after the release. The thumb bitmap is built lazily in onDraw and recycled on
 * detach, so a reattached view builds a new one.
 */
package com.business.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.business.school.R;

import app.click.AppHolder;
import app.media.DimensionUtilsKt;
import app.player.SeekListener;
import util.StringUtils;

public final class VideoSeekView extends View {
    /**
     * May stay null; every call is null-checked. It gets onSeekStart on a down inside the track,
     * then onSeek(position) followed by onSeekEnd on up or cancel.
     */
    public SeekListener seekListener;

    /**
     * Zero means no duration is known: getStartX then keeps the thumb at the left start, and
     * setProgress never writes zero here, so a known duration survives.
     */
    public long duration;

    public long position;

    /**
     * When non-empty it is shown instead of the formatted duration; the constructor and
     * setProgress both reset it to empty.
     */
    public String totalTimeText;

    /**
     * True from a down inside the track until the matching up or cancel.
     */
    public boolean dragging;

    /**
     * Set on release and checked by setProgress, so player updates cannot pull the thumb back
     * while a seek is pending. setProgress never clears it; hideRunnable does, hideDelayMs after
     * the release.
     */
    public boolean seekPending;

    /**
     * The x of the last move that changed the progress, so small moves are measured against that
     * point rather than the previous event.
     */
    public float lastTouchX;

    public final int touchSlop = DimensionUtilsKt.dpToPx(1f);

    public Bitmap thumbBitmap;

    public boolean showTimeText;

    /**
     * Current thumb size, used for the thumb's left position in getStartX and its top offset in
     * onDraw; updateProgressFromX swaps it between the normal and active widths.
     */
    public int thumbWidth;

    /**
     * Used by onDraw as the thickness of the track and progress bars.
     */
    public int thumbHeight;

    public int normalHeight;
    public int activeHeight;

    public int normalThumbWidth;
    public int activeThumbWidth;

    // 视觉配置
    public final float trackCenterY = DimensionUtilsKt.dpToPxFloat(18f); // 圆点 Y 坐标
    public final float edgeInset = DimensionUtilsKt.dpToPxFloat(8f); // 胶囊头尾两端的缩短距离 (8dp)
    public float horizontalMargin = DimensionUtilsKt.dpToPxFloat(23f); // 两侧留白
    /**
     * Delay between a release and hideRunnable clearing seekPending.
     */
    public final long hideDelayMs = 800L;
    /**
     * Being true, the time text stays visible during drags as well.
     */
    public final boolean alwaysShowTime = true;
    public int progressColor;
    public int trackColor;

    // 画笔
    public float textBaselineOffset = DimensionUtilsKt.dpToPxFloat(3.5f);
    /**
     * Shared by every draw in onDraw; its color and alignment change between steps, so each step
     * sets the color it needs first.
     */
    public final TextPaint timePaint = new TextPaint();

    /** Posted after a release; clears seekPending so player updates move the thumb again. */
    public final Runnable hideRunnable = () -> seekPending = false;


    {
        // Defaults applied before the constructor body, which then overrides them from XML
        // attributes.
        int thumbSize = DimensionUtilsKt.dpToPx(8f);
        normalThumbWidth = activeThumbWidth = thumbWidth = thumbSize;
        // All three heights start at 2dp, so normal and active look the same unless XML sets them.
        normalHeight = activeHeight = thumbHeight = DimensionUtilsKt.dpToPx(2f);

        progressColor = Color.parseColor("#A22030");      // 深红
        trackColor = Color.parseColor("#33FFFFFF");       // 20% 透明度的白色轨道
        showTimeText = true;

        float timeTextSize = DimensionUtilsKt.dpToPxFloat(10f);
        boolean timeTextAntiAlias = true;

        timePaint.setAntiAlias(timeTextAntiAlias);
        timePaint.setTextAlign(Paint.Align.LEFT);
        timePaint.setTextSize(timeTextSize);
        timePaint.setColor(Color.WHITE);
    }

    public VideoSeekView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // Each read falls back to the default set in the initializer.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VideoSeekView);
        normalThumbWidth = a.getDimensionPixelOffset(R.styleable.VideoSeekView_seekThumbWidth, thumbWidth);
        activeThumbWidth = a.getDimensionPixelOffset(R.styleable.VideoSeekView_seekActiveThumbWidth, thumbWidth);
        a.getColor(R.styleable.VideoSeekView_seekThumbColor, Color.WHITE);

        normalHeight = a.getDimensionPixelOffset(R.styleable.VideoSeekView_seekHeight, thumbHeight);
        activeHeight = a.getDimensionPixelOffset(R.styleable.VideoSeekView_seekActiveHeight, thumbHeight);

        // Falls back to the initializer's colors when the attribute is absent.
        trackColor = a.getColor(R.styleable.VideoSeekView_seekTrackColor, trackColor);
        progressColor = a.getColor(R.styleable.VideoSeekView_seekProgressColor, progressColor);
        showTimeText = a.getBoolean(R.styleable.VideoSeekView_seekShowTimeText, true);

        // Must come after the last read from the TypedArray.
        a.recycle();

        totalTimeText = "";

        DimensionUtilsKt.dpToPx(2f);
    }

    /**
     * Layers are drawn in order track, progress, thumb, then text, so each later layer covers the
     * earlier ones.
     */
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        TextPaint p = this.timePaint;
        // The track is centered on trackCenterY with thumbHeight as its thickness; with integer
        // halving, a thickness of 5 px gives a top 2 px above and a bottom 3 px below the center.
        p.setColor(trackColor);
        // 绘制轨道
        canvas.drawRoundRect(
                horizontalMargin + getPaddingLeft() + edgeInset,
                trackCenterY - (thumbHeight / 2),
                getWidth() - horizontalMargin - edgeInset,
                trackCenterY - (thumbHeight / 2) + thumbHeight,
                thumbHeight / 2f,
                thumbHeight / 2f,
                p
        );
        // 绘制进度
        p.setColor(progressColor);
        // The progress bar starts where the track does and ends at the thumb's center, getStartX()
        // plus half the thumb width.
        canvas.drawRoundRect(
                horizontalMargin + getPaddingLeft() + edgeInset,
                trackCenterY - (thumbHeight / 2),
                (getStartX() + thumbWidth / 2),
                trackCenterY - (thumbHeight / 2) + thumbHeight,
                thumbHeight / 2f,
                thumbHeight / 2f,
                p
        );
        // Built on first draw as an 8dp square rendered from the pointer drawable. If the dp size
        // comes out as 0, the field stays null and this runs again on the next draw; if the
        // drawable is missing, the bitmap stays blank.
        if (this.thumbBitmap == null) {
            int width = DimensionUtilsKt.dpToPx(8f);
            int height = DimensionUtilsKt.dpToPx(8f);
            Bitmap bitmap = null;
            if (!(width == 0 || height == 0)) {
                Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas(newBitmap);
                Drawable drawable = ContextCompat.getDrawable(AppHolder.getInstance().application, R.drawable.bg_seekbar_pointer);
                int width2 = width;
                int height2 = height;
                if (drawable != null) {
                    drawable.setBounds(0, 0, width2, height2);
                }
                bitmap = newBitmap;
                if (drawable != null) {
                    drawable.draw(bitmapCanvas);
                }
            }
            this.thumbBitmap = bitmap;
        }
        Bitmap thumb = this.thumbBitmap;
        if (thumb != null && !thumb.isRecycled()) {
            // The top is trackCenterY minus half the thumb width, which centers the square bitmap
            // vertically on the track.
            canvas.drawBitmap(thumb, getStartX(), trackCenterY - (thumbWidth / 2), p);
        }

        // 3. 绘制时间文字
        // 逻辑：未拖动或 alwaysShowTime=true，且 showTimeText=true 时显示
        boolean showText = (!dragging || alwaysShowTime) && showTimeText;
        if (showText) {
            p.setColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));


            p.setTextAlign(Paint.Align.LEFT);
            // Elapsed time is drawn left-aligned at the view's left edge, on a baseline
            // textBaselineOffset below the track center.
            canvas.drawText(
                    StringUtils.formatTime(position),
                    0,
                    trackCenterY + textBaselineOffset,
                    p
            );

            p.setTextAlign(Paint.Align.RIGHT);
            // Total time is right-aligned so it ends at the view's right edge.
            canvas.drawText(
                    getTotalTime(),
                    getWidth(),
                    trackCenterY + textBaselineOffset,
                    p
            );

            // Restores white after the color resource used for the text.
            p.setColor(Color.WHITE);
        }
    }

    /**
     * Returns true for every event, so this view keeps every gesture it receives.
     */
    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // With width 1000 px and margin plus inset of 31 px, a down at x below 31 or above
                // 969 does not start a drag.
                float x = event.getX();
                // A down outside the track is consumed without starting a drag, so the following
                // moves and the up are ignored.
                if (x > (getWidth() - horizontalMargin - edgeInset) || (horizontalMargin + edgeInset) > x) {
                    return true;
                }
                if (seekListener != null) {
                    // Listeners are told before dragging is set, and setProgress is ignored from
                    // this point on.
                    seekListener.onSeekStart();
                }
                dragging = true;
                lastTouchX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // A move is applied only once it is more than touchSlop away from the last
                    // applied x.
                    if (Math.abs(event.getX() - lastTouchX) > this.touchSlop) {
                        lastTouchX = event.getX();
                        updateProgressFromX(event.getX());
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // A cancel commits the current finger position just like an up.
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    break;
                }
                dragging = false;
                // Runs with dragging already false, so the thumb returns to its normal width and
                // height.
                updateProgressFromX(event.getX());
                // Set before the listener calls, so any setProgress made from inside onSeek is
                // ignored.
                seekPending = true;
                if (seekListener != null) {
                    seekListener.onSeek(position);
                    seekListener.onSeekEnd();
                }
                ViewCompat.postOnAnimationDelayed(this, hideRunnable, hideDelayMs);
                break;
        }
        return true;
    }

    /**
     * Returns the thumb's left x. With width 1000, thumbWidth 20 and margin plus inset 31,
     * trackLength is 918, and position 500 of 1000 gives 0.5 × 918 + 31 = 490.
     */
    private float getStartX() {
        int width = getWidth();
        float margin = horizontalMargin;
        float inset = edgeInset;
        float trackLength = width - thumbWidth - (margin + inset) * 2;
        float result = margin + inset;
        long total = duration;
        if (total != 0L) {
            result = (float) position / total * trackLength + margin + inset;
        }
        // 圆点不能超出轨道右端
        if (thumbWidth + result > getWidth() - horizontalMargin - edgeInset) {
            result = getWidth() - horizontalMargin - edgeInset - thumbWidth;
        }
        // Any result under 2.5 px snaps back to the track's left start.
        return result < 2.5f ? horizontalMargin + edgeInset : result;
    }

    private String getTotalTime() {
        return !TextUtils.isEmpty(totalTimeText) ? totalTimeText : StringUtils.formatTime(duration);
    }

    /**
     * Maps a touch x back to a position, roughly inverting getStartX. With width 1000, thumbWidth
     * 20 and offset 31, the denominator is 918, so x = 490 gives 459 / 918 × 1000 = 500. The
     * result is clamped to the range 0 to duration.
     */
    public final void updateProgressFromX(float x) {
        float width = getWidth() - this.thumbWidth;
        float offset = this.horizontalMargin + this.edgeInset;
        position = (long) ((x - offset) / (width - offset * 2) * duration);

        if (this.position < 0) {
            this.position = 0L;
        }
        if (position > duration) {
            position = duration;
        }
        // The thumb size is chosen after the position, so the new size shows from the next draw.
        if (this.dragging) {
            thumbWidth = activeThumbWidth;
            thumbHeight = activeHeight;
        } else {
            thumbWidth = normalThumbWidth;
            thumbHeight = normalHeight;
        }
        postInvalidateSafely();
    }

    /**
     * Redraws directly on the main thread and posts the redraw from any other thread.
     */
    public final void postInvalidateSafely() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    /**
     * Ignored while a drag or a pending seek is in progress, so the thumb stays where the user
     * left it.
     */
    public final void setProgress(long position, long duration) {
        if (dragging || seekPending) {
            return;
        }
        // Clearing this makes the total time come from the duration again.
        totalTimeText = "";
        this.position = position;
        if (duration != 0) {
            this.duration = duration;
        }
        postInvalidateSafely();
    }

    /**
     * The bitmap is recycled and the field nulled, so onDraw rebuilds it if the view is attached
     * again.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Bitmap bitmap = this.thumbBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.thumbBitmap = null;
    }

    public final void setSeekListener(@NonNull SeekListener seekListener) {
        this.seekListener = seekListener;
    }
}

/*
 * Replaces the scanner viewfinder's drawing with green corner brackets around the framing
 * rectangle, a mask outside it, a scan line that moves down through it, and possible result points
 * scaled from preview to frame coordinates. Each draw moves the scan line down 5 px and schedules
 * the next redraw of just the frame area 16 ms later, so the view animates itself. The point lists
 * rotate: the current points are drawn large and then become the last points, which are drawn
 * small on the following frame.
 */
package com.business.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.Size;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CustomZxingView extends ViewfinderView {


    /**
     * Distance of the scan line below the frame top. With a frame 600 px tall, it runs 5, 10, … up
     * to 600, then 605 exceeds the height and it resets to 0.
     */
    public int scanLineOffset = 0;

    public final float[] gradientPositions = new float[]{
            0f,
            0.5f,
            1f
    };

    /**
     * All three stops share one color, so the scan line is drawn as a solid band.
     */
    public final int[] gradientColors = new int[]{
            0xFF0699E6,
            0xFF0699E6,
            0xFF0699E6
    };


    @Override
    public final void onDraw(Canvas canvas) {
        // Updates framingRect and previewSize before they are read; if either is missing, nothing
        // is drawn and no further redraw is scheduled.
        this.refreshSizes();
        Rect frame = this.framingRect;
        if (frame == null) return;
        Size previewFrame = this.previewSize;
        if (previewFrame == null) return;
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Paint paint = this.paint;
        paint.setColor(Color.parseColor("#139D57"));
        // 画角
        //绘制左上角
        canvas.drawRect(frame.left, frame.top, frame.left + 100, frame.top + 10, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + 10, frame.top + 100, paint);
        //绘制右上角
        canvas.drawRect(frame.right - 100, frame.top, frame.right, frame.top + 10, paint);
        canvas.drawRect(frame.right - 10, frame.top, frame.right, frame.top + 100, paint);
        //绘制左下角
        canvas.drawRect(frame.left, frame.bottom - 10, frame.left + 100, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - 100, frame.left + 10, frame.bottom, paint);
        //绘制右下角
        canvas.drawRect(frame.right - 100, frame.bottom - 10, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - 10, frame.bottom - 100, frame.right, frame.bottom, paint);
        //周围遮罩
        paint.setColor(maskColor);
        // Four rectangles (above, left, right and below) cover everything outside the frame.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
        // 扫描线
        int middle = frame.height() / 2;
        scanLineOffset += 5;
        if (scanLineOffset > frame.height()) {
            scanLineOffset = 0;
        }
        // The gradient spans a band 10 px tall at the scan line's current offset.
        paint.setShader(new LinearGradient(
                frame.left + 1,
                frame.top + scanLineOffset,
                frame.right - 1,
                frame.top + scanLineOffset + 10,
                gradientColors,
                gradientPositions,
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(
                frame.left + 1,
                frame.top + scanLineOffset,
                frame.right - 1,
                frame.top + scanLineOffset + 10,
                this.paint
        );
        // Clears the shader so the point circles and later frames are not drawn with it.
        paint.setShader(null);

        // Converts preview coordinates to frame coordinates; with frame width 600 and preview
        // width 1200 the scale is 0.5, so a point at x 400 lands at frame.left + 200.
        float scaleX = (float) frame.width() / previewFrame.width;
        float scaleY = (float) frame.height() / previewFrame.height;
        List<ResultPoint> currentPossible = this.possibleResultPoints;
        List<ResultPoint> currentLast = this.lastPossibleResultPoints;
        int frameOffsetX = frame.left;
        int frameOffsetY = frame.top;
        // New points are drawn at radius 6, then a fresh list replaces them and they become the
        // last points. With no new points, the last list is cleared, but the local copy is still
        // drawn once below.
        if (!currentPossible.isEmpty()) {
            this.possibleResultPoints = new ArrayList<>(5);
            this.lastPossibleResultPoints = currentPossible;
            this.paint.setAlpha(160);
            this.paint.setColor(this.resultPointColor);
            Iterator iterator = currentPossible.iterator();
            while (iterator.hasNext()) {
                ResultPoint point = (ResultPoint) iterator.next();
                canvas.drawCircle((float) ((int) (point.getX() * scaleX) + frameOffsetX), (float) ((int) (point.getY() * scaleY) + frameOffsetY), 6.0F, this.paint);
            }
        } else {
            this.lastPossibleResultPoints = null;
        }
        // Points from the previous frame are drawn smaller, at radius 3.
        if (currentLast != null) {
            this.paint.setAlpha(80);
            this.paint.setColor(this.resultPointColor);
            Iterator iterator = currentLast.iterator();
            while (iterator.hasNext()) {
                ResultPoint point = (ResultPoint) iterator.next();
                canvas.drawCircle((float) ((int) (point.getX() * scaleX) + frameOffsetX), (float) ((int) (point.getY() * scaleY) + frameOffsetY), 3.0F, this.paint);
            }
        }
        // Invalidating only the frame area keeps the mask and corners from being redrawn outside
        // it.
        postInvalidateDelayed(
                16,
                frame.left,
                frame.top,
                frame.right,
                frame.bottom
        );

    }

    public CustomZxingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

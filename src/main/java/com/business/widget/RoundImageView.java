/*
 * ImageView that clips its drawing to a rounded rectangle with a separate radius for each corner.
 * Radii are read once from the RoundImage attributes in the constructor, the size is recorded in
 * onLayout, and onDraw uses both to clip the canvas before the image is drawn.
 */
package com.business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.business.school.R;

/**
 * 按四个角的半径裁剪绘制区域，形成圆角图片
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * Set in onLayout; both are 0 before the first layout, so nothing is clipped until then.
     */
    public float viewWidth;                // 视图的高度和宽度
    public float viewHeight;
    public int defaultRadius;              // 默认圆角大小
    public int cornerTopLeft;              // 左上角圆角大小
    public int cornerTopRight;             // 右上角圆角大小
    public int cornerBottomRight;          // 右下角圆角大小
    public int cornerBottomLeft;           // 左下角圆角大小

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImage);
        // Dimensions are converted to whole pixels: a round_radius of 8dp on a screen of density 2
        // gives 16.
        defaultRadius = a.getDimensionPixelOffset(R.styleable.RoundImage_round_radius, 0);
        cornerTopLeft = a.getDimensionPixelOffset(R.styleable.RoundImage_round_top_left, 0);
        cornerTopRight = a.getDimensionPixelOffset(R.styleable.RoundImage_round_top_right, 0);
        cornerBottomRight = a.getDimensionPixelOffset(R.styleable.RoundImage_round_bottom_right, 0);
        cornerBottomLeft = a.getDimensionPixelOffset(R.styleable.RoundImage_round_bottom_left, 0);
        // 未单独设置的角使用默认圆角
        if (cornerTopLeft == 0) {
            // A corner set explicitly to 0 also falls back, so a square corner needs round_radius
            // to be 0 as well.
            cornerTopLeft = defaultRadius;
        }
        if (cornerTopRight == 0) {
            cornerTopRight = defaultRadius;
        }
        if (cornerBottomRight == 0) {
            cornerBottomRight = defaultRadius;
        }
        if (cornerBottomLeft == 0) {
            cornerBottomLeft = defaultRadius;
        }
        a.recycle();
    }

    // 绘制时裁剪为圆角
    @Override
    public final void onDraw(Canvas canvas) {
        // 边宽和边高必须大于12尺寸
        if (viewWidth > 12 && viewHeight > 12) {
            // 创建路径
            Path path = new Path();
            // 四个周边角的半径数据
            float[] rids = new float[8];
            // Pairs of x and y radii in the clockwise order top-left, top-right, bottom-right,
            // bottom-left that addRoundRect expects; equal values in a pair give circular corners.
            rids[0] = cornerTopLeft;
            rids[1] = cornerTopLeft;
            rids[2] = cornerTopRight;
            rids[3] = cornerTopRight;
            rids[4] = cornerBottomRight;
            rids[5] = cornerBottomRight;
            rids[6] = cornerBottomLeft;
            rids[7] = cornerBottomLeft;
            // 创建一个四个角的圆角矩形
            RectF r = new RectF(0, 0, viewWidth, viewHeight);
            // 把圆角的矩阵数据，添加到路径中
            path.addRoundRect(r,rids, Path.Direction.CW);
            // 路径裁剪(意思是在指定的圆角矩形区域内绘画)
            canvas.clipPath(path);
        }
        // Runs after clipPath, so the image is confined to the rounded shape.
        super.onDraw(canvas);
    }

    // 布局
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 获取视图的高度和宽度
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}

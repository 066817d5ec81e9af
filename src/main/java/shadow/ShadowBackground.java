/*
 * Draws one rounded rectangle twice in the same rect: first with a paint that carries only a
 * shadow layer, then with the fill on top. The rect is inset by shadowRadius and moved against the
 * offset, so the blurred, offset shadow exactly fills the bounds. With bounds 0..100, shadowRadius
 * 10 and offsetX 4, rect runs 6..86 and the shadow spans 6+4-10 = 0 to 86+4+10 = 100.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * 带阴影的圆角背景：圆角矩形按 colors 填充（一种颜色为纯色，多种为竖向渐变），四周画 shadowRadius 宽的
 * 阴影并按 offsetX/offsetY 偏移。绘制阴影需要视图关闭硬件加速（LAYER_TYPE_SOFTWARE）。
 */
public final class ShadowBackground extends Drawable {
    /** The only shape kind: a rounded rectangle. */
    public static int defaultType = 1;

    /** Default fill colours; callers copy and change them before building the background. */
    public static final class Palette {
        public final int[] colors = new int[]{0xFFFFFFFF};
    }

    private final int[] colors;
    private final int shapeRadius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays all zero until onBoundsChange runs, so the bounds must be set before draw shows
     * anything.
     */
    private final RectF rect = new RectF();

    public ShadowBackground(int[] colors, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.colors = colors;
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // Colour 0 is fully transparent, so this paint adds no fill of its own; the shadow comes
        // from the layer set next.
        shadowPaint.setColor(0);
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        rect.set(bounds.left + shadowRadius - offsetX, bounds.top + shadowRadius - offsetY,
                bounds.right - shadowRadius - offsetX, bounds.bottom - shadowRadius - offsetY);
        // One colour gives a plain fill and two or more give the gradient below. An empty array
        // reaches LinearGradient, which needs at least two colours.
        if (colors.length == 1) {
            fillPaint.setShader(null);
            fillPaint.setColor(colors[0]);
        } else {
            // Top-to-bottom gradient at a fixed x with evenly spaced stops. It is rebuilt here
            // because its coordinates come from rect.
            fillPaint.setShader(new LinearGradient(rect.left, rect.top, rect.left, rect.bottom, colors, null, Shader.TileMode.CLAMP));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the fill takes the filter; the shadow keeps its colour.
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * Applies a line height to the text view from its own attributes and style or, failing that, from
 * its text appearance, whenever the theme flag textAppearanceLineHeightEnabled is true or absent.
 * The constructor tries the view's attributes first. Only when they yield nothing does it look up
 * the text appearance resource and hand it to applyLineHeightStyle. Later setTextAppearance calls
 * go through that same method, which sets the height only when a value is found.
 */
package app.textview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.business.school.R;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * 从样式或文字外观中读取行高并应用的 TextView
 */
public final class AutoLineHeightTextView extends AppCompatTextView {
    public AutoLineHeightTextView(Context context, AttributeSet attrs) {
        // The context is wrapped with MaterialThemeOverlay before super, so the code below reads
        // themed attributes through getContext rather than the parameter.
        super(MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);

        Context c = getContext();
        // A missing flag counts as true, so line height is applied by default.
        if (MaterialAttributes.resolveBoolean(c, R.attr.textAppearanceLineHeightEnabled, true)) {
            // Look for custom line height definition directly defined in TextView's style.
            Resources.Theme theme = c.getTheme();
            TypedArray a =
                    theme.obtainStyledAttributes(
                            attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
            // Indices 1 and 2 of MaterialTextView are tried in that order; -1 means neither is
            // set.
            int lineHeight = getLineHeightFromAttrs(c, a, 1, 2);
            a.recycle();

            boolean isLineHeightProvided = lineHeight != -1;
            if (!isLineHeightProvided) {
                // Look for custom line height definition in textAppearance.
                a =
                        theme.obtainStyledAttributes(
                                attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
                // Index 0 holds the text appearance resource id; -1 means none was given and
                // nothing is applied.
                int textAppearance = a.getResourceId(0, -1);
                a.recycle();
                if (textAppearance != -1) {
                    applyLineHeightStyle(textAppearance, theme);
                }
            }
        }
    }

    /**
     * 从属性数组中获取行高
     * 因为可能指定了引用属性，所以需要对此进行考虑。
     *
     * @param context   字体外观的主题或上下文
     * @param a         从中检索行高的TypedArray。
     * @param indices   用于检索的行高属性索引。
     * @return 如果存在，则为行高像素大小；如果不存在，则为-1
     */
    public static int getLineHeightFromAttrs(Context context, TypedArray a, int... indices) {
        // -1 means not found. The loop stops at the first index giving 0 or more, e.g. indices (1,
        // 2) with only 2 set returns index 2's pixel size.
        int ret = -1;
        for (int i = 0; i < indices.length && ret < 0; i++) {
            int index = indices[i];
            TypedValue value = new TypedValue();

            boolean fetchedValue = a.getValue(index, value);
            // A theme attribute reference cannot be read as a dimension from a, so it is resolved
            // against the context's theme instead.
            if (fetchedValue && value.type == TypedValue.TYPE_ATTRIBUTE) {
                // 属性引用时从当前主题中解析
                TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{value.data});
                // If the theme does not define the referenced attribute this stays -1 and the loop
                // goes on to the next index.
                ret = ta.getDimensionPixelSize(0, -1);
                ta.recycle();
            } else {
                ret = a.getDimensionPixelSize(index, -1);
            }
        }
        return ret;
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // The flag is resolved from the passed context, which may differ from the view's wrapped
        // context.
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeightStyle(resId, context.getTheme());
        }
    }

    /**
     * Reads indices 1 and 2 of MaterialTextAppearance from the given style; a style without a line
     * height leaves the current one unchanged.
     */
    public void applyLineHeightStyle(int textAppearance, Resources.Theme theme) {
        TypedArray textAppearanceAttrs =
                theme.obtainStyledAttributes(textAppearance, R.styleable.MaterialTextAppearance);
        int lineHeight =
                getLineHeightFromAttrs(
                        getContext(),
                        textAppearanceAttrs,
                        1,
                        2);
        textAppearanceAttrs.recycle();

        // Only override line height if it is set in textAppearance.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }
}

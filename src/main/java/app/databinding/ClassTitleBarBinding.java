/*
 * Binds an already inflated title bar view: it finds the back area, the title text and the
 * expansion icon beneath it and keeps the bar itself as root. bind runs the three lookups in order
 * and throws naming the first id not found, so a returned binding never has a null field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.school.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Title bar of the class detail screen: back, title and the staff menu button.
 */
public final class ClassTitleBarBinding implements ViewBinding {
    public final FrameLayout titleLayout;
    public final LinearLayout llBack;
    public final TextView tvTitle;
    public final ImageView ivExpansion;

    public ClassTitleBarBinding(FrameLayout frameLayout, LinearLayout linearLayout, TextView textView, ImageView imageView) {
        this.titleLayout = frameLayout;
        this.llBack = linearLayout;
        this.tvTitle = textView;
        this.ivExpansion = imageView;
    }

    public static ClassTitleBarBinding bind(View view) {
        // Set before each lookup so the final throw reports the id that was being searched when a
        // check failed.
        int missingId = R.id.ll_back;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_back);
        if (linearLayout != null) {
            missingId = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (textView != null) {
                missingId = R.id.iv_expansion;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_expansion);
                if (imageView != null) {
                    // The bar itself must be a FrameLayout, or this cast throws ClassCastException
                    // even after all three children were found.
                    return new ClassTitleBarBinding((FrameLayout) view, linearLayout, textView, imageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public View getRoot() {
        return this.titleLayout;
    }
}

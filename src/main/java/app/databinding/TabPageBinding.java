/*
 * Groups three layouts under one binding type, and the int variant tells which constructor built
 * it: 0 holds an EditText, 1 a WebView, and 2 a CommonTabLayout with a FrameLayout root. Fields
 * are typed as View, ViewGroup or Object so each layout can put its own widgets in the same slots;
 * pageLayout, for instance, is a FrameLayout in variants 0 and 2 but a WebView in variant 1.
 * getRoot uses variant to choose both the field and the type of the root, and inflate builds only
 * variant 0.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.school.R;
import com.flyco.tablayout.CommonTabLayout;

public final class TabPageBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Variants 0 and 1 return contentLayout as a LinearLayout. Variant 2 returns pageLayout
     * instead, because in that variant contentLayout holds the second FrameLayout, not the root.
     */
    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.getContentLayout();
            case 1:
                return this.getContentLayout();
            default:
                return (FrameLayout) this.pageLayout;
        }
    }
    // Which of the three layouts this binding was built from; decides the root type
    public final int variant;
    public final View secondView;
    /**
     * Typed as Object because it holds a TitleBarBinding in variants 0 and 1 and an ImageView in
     * variant 2.
     */
    public final Object titleBar;

    public final ViewGroup contentLayout;



    public final ViewGroup pageLayout;

















    public final View labelView;
    /**
     * Every branch does the same LinearLayout cast, so calling this on variant 2 throws
     * ClassCastException, since contentLayout is then a FrameLayout.
     */
    public final LinearLayout getContentLayout() {
        switch (this.variant) {
            case 0:
                return (LinearLayout)this.contentLayout;
            default:
                return (LinearLayout)this.contentLayout;
        }
    }

    public TabPageBinding(LinearLayout linearLayout, EditText editText, FrameLayout frameLayout, TitleBarBinding titleBarBinding, TextView textView) {
        this.variant = 0;
        this.contentLayout = linearLayout;
        this.secondView = editText;
        this.pageLayout = frameLayout;
        this.titleBar = titleBarBinding;
        this.labelView = textView;
    }

    /**
     * Variant 2: the first FrameLayout becomes pageLayout, which is the root, and the second
     * becomes contentLayout.
     */
    public TabPageBinding(FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, ImageView imageView2, CommonTabLayout tabLayout) {
        this.variant = 2;
        this.pageLayout = frameLayout;
        this.contentLayout = frameLayout2;
        this.secondView = imageView;
        this.titleBar = imageView2;
        this.labelView = tabLayout;
    }

    /**
     * Variant 1: the WebView is stored in pageLayout, which compiles because WebView is a
     * ViewGroup.
     */
    public TabPageBinding(LinearLayout linearLayout, TitleBarBinding titleBarBinding, TextView textView, TextView textView2, WebView webView) {
        this.variant = 1;
        this.contentLayout = linearLayout;
        this.titleBar = titleBarBinding;
        this.labelView = textView;
        this.secondView = textView2;
        this.pageLayout = webView;
    }

    /**
     * Variant 0, from activity_mine_input_info. Lookups run et_input, fl_input, title_bar_view,
     * tv_num, and id tracks the current one for the error message.
     */
    public static TabPageBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root is created detached and without parent layout params.
        View view = layoutInflater.inflate(R.layout.activity_mine_input_info, null, false);
        int id = R.id.et_input;
        EditText editText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_input);
        if (editText != null) {
            id = R.id.fl_input;
            FrameLayout frameLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fl_input);
            if (frameLayout != null) {
                id = R.id.title_bar_view;
                View titleBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_bar_view);
                if (titleBarView != null) {
                    // The title bar is bound before tv_num is looked up, so bind has already run
                    // when a missing tv_num causes the throw.
                    TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
                    id = R.id.tv_num;
                    TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_num);
                    if (textView != null) {
                        // The root must be a LinearLayout, which matches what getRoot and
                        // getContentLayout expect for variant 0.
                        return new TabPageBinding((LinearLayout) view, editText, frameLayout, titleBarBinding, textView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

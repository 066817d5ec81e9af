/*
 * Backs two different layouts with one binding class. Each constructor fixes mode to 0 or 1 and
 * fills the same generically typed fields with different widgets. Callers must know which
 * constructor built an instance before casting a field: for example, contentView is an EditText in
 * mode 0 but a SmartRefreshLayout in mode 1. getRoot returns rootLayout in either mode.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.mine.widget.NestedViewPager;
import com.business.widget.recycleView.WrapRecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class DualLayoutBinding implements ViewBinding {
    /**
     * Selects the layout variant. It is 0 when the eleven-argument constructor taking an EditText
     * built the instance, and 1 when the one taking a FrameLayout did. It is never changed after
     * construction.
     */
    public final int mode;
    public final LinearLayout rootLayout;
    public final View contentView;
    public final ViewGroup containerView;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ViewGroup groupView;
    public final View footerView;
    /**
     * Typed as Object because it holds a RecyclerView in mode 0 but a TitleBarBinding, which is
     * not a View, in mode 1.
     */
    public final Object listObject;
    public final View extraView;
    public final TextView textView;

    public DualLayoutBinding(LinearLayout linearLayout, EditText editText, FlexboxLayout flexboxLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView, TextView textView, NestedViewPager nestedViewPager) {
        this.mode = 0;
        this.rootLayout = linearLayout;
        this.contentView = editText;
        this.containerView = flexboxLayout;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.groupView = linearLayout2;
        this.footerView = linearLayout3;
        this.listObject = recyclerView;
        this.textView = textView;
        this.extraView = nestedViewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Every mode falls to the default branch, so the root is rootLayout regardless of mode.
        switch (this.mode) {
            default:
                return this.rootLayout;
        }
    }

    public DualLayoutBinding(LinearLayout linearLayout, FrameLayout frameLayout, ImageView imageView, TextView textView, TextView textView2, SmartRefreshLayout smartRefreshLayout, WrapRecyclerView wrapRecyclerView, TitleBarBinding titleBarBinding, ImageView imageView2, ImageView imageView3, ImageView imageView4) {
        this.mode = 1;
        this.rootLayout = linearLayout;
        this.groupView = frameLayout;
        this.imageOne = imageView;
        this.textView = textView;
        this.footerView = textView2;
        this.contentView = smartRefreshLayout;
        this.containerView = wrapRecyclerView;
        this.listObject = titleBarBinding;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.extraView = imageView4;
    }
}

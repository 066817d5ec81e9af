/*
 * Shares one binding type among three layouts, and the int variant is set to 0, 1 or 2 by the
 * constructor used. Slots are typed as View, ViewGroup or Object so each layout can put its own
 * view types in them; for example, titleBar holds a TitleBarBinding in variants 0 and 1 but a
 * RelativeLayout in variant 2. getRoot reads variant to return the root as the right type. There
 * is no inflate method, so callers must choose the constructor that matches what they inflated.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.business.widget.recycleView.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Variants 0 and 1 go through getContentLayout and return a LinearLayout. Variant 2 skips it
     * and casts to ConstraintLayout, because its contentLayout is a ConstraintLayout.
     */
    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.getContentLayout();
            case 1:
                return this.getContentLayout();
            default:
                return (ConstraintLayout) this.contentLayout;
        }
    }
    // Which of the three layouts this binding was built from; decides the root type
    public final int variant;
    public final View bottomView;
    public final ViewGroup listContainer;
    public final ViewGroup refreshView;
    public final Object titleBar;
    public final TextView firstText;

    public final TextView secondText;
    public final View thirdView;
    public final ViewGroup contentLayout;

    public final View headerView;
    /**
     * Both branches cast to LinearLayout, so call this only on variants 0 and 1; on variant 2 it
     * throws ClassCastException.
     */
    public final LinearLayout getContentLayout() {
        switch (this.variant) {
            case 0:
                return (LinearLayout)this.contentLayout;
            default:
                return (LinearLayout)this.contentLayout;
        }
    }
    /**
     * Variant 2, with a ConstraintLayout root: thirdView holds the WrapRecyclerView and headerView
     * holds a FrameLayout.
     */
    public RefreshListBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, ConstraintLayout constraintLayout2, SmartRefreshLayout smartRefreshLayout, RelativeLayout relativeLayout, WrapRecyclerView wrapRecyclerView, TextView textView, TextView textView2) {
        this.variant = 2;
        this.contentLayout = constraintLayout;
        this.headerView = frameLayout;
        this.bottomView = imageView;
        this.listContainer = constraintLayout2;
        this.refreshView = smartRefreshLayout;
        this.titleBar = relativeLayout;
        this.thirdView = wrapRecyclerView;
        this.firstText = textView;
        this.secondText = textView2;
    }

    /**
     * Variant 1: the WrapRecyclerView goes into refreshView, while thirdView and headerView take
     * TextViews.
     */
    public RefreshListBinding(LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, WrapRecyclerView wrapRecyclerView, TitleBarBinding titleBarBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.variant = 1;
        this.contentLayout = linearLayout;
        this.bottomView = linearLayout2;
        this.listContainer = relativeLayout;
        this.refreshView = wrapRecyclerView;
        this.titleBar = titleBarBinding;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdView = textView3;
        this.headerView = textView4;
    }


    /**
     * Variant 0: headerView is a FrameLayout, refreshView is a LinearLayout, and firstText,
     * secondText and thirdView all take TextViews.
     */
    public RefreshListBinding(LinearLayout linearLayout, FrameLayout frameLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TitleBarBinding titleBarBinding, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 0;
        this.contentLayout = linearLayout;
        this.headerView = frameLayout;
        this.bottomView = linearLayout2;
        this.listContainer = linearLayout3;
        this.refreshView = linearLayout4;
        this.titleBar = titleBarBinding;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdView = textView3;
    }
}

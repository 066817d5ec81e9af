/*
 * Holds the views of the expert tab, rooted at a CoordinatorLayout, with no inflation or lookup of
 * its own. The constructor copies its eleven arguments into final fields and accepts nulls without
 * checks.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.business.module.mine.widget.NestedViewPager;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the expert tab (expert_fragment_expert). ExpertFragment looks the views up itself and
 * builds this through the constructor.
 */
public final class ExpertFragmentBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final FrameLayout flRearch;
    public final FrameLayout frameLayout;
    public final ImageView imgAllSort;
    public final LinearLayout llPredictor;
    public final ProgressBar progress;
    public final RecyclerView rvHomeTab;
    public final RecyclerView rvPredictor;
    public final Toolbar tbHomeTitle;
    public final TextView tvMore;
    public final NestedViewPager vpHomePager;

    /**
     * Parameter names do not match the fields. frameLayout goes to flRearch and frameLayout2 to
     * the field frameLayout; recyclerView goes to rvHomeTab and recyclerView2 to rvPredictor.
     * Callers must pass arguments in exactly this order, since swaps of same-typed arguments
     * compile.
     */
    public ExpertFragmentBinding(CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, LinearLayout linearLayout, ProgressBar progressBar, RecyclerView recyclerView, RecyclerView recyclerView2, Toolbar toolbar, TextView textView, NestedViewPager nestedViewPager) {
        this.rootLayout = coordinatorLayout;
        this.flRearch = frameLayout;
        this.frameLayout = frameLayout2;
        this.imgAllSort = imageView;
        this.llPredictor = linearLayout;
        this.progress = progressBar;
        this.rvHomeTab = recyclerView;
        this.rvPredictor = recyclerView2;
        this.tbHomeTitle = toolbar;
        this.tvMore = textView;
        this.vpHomePager = nestedViewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}

/*
 * Binds activity_mine_concern, exposing its LinearLayout root, a refresh container, a
 * WrapRecyclerView list and a TitleBarBinding. The int variant records which of the two
 * constructors built the instance, and inflate always uses variant 0, which takes a
 * SmartRefreshLayout. refreshLayout is typed as ViewGroup so the variant-1 constructor can put a
 * second WrapRecyclerView in that slot. getRoot returns rootLayout whatever the variant.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.business.school.R;
import com.business.widget.recycleView.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ConcernBinding implements androidx.viewbinding.ViewBinding {
    @Override
    public final View getRoot() {
        switch (this.variant) {
            default:
                return this.rootLayout;
        }
    }
    // Which layout this binding was built from
    public final int variant;

    /**
     * Holds a SmartRefreshLayout in variant 0 and a WrapRecyclerView in variant 1; check variant
     * before casting.
     */
    public final ViewGroup refreshLayout;
    public final TitleBarBinding titleBar;

    public final LinearLayout rootLayout;
    public final WrapRecyclerView recordList;

    /**
     * Variant 1: the first WrapRecyclerView goes into recordList and the second into
     * refreshLayout.
     */
    public ConcernBinding(LinearLayout linearLayout, WrapRecyclerView wrapRecyclerView, WrapRecyclerView wrapRecyclerView2, TitleBarBinding titleBarBinding) {
        this.variant = 1;
        this.rootLayout = linearLayout;
        this.recordList = wrapRecyclerView;
        this.refreshLayout = wrapRecyclerView2;
        this.titleBar = titleBarBinding;
    }



    public ConcernBinding(LinearLayout linearLayout, SmartRefreshLayout smartRefreshLayout, WrapRecyclerView wrapRecyclerView, TitleBarBinding titleBarBinding) {
        this.variant = 0;
        this.rootLayout = linearLayout;
        this.refreshLayout = smartRefreshLayout;
        this.recordList = wrapRecyclerView;
        this.titleBar = titleBarBinding;
    }

    /**
     * Looks up rl_refresh, rv_record and title_bar_view in that order. Each step updates id before
     * searching, so the thrown message names exactly the first missing child. Nothing is bound
     * until all three are found.
     */
    public static ConcernBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_mine_concern, null, false);
        int id = R.id.rl_refresh;
                // The generic lookup casts to the declared type. A view with this id that is not a
                // SmartRefreshLayout therefore fails with ClassCastException instead of yielding
                // null.
                SmartRefreshLayout smartRefreshLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rl_refresh);
        if (smartRefreshLayout != null) {
            id = R.id.rv_record;
                    WrapRecyclerView wrapRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_record);
            if (wrapRecyclerView != null) {
                id = R.id.title_bar_view;
                        View titleBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_bar_view);
                if (titleBarView != null) {
                    TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
                    LinearLayout linearLayout = (LinearLayout) view;
                    return new ConcernBinding(linearLayout, smartRefreshLayout, wrapRecyclerView, titleBarBinding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Inflates the recharge-record layout and keeps typed references to its root LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and the title bar binding. Instead of a helper, inflate nests
 * one if per lookup and falls through to a single throw. That throw names the id held in the local
 * variable at the moment the chain broke.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.business.school.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRechargeRecordBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;
    public final RecyclerView rechargeList;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Holds the nested TitleBarBinding, not a View, despite the name.
     */
    public final TitleBarBinding titleBarView;

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Parameter order differs from the order of the fields, so callers must pass the RecyclerView
     * before the SmartRefreshLayout and the title bar last.
     */
    public ActivityRechargeRecordBinding(LinearLayout linearLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, TitleBarBinding titleBarBinding) {
        this.rootLayout = linearLayout;
        this.rechargeList = recyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.titleBarView = titleBarBinding;
    }

    /**
     * Lookups run recharge_list, rl_refresh, title_bar_view, and id tracks the current one for the
     * error message.
     */
    public static ActivityRechargeRecordBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_recharge_record, null, false);
        // Starts at recharge_list so that a failure of the first lookup reports that id; for
        // example, if rl_refresh is absent, id was already set to rl_refresh before that lookup,
        // and title_bar_view is never searched.
        int id = R.id.recharge_list;
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recharge_list);
        if (recyclerView != null) {
            // Each id is set before its own lookup, which keeps the reported name in step with the
            // view that was not found.
            id = R.id.rl_refresh;
            SmartRefreshLayout smartRefreshLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rl_refresh);
            if (smartRefreshLayout != null) {
                id = R.id.title_bar_view;
                View titleBarRoot = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_bar_view);
                if (titleBarRoot != null) {
                    // Reached only when all three lookups succeed; this is the method's sole
                    // normal return.
                    TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarRoot);
                    return new ActivityRechargeRecordBinding((LinearLayout) view, recyclerView, smartRefreshLayout, titleBarBinding);
                }
            }
        }
        // Only one id is ever reported, even if several views are missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Inflates activity_mine_order and binds its LinearLayout root, SmartRefreshLayout,
 * WrapRecyclerView list and TitleBarBinding. inflate checks the three children in order and either
 * returns a complete binding or throws NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.business.school.R;
import com.business.widget.recycleView.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class OrderBinding implements androidx.viewbinding.ViewBinding {
    public final SmartRefreshLayout refreshLayout;
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
    public final WrapRecyclerView recordList;
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;

    public OrderBinding(LinearLayout linearLayout, SmartRefreshLayout smartRefreshLayout, WrapRecyclerView wrapRecyclerView, TitleBarBinding titleBarBinding) {
        this.rootLayout = linearLayout;
        this.refreshLayout = smartRefreshLayout;
        this.recordList = wrapRecyclerView;
        this.titleBar = titleBarBinding;
    }

    /**
     * Inflated with a null parent, so the root has no parent layout params until it is attached.
     * Lookup order is rl_refresh, rv_record, title_bar_view, and id is set before each one. For
     * example, the exception names rv_record when the refresh layout exists but the list does not.
     */
    public static OrderBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_mine_order, null, false);
        int id = R.id.rl_refresh;
                SmartRefreshLayout smartRefreshLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rl_refresh);
        if (smartRefreshLayout != null) {
            id = R.id.rv_record;
                    WrapRecyclerView wrapRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_record);
            if (wrapRecyclerView != null) {
                id = R.id.title_bar_view;
                        View titleBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_bar_view);
                if (titleBarView != null) {
                    // The title bar is bound only after all three lookups succeed, so a failed
                    // lookup never reaches bind.
                    TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
                    LinearLayout linearLayout = (LinearLayout) view;
                    return new OrderBinding(linearLayout, smartRefreshLayout, wrapRecyclerView, titleBarBinding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

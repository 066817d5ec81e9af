/*
 * Inflates the school communicate screen into a binding that holds a tab RecyclerView, the nested
 * title bar binding and a NestedViewPager under a FrameLayout root. inflate checks these children
 * in order and throws a NullPointerException naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.mine.widget.NestedViewPager;
import com.business.school.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SchoolCommunicateBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final NestedViewPager pager;
    public final RecyclerView tabList;
    public final TitleBarBinding titleBar;

    public SchoolCommunicateBinding(FrameLayout frameLayout, RecyclerView recyclerView, TitleBarBinding titleBarBinding, NestedViewPager nestedViewPager) {
        this.rootLayout = frameLayout;
        this.tabList = recyclerView;
        this.titleBar = titleBarBinding;
        this.pager = nestedViewPager;
    }

    public static SchoolCommunicateBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_school_communicate, null, false);
        // Holds the ID to report on failure; it starts at rv_home_tab, so a missing tab list is
        // named without further updates.
        int missingId = R.id.rv_home_tab;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_home_tab);
        if (recyclerView != null) {
            missingId = R.id.title_bar_view;
            View titleBarView = ViewBindings.findChildViewById(inflate, R.id.title_bar_view);
            if (titleBarView != null) {
                TitleBarBinding bind = TitleBarBinding.bind(titleBarView);
                NestedViewPager nestedViewPager = (NestedViewPager) ViewBindings.findChildViewById(inflate, R.id.vp_home_pager);
                if (nestedViewPager != null) {
                    return new SchoolCommunicateBinding((FrameLayout) inflate, recyclerView, bind, nestedViewPager);
                }
                // Unlike the other IDs, the pager's ID is recorded after its lookup fails, which
                // gives the same message as setting it beforehand.
                missingId = R.id.vp_home_pager;
            }
        }
        // Example: with the tab list and title bar present but no pager, missingId is
        // R.id.vp_home_pager here.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}

/*
 * Inflates activity_school_submit_data and binds a tab RecyclerView, a TitleBarBinding and a
 * NestedViewPager under a LinearLayout root. inflate requires all three children and throws
 * NullPointerException naming the first missing one; the constructor itself checks nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.business.module.mine.widget.NestedViewPager;
import com.business.school.R;

public final class SubmitDataBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
    public final NestedViewPager pager;
    public final RecyclerView tabList;
    public final TitleBarBinding titleBar;

    public SubmitDataBinding(LinearLayout linearLayout, RecyclerView recyclerView, TitleBarBinding titleBarBinding, NestedViewPager nestedViewPager) {
        this.rootLayout = linearLayout;
        this.tabList = recyclerView;
        this.titleBar = titleBarBinding;
        this.pager = nestedViewPager;
    }

    /**
     * Inflates with no parent and without attaching. Lookup order is rv_home_tab, title_bar_view,
     * vp_home_pager, and id follows each step; if the tab list is missing, the message names
     * rv_home_tab, the value id starts with.
     */
    public static SubmitDataBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_school_submit_data, null, false);
        int id = R.id.rv_home_tab;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rv_home_tab);
        if (recyclerView != null) {
            id = R.id.title_bar_view;
                    View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
            if (titleBarView != null) {
                // Bound before the pager lookup, so bind has already run when vp_home_pager is
                // then found missing.
                TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
                id = R.id.vp_home_pager;
                        NestedViewPager nestedViewPager = ViewBindings.findChildViewById(view, R.id.vp_home_pager);
                if (nestedViewPager != null) {
                    LinearLayout linearLayout = (LinearLayout) view;
                    return new SubmitDataBinding(linearLayout, recyclerView, titleBarBinding, nestedViewPager);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

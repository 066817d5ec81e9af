/*
 * Inflates activity_school_exercise and binds a tab RecyclerView, a TitleBarBinding and a
 * NestedViewPager under a LinearLayout root. inflate checks the three required children in turn
 * and returns only when all are found; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.mine.widget.NestedViewPager;
import com.business.school.R;
import androidx.viewbinding.ViewBindings;

public final class ExerciseBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;

    public final TitleBarBinding titleBar;
    public final RecyclerView tabList;
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
    public final NestedViewPager pager;

    public ExerciseBinding(LinearLayout rootLayout, RecyclerView tabList, TitleBarBinding titleBar, NestedViewPager pager) {
        this.rootLayout = rootLayout;
        this.tabList = tabList;
        this.titleBar = titleBar;
        this.pager = pager;
    }

    /**
     * Lookup order is rv_home_tab, title_bar_view, vp_home_pager, and id is reassigned just before
     * each search so the message matches the step that failed. For example, if only the pager is
     * missing, id ends as vp_home_pager.
     */
    public static ExerciseBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_school_exercise, null, false);
        int id = R.id.rv_home_tab;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rv_home_tab);
        if (recyclerView != null) {
            id = R.id.title_bar_view;
                    View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
            if (titleBarView != null) {
                // The title bar is bound as soon as it is found, before the pager check, so
                // TitleBarBinding.bind has already run if the pager lookup then fails.
                TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
                id = R.id.vp_home_pager;
                        NestedViewPager nestedViewPager = ViewBindings.findChildViewById(view, R.id.vp_home_pager);
                if (nestedViewPager != null) {
                    return new ExerciseBinding((LinearLayout) view, recyclerView, titleBarBinding, nestedViewPager);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

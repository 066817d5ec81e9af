/*
 * Inflates activity_mine_industry and binds its title bar and two RecyclerViews. inflate nests one
 * null check per lookup and keeps the current id in a local, so the single throw after the nested
 * ifs can name whichever view was missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;

/**
 * View binding of activity_mine_industry (IndustryActivity): title bar, the parent industry list
 * and the list of the chosen parent's sub-industries.
 */
public final class ActivityIndustryBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final RecyclerView rvIndustry;
    public final RecyclerView rvSubIndustry;

    public ActivityIndustryBinding(LinearLayout rootLayout, TitleBarBinding titleBar, RecyclerView rvIndustry, RecyclerView rvSubIndustry) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.rvIndustry = rvIndustry;
        this.rvSubIndustry = rvSubIndustry;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static ActivityIndustryBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_mine_industry, null, false);
        // id is reassigned before each lookup. When a check fails, control falls out of the
        // nesting with id still set to that lookup; for example, it holds rv_sub_industry if only
        // the last view is absent.
        int id = R.id.title_bar_view;
        View titleBarView = ViewBindings.findChildViewById(view, id);
        if (titleBarView != null) {
            // The title bar is bound before either list is looked up, so its own children are
            // bound first.
            TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
            id = R.id.rv_industry;
            RecyclerView rvIndustry = ViewBindings.findChildViewById(view, id);
            if (rvIndustry != null) {
                id = R.id.rv_sub_industry;
                RecyclerView rvSubIndustry = ViewBindings.findChildViewById(view, id);
                if (rvSubIndustry != null) {
                    // Reached only when all three lookups succeeded; the cast throws
                    // ClassCastException unless the root is a LinearLayout.
                    return new ActivityIndustryBinding((LinearLayout) view, titleBarBinding, rvIndustry, rvSubIndustry);
                }
            }
        }
        // Reached only after a failed lookup; the message ends in the resource name, of the form
        // package:id/entry.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

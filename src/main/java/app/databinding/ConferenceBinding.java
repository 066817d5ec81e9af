/*
 * Binds fragment_school_conference and stores its views in loosely typed fields so that different
 * layouts can share the class. The Switch constructor sets variant to 1, the four-argument one
 * takes any value from the caller, and inflate picks 3. getRoot and getRootLayout both return the
 * LinearLayout root whatever the variant.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.business.school.R;
import com.business.widget.recycleView.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ConferenceBinding implements androidx.viewbinding.ViewBinding {
    @Override
    public final View getRoot() {
        switch (this.variant) {
            default:
                return this.rootLayout;
        }
    }
    // Which layout this binding was built from
    public final int variant;
    public final View switchView;
    /**
     * Declared as Object because the constructors put different types here: a TitleBarBinding in
     * variant 1, and the SmartRefreshLayout in the binding that inflate builds.
     */
    public final Object titleBar;
    public final LinearLayout rootLayout;
    public ConferenceBinding(LinearLayout linearLayout, Switch switchView, TitleBarBinding titleBarBinding) {
        this.variant = 1;
        this.rootLayout = linearLayout;
        this.switchView = switchView;
        this.titleBar = titleBarBinding;
    }

    public final LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * The caller supplies variant directly, and nothing checks that n matches the views passed in.
     * Readers of titleBar and switchView must cast according to variant.
     */
    public ConferenceBinding(LinearLayout linearLayout, Object object, View view, int n) {
        this.variant = n;
        this.rootLayout = linearLayout;
        this.titleBar = object;
        this.switchView = view;
    }

    /**
     * Uses parent only for the root's layout params and does not attach to it, so the caller adds
     * the root itself. It requires rl_refresh and rv_status_list, and id tracks the current lookup
     * so the exception names the first missing one.
     */
    public static ConferenceBinding inflate(LayoutInflater layoutInflater, ViewGroup parent            ) {
        View view = layoutInflater.inflate(R.layout.fragment_school_conference, parent,false);
        int id = R.id.rl_refresh;
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rl_refresh);
        if (smartRefreshLayout != null) {
            id = R.id.rv_status_list;
            WrapRecyclerView wrapRecyclerView = (WrapRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_status_list);
            if (wrapRecyclerView != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                return new ConferenceBinding(linearLayout, smartRefreshLayout, wrapRecyclerView, 3);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Binds mine_fragment_person, storing its root, refresh layout and list in broadly typed fields
 * with an int variant chosen by the constructor's caller. getRoot sends variants 0 and 1 through
 * getContentLayout, which casts the root to FrameLayout, and casts any other variant to
 * LinearLayout. inflate always builds variant 1 with a FrameLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.business.school.R;
import com.business.widget.recycleView.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PersonBinding implements androidx.viewbinding.ViewBinding {
    /**
     * For the binding built by inflate (variant 1) this returns the FrameLayout. For any variant
     * other than 0 and 1, the root must be a LinearLayout or the cast throws.
     */
    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.getContentLayout();
            case 1:
                return this.getContentLayout();
            default:
                return (LinearLayout) this.contentLayout;
        }
    }
    // Which layout this binding was built from; decides the root type
    public final int variant;
    public final ViewGroup listLayout;
    /**
     * Typed as Object so that different variants can store different types; inflate puts the
     * SmartRefreshLayout here.
     */
    public final Object titleBar;

    public final ViewGroup contentLayout;
    /**
     * Both branches perform the same FrameLayout cast, so this throws ClassCastException whenever
     * contentLayout is not a FrameLayout.
     */
    public final FrameLayout getContentLayout() {
        switch (this.variant) {
            case 0:
                return (FrameLayout)this.contentLayout;
            default:
                return (FrameLayout)this.contentLayout;
        }
    }
    public PersonBinding(ViewGroup contentLayout, Object titleBar, ViewGroup listLayout, int n) {
        this.variant = n;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.listLayout = listLayout;
    }

    /**
     * Inflates against parent without attaching to it. It requires rv_refresh and then
     * rv_status_list, and id names whichever one was being looked up when the search failed.
     */
    public static PersonBinding inflate(LayoutInflater layoutInflater, ViewGroup parent        ) {
        View view = layoutInflater.inflate(R.layout.mine_fragment_person, parent,false);
        int id = R.id.rv_refresh;
        SmartRefreshLayout smartRefreshLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_refresh);
        if (smartRefreshLayout != null) {
            id = R.id.rv_status_list;
            WrapRecyclerView wrapRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_status_list);
            if (wrapRecyclerView != null) {
                FrameLayout frameLayout = (FrameLayout) view;
                return new PersonBinding(frameLayout, smartRefreshLayout, wrapRecyclerView, 1);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

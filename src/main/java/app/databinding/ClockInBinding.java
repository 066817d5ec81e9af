/*
 * Inflates the clock-in screen and binds its title bar, a tab list, a content container and the
 * clock-in button. inflate checks title bar, tab list, container and button in that order, builds
 * the binding only when all four are found and otherwise throws naming the first one absent. The
 * tab list and container are exposed side by side, and the root is inflated detached for the
 * caller to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;

public final class ClockInBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final RecyclerView tabList;
    public final FrameLayout container;
    public final TextView clockInButton;

    public ClockInBinding(LinearLayout rootLayout, TitleBarBinding titleBar, RecyclerView tabList, FrameLayout container, TextView clockInButton) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.tabList = tabList;
        this.container = container;
        this.clockInButton = clockInButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ClockInBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_clock_in, null, false);
        // id holds the id currently being looked up and the throw below reads it, so an absent
        // rv_tab, for example, is reported as rv_tab rather than as the title bar's id.
        int id = R.id.title_bar_view;
        View titleView = ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = R.id.rv_tab;
            RecyclerView tabList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (tabList != null) {
                id = R.id.fl_clock_in;
                FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (container != null) {
                    id = R.id.tv_clock_in;
                    TextView clockInButton = (TextView) ViewBindings.findChildViewById(view, id);
                    if (clockInButton != null) {
                        return new ClockInBinding((LinearLayout) view, TitleBarBinding.bind(titleView), tabList, container, clockInButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

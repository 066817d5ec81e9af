/*
 * Gives typed access to the views of activity_live: a title bar, a SmartRefreshLayout, a
 * RecyclerView and a create TextView. inflate inflates the layout without a parent and checks the
 * children in the order title bar, refresh layout, list, button. The first child not found ends
 * the chain and is named in the thrown NullPointerException. Only when all four are found does it
 * wrap the title bar with TitleBarBinding.bind and call the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;

public final class LiveBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView liveList;
    public final TextView createButton;

    public LiveBinding(LinearLayout rootLayout, TitleBarBinding titleBar, SmartRefreshLayout refreshLayout, RecyclerView liveList, TextView createButton) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.liveList = liveList;
        this.createButton = createButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static LiveBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_live, null, false);
        // id is reassigned before each lookup, so when the nesting falls through it still holds
        // the id that failed. For example, it holds R.id.rv_live_list when the title bar and
        // refresh layout exist but the list does not.
        int id = R.id.title_bar_view;
        View titleView = ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = R.id.rl_refresh;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
            if (refreshLayout != null) {
                id = R.id.rv_live_list;
                RecyclerView liveList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (liveList != null) {
                    id = R.id.tv_create_live;
                    TextView createButton = (TextView) ViewBindings.findChildViewById(view, id);
                    if (createButton != null) {
                        // The title bar is wrapped here, after every check, so no TitleBarBinding
                        // is built for a layout that later fails. The root cast expects a
                        // LinearLayout.
                        return new LiveBinding((LinearLayout) view, TitleBarBinding.bind(titleView), refreshLayout, liveList, createButton);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; getResourceName turns the
        // stored id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Inflates activity_mine_play_record and binds seven members: the LinearLayout root, an edit
 * RelativeLayout, a SmartRefreshLayout, a WrapRecyclerView list, a TitleBarBinding and two
 * TextViews. inflate runs six lookups in a fixed nested order and passes all the results to the
 * single constructor; if any child is missing it throws instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.school.R;
import com.business.widget.recycleView.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlayRecordBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout editLayout;
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
    public final TextView selectAllText;
    public final WrapRecyclerView recordList;
    public final TextView deleteText;
    public final SmartRefreshLayout refreshLayout;
    public final TitleBarBinding titleBar;
    public final LinearLayout rootLayout;

    public PlayRecordBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, SmartRefreshLayout smartRefreshLayout, WrapRecyclerView wrapRecyclerView, TitleBarBinding titleBarBinding, TextView selectAllText, TextView deleteText) {
        this.rootLayout = linearLayout;
        this.editLayout = relativeLayout;
        this.refreshLayout = smartRefreshLayout;
        this.recordList = wrapRecyclerView;
        this.titleBar = titleBarBinding;
        this.selectAllText = selectAllText;
        this.deleteText = deleteText;
    }


    /**
     * Lookups run rl_edit, rl_refresh, rv_record, title_bar_view, tv_choose_all, tv_delete, and
     * each runs only if the previous one found a view of the expected type. For example, if
     * everything up to tv_choose_all exists but tv_delete does not, id is tv_delete and the
     * message names it.
     */
    public static PlayRecordBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_mine_play_record, null, false);
        int id = R.id.rl_edit;
                RelativeLayout relativeLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rl_edit);
        if (relativeLayout != null) {
            id = R.id.rl_refresh;
                    SmartRefreshLayout smartRefreshLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rl_refresh);
            if (smartRefreshLayout != null) {
                id = R.id.rv_record;
                        WrapRecyclerView wrapRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_record);
                if (wrapRecyclerView != null) {
                    id = R.id.title_bar_view;
                            View titleBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_bar_view);
                    if (titleBarView != null) {
                        // The title bar is bound before the two TextView lookups, so
                        // TitleBarBinding.bind runs even when tv_choose_all or tv_delete turns out
                        // to be missing.
                        TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
                        id = R.id.tv_choose_all;
                                TextView selectAllText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_choose_all);
                        if (selectAllText != null) {
                            id = R.id.tv_delete;
                                    TextView deleteText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_delete);
                            if (deleteText != null) {
                                // The root element of the layout must be a LinearLayout.
                                LinearLayout linearLayout = (LinearLayout) view;
                                return new PlayRecordBinding(linearLayout, relativeLayout, smartRefreshLayout, wrapRecyclerView, titleBarBinding, selectAllText, deleteText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the id for the message, and
        // throws Resources.NotFoundException if the id is unknown.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

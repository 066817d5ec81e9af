/*
 * Inflates the certificate list layout and collects its refresh container, its list and its nested
 * title bar into one object. inflate checks the three children in a fixed order, refresh layout,
 * list, then title bar, and builds the binding only when all are present; otherwise it throws
 * naming the first one absent. The root view is inflated detached, so the caller must attach
 * getRoot() itself, for example through setContentView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;
import com.business.widget.recycleView.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of activity_certification_info: title bar over a refreshable certificate list
 * (CertificateInfoActivity, CertificateActivity).
 */
public final class CertificationInfoBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final SmartRefreshLayout refreshLayout;
    public final WrapRecyclerView recyclerView;
    public final TitleBarBinding titleBar;

    public CertificationInfoBinding(LinearLayout rootLayout, SmartRefreshLayout refreshLayout, WrapRecyclerView recyclerView, TitleBarBinding titleBar) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static CertificationInfoBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_certification_info, null, false);
        // missingId is set to the id about to be looked up before each lookup, so when a check
        // fails control falls to the throw still holding that id. Example: with rl_refresh and
        // rv_record found but title_bar_view absent, missingId is R.id.title_bar_view when the
        // exception is built.
        int missingId = R.id.rl_refresh;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, R.id.rl_refresh);
        if (refreshLayout != null) {
            missingId = R.id.rv_record;
            WrapRecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rv_record);
            if (recyclerView != null) {
                missingId = R.id.title_bar_view;
                View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
                if (titleBarView != null) {
                    return new CertificationInfoBinding((LinearLayout) view, refreshLayout, recyclerView, TitleBarBinding.bind(titleBarView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

/*
 * Inflates activity_mine_cancel_account and binds its title bar and the tv_apply TextView. inflate
 * checks each lookup in turn, title bar first, and throws the exception built by missing for the
 * first view that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;

/**
 * View binding of activity_mine_cancel_account: account cancellation request (CancelAccountActivity).
 */
public final class ActivityCancelAccountBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvApply;

    public ActivityCancelAccountBinding(LinearLayout rootLayout, TitleBarBinding titleBar, TextView tvApply) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.tvApply = tvApply;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Builds the exception but does not throw it, so each call site can write throw missing(...)
     * and the branch visibly ends there; the message ends in the resource name, package:id/entry.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityCancelAccountBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_mine_cancel_account, null, false);
        View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
        if (titleBarView == null) {
            throw missing(view, R.id.title_bar_view);
        }
        // The title bar's own children are bound here, before tv_apply is looked up.
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        TextView tvApply = ViewBindings.findChildViewById(view, R.id.tv_apply);
        if (tvApply == null) {
            throw missing(view, R.id.tv_apply);
        }
        // Reached only when both lookups succeeded; the cast throws ClassCastException if the
        // layout root is not a LinearLayout.
        return new ActivityCancelAccountBinding((LinearLayout) view, titleBar, tvApply);
    }
}

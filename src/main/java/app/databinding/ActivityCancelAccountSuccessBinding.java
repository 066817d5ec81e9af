/*
 * Inflates activity_mine_cancel_account_success and binds its title bar and the tv_revoke
 * TextView. inflate looks up the title bar first and then tv_revoke, throwing the exception from
 * missing as soon as one lookup returns null, so the binding is built only when both views exist.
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
 * View binding of activity_mine_cancel_account_success: account cancellation applied (CancelAccountSuccessActivity).
 */
public final class ActivityCancelAccountSuccessBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvRevoke;

    public ActivityCancelAccountSuccessBinding(LinearLayout rootLayout, TitleBarBinding titleBar, TextView tvRevoke) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.tvRevoke = tvRevoke;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Only creates the exception, with the resource name of id in its message; inflate throws it,
     * so each failing branch ends with throw.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityCancelAccountSuccessBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the root comes back detached for the caller
        // to attach.
        View view = layoutInflater.inflate(R.layout.activity_mine_cancel_account_success, null, false);
        View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
        if (titleBarView == null) {
            throw missing(view, R.id.title_bar_view);
        }
        // The title bar is bound before tv_revoke is looked up, so the title bar's own children
        // are bound first.
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        TextView tvRevoke = ViewBindings.findChildViewById(view, R.id.tv_revoke);
        if (tvRevoke == null) {
            // For example, a layout without tv_revoke gives a message ending in id/tv_revoke.
            throw missing(view, R.id.tv_revoke);
        }
        // The cast throws ClassCastException unless the layout root is a LinearLayout.
        return new ActivityCancelAccountSuccessBinding((LinearLayout) view, titleBar, tvRevoke);
    }
}

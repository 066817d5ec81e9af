/*
 * Inflates the privacy-settings layout and keeps typed references to its root LinearLayout, its
 * title bar binding and a single SwitchCompat. inflate checks the title bar first and the switch
 * second, and throws a NullPointerException naming whichever id is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;

/**
 * View binding of activity_mine_private_setting: privacy settings (PrivateSettingActivity).
 */
public final class ActivityPrivateSettingBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final SwitchCompat switchPublicComment;

    /**
     * Assigns the three references as passed, without null checks.
     */
    public ActivityPrivateSettingBinding(LinearLayout rootLayout, TitleBarBinding titleBar, SwitchCompat switchPublicComment) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.switchPublicComment = switchPublicComment;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Returns, rather than throws, the error carrying the missing id's resource name.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityPrivateSettingBinding inflate(LayoutInflater layoutInflater) {
        // The tree is inflated unattached and stands alone until the caller puts getRoot() on
        // screen.
        View view = layoutInflater.inflate(R.layout.activity_mine_private_setting, null, false);
        View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
        if (titleBarView == null) {
            throw missing(view, R.id.title_bar_view);
        }
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        // The cast to SwitchCompat happens at this assignment; a view under switch_public_comment
        // that is not a SwitchCompat, such as a platform Switch, throws ClassCastException.
        SwitchCompat switchPublicComment = ViewBindings.findChildViewById(view, R.id.switch_public_comment);
        if (switchPublicComment == null) {
            throw missing(view, R.id.switch_public_comment);
        }
        // The root is cast to LinearLayout only after both lookups succeed.
        return new ActivityPrivateSettingBinding((LinearLayout) view, titleBar, switchPublicComment);
    }
}

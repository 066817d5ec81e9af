/*
 * Inflates the settings layout and keeps typed references to its root LinearLayout, its title bar
 * binding and nine child views: six RelativeLayouts, two TextViews and one plain View. inflate
 * checks the title bar and then each view in layout order, and throws a NullPointerException
 * naming the first id it cannot find. A returned binding therefore holds every looked-up view, and
 * callers use the public final fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;

/**
 * View binding of activity_mine_setting: settings list (SettingActivity).
 */
public final class ActivitySettingBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final RelativeLayout rlAccountSafe;
    public final RelativeLayout rlClearCache;
    public final TextView tvCacheSize;
    public final RelativeLayout rlPrivateSetting;
    public final RelativeLayout rlUpdate;
    /**
     * Typed as plain View, so any widget class under view_update_dot is accepted and no cast can
     * fail for it.
     */
    public final View viewUpdateDot;
    public final RelativeLayout rlPrivacyPolicy;
    public final RelativeLayout rlAboutUs;
    public final TextView tvLogout;

    /**
     * Assigns eleven references exactly as passed; nothing is checked, so passing arguments in the
     * wrong order compiles whenever the types match, for example swapping two RelativeLayouts.
     */
    public ActivitySettingBinding(LinearLayout rootLayout, TitleBarBinding titleBar, RelativeLayout rlAccountSafe, RelativeLayout rlClearCache, TextView tvCacheSize, RelativeLayout rlPrivateSetting, RelativeLayout rlUpdate, View viewUpdateDot, RelativeLayout rlPrivacyPolicy, RelativeLayout rlAboutUs, TextView tvLogout) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.rlAccountSafe = rlAccountSafe;
        this.rlClearCache = rlClearCache;
        this.tvCacheSize = tvCacheSize;
        this.rlPrivateSetting = rlPrivateSetting;
        this.rlUpdate = rlUpdate;
        this.viewUpdateDot = viewUpdateDot;
        this.rlPrivacyPolicy = rlPrivacyPolicy;
        this.rlAboutUs = rlAboutUs;
        this.tvLogout = tvLogout;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Returns, without throwing, an exception naming the missing id by its resource name rather
     * than its integer value.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivitySettingBinding inflate(LayoutInflater layoutInflater) {
        // A null parent and attachToRoot false leave the inflated tree standalone until the caller
        // attaches getRoot().
        View view = layoutInflater.inflate(R.layout.activity_mine_setting, null, false);
        // The title bar is looked up first, so its absence is reported before any missing settings
        // row.
        View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
        if (titleBarView == null) {
            throw missing(view, R.id.title_bar_view);
        }
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        // findChildViewById is generic, so the cast to RelativeLayout happens at this assignment;
        // a view of another class under rl_account_safe throws ClassCastException instead of the
        // missing-view error.
        RelativeLayout rlAccountSafe = ViewBindings.findChildViewById(view, R.id.rl_account_safe);
        if (rlAccountSafe == null) {
            throw missing(view, R.id.rl_account_safe);
        }
        RelativeLayout rlClearCache = ViewBindings.findChildViewById(view, R.id.rl_clear_cache);
        if (rlClearCache == null) {
            throw missing(view, R.id.rl_clear_cache);
        }
        // tv_cache_size is checked between rl_clear_cache and rl_private_setting, so if both it
        // and a later row are missing, tv_cache_size is the one named.
        TextView tvCacheSize = ViewBindings.findChildViewById(view, R.id.tv_cache_size);
        if (tvCacheSize == null) {
            throw missing(view, R.id.tv_cache_size);
        }
        RelativeLayout rlPrivateSetting = ViewBindings.findChildViewById(view, R.id.rl_private_setting);
        if (rlPrivateSetting == null) {
            throw missing(view, R.id.rl_private_setting);
        }
        RelativeLayout rlUpdate = ViewBindings.findChildViewById(view, R.id.rl_update);
        if (rlUpdate == null) {
            throw missing(view, R.id.rl_update);
        }
        // Only the view's presence is checked here; its class is never tested.
        View viewUpdateDot = ViewBindings.findChildViewById(view, R.id.view_update_dot);
        if (viewUpdateDot == null) {
            throw missing(view, R.id.view_update_dot);
        }
        RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(view, R.id.rl_privacy_policy);
        if (rlPrivacyPolicy == null) {
            throw missing(view, R.id.rl_privacy_policy);
        }
        RelativeLayout rlAboutUs = ViewBindings.findChildViewById(view, R.id.rl_about_us);
        if (rlAboutUs == null) {
            throw missing(view, R.id.rl_about_us);
        }
        TextView tvLogout = ViewBindings.findChildViewById(view, R.id.tv_logout);
        if (tvLogout == null) {
            throw missing(view, R.id.tv_logout);
        }
        // The root is cast to LinearLayout only after all ten lookups succeed, so a wrong root
        // type surfaces here and not earlier.
        return new ActivitySettingBinding((LinearLayout) view, titleBar, rlAccountSafe, rlClearCache, tvCacheSize, rlPrivateSetting, rlUpdate, viewUpdateDot, rlPrivacyPolicy, rlAboutUs, tvLogout);
    }
}

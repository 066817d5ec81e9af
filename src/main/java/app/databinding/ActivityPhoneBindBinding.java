/*
 * Inflates the phone-binding layout and keeps typed references to its root LinearLayout, its title
 * bar binding and six child views: two EditTexts, two ImageViews and two TextViews. inflate looks
 * the ids up in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. It returns a binding only when every lookup has succeeded, and callers then read the
 * public final fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;

/**
 * View binding of activity_mine_phone_bind: phone binding (PhoneBindActivity).
 */
public final class ActivityPhoneBindBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final EditText etPhone;
    public final ImageView imgDeletePhone;
    public final EditText etCode;
    public final ImageView imgDeleteCode;
    public final TextView tvSendCode;
    public final TextView btnBind;

    /**
     * Stores the views exactly as passed, with no null checks; only inflate verifies the lookups
     * before it calls this.
     */
    public ActivityPhoneBindBinding(LinearLayout rootLayout, TitleBarBinding titleBar, EditText etPhone, ImageView imgDeletePhone, EditText etCode, ImageView imgDeleteCode, TextView tvSendCode, TextView btnBind) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.etPhone = etPhone;
        this.imgDeletePhone = imgDeletePhone;
        this.etCode = etCode;
        this.imgDeleteCode = imgDeleteCode;
        this.tvSendCode = tvSendCode;
        this.btnBind = btnBind;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Builds the error but does not throw it, so each caller writes throw missing(...); the
     * message holds the id's resource name, which ends in et_phone for that view, rather than the
     * bare integer.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityPhoneBindBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the tree stands alone and is not added to any
        // view, so the caller must attach getRoot() itself.
        View view = layoutInflater.inflate(R.layout.activity_mine_phone_bind, null, false);
        // findChildViewById searches below the root and never matches the root itself; the title
        // bar is checked first, so a layout that lacks it reports title_bar_view whatever else is
        // missing.
        View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
        if (titleBarView == null) {
            throw missing(view, R.id.title_bar_view);
        }
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        EditText etPhone = ViewBindings.findChildViewById(view, R.id.et_phone);
        if (etPhone == null) {
            throw missing(view, R.id.et_phone);
        }
        ImageView imgDeletePhone = ViewBindings.findChildViewById(view, R.id.img_delete_phone);
        if (imgDeletePhone == null) {
            throw missing(view, R.id.img_delete_phone);
        }
        EditText etCode = ViewBindings.findChildViewById(view, R.id.et_code);
        if (etCode == null) {
            throw missing(view, R.id.et_code);
        }
        ImageView imgDeleteCode = ViewBindings.findChildViewById(view, R.id.img_delete_code);
        if (imgDeleteCode == null) {
            throw missing(view, R.id.img_delete_code);
        }
        TextView tvSendCode = ViewBindings.findChildViewById(view, R.id.tv_send_code);
        if (tvSendCode == null) {
            throw missing(view, R.id.tv_send_code);
        }
        TextView btnBind = ViewBindings.findChildViewById(view, R.id.btn_bind);
        if (btnBind == null) {
            throw missing(view, R.id.btn_bind);
        }
        // The root is cast only after every lookup passes, so a layout whose top view is not a
        // LinearLayout fails here with ClassCastException.
        return new ActivityPhoneBindBinding((LinearLayout) view, titleBar, etPhone, imgDeletePhone, etCode, imgDeleteCode, tvSendCode, btnBind);
    }
}

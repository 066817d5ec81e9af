/*
 * Binds activity_reset_password: phone, code and password EditTexts, their clear ImageViews, a
 * back ImageView, a send-code TextView, a FrameLayout, a CheckBox and a submit Button. inflate
 * only inflates the layout detached and passes its root to bind, so bind can also be used on a
 * tree inflated elsewhere. bind runs eleven lookups inside a labeled block. Each null result
 * breaks out to the shared throw, and only a complete set reaches the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;

/**
 * Views of activity_reset_password.xml, a LinearLayout root. Every field is non-null once bind succeeds.
 */
public final class ResetPasswordBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView imgBack;
    public final EditText etPhone;
    public final ImageView imgDeletePhone;
    public final EditText etCode;
    public final ImageView imgDeleteCode;
    public final TextView tvSendCode;
    public final EditText etPassword;
    public final ImageView imgDeletePass;
    public final FrameLayout flShowPassword;
    public final CheckBox cbShowPassword;
    public final Button btnSubmit;

    /**
     * Takes the views as they were found; the constructor does no null check, which is why bind
     * checks each view before calling it.
     */
    public ResetPasswordBinding(LinearLayout rootLayout, ImageView imgBack, EditText etPhone, ImageView imgDeletePhone, EditText etCode, ImageView imgDeleteCode, TextView tvSendCode, EditText etPassword, ImageView imgDeletePass, FrameLayout flShowPassword, CheckBox cbShowPassword, Button btnSubmit) {
        this.rootLayout = rootLayout;
        this.imgBack = imgBack;
        this.etPhone = etPhone;
        this.imgDeletePhone = imgDeletePhone;
        this.etCode = etCode;
        this.imgDeleteCode = imgDeleteCode;
        this.tvSendCode = tvSendCode;
        this.etPassword = etPassword;
        this.imgDeletePass = imgDeletePass;
        this.flShowPassword = flShowPassword;
        this.cbShowPassword = cbShowPassword;
        this.btnSubmit = btnSubmit;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static ResetPasswordBinding inflate(LayoutInflater inflater) {
        // The returned view is the layout's own top element, detached from any parent, which is
        // the view bind expects as rootView.
        return bind(inflater.inflate(R.layout.activity_reset_password, null, false));
    }

    /**
     * Looks the views up in layout order; the exception names the first missing one.
     */
    public static ResetPasswordBinding bind(View rootView) {
        // Declared outside the block so that the throw after it can read the id of the failing
        // lookup.
        int id;
        // break missingId skips the return and lands on the lines after the block. Finishing every
        // lookup returns instead, so the throw runs only when a view is missing.
        missingId:
        {
            id = R.id.img_back;
            // The generic lookup casts on assignment; a view of another class under img_back
            // throws ClassCastException, not the missing-view error.
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }
            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }
            id = R.id.img_delete_phone;
            ImageView imgDeletePhone = ViewBindings.findChildViewById(rootView, id);
            if (imgDeletePhone == null) {
                break missingId;
            }
            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }
            id = R.id.img_delete_code;
            ImageView imgDeleteCode = ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteCode == null) {
                break missingId;
            }
            id = R.id.tv_send_code;
            TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCode == null) {
                break missingId;
            }
            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.img_delete_pass;
            ImageView imgDeletePass = ViewBindings.findChildViewById(rootView, id);
            if (imgDeletePass == null) {
                break missingId;
            }
            id = R.id.fl_show_password;
            FrameLayout flShowPassword = ViewBindings.findChildViewById(rootView, id);
            if (flShowPassword == null) {
                break missingId;
            }
            id = R.id.cb_show_password;
            CheckBox cbShowPassword = ViewBindings.findChildViewById(rootView, id);
            if (cbShowPassword == null) {
                break missingId;
            }
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            // The root cast requires the view passed to bind to be a LinearLayout; a different
            // root throws ClassCastException even when every child was found.
            return new ResetPasswordBinding((LinearLayout) rootView, imgBack, etPhone, imgDeletePhone, etCode, imgDeleteCode, tvSendCode, etPassword, imgDeletePass, flShowPassword, cbShowPassword, btnSubmit);
        }
        // Example: if et_code is absent, id was last set to R.id.et_code, so the message ends in
        // id/et_code after getResourceName's package prefix.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
